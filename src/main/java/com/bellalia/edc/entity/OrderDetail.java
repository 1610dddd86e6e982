/*
 * Serializable order detail made of two nested parts: check-in data and an order object. The
 * check-in part holds a hospital, a last cure time, a description, image URLs, a message, a record
 * number and a status flag.
 */
package com.bellalia.edc.entity;

import java.io.Serializable;

public class OrderDetail implements Serializable {

    private static final long   serialVersionUID       = -2348264546565L;
    /**
     * The field and its type share the name checkIn, which Java allows. Inside this class, checkIn
     * refers to the field in expressions and to the type in declarations.
     */
    public checkIn              checkIn;
    public Order                order;

    /**
     * Static nested class, so it can be created without an OrderDetail. It must also be
     * Serializable for OrderDetail serialization to succeed.
     */
    public static class checkIn {
        public String hospital;
        public String lastCureTime;
        public String description;
        /**
         * The getter returns this same array reference, so changes a caller makes to it change the
         * stored value.
         */
        public String[] imageUrls;
        public String message;
        public String recordNum;
        public int checkInStatus;// 0:未填写 1：已经填写
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getRecordNum() {
            return recordNum;
        }

        public void setRecordNum(String recordNum) {
            this.recordNum = recordNum;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getLastCureTime() {
            return lastCureTime;
        }

        public void setLastCureTime(String lastCureTime) {
            this.lastCureTime = lastCureTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String[] getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(String[] imageUrls) {
            this.imageUrls = imageUrls;
        }

        public int getCheckInStatus() {
            return checkInStatus;
        }

        public void setCheckInStatus(int checkInStatus) {
            this.checkInStatus = checkInStatus;
        }

    }

    /**
     * Declares no members, so an instance carries no data of its own.
     */
    public static class Order {

    }

}
