/*
 * Groups CheckItem entries under one named check category with a required flag.
 */
package com.bellalia.mdt.entity;

import java.io.Serializable;
import java.util.List;

public class CheckType implements Serializable {

    public String id;
    public String name;
    public boolean required;
    public List<CheckItem> itemList;


}
