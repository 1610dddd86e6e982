/*
 * Serializable flat record with a name, top path, content, time and disease description, all
 * strings.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

public class DutyWaitData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String topPath;
    public String content;
    public String time;
    public String diseaseDesc;

}
