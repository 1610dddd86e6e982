/*
 * Holds one piece of data that belongs to a set of max pieces, along with version and group
 * fields.
 */
package com.bellalia.mdt.entity;

import java.io.Serializable;

public class ScanOrderInfo implements Serializable {
    public String groupId;
    public String appVersion;
    public int dataVersion;
    public String[] dataArr;  // 字符串数组
    public int max;   // 总长度
    public int index;

    public String dataStr;   // 数据; dataArr[index] = data

    /**
     * Allocates dataArr with length max and stores data at index, so max 3 and index 1 give [null,
     * data, null]. A negative max, or an index outside 0 to max minus 1, makes the array code
     * throw.
     */
    public ScanOrderInfo(String appVersion, int dataVersion, String groupId, int max, int index, String data) {
        this.appVersion = appVersion;
        this.dataVersion = dataVersion;
        this.groupId = groupId;
        this.max = max;
        this.index = index;
        this.dataStr = data;
        dataArr = new String[max];
        dataArr[index] = data;
    }

}
