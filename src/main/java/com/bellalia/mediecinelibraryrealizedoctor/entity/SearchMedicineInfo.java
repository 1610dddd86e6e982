package com.bellalia.mediecinelibraryrealizedoctor.entity;

import java.io.Serializable;

/**
 * One medicine of a search result list.
 */
public class SearchMedicineInfo implements Serializable {
    public String id;
    public String title;
    public String generalName;
    public String manufacturer;
    public String imageUrl;
}
