package com.bellalia.edc.http.bean;

/**
 *
 {
 "country": 1,
 "hospital": "1201",
 "id": "1201",
 "name": "中国人民解放军第四军医大学西京医院"
 },
 {
 "country": 1,
 "hospital": 1201,
 "id": "990",
 "name": "中国人民解放军联勤保障部队兰州总医院"
 },
 {
 "country": 1,
 "hospital": 102,
 "id": "1501",
 "name": "中国人民解放军联勤保障部队陆军第一四九医院"
 },
 {
 "country": 1,
 "hospital": 0,
 "id": "1003",
 "name": "滨利县人民政府"
 },
 {
 "country": 1,
 "hospital": 0,
 "id": "1001",
 "name": "广南县人民政府"
 }
 */

public class ChooseOrganization2Bean {

    public String detailMsg;
    public int resultCode;
    public String resultMsg;

    public Data[] data;

    public static class Data implements java.io.Serializable {

        public int country;
        /**
         * hospital is a String, though the sample sends it both quoted and as a bare number,
         * sometimes 0. country is an int.
         */
        public String hospital;
        public String id;
        public String name;

    }

}
