/*
 * Splits an order amount between points and third-party cash on top of BasePayWeiXinAliActivity,
 * whose model, leftPoint, feeCash, iscash, isPoint and OrderPayType_2 it shares. The split runs
 * only when model.orderPayType is 0. It reads the available points, decides from cashStatus and
 * accountType which payment sections show, and computes feePoint and feeCash. move() then derives
 * the pay type from which parts are positive. The amounts and type are written into the model,
 * which is published to PayBridgeUtils.payBridgeModel before nopasswordPay runs. The switch
 * toggles between all-cash and the computed split with animated numbers, and taps are ignored
 * until an animation callback re-arms the click flag.
 */
package com.bellalia.openbridges.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.openbridges.R;
import com.bellalia.openbridges.utils.MDFontsUtils;
import com.bellalia.openbridges.utils.PayBridgeUtils;
import com.bellalia.openbridges.views.CountNumberView;

public class PayMixActivity extends BasePayWeiXinAliActivity {
    ImageView iv_thirdpartfirst_switch;
    LinearLayout ll_open_pointpay;
    boolean openSwitch = false;
    /**
     * Points charged in the split. It starts as all available points, is recomputed in onCreate,
     * and is restored by onClick when the switch goes off.
     */
    int feePoint;
    CountNumberView open_tv_paywxnum, open_tv_paypointnum;
    /**
     * False while a switch animation runs; a NumState callback sets it back to true so the next
     * tap is handled.
     */
    boolean click=true;
    LinearLayout ll_open_thirdpay;
    RelativeLayout rl_openpay_thirdpartfirst;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orders whose orderPayType is not 0 skip the split and go straight to publishing the
        // model and nopasswordPay.
        if (model.orderPayType == 0) {
            iscash = true;
            isPoint = true;
            iv_thirdpartfirst_switch = (ImageView) findViewById(R.id.iv_thirdpartfirst_switch);
            iv_thirdpartfirst_switch.setOnClickListener(this);
            open_tv_paypointlast = (TextView) view.findViewById(R.id.open_tv_paypointlast);
            open_tv_paypointnum = (CountNumberView) view.findViewById(R.id.open_tv_paypointnum);
            open_tv_paywxnum = (CountNumberView) view.findViewById(R.id.open_tv_paywxnum);
            ll_open_thirdpay = (LinearLayout) view.findViewById(R.id.ll_open_thirdpay);
            ll_open_pointpay = (LinearLayout) view.findViewById(R.id.ll_open_pointpay);
            findViewById(R.id.open_pay_diliverline1).setVisibility(View.VISIBLE);
            rl_openpay_thirdpartfirst = (RelativeLayout) view.findViewById(R.id.rl_openpay_thirdpartfirst);
            open_tv_paypointlast.setText("可用" + model.leftPoint + "积分");
            if (!TextUtils.isEmpty(model.leftPoint)) {
                try {
                    // A value that does not parse leaves leftPoint unchanged.
                    leftPoint = Integer.parseInt(model.leftPoint);
                } catch (Exception e) {
                }
            }
            feePoint=leftPoint;
            // The cash section shows only when cashStatus has entries; otherwise iscash becomes
            // false.
            if (model.cashStatus != null && model.cashStatus.size() > 0) {
                ll_open_thirdpay.setVisibility(View.VISIBLE);
            } else {
                ll_open_thirdpay.setVisibility(View.GONE);
                iscash = false;
            }
            // The points section shows only when accountType contains 1; otherwise isPoint becomes
            // false.
            if (model.accountType != null && model.accountType != null && model.accountType.contains(1)) {
                ll_open_pointpay.setVisibility(View.VISIBLE);
            } else {
                ll_open_pointpay.setVisibility(View.GONE);
                isPoint = false;
            }
            if (iscash && isPoint) {
                // Points cover as much of the amount as they can. With feeAmount 500 and 200
                // points, feeCash is 300 and feePoint 200. With feeAmount 150, feePoint is 150 and
                // feeCash 0. With zero points, the whole amount is cash.
                if (model.feeAmount > leftPoint) {
                    feeCash = model.feeAmount - leftPoint;
                    feePoint = leftPoint;
                } else {
                    if (leftPoint!=0) {
                        feePoint = model.feeAmount;
                        feeCash = 0;
                    } else {
                        feePoint = 0;
                        feeCash = model.feeAmount;
                    }
                }
            } else if (iscash && !isPoint) {
                feePoint = 0;
                feeCash = model.feeAmount;
                rl_openpay_thirdpartfirst.setVisibility(View.GONE);
            } else if (!iscash && isPoint) {
                feeCash = 0;
                feePoint = model.feeAmount;
                rl_openpay_thirdpartfirst.setVisibility(View.GONE);
                // In points-only mode, an amount above the points available disables paying: the
                // button loses its listener and gets the not-allowed background, for example
                // feeAmount 300 with 200 points.
                if (model.feeAmount > leftPoint) {
                    tv_pay_button.setOnClickListener(null);
                    tv_pay_button.setBackgroundResource(R.drawable.opencorner_blue_notallowpress_bg);
                }
            } else if (!iscash && !isPoint) {
                rl_openpay_thirdpartfirst.setVisibility(View.GONE);
                tv_pay_button.setOnClickListener(null);
                tv_pay_button.setBackgroundResource(R.drawable.opencorner_blue_notallowpress_bg);
                open_ll_pay_add_layout.setVisibility(View.GONE);
            } else {
                if (model.feeAmount > leftPoint) {
                    feeCash = model.feeAmount - leftPoint;
                    feePoint = leftPoint;
                } else {
                    if (leftPoint!=0) {
                        feePoint = model.feeAmount;
                        feeCash = 0;
                    } else {
                        feePoint = 0;
                        feeCash = model.feeAmount;
                    }
                }
            }
            // move runs before the type is copied, so model.orderPayType receives the derived
            // type.
            move();
            model.orderPayType = OrderPayType_2;
            model.cashFee = "" + feeCash;
            model.creditFee = "" + feePoint;
            open_tv_paywxnum.setText("" + feeCash);
            open_tv_paypointnum.setText("" + feePoint);
            MDFontsUtils.setDinNumOcticons(open_tv_paywxnum);
            MDFontsUtils.setDinNumOcticons(open_tv_paypointnum);
            MDFontsUtils.setDinNumOcticons(open_tv_paypointlast);
        }
        // The model is published for every order type, including those that skip the split.
        PayBridgeUtils.payBridgeModel=model;
        nopasswordPay();
    }




    @Override
    public void onClick(View v) {
        super.onClick(v);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenheight = dm.heightPixels;
        if (v.getId() == R.id.iv_thirdpartfirst_switch) {
                // Taps that arrive while an animation runs return here without any change.
                if(click){
                    click=false;
                }else {
                    return;
                }
                openSwitch = !openSwitch;
                // Switch on means all cash: points show 0, cashFee takes the whole amount, and the
                // type becomes CASH.
                if (openSwitch) {
                    iv_thirdpartfirst_switch.setBackgroundResource(R.drawable.open_pay_third_open_switch);
                    open_tv_paypointnum.setText("0");
                    model.cashFee = "" + model.feeAmount;
                    model.creditFee = "" + 0;
                    OrderPayType_2 = PayBridgeUtils.OrderPayType.CASH.getDecription();
                    // The format "%1$01.0f" prints no decimal places, so 300 shows as 300.
                    open_tv_paywxnum.showNumberWithAnimation(model.feeAmount, "%1$01.0f", new CountNumberView.NumState() {
                        @Override
                        public void state(int num) {
                            click=true;
                        }
                    });

                } else {
                    // Switch off restores the split from onCreate and animates both numbers. move
                    // re-derives the type because the on branch overwrote it with CASH; when both
                    // amounts are 0, move changes nothing and CASH remains.
                    iv_thirdpartfirst_switch.setBackgroundResource(R.drawable.open_pay_third_close_switch);
                    open_tv_paypointnum.showNumberWithAnimation(feePoint, "%1$01.0f", new CountNumberView.NumState() {
                        @Override
                        public void state(int num) {
                            click=true;
                        }
                    });
                    open_tv_paywxnum.showNumberWithAnimation(feeCash, "%1$01.0f", new CountNumberView.NumState() {
                        @Override
                        public void state(int num) {
                            click=true;
                        }
                    });
                    model.cashFee = "" + feeCash;
                    model.creditFee = "" + feePoint;
                    move();
                }
                // Both branches end by copying the type into the model and republishing it.
                model.orderPayType = OrderPayType_2;
                PayBridgeUtils.payBridgeModel = model;
        }
    }

    /**
     * Picks OrderPayType_2 from which amounts are positive: both gives MIXPAY, points only gives
     * POINT, and cash only gives CASH. When both are 0, for example with feeAmount 0, no branch
     * runs and the previous value stays.
     */
    public void move() {
        if (feeCash > 0 && feePoint > 0) {
            OrderPayType_2 = PayBridgeUtils.OrderPayType.MIXPAY.getDecription();
        } else if (feeCash == 0 && feePoint > 0) {//纯积分支付
            OrderPayType_2 = PayBridgeUtils.OrderPayType.POINT.getDecription();
        } else if (feeCash > 0 && feePoint == 0) {
            OrderPayType_2 = PayBridgeUtils.OrderPayType.CASH.getDecription();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.open_layout_weixinpointpay;
    }

}
