/*
 * Response wrapper whose data is one GroupBaseInfo entity, null until setData stores it; the class
 * adds no other fields of its own.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.edc.entity.GroupBaseInfo;

public class GroupBaseInfoResponse extends BaseResponse{
	private static final long serialVersionUID = -1225090943225560514L;
	private GroupBaseInfo data;
	public GroupBaseInfo getData() {
		return data;
	}

	public void setData(GroupBaseInfo data) {
		this.data = data;
	}
	
}
