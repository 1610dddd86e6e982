/*
 * Groups experts under a named department with an id. The constructor starts the list empty, so
 * callers can add experts without a null check.
 */
package com.bellalia.mdt.entity;

import java.util.ArrayList;

public class ExpertDepartGroup {
    public String name;
    public ArrayList<ExpertInfo> list;
    public String id;

    public ExpertDepartGroup() {
        list = new ArrayList<ExpertInfo>();
    }
}
