/*
 * One points record with the point amount as a string, a long time and a name.
 */
package com.bellalia.openbridges.entity;

public class MyPoint {

    public String point;
    public long time;
    public String name;
}
