/*
 * Public-field holder for one version record: id, version, code, info, device, name and download
 * URL.
 */
package com.bellalia.edc.http.bean;

public class VersionInfo {
    public int id;
    public String version;
    public String code;
    public String info;
    public String device;
    public String name;
    public String downloadUrl;
}
