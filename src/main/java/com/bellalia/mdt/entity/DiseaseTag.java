/*
 * Adds a disease type id and a dimension string to the option item.
 */
package com.bellalia.mdt.entity;

public class DiseaseTag extends MdtOptionResult.MdtOptionItem {
    public String diseaseTypeId;
    public String dimension;
}
