/*
 * Static helpers over plain collections: an overlap test and an in-place conditional removal.
 */
package com.dranolia.maneno.domain.util;

import java.util.Collection;
import java.util.Iterator;

public class CollectionUtils {
    public static <T> boolean containsAny(Collection<T> collection, Collection<T> other) {
        // A null on either side counts as no overlap. An empty other also returns false, because
        // the loop never runs.
        if (collection == null || other == null) {
            return false;
        }
        for (T element : other) {
            if (collection.contains(element)) {
                return true;
            }
        }
        return false;
    }

    public static <T> void removeIf(Collection<T> collection, Functions.Function<Boolean, T> action) {
        // Removal goes through the iterator, so it happens in place without
        // ConcurrentModificationException. The collection must support Iterator.remove.
        Iterator<T> i = collection.iterator();
        while (i.hasNext()) {
            if (action.run(i.next())) {
                i.remove();
            }
        }
    }
}
