/*
 * Homepage response bean: the BaseResponse status fields plus one PersonModel as data, which
 * HomepagePresenter stamps with the viewer's identity before display.
 */
package com.bellalia.community.model.results;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.community.model.PersonModel;

/**
 * 功能：主页数据bean类
 */

public class HomepageResult extends BaseResponse{
    /**
     * 数据
     */
    private PersonModel data;

    public void setData(PersonModel data) {
        this.data = data;
    }

    public PersonModel getData() {
        return data;
    }
}
