/*
 * Plain data holder that pairs a string id with a name.
 */
package com.bellalia.healthplanlibrary.entity;

public class FollowScheduleV2{
    /**
     * id : 6333
     * name : xxxxxxxx
     */
    public String id;
    public String name;
}
