/*
 * Shows a bottom-anchored, dimmed dialog with one drug's details, all read from the DrugBean given
 * at construction. onCreate builds a ScrollTabView as the content and fills the header (image,
 * title, specifications, maker) at once. The tab pages are filled later, when ScrollTabView hands
 * their inflated views to the OnInitView callback, so the text fields and the WebView are set only
 * after that callback runs. Callers open the dialog with showDialog, which returns it to the first
 * tab on each opening, and close it with closeDialog or by cancelling.
 */
package com.bellalia.mediecinelibraryrealize.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.common.media.view.ScrollTabView;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.DrugBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetDrugDetailDialog extends Dialog implements View.OnClickListener, ScrollTabView.OnInitView,  HttpManager.OnHttpListener {
	private Activity mActivity;
	private WebView wv;
	
	private TextView tv_classes;
	private TextView tv_sellclass;
	private TextView tv_specification;
    private TextView tv_packaging;
    private TextView tv_num;
    private TextView tv_generalname;
    private TextView tv_indication;
    private TextView tv_use;
    
    private ScrollTabView scrollTabView;
    private DrugBean info;

    /**
     * The Activity is kept rather than a plain Context because its WindowManager supplies the
     * display density that picks the WebView zoom.
     */
    public GetDrugDetailDialog(Activity context,  DrugBean info) {
        super(context, R.style.dialog_with_alpha);
        mActivity = context;
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initConfig();
    }

    private void initConfig() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Plain assignment replaces any flags already on the window and leaves only the dim flag;
        // dimAmount 0.5 half-darkens what lies behind.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        // Full width and content height, pinned to the bottom by the gravity set above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
    	scrollTabView = new ScrollTabView(mActivity, R.layout.dialog_drug_detail, 2, true, new ScrollTabView.OnViewPagerSelectedListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(scrollTabView, params);
        // The two layouts become the pager pages; entries 1 and 2 of the list handed back go to
        // initView as the info page and the manual page, so that list must hold at least three
        // views or get(2) throws.
        scrollTabView.setViewPagerItemView(new int[]{R.layout.layout_basemedieinfo_dialog, R.layout.layout_specification}, new ScrollTabView.OnInitView(){
			@Override
			public void onInit(ArrayList<View> views) {
				initView(views.get(1), views.get(2));
			}
        });
        
        // These lookups search the dialog window, so they find the header views only because
        // setContentView above has already attached the ScrollTabView.
        ImageView iv_pic = (ImageView)findViewById(R.id.iv_pic);
        TextView tv_name = (TextView)findViewById(R.id.tv_name);
        TextView tv_weight = (TextView)findViewById(R.id.tv_weight);
        TextView tv_company = (TextView)findViewById(R.id.tv_company);
        ImageLoaderHelper.getInstance().displayImage(info.getGoodsImageUrl(), iv_pic);
        tv_name.setText(info.getGoodsTitle());
        // A null or empty part becomes "" so the label never reads "null"; the parts are joined by
        // two spaces, so "10mg" and an empty pack spec give "10mg  ".
        tv_weight.setText((TextUtils.isEmpty(info.getGoodsSpecification()) ? "" : info.getGoodsSpecification())
        		+ "  " + (TextUtils.isEmpty(info.getGoodsPackSpecification()) ? "" : info.getGoodsPackSpecification()));
        tv_company.setText(info.getGoodsManufacturer());
        
        findViewById(R.id.iv_closed).setOnClickListener(this);
        findViewById(R.id.ll_cancel).setOnClickListener(this);
    }
    
    private void initView(View view, View webview) {
    	tv_classes = (TextView) view.findViewById(R.id.tv_classes);
		tv_sellclass  = (TextView) view.findViewById(R.id.tv_sellclass);
		tv_specification = (TextView) view.findViewById(R.id.tv_specification);
		tv_packaging = (TextView) view.findViewById(R.id.tv_packaging);
		tv_num = (TextView) view.findViewById(R.id.tv_num);
		tv_generalname= (TextView) view.findViewById(R.id.tv_generalname);
		tv_indication = (TextView) view.findViewById(R.id.tvIndicationDes);
		tv_use= (TextView) view.findViewById(R.id.tv_use);
		
		// A null or empty field shows the fixed placeholder "无" instead of a blank line.
		tv_indication.setText(TextUtils.isEmpty(info.getIndicationsText()) ? "无" : info.getIndicationsText());
		tv_sellclass.setText(TextUtils.isEmpty(info.getFormText()) ? "无" : info.getFormText());
		tv_use.setText(TextUtils.isEmpty(info.getGeneralUsageDes()) ? "无" : info.getGeneralUsageDes());
		tv_num.setText(TextUtils.isEmpty(info.getNumber()) ? "无" : info.getNumber());
        
        wv = (WebView) webview.findViewById(R.id.wv_advertise_detail);
		wv.getSettings().setJavaScriptEnabled(true);

		DisplayMetrics metrics = new DisplayMetrics();  
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);  
		int mDensity = metrics.densityDpi;   
		// 120, 160 and 240 dpi are Android's low, medium and high densities, mapped to CLOSE,
		// MEDIUM and FAR; any other density, such as 320, keeps the WebView's default zoom.
		if (mDensity == 120) {  
			wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);  
		}else if (mDensity == 160) {  
			wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);  
		}else if (mDensity == 240) {
			wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);  
		}
        // An empty manual leaves the page blank; otherwise the HTML string is loaded directly,
        // with UTF-8 declared in the MIME type.
        if(!TextUtils.isEmpty(info.getManual())){
        	wv.loadData(info.getManual()+"", "text/html; charset=UTF-8", null);
        }
    }
    
    public void getData(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_cancel) {
            closeDialog();
        } else if (v.getId() == R.id.iv_closed) {
           closeDialog();
        }
    }

    public void showDialog() {
        // The early return keeps a visible dialog from being shown again and from being jumped
        // back to the first tab.
        if (isShowing()) return;
        
         // The first show() runs onCreate, which creates scrollTabView, so the reset below
         // normally runs and each opening starts on tab 0.
         show();
         if(scrollTabView != null){
            scrollTabView.setSelectedTab(0);
         }
    }
    
    public void closeDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

	@Override
	public void onInit(ArrayList<View> views) {}

	@Override
	public void onSuccess(Result mResult) {}

	@Override
	public void onSuccess(ArrayList data) {}

	@Override
	public void onFailure(Exception error, String msg, int errorCode) {}
}
