/*
 * Result carrying a flat list of pharmacological category nodes; each Data points to its parent
 * through the parent string instead of holding children.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.media.entity.Result;

import java.util.List;

public class Pharmacological extends Result {
    public List<Data> data;

    public static class Data {
        public String id;
        public String name;
        public int weights;
        public boolean isLeaf;
        public String parent;
        public String hippoParentId;
        public String hippoId;
        public long createTime;
        public long modifyTime;
    }


}
