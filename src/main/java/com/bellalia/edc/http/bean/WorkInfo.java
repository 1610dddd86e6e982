/*
 * Public-field holder for three strings: title, hospital and departments.
 */
package com.bellalia.edc.http.bean;

public class WorkInfo {
    public String title;
    public String hospital;
    public String departments;
}
