package com.bellalia.edc.http.bean;

/**
 *
 "data": [
 {
 "id": "12",
 "name": "副主治医师"
 },
 {
 "id": "102",
 "name": "主治医师"
 },
 {
 "id": "2",
 "name": "主任医师"
 },
 {
 "id": "3",
 "name": "其它"
 }
 ]
 */

public class ChooseJobTitle2Bean {


    public String detailMsg;
    public int resultCode;
    public String resultMsg;

    public Data[] data;

    /**
     * Each entry is an id and a display name, both strings, matching the sample above.
     */
    public static class Data {

        public String id;
        public String name;

    }

}
