/*
 * A reply holding one list of DiseaseTag nodes under BaseResponse's code and message. Each node
 * points to its parent through parentId, and leaf marks a node with no lower level. isCheck is
 * local state kept in the same object as the server fields.
 */
package com.bellalia.common.diseasetag.bean;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Disease categories or diseases of one level (or a search result).
 */
public class DiseaseTagTreeResponse extends BaseResponse {

    public List<DiseaseTag> data;

    public List<DiseaseTag> getData() {
        return data;
    }

    public static class DiseaseTag implements Serializable {
        private static final long serialVersionUID = 1L;

        public String id;
        public String name;
        public String parentId;
        /** true: 没有下一级（病种），false: 分类 */
        public boolean leaf;
        /** 本地选中状态 */
        public boolean isCheck;
        /** 1: 已选且不可取消 */
        public int editFlag;

        @Override
        public String toString() {
            // Prints only id, name and leaf.
            return "DiseaseTag{id='" + id + "', name='" + name + "', leaf=" + leaf + "}";
        }
    }
}
