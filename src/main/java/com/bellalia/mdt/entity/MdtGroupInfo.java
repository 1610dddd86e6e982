/*
 * Forms a tree of expert groups in which each node names its parent by id and also lists its
 * children.
 */
package com.bellalia.mdt.entity;

import java.io.Serializable;
import java.util.List;

public class MdtGroupInfo implements Serializable {
    public String id;
    public String name;
    public String parentId;
    public String diseaseTypeId;
    public List<MdtGroupInfo> children;
}
