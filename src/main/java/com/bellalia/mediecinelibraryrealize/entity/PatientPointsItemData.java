package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

/**
 * The answer carrying the patient's points.
 */
public class PatientPointsItemData extends Result {
    public PatientPointsItem data;
}
