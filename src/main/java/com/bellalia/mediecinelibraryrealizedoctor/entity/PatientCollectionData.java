/*
 * One collection record tied to a goods group and its general name.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.media.entity.Result;

public class PatientCollectionData extends Result {
	public String id;
	public String goodsGroupId;
	public String userType;
	public String goodsGroupGeneralName;
}
