/*
 * Static helpers used across the domain layer: null-tolerant emptiness and index checks over
 * strings, collections, maps and arrays; hashing through Guava; zip extraction; file-extension and
 * date formatting; tag-name summaries built from score maps; and small list searches and a retry
 * loop driven by callbacks. Every method is static and stands alone, and none reads or writes
 * shared mutable state. Several helpers build on one another: isEmpty negates isNotEmpty, find
 * methods call the index methods, retry calls retryAttempts and scoresToTagNames feeds
 * tagNamesFrom.
 */
package com.dranolia.maneno.domain.util;

import com.google.common.io.BaseEncoding;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.model.TagScore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ManenoUtils {

    private static final SimpleDateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());

    /**
     * Strings, collections, maps and arrays count as non-empty when they hold at least one
     * element; any other object counts as non-empty just by being non-null, so an Integer of 0
     * returns true. Arrays are measured through reflection, so primitive arrays such as int[] work
     * too.
     */
    public static <T> boolean isNotEmpty(T obj) {
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;

        } else if (obj instanceof Collection<?>) {
            return ((Collection<?>) obj).size() > 0;

        } else if (obj instanceof Map<?, ?>) {
            return ((Map<?, ?>) obj).size() > 0;

        } else if (obj != null && obj.getClass().isArray()) {
            return Array.getLength(obj) > 0;

        } else {
            return obj != null;
        }
    }

    public static <T> boolean isEmpty(T obj) {
        return !isNotEmpty(obj);
    }

    /**
     * Uses the same type dispatch as isNotEmpty, but null or an unsupported type throws
     * IllegalArgumentException instead of returning a value. A map's size is used as its length,
     * so index 2 is valid for a map with three entries.
     */
    public static <T> boolean isIndexValid(T obj, int index) {
        int length = 0;
        if (obj instanceof CharSequence) {
            length = ((CharSequence) obj).length();

        } else if (obj instanceof Collection<?>) {
            length = ((Collection<?>) obj).size();

        } else if (obj instanceof Map<?, ?>) {
            length = ((Map<?, ?>) obj).size();

        } else if (obj != null && obj.getClass().isArray()) {
            length = Array.getLength(obj);

        } else {
            throw new IllegalArgumentException();
        }

        return isInRange(index, length);
    }

    private static boolean isInRange(int index, int length) {
        return index >= 0 && index < length;
    }

    public static <T> boolean isIndexOutOfRange(T obj, int index) {
        return !isIndexValid(obj, index);
    }

    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null value.
     */
    public static boolean isEqual(Object valA, Object valB) {
        return (valA == valB) || (valA != null && valA.equals(valB));
    }

    /**
     * Blocks until the process exits; any failure, including interruption, reports false. The
     * setting maneno.ping.command points the check at another host or command (this machine
     * when the app runs against the backend stand-in).
     */
    public static boolean isNetworkReachable() {
        Runtime runtime = Runtime.getRuntime();
        try {
            Process ping = runtime.exec(System.getProperty("maneno.ping.command", "/system/bin/ping -c 1 8.8.8.8"));
            // Blocks until ping ends; exit code 0 is taken to mean at least one reply came back.
            int exitValue = ping.waitFor();
            return exitValue == 0;

        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Encodes the 20-byte SHA-1 digest of the UTF-8 text as padded Base64, which is always 28
     * characters long.
     */
    public static String sha1Base64(String data) {
        return BaseEncoding.base64().encode(sha1Bytes(data));
    }

    public static byte[] sha1Bytes(String data) {
        return com.google.common.hash.Hashing.sha1()
                .newHasher()
                .putString(data, Charset.forName("UTF-8"))
                .hash()
                .asBytes();
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 text as 64 lowercase hex characters.
     */
    public static String sha256Hex(String text) {
        return com.google.common.hash.Hashing.sha256()
                .newHasher()
                .putString(text, Charset.forName("UTF-8"))
                .hash()
                .toString();
    }

    public static String hashWithKey(String data, String key) {
        // The data is read as UTF-8, while key.getBytes() uses the platform default charset, so
        // non-ASCII keys can give different results on different platforms.
        return com.google.common.hash.Hashing.hmacSha256(key.getBytes())
                .newHasher()
                .putString(data, Charset.forName("UTF-8"))
                .hash()
                .toString();
    }

    /**
     * Returns null for a null or missing file rather than throwing; otherwise the result is 32
     * lowercase hex characters.
     */
    public static String md5Hex(File file) throws IOException {
        if(file != null && file.exists()) {
            return com.google.common.io.Files.hash(file, com.google.common.hash.Hashing.md5()).toString();

        } else {
            return null;
        }
    }

    public static void extractZip(File src, File dst) throws IOException {
        // The target is resolved to a canonical path once, so every entry's canonical path can be
        // compared against it by prefix.
        String dstPath = dst.getCanonicalPath();
        try (ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(
                        new FileInputStream(src)))) {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(dst, ze.getName());
                // Reject entries whose names would place them outside the target directory
                String filePath = file.getCanonicalPath();
                if (!filePath.equals(dstPath) && !filePath.startsWith(dstPath + File.separator))
                    throw new IOException("Entry is outside of the target directory: " +
                            ze.getName());
                // A file entry can appear before any entry for its folder, so the parent directory
                // is created on demand; mkdirs failing on a path that is not already a directory
                // aborts the whole extraction.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                // Existing files at the same path are overwritten; the single buffer is reused for
                // every entry.
                try (FileOutputStream fout = new FileOutputStream(file)) {
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                }
            }
        }
    }

    public static String fileExtension(File file) {
        if (file != null) {
            return extensionOf(file.getName());

        } else {
            return "";
        }
    }

    /**
     * Requiring position > 0 means a leading dot is not treated as an extension, so ".profile"
     * gives "" while "Archive.TAR.GZ" gives "gz". A trailing dot, as in "name.", also gives "". A
     * null name throws.
     */
    public static String extensionOf(String fileName) {
        String fileExtension = "";
        int position = fileName.lastIndexOf('.');
        if(position > 0) {
            fileExtension = fileName.substring(position + 1);
        }
        return fileExtension.toLowerCase();
    }

    /**
     * Returns null when either argument is missing; the pattern is applied with US locale symbols,
     * so month and day names come out in English.
     */
    public static String formatDate(Date date, String format) throws ParseException {
        String dateString = null;
        if(isNotEmpty(format) && date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
            dateString = dateFormat.format(date);
        }
        return dateString;
    }

    /**
     * Parses with the given pattern in the default locale, then re-renders in the locale's short
     * date style with a four-digit year; returns null if either input is empty.
     */
    public static String reformatDate(String date, String format) throws ParseException {
        String dateString = null;
        if(isNotEmpty(date) && isNotEmpty(format)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            Date d = dateFormat.parse(date);
            DateFormat df = getShortDateFormat();
            dateString = df.format(d);
        }
        return dateString;
    }

    public static DateFormat getShortDateFormat() {
        DateFormat dateFormat =
                DateFormat.getDateInstance(
                        DateFormat.SHORT, Locale.getDefault());
        if (dateFormat instanceof SimpleDateFormat) {
            SimpleDateFormat dateFormat2 = (SimpleDateFormat) dateFormat;
            // Widens any year field to four digits, so a short pattern such as M/d/yy becomes
            // M/d/yyyy.
            dateFormat2.applyPattern(
                    dateFormat2.toPattern().replaceAll("y+", "yyyy"));
        }
        return dateFormat;
    }

    public static int daysBetween(long startDate, long endDate) {
        // The absolute difference makes argument order irrelevant, and the division truncates, so
        // 36 hours (129600000 ms) counts as 1 day.
        long days = Math.abs(startDate - endDate);
        // 86400000 milliseconds in one day
        return (int) (days/86400000L);
    }

    public static Date parseDate(String date, String format) throws ParseException {
        Date d = null;
        if(isNotEmpty(date)) {
            // Returns null for an empty string; otherwise parsing failures surface as
            // ParseException.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
            d = dateFormat.parse(date);
        }
        return d;
    }

    public static String randomAlphanumeric(int length) {
        Random random = new Random();
        String permitted = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        String alphanumeric = "";
        for(int i=0; i<length; i++) {
            // Each character is drawn uniformly from the 62 permitted letters and digits; a length
            // of zero or less yields "".
            alphanumeric += permitted.charAt(random.nextInt(permitted.length()));
        }
        return alphanumeric;
    }

    /**
     * Turns each tag-id-to-score pair into a TagScore, in the map's iteration order, and
     * delegates; a null map reaches tagNamesFrom as null and therefore produces "".
     */
    public static String scoresToTagNames(Map<Integer, Integer> tagIdsWithScore, Map<Integer, Tag> retrievedTags) {
        List<TagScore> tagScores = null;
        if(tagIdsWithScore != null) {

            tagScores = new ArrayList<TagScore>();
            for (Integer key : tagIdsWithScore.keySet()) {
                tagScores.add(new TagScore(key, tagIdsWithScore.get(key)));
            }
        }
        return tagNamesFrom(tagScores, retrievedTags);
    }

    /**
     * Only score 3 and score 2 tags are collected, and score 3 wins: once any score 3 name is
     * found, later score 2 tags are no longer added. Entries with null fields and ids missing from
     * retrievedTags are skipped. Worked example: scores A:2, B:3, C:2, D:3 give "B, D", while A:2,
     * C:2 give "A, C". With nothing matching, the result is "" and never null.
     */
    public static String tagNamesFrom(List<TagScore> allTags, Map<Integer, Tag> retrievedTags) {
        String names4Score3 = null;
        String names4Score2 = null;
        if(allTags != null && allTags.size() > 0 && retrievedTags != null) {
            for (TagScore tagScore : allTags) {
                if (tagScore != null && tagScore.getScore() != null && tagScore.getTagId() != null) {
                    Tag t = retrievedTags.get(tagScore.getTagId());
                    if (t != null) {
                        if (3 == tagScore.getScore()) {
                            if (names4Score3 == null) {
                                names4Score3 = t.getName();
                            } else {
                                names4Score3 += ", " + t.getName();
                            }
                        }
                        if (names4Score3 == null && 2 == tagScore.getScore()) {
                            if (names4Score2 == null) {
                                names4Score2 = t.getName();
                            } else {
                                names4Score2 += ", " + t.getName();
                            }
                        }
                    }
                }
            }
            if (names4Score3 != null) {
                return names4Score3;

            } else if (names4Score2 != null) {
                return names4Score2;

            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    public static String dayYearKey(Calendar calendar) {
        // Neither part is zero-padded, so day 5 of year Y gives "5_Y"; the era is not part of the
        // key.
        return String.valueOf(calendar.get(Calendar.DAY_OF_YEAR))
                        + "_" + calendar.get(Calendar.YEAR);
    }

    public static boolean isSameDate(Date date1, Date date2) {
        // Both dates are placed in default-time-zone calendars, so two instants count as the same
        // day only when they fall on the same local calendar day.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameDay(cal1, cal2);
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Comparing era, year and day-of-year ignores the time of day; each calendar is read in
        // its own time zone.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Every character of data is checked against the whole chars array, so removeChars("a-b_c",
     * {'-', '_'}) gives "abc"; an empty array returns an unchanged copy.
     */
    public static String removeChars(String data, char[] chars) {
        StringBuilder sb = new StringBuilder();
        for (char ch : data.toCharArray()) {
            boolean isSpecialChar = false;
            for(char spChar : chars) {
                if(ch == spChar) {
                    isSpecialChar = true;
                    break;
                }
            }
            if(!isSpecialChar) {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Null or empty input returns false; the check uses Character.isWhitespace, which covers tabs
     * and line breaks as well as spaces.
     */
    public static boolean containsWhitespace(String input) {
        boolean containsWhitespace = false;
        if(isNotEmpty(input)) {
            char[] inputCharacters = input.toCharArray();
            for (char m : inputCharacters) {
                if (Character.isWhitespace(m)) {
                    containsWhitespace = true;
                    break;
                }
            }
        }
        return containsWhitespace;
    }

    /**
     * The function receives the indices 0 to count-1 in order; a negative count makes the
     * ArrayList constructor throw IllegalArgumentException.
     */
    public static <T> List<T> generateList(int count, Functions.Function<T, Integer> creationFunction) {
        List<T> tList = new ArrayList<T>(count);
        for (int i=0; i<count; i++) {
            tList.add(creationFunction.run(i));
        }
        return tList;
    }

    /**
     * Returns null both when nothing matches and when the matching element is itself null.
     */
    public static <T> T findFirst(List<T> tList, Functions.Function<Boolean, T> filterFunction) {
        int index = indexOfFirst(tList, filterFunction);
        return index < 0 ? null : tList.get(index);
    }

    /**
     * Scans from the front and returns -1 when nothing matches; the filter's Boolean result is
     * unboxed, so a null answer throws.
     */
    public static <T> int indexOfFirst(List<T> tList, Functions.Function<Boolean, T> filterFunction) {
        for (int i=0; i<tList.size(); i++) {
            T t = tList.get(i);
            if(filterFunction.run(t)) {
                return i;
            }
        }
        return -1;
    }

    public static <T> T findLast(List<T> tList, Functions.Function<Boolean, T> filterFunction) {
        int index = indexOfLast(tList, filterFunction);
        return index < 0 ? null : tList.get(index);
    }

    /**
     * Same as indexOfFirst but scans from the end, so it finds the highest matching index.
     */
    public static <T> int indexOfLast(List<T> tList, Functions.Function<Boolean, T> filterFunction) {
        for (int i=tList.size()-1; i>=0; i--) {
            T t = tList.get(i);
            if(filterFunction.run(t)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Makes a single attempt: a failure is printed and yields null.
     */
    public static <T> T retry(ThrowingSupplier.ThrowingCallable<T> caller) {
        return retryAttempts(caller, 1);
    }

    /**
     * Stops at the first call that returns without an exception. If all k attempts fail, or k is
     * zero or less, the result is null, which cannot be told apart from a call that succeeded and
     * returned null. Only Exception is caught, so errors propagate at once.
     */
    public static <T> T retryAttempts(ThrowingSupplier.ThrowingCallable<T> caller, int k) {
        int tries;
        T data = null;
        for (tries = 0; tries < k; tries++) {
            try {
                data = caller.call();
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    public static <K, V> Map.Entry<K, V> newEntry(K key, V value) {
        return new AbstractMap.SimpleEntry<K, V>(key, value);
    }

    /**
     * Throws for an empty list rather than returning null.
     */
    public static <T> T first(List<T> list) {
        return list.get(0);
    }

    public static <T> T last(List<T> list) {
        return list.get(list.size()-1);
    }

    /**
     * Gives -1 for an empty list, which matches the not-found value of the index searches.
     */
    public static <T> int lastIndex(List<T> list) {
        return list.size()-1;
    }

    /**
     * Accepts exactly the codes 2 through 6 inclusive.
     */
    public static boolean isCategoryCode(int code) {
        return code == 2
                        || code == 3
                        || code == 4
                        || code == 5
                        || code == 6;
    }
}
