/*
 * Holds one page of an order list: the page index and size, a total, and the orders of that page,
 * each with patient, team, doctor, status and times.
 */
package com.bellalia.mdt.entity;

import java.util.List;

/**
 * A page of orders.
 */
public class OrderListVO {
    public int pageIndex;
    public int pageSize;
    public long total;
    public List<OrderListItem> pageData;

    public static class OrderListItem {
        public String orderId;
        public String orderNo;
        public String groupId;
        public String patientName;
        public int patientSex;
        public String patientAge;
        public String firstDiag;
        public String mdtGroupName;
        public String userName;
        public String hospital;
        public int status;
        public long createTime;
        public long endTime;
    }
}
