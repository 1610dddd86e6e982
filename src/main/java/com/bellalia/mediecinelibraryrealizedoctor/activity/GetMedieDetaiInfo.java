/*
 * The constructor only keeps the activity and the medicine. onCreate builds a ScrollTabView of two
 * pages, fills the header from the dialog's own views, and fills the pages once the ScrollTabView
 * hands back its inflated views. The window is then docked at the bottom, full width and dimmed
 * behind, and closes on back or an outside touch. ShowDialog opens it on the first page, and the
 * close and cancel views both dismiss it through onClick. Empty values on the pages show "无".
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.media.view.ScrollTabView;
import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.entity.IndicationsBean;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import java.util.ArrayList;

/**
 * Bottom dialog with the details of one medicine: picture, name, specification and maker at the
 * top, then two pages, the basic information and the manual.
 */
public class GetMedieDetaiInfo extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private MedicineInfo info;
    private ScrollTabView scrollTabView;

    /**
     * The activity also builds the ScrollTabView in onCreate. With a null info, the header and the
     * pages keep their layout contents.
     */
    public GetMedieDetaiInfo(Activity context, MedicineInfo info) {
        super(context, R.style.dialog_with_alpha);
        this.mActivity = context;
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout given here is the header. The page listener does nothing, so page changes
        // need no handling.
        scrollTabView = new ScrollTabView(mActivity, R.layout.dialog_drug_detail, 2, true,
                new ScrollTabView.OnViewPagerSelectedListener() {
                    @Override
                    public void onPageSelected(int position) {
                    }
                });
        setContentView(scrollTabView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // These are the basic-information page and then the manual page, in that order, which is
        // why initPages takes index 1 and index 2 of the views list.
        scrollTabView.setViewPagerItemView(new int[]{R.layout.layout_basemedieinfo_dialog, R.layout.layout_specification},
                new ScrollTabView.OnInitView() {
                    @Override
                    public void onInit(ArrayList<View> views) {
                        // views holds the header first, then the two pages.
                        if (views != null && views.size() > 2) {
                            initPages(views.get(1), views.get(2));
                        }
                    }
                });
        // This must come after setContentView; before it, findViewById finds nothing and every
        // null check below would skip its view.
        initHeader();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Assigning flags replaces the window's other flags with dim-behind alone, and dimAmount
        // 0.5 darkens the activity halfway.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        // The width matches the screen and the height follows the content, so the sheet spans the
        // bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void initHeader() {
        ImageView iv_pic = (ImageView) findViewById(R.id.iv_pic);
        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        TextView tv_weight = (TextView) findViewById(R.id.tv_weight);
        TextView tv_company = (TextView) findViewById(R.id.tv_company);
        // Returning here also skips the close and cancel listeners, so with no medicine the dialog
        // closes only by back or an outside touch.
        if (info == null) {
            return;
        }
        if (iv_pic != null) {
            ImageLoaderHelper.getInstance().displayImage(info.getDrugImageUrl(), iv_pic);
        }
        if (tv_name != null) {
            tv_name.setText(info.title);
        }
        if (tv_weight != null) {
            tv_weight.setText(info.getDrugSpec());
        }
        if (tv_company != null) {
            tv_company.setText(info.goods$manufacturer);
        }
        View closed = findViewById(R.id.iv_closed);
        if (closed != null) {
            closed.setOnClickListener(this);
        }
        View cancel = findViewById(R.id.ll_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(this);
        }
    }

    private void initPages(View page, View manualPage) {
        if (info == null) {
            return;
        }
        // The nested type and form objects may be null; they map to null, which setRow shows as
        // "无".
        setRow(page, R.id.tv_classes, info.goods$type == null ? null : info.goods$type.title);
        setRow(page, R.id.tv_sellclass, info.goods$form == null ? null : info.goods$form.name);
        setRow(page, R.id.tv_specification, info.goods$specification);
        setRow(page, R.id.tv_packaging, info.goods$pack_specification);
        setRow(page, R.id.tv_num, info.goods$number);
        setRow(page, R.id.tv_generalname, info.goods$general_name);
        setRow(page, R.id.tvIndicationDes, indications());
        setRow(page, R.id.tv_use, info.generalUsageDes);

        // The manual is HTML loaded as data, with JavaScript turned on; an empty manual leaves the
        // WebView blank.
        WebView wv = (WebView) manualPage.findViewById(R.id.wv_advertise_detail);
        if (wv != null && !TextUtils.isEmpty(info.manual)) {
            wv.getSettings().setJavaScriptEnabled(true);
            wv.loadData(info.manual, "text/html; charset=UTF-8", null);
        }
    }

    /**
     * indicationsDes wins when it is set. Otherwise the list's names are joined with "、", skipping
     * null beans and empty names: "发热", "", "头痛" gives "发热、头痛". If every entry is skipped the
     * result is "", which setRow shows as "无".
     */
    private String indications() {
        if (!TextUtils.isEmpty(info.indicationsDes)) {
            return info.indicationsDes;
        }
        if (info.indicationsList == null || info.indicationsList.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (IndicationsBean bean : info.indicationsList) {
            if (bean == null || TextUtils.isEmpty(bean.name)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(bean.name);
        }
        return sb.toString();
    }

    /**
     * A view missing from the page is skipped, and a null or empty value shows as "无".
     */
    private void setRow(View page, int id, String value) {
        TextView tv = (TextView) page.findViewById(id);
        if (tv != null) {
            tv.setText(TextUtils.isEmpty(value) ? "无" : value);
        }
    }

    /**
     * Shows the dialog, on its first page.
     */
    public void ShowDialog() {
        // A second call while the dialog is open does nothing, so the tab is not reset while the
        // user is reading.
        if (isShowing()) {
            return;
        }
        show();
        // show() runs onCreate on the first display, so the ScrollTabView exists by now. Selecting
        // tab 0 brings each reopening back to the basic page.
        if (scrollTabView != null) {
            scrollTabView.setSelectedTab(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close and cancel views get this listener, so any click here dismisses the
        // dialog.
        if (isShowing()) {
            dismiss();
        }
    }
}
