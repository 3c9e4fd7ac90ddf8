/*
 * Shared constants for the domain layer: list sizes, and numeric id groups where each named alias
 * points at one of the group's VALUE_n numbers. It also holds page-based cache key builders and a
 * mapping from a numeric setting to a Locale. The outer key methods forward to CacheKeys, so both
 * spellings give the same string.
 */
package com.dranolia.maneno.domain.util;

import java.util.Locale;

public class Constants {

    /**
     * These sizes and every id below are boxed Integers. Compare them with equals, since == on
     * Integer compares references.
     */
    public static final Integer defaultLimit = 15;
    public static final Integer pageSize = 20;
    public static final Integer minLength = 10;
    public static final Integer maxLength = 20;


    public static class QuestionType {
        public static final Integer VALUE_1 = 1;
        public static final Integer VALUE_2 = 2;
        public static final Integer VALUE_3 = 3;

        /**
         * Each alias names one numbered value, so SINGLE_CHOICE, MULTIPLE_CHOICE and FREE_TEXT are
         * 1, 2 and 3.
         */
        public static final Integer SINGLE_CHOICE = VALUE_1;
        public static final Integer MULTIPLE_CHOICE = VALUE_2;
        public static final Integer FREE_TEXT = VALUE_3;
    }

    public static class Category {
        public static final Integer VALUE_1 = 1;
        public static final Integer VALUE_2 = 2;
        public static final Integer VALUE_3 = 3;
        public static final Integer VALUE_4 = 4;
        public static final Integer VALUE_5 = 5;
        public static final Integer VALUE_6 = 6;

        /**
         * Task statuses: the status of submitted answers, and a task's status once done.
         */
        public static final Integer SUBMITTED = VALUE_2;
        public static final Integer COMPLETED = VALUE_3;
    }

    public static class Sort {
        public static final Integer VALUE_1 = 1;
        public static final Integer VALUE_2 = 2;

        /**
         * Gender ids.
         */
        public static final Integer MALE = VALUE_1;
        public static final Integer FEMALE = VALUE_2;
    }

    /**
     * Forwards to CacheKeys. For page 3, both this method and CacheKeys give
     * "dragon_colors_cache_3".
     */
    public static String dragonColorsCacheKey(Integer page) {
        return CacheKeys.dragonColorsCacheKey(page);
    }

    public static String equipmentTypesCacheKey(Integer page) {
        return CacheKeys.equipmentTypesCacheKey(page);
    }

    public static String equipmentTiersCacheKey(Integer page) {
        return CacheKeys.equipmentTiersCacheKey(page);
    }

    public static String equipmentsCacheKey(Integer page) {
        return CacheKeys.equipmentsCacheKey(page);
    }

    public static class CacheKeys {
        /**
         * Each key is a fixed prefix plus the page number. A null page gives the suffix "null",
         * because string concatenation prints null that way.
         */
        public static String dragonColorsCacheKey(Integer page) {
            return "dragon_colors_cache_" + page;
        }

        public static String equipmentTypesCacheKey(Integer page) {
            return "equipment_types_cache_" + page;
        }

        public static String equipmentTiersCacheKey(Integer page) {
            return "equipment_tiers_cache_" + page;
        }

        public static String equipmentsCacheKey(Integer page) {
             return "equipments_cache_" + page;
        }
    }

 public static class Theme {
        public static final Integer VALUE_1 = 1;
        public static final Integer VALUE_2 = 2;
        public static final Integer VALUE_3 = 3;
        public static final Integer VALUE_4 = 4;
        public static final Integer VALUE_5 = 5;
        public static final Integer VALUE_6 = 6;
        public static final Integer VALUE_8 = 8;

        /**
         * User type ids. USER_TYPE_ID is the type whose login goes on to its list of children
         * (Users/Children), that is the parent type.
         */
        public static final Integer PARENT = VALUE_1;
        public static final Integer CHILD = VALUE_2;
        public static final Integer SUB_USER = VALUE_3;
        public static final Integer DEFAULT = VALUE_4;
        public static final Integer ALTERNATE = VALUE_5;
        /**
         * Aliases PARENT, so a check against either name matches the same id, 1.
         */
        public static final Integer USER_TYPE_ID = PARENT;
    }

    public static class Locales {
        public static final Locale DA_DK = new Locale("da", "DK");
        public static final Locale EN_GB = new Locale("en", "GB");
        public static final Locale DE_DE = new Locale("de", "DE");
        public static final Locale SV_SE = new Locale("sv", "SE");
    }
	
	    /**
	     * Maps 1 to 4 onto the four Locales constants in declaration order, from 1 for da_DK to 4
	     * for sv_SE. Null and every other value, including 0, fall back to Locale.US.
	     */
	    public static Locale toLocale(Integer value) {
        if (value == null) {
            return Locale.US;
        }
        switch (value) {
            case 1: {
                return Locales.DA_DK;
            }
            case 2: {
                return Locales.EN_GB;
            }
            case 3: {
                return Locales.DE_DE;
            }
            case 4: {
                return Locales.SV_SE;
            }
            default:
                return Locale.US;
        }
    }
}
