/*
 * An ORMLite-mapped row of table tb_areas for one administrative area, holding its level (country,
 * province, city or county), name, zip and the id of its parent area, so rows form a tree. The
 * accessors expose code as the id and pcode as the parent id.
 */
package com.bellalia.edc.im.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "tb_areas")
public class Area {

    public static final int AREA_TYPE_COUNTRY = 1;
    public static final int AREA_TYPE_PROVINCE = 2;
    public static final int AREA_TYPE_CITY = 3;
    public static final int AREA_TYPE_COUNTY = 4;
    public static final int AREA_DATA_CHINA_ID = 1;
    /**
     * Shared static mutable list; nothing in this class fills it.
     */
    public static final List<Area> HOT_CITYS = new ArrayList<Area>();

    /**
     * The database assigns this id on insert.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    public int code;
    @DatabaseField
    public int type;
    @DatabaseField(columnName = "name")
    public String name;
    @DatabaseField
    public String zip;
    /**
     * Id of the enclosing area.
     */
    @DatabaseField(columnName = "parent_id")
    public int pcode;

    /**
     * ORMLite needs a no-argument constructor to build rows.
     */
    public Area() {

    }

    public int getId() {
        return code;
    }

    public void setId(int code) {
        this.code = code;
    }

    public int getParent_id() {
        return pcode;
    }

    public void setParent_id(int pcode) {
        this.pcode = pcode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
