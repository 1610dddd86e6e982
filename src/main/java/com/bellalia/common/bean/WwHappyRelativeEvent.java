/*
 * Event with an int type, whose one defined value is TYPE_WEEK_HAPPY_CLOSE, and an id that the
 * constructor leaves null.
 */
package com.bellalia.common.bean;

public class WwHappyRelativeEvent {
    public static final String TAG = "WwHappyRelativeEvent";

    public static final int TYPE_WEEK_HAPPY_CLOSE = 1;

    public int type;
    public String id;

    public WwHappyRelativeEvent(int type) {
        this.type = type;
    }

}
