package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

import java.io.Serializable;
import java.util.List;

/**
 * The patients of the medicine boxes (and the answer to taking medicine): each with the numbers
 * of recipes, reminders and points.
 */
public class Patients extends Result implements Serializable {
    public List<patient> data;

    /**
     * A patient: id, name, picture, and the numbers of recipes, reminders and points.
     */
    public class patient implements Serializable {
        public String id;
        public String user_name;
        public String logo;
        public int num_recipes;
        public int num_remind;
        public int num_dhs;
    }
}
