package com.bellalia.mediecinelibraryrealize.entity;

import java.io.Serializable;

/**
 * Holder of the dose times of a medicine box; AlarmsTimeInfo is made through an instance.
 */
public class AlarmsTime implements Serializable {

    /**
     * One dose time: the medicine, the time ("HH:mm") of time_type, and whether it was taken.
     */
    public class AlarmsTimeInfo implements Serializable {
        public String id;
        public String title;
        public String goods_name;
        public String time;
        public String time_type;
        public boolean is_done;
    }
}
