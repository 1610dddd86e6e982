/*
 * Serializable holder for one app action: codes and names, target app id, key and package,
 * parameters, flags for singleton, payment and file handling, callback URLs, and integer lists of
 * account types and cash statuses.
 */
package com.bellalia.common.media.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AppActions implements Serializable{
    public String actionCode;
    public String actionName;
    public int type;
    public String appId;
    public String appKey;
    public String pack;
    public String paramString;
    public int fromType;
    public boolean sendToGoal;
    public String eventCode;
    public boolean singleton;
    public int payType;
    public int fileDeal;
    public String creator;
    public String id;
    public String sceneName;
    public String clientCallUrl;
    public String notifyUrl;
    public ArrayList<Integer> accountType;
    public ArrayList<Integer> cashStatus;
    public String appUrl;
    public String appParams;
    public String goalApplication;
}
