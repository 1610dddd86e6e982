/*
 * Shows a centered, half-dimmed dialog with a QR code image from the care template data, plus
 * WeChat, WeChat Moments, QQ, in-app message and close options. The constructor stores the
 * context, template data and pack id, and the click handler and showShare read them later, so the
 * data must be non-null once the dialog is created and clicked. A share click passes a platform
 * name to showShare, which fills a one-key share with the template's priced title, description,
 * thumbnail and link. The message click instead starts an activity by action string and passes the
 * pack id.
 */
package com.bellalia.healthplanlibrary.doctor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.PlanEditActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;

public class HealthShareDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private CareTemplateDetailData data;
    private ImageView img_qrcode;
    private TextView tv_weixin,tv_circle,tv_qq,tv_msg,tv_submit;

    /**
     * Used only as the intent extra sent by the message option.
     */
    private String packId;
    private String imagePath;

    public HealthShareDialog(Context context,CareTemplateDetailData data,String packId) {
        super(context, R.style.health_dialog);
        this.mContext=context;
        this.packId=packId;
        this.data=data;
        // ShareSDK is initialized against the dialog's context here, and showShare repeats the
        // call before each share.
        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

    }

    /**
     * 在对话框上点击时关闭对话框
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog calls onTouchEvent only for touches that no view in the window consumed. Clicks
        // on the share labels, which have click listeners, still reach onClick, while any other
        // touch closes the dialog and is reported as handled.
        this.dismiss();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_health_share);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Plain assignment replaces all flags the theme had set on the window with the dim-behind
        // flag alone, which the next line sets to half strength.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        img_qrcode= (ImageView) findViewById(R.id.img_qrcode);
        tv_weixin= (TextView) findViewById(R.id.tv_weixin);
        tv_weixin.setOnClickListener(this);
        tv_circle= (TextView) findViewById(R.id.tv_circle);
        tv_circle.setOnClickListener(this);
        tv_qq= (TextView) findViewById(R.id.tv_qq);
        tv_qq.setOnClickListener(this);
        tv_msg= (TextView) findViewById(R.id.tv_msg);
        tv_msg.setOnClickListener(this);
        tv_submit= (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        // The QR image URL comes from the template data and is loaded into img_qrcode by the
        // app-wide ImageLoader with the common display options.
        ImageLoader.getInstance().displayImage(data.getQrCodePath(),img_qrcode, CommonUitls.getOptions());
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Submit just closes; the other registered labels go through the branch below.
        if (id == R.id.tv_submit){
            dismiss();
        }else{
            // The price is shown in yuan, so 12345 shows as ￥123.45.
            String name = data.getCareName()+ " ￥"+BigDecimal.valueOf(data.getPrice(), 2).stripTrailingZeros().toPlainString();
            String URL = data.getShareLinkPath();
            String message = data.getCareDesc();
            // The four ids are distinct, so at most one of these separate checks matches a click.
            if (id == R.id.tv_weixin){
                showShare(Wechat.NAME);
            }
            if (id == R.id.tv_circle) {
                showShare(WechatMoments.NAME);
            }
            if (id == R.id.tv_qq) {
                showShare(QQ.NAME);
            }
            if (id == R.id.tv_msg){
                // The target screen is found by action string, not by class. The extras carry the
                // simple name of PlanEditActivity and the pack id, and String.valueOf turns a null
                // packId into the text "null".
                Intent it = new Intent();
                it.setAction("mdt.com.bellalia.doctor.ui.circle.FriendsContactsActivity");
                it.putExtra("from", PlanEditActivity.class.getSimpleName());
                it.putExtra("packId", String.valueOf(packId));
                mContext.startActivity(it);
            }
        }
    }


    /**
     * Builds a new OnekeyShare for each click, so no settings carry over from an earlier share.
     * The title uses the same price format as onClick: 12000 becomes 120.00, stripTrailingZeros
     * makes that 1.2E+2, and toPlainString prints "120".
     */
    private void showShare(String platformName) {
        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(data.getCareName()+ " ￥"+BigDecimal.valueOf(data.getPrice(), 2).stripTrailingZeros().toPlainString());
        oks.setTitleUrl(data.getShareLinkPath());
        // text是分享文本，所有平台都需要这个字段
        oks.setText(data.getCareDesc());
        // The thumbnail is sent as the share image, while the title link, page link and site link
        // all use the same share link path.
        oks.setImageUrl(data.getThumPath());
        oks.setUrl(data.getShareLinkPath());
        oks.setComment("");
        //site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(mContext.getString(R.string.app_name));
        //siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(data.getShareLinkPath());
        // 启动分享GUI
        oks.setPlatform(platformName);
        // setPlatform above fixes the target to the platform name passed in before show starts the
        // share flow with this context.
        oks.show(mContext);
    }
}
