/*
 * Collects entries in a LinkedHashMap, so build() returns them in insertion order. build() hands
 * out this same map, so later put calls change it too.
 */
package com.bellalia.common.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map built in one expression: new ChainedMap&lt;K, V&gt;().put(a, b).put(c, d).build().
 */
public class ChainedMap<K, V> {
    private final Map<K, V> map = new LinkedHashMap<>();

    public ChainedMap<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }

    public ChainedMap<K, V> putAll(Map<? extends K, ? extends V> other) {
        if (other != null) {
            map.putAll(other);
        }
        return this;
    }

    public Map<K, V> build() {
        return map;
    }
}
