/*
 * Callback-style source for the home program list; results arrive through CallBack.call rather
 * than a return value.
 */
package com.bellalia.community.data;

import com.bellalia.community.model.results.CommunityHomeResult;

import java.util.List;

public interface CommunityHomeSource {

    public interface CallBack {
        void call(List<CommunityHomeResult.Data> data);

    }

    void getProgramData(CallBack callBack);

    void saveProgramData(List<CommunityHomeResult.Data> data);
}
