/*
 * Describes one lab check item and formats its reference range and value flag for display.
 * makeRangeStr turns the optional min and max bounds into text, and showinfo adds an up or down
 * arrow to the unit when the numeric value falls outside those bounds.
 */
package com.bellalia.mdt.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class CheckItem implements Serializable {
    public String id;
    public String name;
    public String unit;
    public String alias;
    public Region region;
    public boolean required;
    public FilterParam param;
    public String dataType;
    public String value;

    public static class Region implements Serializable {
        public Double min;
        public Double max;
    }

    public static class FilterParam implements Serializable {
        public int sex;
    }

    /**
     * Uses Double's default string form, so min 3.5 and max 5.5 give "3.5 - 5.5" and a bound of 3
     * prints as "3.0". Only a min gives the 大于 prefix, only a max gives 小于, and no region or no
     * bounds give an empty string.
     */
    public String makeRangeStr() {
        if (region == null) {
            return "";
        }
        if (region.max != null && region.min != null) {
            return region.min + " - " + region.max;
        } else if (region.max == null && region.min != null) {
            return "大于" + region.min;
        } else if (region.max != null) {
            return "小于" + region.max;
        } else {
            return "";
        }
    }

    /**
     * Returns the unit alone unless the value parses as a number outside a positive bound.
     * Example: min 3.5, max 5.5 and value "6.1" give unit plus "  ↑". A non-numeric value such as
     * "abc" throws NumberFormatException, which is caught, so the plain unit comes back.
     */
    public String showinfo() {
        try {
            if (region != null && !TextUtils.isEmpty(value)) {
                // A min of null or zero counts as having only an upper bound, and a max of null or
                // zero counts as having only a lower bound.
                if (region.max != null && region.max > 0 && (region.min == null || region.min == 0) && Double.parseDouble(value) > region.max) {
                    return unit + "  ↑";
                } else if (region.min != null && region.min > 0 && (region.max == null || region.max == 0) && Double.parseDouble(value) < region.min) {
                    return unit + "  ↓";
                } else if (region.max != null && region.min != null && region.max > 0 && region.min > 0) {
                    if (Double.parseDouble(value) > region.max)
                        return unit + "  ↑";
                    else if (Double.parseDouble(value) < region.min)
                        return unit + "  ↓";

                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return unit;
    }
}
