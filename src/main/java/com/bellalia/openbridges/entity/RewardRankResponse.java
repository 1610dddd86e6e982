/*
 * BaseResponse carrying one RewardRankModel as data, reached only through its getter and setter.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.http.BaseResponse;

public class RewardRankResponse extends BaseResponse {

    private RewardRankModel data;

    public RewardRankModel getData() {
        return data;
    }

    public void setData(RewardRankModel data) {
        this.data = data;
    }

}
