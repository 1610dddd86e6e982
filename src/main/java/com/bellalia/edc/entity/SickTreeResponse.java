/*
 * Response wrapper whose data is a SickTreeModel. That model holds a list of SickTreeData nodes
 * and an int total.
 */
package com.bellalia.edc.entity;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.edc.http.bean.BaseModel;
import com.bellalia.edc.http.bean.SickTreeData;

import java.util.List;

public class SickTreeResponse extends BaseResponse{
    private static final long serialVersionUID = 3966272367971774562L;

    private SickTreeModel  data;

    public SickTreeModel getData() {
        return data;
    }

    public void setData(SickTreeModel data) {
        this.data = data;
    }
    
    /**
     * Non-static inner class, so each instance is tied to an enclosing SickTreeResponse. It
     * extends the BaseModel in the http.bean package.
     */
    public class SickTreeModel extends BaseModel{
        private static final long serialVersionUID = 9060885673702837340L;

        /**
         * The total is stored separately from the tree list, and nothing here keeps the two equal.
         */
        private int                    total;
        private List<SickTreeData>      tree;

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
