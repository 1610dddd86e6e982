/*
 * Shows the details of one care item as a pull-to-refresh list. onCreate reads the "title" and
 * "careItemId" extras, wires the list and adapter, and sends the first request; each pull-down
 * sends the same request again. The HTTP client posts its reply to mHandler tagged
 * GETCAREITEMDETAIL. The handler dismisses the progress dialog, flattens the returned questions
 * through handlerData into adapter rows, and stops the refresh indicator.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.PlanItemAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetCareItemDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.Question;
import com.bellalia.healthplanlibrary.doctor.http.bean.QuestionOption;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class PlanItemListActivity extends BaseActivity  implements
	PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView refreshlistview;
    private TextView tv_title;
    private PlanItemAdapter adapter;
    private String title;
    private String careItemId;
    
    /**
     * The message code sendRequest hands to the HTTP client, and the only code mHandler acts on.
     */
    private final int GETCAREITEMDETAIL = 67;//查看随访内容详情
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.health_plan_item_list_layout);
	title=getIntent().getStringExtra("title");
	careItemId=getIntent().getStringExtra("careItemId");
	
	tv_title=(TextView) getViewById(R.id.tv_title);
	
	adapter=new PlanItemAdapter(context);
	
	refreshlistview=(PullToRefreshListView) getViewById(R.id.refreshlistview);
	// Pauses ImageLoader while the list is scrolled or flung.
	refreshlistview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),true, true));
	// Pull-down only, with no load-more at the end; every refresh reloads the whole item.
	refreshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	refreshlistview.setOnRefreshListener(this);
	refreshlistview.setAdapter(adapter);
	
	if(!TextUtils.isEmpty(title)){
	    tv_title.setText(title);
	}
	sendRequest();
    }
    
    private void sendRequest(){
	// mDialog is inherited and may be null, so every show and dismiss is guarded.
	if (mDialog!=null) {
		mDialog.show();
	}
	HttpCommClient.getInstance().getCareItemDetail(context, mHandler, GETCAREITEMDETAIL, careItemId);
    }

    @Override
    public void onLeftClick(View v) {
	finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
		    super.handleMessage(msg);
		    if (GETCAREITEMDETAIL==msg.what) {
			if (mDialog!=null && mDialog.isShowing()) {
			    mDialog.dismiss();
			}
			// An arg1 of 1 carries the response object in obj; any other value carries a message
			// in obj, which is shown as a toast.
			if (msg.arg1 == 1) {
				if(null!=msg.obj){
					GetCareItemDetailResponse response=(GetCareItemDetailResponse) msg.obj;
				    if (response.isSuccess() && response.getData()!=null) {
				    	// Clears the old rows first so a refresh replaces the list instead of
				    	// appending to it.
				    	adapter.removeAll();
				    	adapter.addData(handlerData(response.getData()));
				    	adapter.notifyDataSetChanged();
					}
				}
	    	} else {
	    		UIHelper.ToastMessage(context, msg.obj+"");
			}
			// Runs after both the success and the failure branch, so the pull indicator stops
			// whatever the outcome.
			refreshlistview.onRefreshComplete();
		    }
		}
    	
    };
    
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		sendRequest();
        }

	/**
	 * Makes one row per option of each question, or a single row for a question with no options.
	 * Every row carries its question's number, seq, picture urls, type and a "num . name" label.
	 * For example, question A with two options and question B with none give two rows labelled "1
	 * . A" and one row labelled "2 . B". Null or empty input gives an empty list.
	 */
	private List<QuestionOption> handlerData(List<Question> data){
		List<QuestionOption> items=new ArrayList<QuestionOption>();
		if (data!=null && data.size()>0) {
			if (data==null || data.size()<=0) {
			    return null;
			}
			int num = 1;
			for (Question parent : data) {
				// Numbering starts at 1 and is also written back onto each question.
				parent.setNum(num);
				if (parent.getOptions() == null || parent.getOptions().size() <= 0) {
					QuestionOption bean = new QuestionOption();
					bean.setParentName(parent.getNum() + " . " + parent.getName());
					bean.setParentSeq(parent.getSeq());
					bean.setParentNum(parent.getNum());
					bean.setParentPicUrls(parent.getPicUrls());
					bean.setParentType(parent.getType());
					items.add(bean);
				} else {
					// The option objects from the response are filled in and added as they are.
					for (QuestionOption bean : parent.getOptions()) {
						bean.setParentName(parent.getNum() + " . " + parent.getName());
						bean.setParentSeq(parent.getSeq());
						bean.setParentNum(parent.getNum());
						bean.setParentPicUrls(parent.getPicUrls());
						bean.setParentType(parent.getType());
						items.add(bean);
					}
				}
				num += 1;
			}
		}
		return items;
	}
        
}
