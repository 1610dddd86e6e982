/*
 * One saved search-history entry with its text, owner and timestamp. Its natural ordering puts
 * newer entries first.
 */
package com.bellalia.imsdk.archive.entity;

import com.bellalia.common.http.BaseModel;

public class SearchFilesTagModel extends BaseModel implements Comparable<SearchFilesTagModel>{

	public boolean isFirst = false;
	public String history;
	public long timeStamp;
	public String ownerId;

	public String getHistory() {
		return history;
	}
	public void setHistory(String history) {
		this.history = history;
	}
	
	
	public boolean isFirst() {
		return isFirst;
	}
	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}
	
	public long getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	

	public String getOwnerId() {
		return ownerId;
	}
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
	@Override
	public int compareTo(SearchFilesTagModel model) {
		// The comparison is reversed. An entry with a larger timeStamp sorts before this one, so
		// timestamps 5 and 9 sort as 9 then 5, and equal timestamps compare as 0.
		if (model.getTimeStamp() > this.getTimeStamp()) {
			return 1;
		}else if (model.getTimeStamp() == this.getTimeStamp()) {
			return 0;
		}else{
			return -1;
		}
	}
	
}
