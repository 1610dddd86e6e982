/*
 * Holds the details of one expired order: order, disease and patient ids, doctor and user ids,
 * pack type, money and price amounts, remarks, a top path, an age and a nested OrderSessionEntity
 * with a message group id. Every field is private and reached only through its setter and getter,
 * which store and return the value with no checks.
 */
package com.bellalia.edc.http.bean;

public class ExpiredOrderDetails extends BaseModel {
    private static final long serialVersionUID = -5655804983570222478L;
    /**
     * A field never set keeps its Java default, 0 for the numeric ones and null for the strings
     * and orderSession, so a 0 here can also mean the value was never set.
     */
    private int orderId;
    private String remarks;
    private int packType;
    /**
     * money and price are both long and kept separately; nothing in this class links or converts
     * one to the other.
     */
    private long money;
    private String topPath;
    private String userId;
    private int diseaseId;
    private int patientId;
    private String doctorId;
    private long price;
    private OrderSessionEntity orderSession;
    private int age;

    public void setAge(int age) {
        this.age = age;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderSession(OrderSessionEntity orderSession) {
        this.orderSession = orderSession;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTopPath(String topPath) {
        this.topPath = topPath;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAge() {
        return age;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public long getMoney() {
        return money;
    }

    public int getOrderId() {
        return orderId;
    }

    public OrderSessionEntity getOrderSession() {
        return orderSession;
    }

    public int getPackType() {
        return packType;
    }

    public int getPatientId() {
        return patientId;
    }

    public long getPrice() {
        return price;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTopPath() {
        return topPath;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Static nested class, so it can be created without an ExpiredOrderDetails instance; it holds
     * only the message group id.
     */
    public static class OrderSessionEntity {
        private String msgGroupId;

        public void setMsgGroupId(String msgGroupId) {
            this.msgGroupId = msgGroupId;
        }

        public String getMsgGroupId() {
            return msgGroupId;
        }

    }

}
