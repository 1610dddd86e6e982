/*
 * Holds the goods record of a doctor's collected medicine as received: its names, form, packaging,
 * maker, approval number, manual, indications and usage list. Being Serializable, it can pass
 * through Java serialization along with its lists, provided the IndicationsBean and DrugUsege
 * types are serializable as well.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a doctor's collected medicine, as the server sends it.
 */
public class DoctorGoods implements Serializable {
    public String id;
    public String title;
    public String groupId;
    public String generalName;
    public String generalUsageDes;
    public String manual;
    public String formText;
    public String specification;
    public String packSpecification;
    public int valid;
    public String imageUrl;
    public String manufacturer;
    public String number;
    public String manageTypeText;
    public String packUnitText;
    public String tradeName;
    public String productTypeText;
    public boolean ownedGroup;
    public boolean collected;
    public String indicationsDes;
    public List<IndicationsBean> indicationsList;
    public ArrayList<DrugUsege> drugUsegeList;
}
