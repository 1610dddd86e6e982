/*
 * Names one patient type by its id and display name.
 */
package com.bellalia.mdt.entity;

import java.io.Serializable;

public class PatientType implements Serializable {
    public String name;
    public String id;
}
