/*
 * Holds the names needed to find one module's cache: its package, its class, and the names of the
 * methods that clear the cache and measure its size. Equality and hashing look only at
 * packageName, so two entries with the same package count as one in a set or as a map key.
 */
package com.bellalia.common.bean;

/**
 * 缓存清理实体类
 */
public class CacheUtilsEntity {

    /**
     * 数据模块的名字
     */
    public String modelName;


    /**
     * 所在的包的名字
     */
    public String packageName;


    /**
     * 类名
     */
    public String className;


    /**
     * 清理缓存的方法的名字
     */
    public String clearCacheName;

    /**
     * 计算缓存大小的方法的名字
     */
    public String cacheSizeName;


    /**
     * @param modelName      数据模块的名字
     * @param packageName    所在的包的名字
     * @param className      类名
     * @param clearCacheName 清理缓存的方法的名字
     * @param cacheSizeName  计算缓存大小的方法的名字
     */
    public CacheUtilsEntity(String modelName, String packageName, String className, String clearCacheName, String cacheSizeName) {
        this.modelName = modelName;
        this.packageName = packageName;
        this.className = className;
        this.clearCacheName = clearCacheName;
        this.cacheSizeName = cacheSizeName;
    }

    public CacheUtilsEntity() {

    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheUtilsEntity) {
            CacheUtilsEntity entity = (CacheUtilsEntity) obj;
            // A null packageName equals only another null packageName; modelName, className and
            // both method names are ignored.
            return packageName != null ? packageName.equals(entity.packageName) : entity.packageName == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null package hashes to 0, which keeps this consistent with equals.
        return packageName != null ? packageName.hashCode() : 0;
    }

}
