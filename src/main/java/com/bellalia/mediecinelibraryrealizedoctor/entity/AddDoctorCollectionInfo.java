/*
 * Result payload for adding a collection, carrying the new drugCollectionId.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.media.entity.Result;

public class AddDoctorCollectionInfo extends Result {

    public Data data;

    public class Data{
        public String drugCollectionId;
    }
}
