/*
 * Wraps a list of DrugData in the shared Result response type.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.media.entity.Result;

import java.util.ArrayList;

public class DrugDtaList extends Result {
	public ArrayList<DrugData> data;
}
