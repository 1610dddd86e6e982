/*
 * Serializable holder of an app's id, name, action code, limit and scene name, all stored as
 * strings.
 */
package com.bellalia.openbridges.app;

import java.io.Serializable;

public class AppInfo implements Serializable{
    public String appId;
    public String actionCode;
    public String limit;
    public String sceneName;
    public String appName;
}
