package com.bellalia.mdt.db.po;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The name of a patient type, kept by type id.
 */
@DatabaseTable(tableName = "patient_type")
public class PatientTypePo {
    @DatabaseField(id = true)
    public String type;
    @DatabaseField
    public String name;

    public PatientTypePo() {
    }

    public PatientTypePo(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
