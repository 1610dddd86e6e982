/*
 * Pairs a goods name with the list of its FileListData files.
 */
package com.bellalia.edc.http.bean;

import java.util.List;

public class DocListData extends BaseModel {
    public String goodsName;
    public List<FileListData> fileList;


}
