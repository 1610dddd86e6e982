/*
 * BaseResponse whose data is one page of reward entries with page counters and totals; each entry
 * can expand its comma-separated bizRoleCode into a list.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RewardDetailResponse extends BaseResponse{

    public DataBean data;

    public static class DataBean implements Serializable {

        public int pageIndex;
        public int pageSize;
        public int pageCount;
        public int total;
        public int start;
        public int allReward;
        public int allTotal;
        public List<PageDataBean> pageData;

        public static class PageDataBean implements Serializable {

            public String title;
            public String id;
            public int integral;
            public String bizRoleCode;
            public String name;
            public String org;
            public String userId;
            public boolean admin;
            public long rewardTime;
            public String avatar;
            public boolean officer;

            // bizRoleCode 以逗号分隔
            public List<String> getBizRoleCode() {
                List<String> strings = new ArrayList<>();
                // Splits on commas with String.split, which drops trailing empty parts, so "a,b,"
                // gives [a, b]. The list from Arrays.asList is fixed-size, so add or remove on it
                // throws, while a null bizRoleCode returns an empty, growable ArrayList.
                return bizRoleCode !=null ? Arrays.asList(bizRoleCode.split(",")) : strings;
            }
        }
    }
}
