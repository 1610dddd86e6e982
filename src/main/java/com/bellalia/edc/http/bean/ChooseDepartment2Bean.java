package com.bellalia.edc.http.bean;

/**
 * "data": [
 {
 "isLeaf": 0,
 "id": "12",
 "type": 1,
 "name": "心血管内科"
 },
 {
 "isLeaf": 0,
 "id": "102",
 "type": 1,
 "name": "感染科"
 },
 ]
 */

public class ChooseDepartment2Bean {

    public String detailMsg;
    public int resultCode;
    public String resultMsg;
    public Data[] data;

    /**
     * Data has no field for the sample's type key. isLeaf is an int, as in the sample.
     */
    public static class Data implements java.io.Serializable {
        public int isLeaf;
        public String id;
        public String name;

    }

}
