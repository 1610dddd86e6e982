package com.bellalia.mediecinelibraryrealize.activity;

import android.text.TextUtils;

import com.bellalia.common.http.BaseAction;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.http.RequestParams;
import com.bellalia.mediecinelibraryrealize.entity.MediceDetialResponse;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;

/**
 * 用药医嘱 of a care plan: the medicines the doctor prescribed for the care plan "carePlanId",
 * shown as AdviceActivity shows a recipe.
 */
public class AdviceCareActivity extends AdviceActivity {

    @Override
    protected MediceDetialResponse loadAdvice() throws HttpException {
        String carePlanId = getIntent().getStringExtra("carePlanId");
        if (TextUtils.isEmpty(carePlanId)) {
            return null;
        }
        RequestParams params = mAction.getRequestParams();
        params.put("carePlanId", carePlanId);
        return mAction.getResponseResult(BaseAction.getCommonURL(Constants.GET_RECIPE_BY_CARE_PLAN),
                params, MediceDetialResponse.class);
    }
}
