/*
 * Holds one tag as an id and a display name. Both fields stay null until a constructor or setter
 * fills them, and Serializable lets a whole tag be written out with Java serialization.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;

/**
 * A hot tag drug stores can be filtered by.
 */
public class HotShopTagInfo implements Serializable {
    private String id;
    private String name;

    public HotShopTagInfo() {
    }

    public HotShopTagInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
