/*
 * Plain holder for a person's name, headPic, department and title strings.
 */
package com.bellalia.openbridges.entity;

public class OtherInfo {

    public String name;
    public String headPic;
    public String department;
    public String title;
}
