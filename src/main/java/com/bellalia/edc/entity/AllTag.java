package com.bellalia.edc.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

@DatabaseTable
public class AllTag implements Serializable {
    private static final long serialVersionUID = 13534L;

	// 标签名称
    @DatabaseField( id = true)
	public String tagName;


	// 标签下对应的病人数量
	public int tagNum;

	/**
	 * tagNum is set on its own; nothing here derives it from the size of tagUserId.
	 */
	public List<String> tagUserId;

	/**  @return  the tagNum */

	public int getTagNum() {
		return tagNum;
	}

	/**  @param tagNum the tagNum to set */

	public void setTagNum(int tagNum) {
		this.tagNum = tagNum;
	}

	/**  @return  the tagUserId */

	public List<String> getTagUserId() {
		return tagUserId;
	}

	/**  @param tagUserId the tagUserId to set */

	public void setTagUserId(List<String> tagUserId) {
		this.tagUserId = tagUserId;
	}



    public String onetagName;


	/**  @return  the onetagName */
	
	public String getOnetagName() {
		return onetagName;
	}

	/**  @param onetagName the onetagName to set */
	
	public void setOnetagName(String onetagName) {
		this.onetagName = onetagName;
	}
	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}



}
