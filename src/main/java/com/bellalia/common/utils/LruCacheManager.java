/*
 * Holds one process-wide least-recently-used cache of up to 50 objects keyed by string, created
 * lazily with double-checked locking on a volatile field. Every method forwards to that cache.
 */
package com.bellalia.common.utils;

import android.util.LruCache;

/**
 * LRU内存管理器
 */
public class LruCacheManager {

    private static volatile LruCacheManager instance;
    private LruCache<String, Object> lruCache;
    private final int CACHE_SIZE = 50;

    private LruCacheManager() {
        // sizeOf is not overridden, so each entry counts as 1 and CACHE_SIZE is an entry count. A
        // null key or value makes put throw.
        lruCache = new LruCache<String,Object>(CACHE_SIZE);
    }

    public static LruCacheManager getInstance() {
        if (null == instance) {
            synchronized (LruCacheManager.class) {
                if (null == instance) {
                    instance = new LruCacheManager();
                }
            }
        }
        return instance;
    }

    public void put(String key, Object value) {
        lruCache.put(key, value);
    }

    public Object get(String key) {
        return lruCache.get(key);
    }

    public Object remove(String key) {
        return lruCache.remove(key);
    }

    /**
     * 清除所有缓存
     */
    public void evictAll() {
        lruCache.evictAll();
    }

    /**
     * 允许缓存容量
     */
    public int maxSize() {
        return lruCache.maxSize();
    }

    /**
     * 当前缓存容量
     */
    public int size() {
        return lruCache.size();
    }

    /**
     * 缩减缓存大小至给定的数目
     */
    public void trimToSize(int maxSize) {
        // Evicts least recently used entries until the size is at most maxSize, without lowering
        // the limit.
        lruCache.trimToSize(maxSize);
    }
}
