package com.bellalia.medicine.common.utils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A node of the disease (ill) tree the drug library is sorted by, also kept in the local
 * database: id, name, the parent's id (empty at the top), whether it is a leaf, and its weight
 * (order among siblings).
 */
@DatabaseTable
public class IllEntity implements Serializable {
    private static final long serialVersionUID = 20170301L;

    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String parent;

    @DatabaseField
    public boolean isLeaf;

    @DatabaseField
    public int weights;
}
