/*
 * Carries a drug category tree in a BaseResponse; each category nests its children as the same
 * type, so the tree can be any depth.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class DrugCategoryTree extends BaseResponse {
    public List<DrugCategory> data;


    public static class DrugCategory {
        public String id;
        public String name;
        public String deptId;
        /**
         * isLeaf is an int flag here, not a boolean.
         */
        public int isLeaf;
        public int weight;
        public String parentId;
        public List<DrugCategory> children;
    }

}
