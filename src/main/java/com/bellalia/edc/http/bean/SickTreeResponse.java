/*
 * Extends BaseResponse with data, a SickTreeModel that pairs a list of SickTreeData with an int
 * total.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.common.http.BaseResponse;

import java.util.List;

public class SickTreeResponse extends BaseResponse{

	private static final long serialVersionUID = 3966272367971774562L;
	
	private SickTreeModel data;

	public SickTreeModel getData() {
		return data;
	}

	public void setData(SickTreeModel data) {
		this.data = data;
	}

	/**
	 * A non-static inner class, so creating one in code needs an enclosing SickTreeResponse
	 * instance.
	 */
	public class SickTreeModel extends BaseModel{
		
		private static final long serialVersionUID = 9060885673702837340L;
		
		private List<SickTreeData> tree;
		
		/**
		 * Set on its own, apart from tree; nothing here keeps it equal to the list's size.
		 */
		private int total;

		public List<SickTreeData> getTree() {
			return tree;
		}

		public void setTree(List<SickTreeData> tree) {
			this.tree = tree;
		}

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}
		
	}
}
