/*
 * Parameters for calling into an app: user, company and business ids, click or call type with
 * action and data, virtual event actions and file metadata. getState is a callback that hands back
 * a State carrying the privity flag.
 */
package com.bellalia.common.media.entity;

import java.util.ArrayList;

public class URLParams {
    public int clickType;
    public String appid;
    public String open_id;
    public String company_id;
    public String user_id;
    public String businessId;
    public getState getState;
    public String hashCode;

    public int callType;
    public String action;
    public String data;

    public ArrayList<AppActions> virtualEvents;

    public String bizId;
    public String fileUrl;
    public String fileName;
    public String fileSize;
    public String fileMd5;
    public String fileType;
    public interface getState{
        void getCallBack( State state);
    }

    public static class State{
        public boolean privity;
    }

}
