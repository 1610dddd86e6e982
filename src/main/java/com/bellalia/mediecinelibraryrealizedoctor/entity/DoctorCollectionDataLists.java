/*
 * Wraps a list of collection records in the shared Result response type.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.media.entity.Result;

import java.util.ArrayList;

public class DoctorCollectionDataLists extends Result {
	public ArrayList<DoctorCollectionData> data;
}
