/*
 * Searches one chat group's stored messages for the text typed in the search box and lists the
 * matches. Every text change either clears the list or starts a SearchTask that queries
 * ChatMessageDao off the main thread for the group id from the intent. The task reverses the
 * results before handing them to MsgAdapter, or shows a highlighted "no results" line when there
 * are none. Each row gets its sender's name and avatar from the group's parsed member map, falling
 * back to ImGroupUserInfoManager. Long text is trimmed around the keyword using sizes that
 * calculateTextCount computes in onCreate.
 */
package com.bellalia.imsdk.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.media.utils.ImageUtil;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.dao.ChatMessageDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.GroupInfo2Bean.Data.UserInfo;
import com.bellalia.imsdk.lisener.UserInfoChangeListener;
import com.bellalia.imsdk.out.ImObserverManager;
import com.bellalia.imsdk.service.ImGroupUserInfoManager;
import com.bellalia.imsdk.utils.ImUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MsgSearchActivity extends ImBaseActivity implements View.OnClickListener {
	private EditText et;
	private ListView lv;
	private TextView tvEmpty;
	private MsgAdapter mAdapter;
	private ChatMessageDao mMsgDao;
	private String mGroupId;
	private String mKey;
	private ChatGroupPo groupPo;
	/**
	 * Stays null when no group record exists for mGroupId; findUserInfo then returns null and rows
	 * show an empty UserInfo.
	 */
	private Map<String, UserInfo> mUserMap;
	private Paint mPaint;
	/**
	 * Usable row width in pixels: screen width minus the im_msg_search_minus dimension.
	 */
	private int areaLength;
	/**
	 * How many characters of width im_msg_search_text_space fit in areaLength; makeKeyShowing uses
	 * it as a quick length check and as the trimmed window size.
	 */
	private int maxTextCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_search);
		et = (EditText) findViewById(R.id.et_search);
		lv = (ListView) findViewById(R.id.list_view);
		tvEmpty = (TextView) findViewById(R.id.tv_empty);
		et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The search key only hides the keyboard; the query itself is driven by the text
				// watcher.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					CommonUtils.hideKeyboard(mThis);
					return true;
				}
				return false;
			}
		});
		et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Fires on every edit, deletions included, so the list tracks the box contents
				// live.
				performSearch();
			}
		});
		mGroupId = getIntent().getStringExtra("intent_extra_group_id");
		// queryForId may return null, so the member JSON is parsed only when a group record was
		// found.
		groupPo = new ChatGroupDao().queryForId(mGroupId);
		if (groupPo != null) {
			List<UserInfo> userList = JSON.parseArray(groupPo.groupUsers, UserInfo.class);
			mUserMap = ImUtils.userList2UserInfoMap(userList);
		}
		
		mAdapter = new MsgAdapter(mThis);
		lv.setAdapter(mAdapter);
		lv.setOnItemClickListener(itemClick);
		lv.setEmptyView(findViewById(R.id.layout_empty));
		mMsgDao = new ChatMessageDao();
		// Must run before any row renders, because makeKeyShowing reads mPaint, areaLength and
		// maxTextCount.
		calculateTextCount();
	}

	/**
	 * 计算搜索内容显示的最大长度
	 */
	private void calculateTextCount(){
		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		Point outSize = new Point();
		d.getSize(outSize);
		int minus = getResources().getDimensionPixelSize(R.dimen.im_msg_search_minus);
		// Example: a 1080 px wide screen with a 120 px margin gives areaLength 960; a 30 px text
		// space then gives maxTextCount 32.
		areaLength = outSize.x - minus;
		float itemTextSpace = getResources().getDimension(R.dimen.im_msg_search_text_space);
		maxTextCount = (int) (areaLength / itemTextSpace);
		mPaint = new Paint();
		mPaint.setTextSize(getResources().getDimension(R.dimen.im_msg_search_text_size));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The listener is registered only while the screen is in the foreground and is cleared in
		// onPause, so member info updates refresh the visible rows only.
		ImGroupUserInfoManager.getInstance().setListener(listener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ImGroupUserInfoManager.getInstance().setListener(null);
	}
	
	private UserInfoChangeListener listener = new UserInfoChangeListener() {
		
		@Override
		public void onUserChange() {
			mAdapter.notifyDataSetChanged();
		}
	};

	private void performSearch() {
		mKey = et.getText().toString();
		// An empty box clears the list and the empty-state text instead of querying.
		if (TextUtils.isEmpty(mKey)) {
			mAdapter.update(null);
			tvEmpty.setText(null);
			return;
		}
		// The key is captured now, so the background query uses the text as it was when the task
		// started.
		new SearchTask(mKey).execute();
	}
	
	public static void openUi(Activity activity, String groupId) {
		Intent intent = new Intent(activity, MsgSearchActivity.class);
		intent.putExtra("intent_extra_group_id", groupId);
		activity.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_cancel) {
			finish();
		}
	}
	
	private AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			// Without a registered SDK listener, taps on results do nothing.
			if(ImObserverManager.imSdkListener == null){
				return;
			}
			ChatMessagePo msg = (ChatMessagePo) mAdapter.getItem(pos);
			ImObserverManager.imSdkListener.goTargetMsg(mThis,msg);
		}
	};
	
	private class MsgAdapter extends CommonAdapterV2<ChatMessagePo> {
		
		public MsgAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = ViewHolder.get(mContext, convertView, parent,
					R.layout.im_item_msg_search, position);
			ChatMessagePo msg = (ChatMessagePo) getItem(position);
			String content = makeKeyShowing(msg.content);
			holder.setText(R.id.session_message_content, content);
			UserInfo info = findUserInfo(msg);
			// An empty UserInfo stands in for an unknown sender, so the name and avatar calls get
			// its default fields instead of a null object.
			if (info == null) {
				info = new UserInfo();
			}
			holder.setText(R.id.session_message_nick_name, info.name);
			holder.setText(R.id.session_message_time,
					TimeUtils.s_long_2_str(msg.sendTime));
			ImageLoader.getInstance().displayImage(ImageUtil.checkUrlForLoader(info.pic,R.drawable.avatar_normal),
					((ImageView)holder.getView(R.id.session_message_avatar_image)),
					ImUtils.COMMON_AVATAR_OPTIONS);
			return holder.getConvertView();
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; the click handler looks items up by position instead.
			return 0;
		}
	}
	
	private class SearchTask extends AsyncTask<Object, Object, List<ChatMessagePo>> {
		String key;
		public SearchTask(String key) {
			this.key = key;
		}
		@Override
		protected List<ChatMessagePo> doInBackground(Object... params) {
			// Runs on a background thread; only the adapter update happens back on the main thread
			// in onPostExecute.
			return mMsgDao.searchMsg(mGroupId, key, true);
		}
		
		@Override
		protected void onPostExecute(List<ChatMessagePo> result) {
			// The list is reversed in place before display, so rows appear in the opposite order
			// to the DAO's.
			Collections.reverse(result);
			mAdapter.update(result);
			if (result.size() == 0) {
				// This message only replaces the empty-state text when nothing matched; the
				// keyword is wrapped in a coloured font tag.
				String txt = "没有找到“<font color='#3cbaff'>%s</font>”相关结果";
				// Formats with mKey, the text at the most recent performSearch, rather than this
				// task's own key.
				txt = String.format(Locale.CHINA, txt, mKey);
				tvEmpty.setText(Html.fromHtml(txt));
			}
		}
	}
	
	private UserInfo findUserInfo(ChatMessagePo msg){
		if (mUserMap == null) {
			return null;
		}
		// The parsed member map is checked first; the manager is asked only for senders missing
		// from it.
		UserInfo info = mUserMap.get(msg.fromUserId);
		if(info == null){
			info = ImGroupUserInfoManager.getInstance().getUserInfoForId(msg.groupId, msg.fromUserId);
		}
		return info;
	}

	/**
	 * Returns str unchanged when it is empty, when there is no key, when it is within maxTextCount
	 * characters, or when its measured width fits areaLength. Otherwise, if the key occurs after
	 * position 0, the text shown starts at the key, behind "...". The start is moved back so that
	 * maxTextCount characters remain. Example: length 50, maxTextCount 32, key at 30: since 30+32
	 * > 50, start becomes 18 and the last 32 characters follow the "...". A key at index 0 or not
	 * found (-1) leaves the string whole.
	 */
	private String makeKeyShowing(String str){
		String text ;
		if (TextUtils.isEmpty(str) || TextUtils.isEmpty(mKey) ||
				str.length() <= maxTextCount){
			return str;
		}
		int areaWidth = areaLength;
		// A pixel width measured with the row text size, checked against the same pixel width as
		// areaLength.
		float searchLength = mPaint.measureText(str, 0, str.length());
		if(searchLength < areaWidth){
			return str;
		}
		int keyIndex = str.indexOf(mKey);

		if(keyIndex > 0){
			int start = keyIndex;
			if(start + maxTextCount > str.length()){
				start = str.length() - maxTextCount;
			}
			text = str.substring(start);
			text = "..."+text;
		}else{
			text = str;
		}
			return text;
	}

	
}
