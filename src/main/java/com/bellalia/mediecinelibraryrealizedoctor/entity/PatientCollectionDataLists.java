/*
 * Wraps a list of PatientCollectionData records in the shared Result type.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.media.entity.Result;

import java.util.ArrayList;

public class PatientCollectionDataLists extends Result {
	public ArrayList<PatientCollectionData> data;
}
