/*
 * List helpers driven by Functions callbacks: key-based sorting, filtering, mapping, paging and
 * joining. Sorting changes the given list in place, while the other helpers build a new ArrayList.
 */
package com.dranolia.maneno.domain.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtils {

    public static <T, C extends Comparable<C>> List<T> sortAscending(List<T> data, Functions.Function<C, T> selector) {
        return sortBy(data, selector, false);
    }

    public static <T, C extends Comparable<C>> List<T> sortDescending(List<T> data, Functions.Function<C, T> selector) {
        return sortBy(data, selector, true);
    }

    private static <T, C extends Comparable<C>> List<T> sortBy(List<T> data, final Functions.Function<C, T> selector, final boolean desc) {
        // Returns the caller's own list, now sorted. Collections.sort is stable, so items with
        // equal keys keep their order. Descending multiplies each comparison by -1, so nulls,
        // which come first when ascending, move to the end.
        Collections.sort(data, (left, right) -> {
            return compareNullable(selector.run(left), selector.run(right)) * (desc ? -1 : 1);
        });
        return data;
    }

    private static <C extends Comparable<C>> int compareNullable(C left, C right) {
        // A null key ranks below any value, and two nulls compare equal.
        if (left == null) {
            return right == null ? 0 : -1;
        }
        if (right == null) {
            return 1;
        }
        return left.compareTo(right);
    }

    public static <T> List<T> filter(List<T> data, Functions.Function<Boolean, T> predicate) {
        List<T> acc = new ArrayList<>();
        // A null input yields an empty list rather than an exception, and mapNonNull does the
        // same.
        if (data != null) {
            for (T t : data) {
                if (predicate.run(t)) acc.add(t);
            }
        }
        return acc;
    }

    public static <T, R> List<R> mapNonNull(List<T> list, Functions.Function<R, T> f) {
        List<R> acc = new ArrayList<>();
        if (list != null) {
            for (T t : list) {
                R r = f.run(t);
                if (r != null) acc.add(r);
            }
        }
        return acc;
    }

    public static <T> List<T> page(List<T> list, int offset, int limit) {
        List<T> acc = new ArrayList<>();
        int i = offset;
        // Clamps the end to the list size: for 10 items, offset 8 and limit 5 give items 8 and 9.
        // An offset past the end gives an empty list.
        int bound = Math.min(limit + offset, list.size());
        while (i < bound) {
            acc.add(list.get(i++));
        }
        return acc;
    }

    public static <T> String join(List<T> list, Functions.Function<String, T> f) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The separator goes before every item except the first, so [1, 2, 3] gives "1, 2, 3"
            // and an empty list gives "".
            if (i != 0) {
                builder.append(", ");
            }
            builder.append(f.run(list.get(i)));
        }
        return builder.toString();
    }
}
