/*
 * Describes an app release with string name, version, device, download URL, info, code and _id
 * fields.
 */
package com.bellalia.mdt.entity;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    public String name;
    public String version;
    public String device;
    public String downloadUrl;
    public String info;
    public String code;
    public String _id;
}
