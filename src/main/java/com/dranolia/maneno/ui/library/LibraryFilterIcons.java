/*
 * Maps a library filter to a drawable resource id for its button, or to null when no icon applies.
 * getFilterIcon picks a lookup table by the filter's runtime subtype and passes the filter's id to
 * a private switch table. Each table returns null for a null or unlisted id. Tag ids go through
 * the category table first and reach the length table only on a miss, so an id listed in both
 * tables would get the category icon. The class holds no state.
 */
package com.dranolia.maneno.ui.library;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BookTypeFilter;
import com.dranolia.maneno.domain.model.ColorCode;
import com.dranolia.maneno.domain.model.Difficulty;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.LibraryFilter;
import com.dranolia.maneno.domain.model.ReadStatus;
import com.dranolia.maneno.domain.model.Tag;

class LibraryFilterIcons {

    /**
     * Returns null for a null filter or for any subtype not tested here, because every instanceof
     * check fails and icon keeps its initial null. The first matching branch wins, so the order of
     * the chain matters only if one tested type extends another.
     */
    static Integer getFilterIcon(LibraryFilter filter) {
        Integer icon = null;
        if (filter instanceof Tag) {
            // Example: a Tag with id 28 matches no case in the category table, so getTagIcon
            // returns null and the length table gives the medium-length drawable. Id 24 stops at
            // the category table.
            icon = getTagIcon(filter.getId());
            if (icon == null) {
                icon = getLengthIcon(filter.getId());
            }
        } else if (filter instanceof Language) {
            icon = getLanguageIcon(filter.getId());
        } else if (filter instanceof ColorCode) {
            icon = getColorCodeIcon(filter.getId());
        } else if (filter instanceof Difficulty) {
            // Every Difficulty gets this one drawable whatever its id, unlike the other subtypes,
            // which look up their id.
            icon = R.drawable.ic_colorcode_green_checkable;
        } else if (filter instanceof ReadStatus) {
            icon = getReadStatusIcon(filter.getId());
        } else if (filter instanceof BookTypeFilter) {
            icon = getBookTypeIcon(filter.getId());
        }

        return icon;
    }

    /**
     * The case labels are not contiguous. Any id not listed, such as 2 or 20, falls through to
     * null.
     */
    private static Integer getTagIcon(Integer id) {
        // A switch on a boxed Integer unboxes it, so this null check is what stops a null id from
        // throwing NullPointerException. Each table below repeats the same guard.
        if (id != null) {
            switch (id) {
                case 1:
                    return R.drawable.category_fairytale;
                case 24:
                    return R.drawable.category_fantasy;
                case 536:
                    return R.drawable.category_friends;
                case 589:
                    return R.drawable.category_christmas;
                case 5:
                    return R.drawable.category_find_waldo;
                case 6:
                    return R.drawable.category_love;
                case 7:
                    return R.drawable.category_mystery;
                case 8:
                    return R.drawable.category_non_fiction;
                case 9:
                    return R.drawable.category_sports;
                case 10:
                    return R.drawable.category_sci_fi;
                case 11:
                    return R.drawable.category_history;
                case 12:
                    return R.drawable.category_scary;
                case 13:
                    return R.drawable.category_popular_characters;
                case 14:
                    return R.drawable.category_nature;
                case 15:
                    return R.drawable.category_family;
                case 16:
                    return R.drawable.category_animals;
                case 17:
                    return R.drawable.category_adventure;
                case 18:
                    return R.drawable.category_creative;
                case 19:
                    return R.drawable.category_superheroes;
                case 512:
                    return R.drawable.category_fun;
                case 513:
                    return R.drawable.category_music;
            }
        }
        return null;
    }

    /**
     * Ids 1 to 4 are the only keys here. Any other id, including 0, gives null.
     */
    private static Integer getLanguageIcon(Integer id) {
        if (id != null) {
            switch (id) {
                case 1:
                    return R.drawable.ic_lang_danish_checkable;
                case 2:
                    return R.drawable.ic_lang_english_checkable;
                case 3:
                    return R.drawable.ic_lang_german_checkable;
                case 4:
                    return R.drawable.ic_lang_sweden_checkable;
            }
        }
        return null;
    }

    /**
     * Color code ids start at 0, unlike the language table, which starts at 1.
     */
    private static Integer getColorCodeIcon(Integer id) {
        if (id != null) {
            switch (id) {
                case 0:
                    return R.drawable.ic_colorcode_blue_checkable;
                case 1:
                    return R.drawable.ic_colorcode_green_checkable;
                case 2:
                    return R.drawable.ic_colorcode_yellow_checkable;
                case 3:
                    return R.drawable.ic_colorcode_red_checkable;
            }
        }
        return null;
    }

    /**
     * Only reached for Tag filters whose id the category table did not match.
     */
    private static Integer getLengthIcon(Integer id) {
        if (id != null) {
            switch (id) {
                case 27:
                    return R.drawable.ic_length_short_checkable;
                case 28:
                    return R.drawable.ic_length_medium_checkable;
                case 29:
                    return R.drawable.ic_length_long_checkable;
            }
        }
        return null;
    }

    /**
     * Only ids 0 and 1 have icons. Any other id gives null.
     */
    private static Integer getReadStatusIcon(Integer id) {
        if (id != null) {
            switch (id) {
                case 0:
                    return R.drawable.ic_finished_books_checkable;
                case 1:
                    return R.drawable.ic_non_finished_books_checkable;
            }
        }
        return null;
    }

    /**
     * Ids 0 to 2 have icons. Any other id gives null, so getFilterIcon returns null for that book
     * type.
     */
    private static Integer getBookTypeIcon(Integer id) {
        if (id != null) {
            switch (id) {
                case 0:
                    return R.drawable.ic_ebook_checkable;
                case 1:
                    return R.drawable.ic_audiobook_checkable;
                case 2:
                    return R.drawable.ic_combined_book_checkable;
            }
        }
        return null;
    }

}
