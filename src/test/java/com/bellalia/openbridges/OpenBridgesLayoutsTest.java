package com.bellalia.openbridges;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bellalia.openbridges.activity.PayCompanyActivity;
import com.bellalia.openbridges.entity.PayBridgeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay screens' layouts, laid out on the window as a device would. */
@RunWith(RobolectricTestRunner.class)
public class OpenBridgesLayoutsTest {

    /** Company points pay: hiding ll_open_add takes the personal/company points choice off the screen. */
    @Test
    public void companyPayShowsNoPersonalPointsChoice() {
        PayBridgeModel m = new PayBridgeModel();
        m.freePasswordFlag = "UNUSE";
        m.leftCompanyPoint = "100";
        PayCompanyActivity a = Robolectric.buildActivity(PayCompanyActivity.class,
                new Intent().putExtra("model", m)).setup().get();
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(a.findViewById(R.id.tv_integral).isShown());
        assertFalse(a.findViewById(R.id.open_iv_pay_selfp_select).isShown());
    }
}
