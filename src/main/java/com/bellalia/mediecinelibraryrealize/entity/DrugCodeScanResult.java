/*
 * Response to a drug code scan whose data holds one string field.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

/**
 * The answer to a scanned drug code: the points got.
 */
public class DrugCodeScanResult extends Result {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Kept as a string, not a number; the accessor pair is named getGetPoints and setGetPoints
         * after it.
         */
        private String getPoints;

        public String getGetPoints() {
            return getPoints;
        }

        public void setGetPoints(String getPoints) {
            this.getPoints = getPoints;
        }
    }
}
