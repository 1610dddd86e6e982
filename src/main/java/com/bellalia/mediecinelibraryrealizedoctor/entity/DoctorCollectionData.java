/*
 * Holds one collection record that links a user and goods id, with the goods attached.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

public class DoctorCollectionData {
	public String id;
	public String goodsId;
	public String userId;
	public String userType;
	public DoctorGoods goods;
}
