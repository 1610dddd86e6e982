package com.bellalia.common.bean;

import java.io.Serializable;

/**
 * Latest app version as the server reports it.
 */
public class VersionInfo implements Serializable {
    public String name;
    /** version and code are text; parse them before comparing */
    public String version;
    public String device;
    public String downloadUrl;
    public String info;
    public String code;
    public String _id;
}
