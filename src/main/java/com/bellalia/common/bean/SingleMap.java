/*
 * Holds one key and one value in public fields, with no equals or hashCode of its own. toString
 * joins them as key=value, for example "id=7", and a null prints as "null".
 */
package com.bellalia.common.bean;

/**
 * One key/value pair.
 */
public class SingleMap<K, V> {
    public K key;
    public V value;

    public SingleMap() {
    }

    public SingleMap(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
