/*
 * Serializable holder for a creator's id, name and headPic text. The values are read and written
 * only through getters and setters that apply no checks.
 */
package com.bellalia.openbridges.entity;

import java.io.Serializable;

/**
 * The creator (author) that a reward goes to.
 */
public class CreaterModel implements Serializable {
    private String id;
    private String name;
    private String headPic;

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

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
