/*
 * Describes one drug product with its names, packaging, maker and company, its indications and its
 * usage entries; the detail, list and search responses all reuse it.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import java.util.ArrayList;
import java.util.List;

public class DrugData {
    public String id;

    public String title;

    public String groupId;

    public String generalName;

    public String generalUsageDes;

    public String manual;

    public String form;

    public String formText;

    public String specification;

    public String packSpecification;

    /**
     * valid is kept as an int, not a boolean.
     */
    public int valid;

    public String imageUrl;

    public String manufacturer;

    public String supplierName;

    public String type;

    public String number;

    public String manageTypeText;

    public String packUnitText;

    public String tradeName;//商品名称

    public String productTypeText;//药品剂型

    public boolean ownedGroup; //自有品种

    public String companyId;
    public String companyName;

    /**
     * Indications come both as structured id and name pairs and as the free text in
     * indicationsDes.
     */
    public List<IndicationsBean> indicationsList;
    public String indicationsDes;

    /**
     * Each DrugUsege gives dose, interval, timing and method.
     */
    public ArrayList<DrugUsege> drugUsegeList;

    public boolean collected;

}
