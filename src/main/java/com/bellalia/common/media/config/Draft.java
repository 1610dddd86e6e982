package com.bellalia.common.media.config;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * An unsent post kept by ORMLite: one per user and column (the screen it was written on).
 */
@DatabaseTable(tableName = "tb_draft")
public class Draft implements Serializable {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "user_id")
    public String userID;
    @DatabaseField(columnName = "column")
    public int column;
    @DatabaseField(columnName = "title")
    public String title;
    @DatabaseField(columnName = "content")
    public String content;
    /** Local paths of the attached pictures, comma separated. */
    @DatabaseField(columnName = "images")
    public String images;
    @DatabaseField(columnName = "time")
    public long time;

    public Draft() {
    }
}
