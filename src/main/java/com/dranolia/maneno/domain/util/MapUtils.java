/*
 * Map lookup that fills in missing entries on demand.
 */
package com.dranolia.maneno.domain.util;

import java.util.Map;

public class MapUtils {

    public static <K, V> V getOrCompute(Map<K, V> map, K key, Functions.Supplier<V> ifAbsent) {
        V value = map.get(key);
        // A key mapped to null counts as absent, so the supplier runs again and its result is
        // stored, even when that result is null.
        if (value == null) {
            value = ifAbsent.get();
            map.put(key, value);
        }
        return value;
    }
}
