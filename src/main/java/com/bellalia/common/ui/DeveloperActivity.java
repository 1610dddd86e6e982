/*
 * Shows a developer menu of shortcuts into other screens, built by reflection from a class given
 * to openUI. openUI stores that class in a static field, and onCreate moves it into the instance
 * and clears the field. A background thread then calls each declared method of the class, passing
 * a fresh GroupItem for the method to fill with ChildItem entries. The filled groups are handed to
 * the expandable list on the UI thread. Tapping a child either follows its Postcard or starts its
 * activity class with its extras, and a text box can start any activity by its class name.
 */
package com.bellalia.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.R;
import com.bellalia.common.adapter.BellaliaBaseExpandAdapter;
import com.bellalia.common.interfaces.BellaliaExpandInterface;
import com.bellalia.common.utils.DisplayUtil;
import com.bellalia.common.utils.ToastUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DeveloperActivity extends BellaLiaBaseActivity {
	private Class aClass;

	protected BellaliaBaseExpandAdapter adapter;
	protected ExpandableListView expand;

	/**
	 * Handoff slot between openUI and onCreate, since a Class cannot go into the Intent. onCreate
	 * clears it, so a later onCreate with no new openUI call gets null and shows no groups.
	 */
	private static Class temp;
	public static final void openUI(Context context, Class aClass){
		temp = aClass;
		Intent in = new Intent(context,DeveloperActivity.class);
		// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
		if(!(context instanceof Activity)){
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(in);
	}
	/**
	 * Runs on a worker thread. It does the reflection there and touches the adapter only inside
	 * runOnUiThread.
	 */
	private void createData() {
		final List<GroupItem> list = new ArrayList<>();
		final Class clz = aClass;
		if(clz == null)
			return;
		// Each method is called as a static method taking one GroupItem. A method that is not
		// static, is not accessible or has another signature throws inside invoke. That exception
		// is printed and the group is skipped, because list.add comes after invoke. Group order
		// follows getDeclaredMethods, which has no fixed order.
		for (Method method : clz.getDeclaredMethods()) {

			Group annotation = method.getAnnotation(Group.class);
			try {
				GroupItem item = new GroupItem();
				// A method without @Group gets the fixed not-found title. An annotated method with
				// no name gets the annotation's default name.
				item.name = annotation==null?"找不到标题":annotation.name();
				method.invoke(null, item);
				list.add(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The adapter and the list view may only be changed on the main thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.setDatas(list,false);
				adapter.notifyDataSetChanged();

				expand.expandGroup(0);
			}
		});

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The class is read before super.onCreate so that it is already set when the data thread
		// starts.
		aClass = temp;
		temp = null;
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_enterlist);
		initView();
		// The reflective calls run off the main thread, so slow group builders do not block the
		// UI.
		Thread thread = new Thread() {
			@Override
			public void run() {
				createData();
			}
		};
		thread.start();
	}

	private void initView() {
		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeveloperActivity.this.onBackPressed();
			}
		});
		final EditText input = (EditText) findViewById(R.id.et_input);
		findViewById(R.id.btnJump).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The trimmed text must be a fully qualified class name. Any failure, whether
					// from lookup or from startActivity, is shown as a toast with the exception
					// text.
					Class<?> clz = Class.forName(input.getText().toString().trim());
					startActivity(new Intent(mThis,clz));
				} catch (Exception e) {
					ToastUtil.showToast(v.getContext(),e.toString());
				}
			}
		});
		((TextView)findViewById(R.id.title)).setText("开发入口列表");
		expand = (ExpandableListView) findViewById(R.id.expand);
		expand.setAdapter(adapter = new BellaliaBaseExpandAdapter<GroupItem, ChildItem>(expand){
			@Override
			public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
				GroupItem group = getGroup(groupPosition);
				// Group rows get the bg_color background, while child rows pass 0 for no
				// background colour.
				TextView textView = getTextView(convertView,parent.getContext(),parent.getContext().getResources().getColor(R.color.bg_color));
				textView.setText("   "+groupPosition+" : "+group.name);
				return textView;
			}

			@Override
			public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
				final ChildItem child = getChild(groupPosition, childPosition);
				TextView textView = getTextView(convertView, parent.getContext(), 0);
				textView.setText("        "+child.name);
				// A new listener is set on every bind because row views are recycled and must
				// point at the current child.
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(child.postcard != null){
							child.postcard.navigation(DeveloperActivity.this);
						}else {
							Intent intent = new Intent(v.getContext(), child.aClass);
							if (child.params != null) {
								intent.putExtras(child.params);
							}
							startActivity(intent);
						}
					}
				});
				return textView;
			}

			// Reuses the recycled TextView as is, so size, height, gravity and colour are applied
			// only when a view is first created.
			private TextView getTextView(View convertView,Context context, int color) {
				if(convertView instanceof TextView)
					return (TextView) convertView;
				TextView textView = new TextView(context);
				textView.setTextSize(14);
				textView.setMinHeight(DisplayUtil.dip2px(context,38));
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setBackgroundColor(color);
				return textView;
			}
		});
	}

	public static class GroupItem implements BellaliaExpandInterface<ChildItem>{
		public String name;
		public List<ChildItem> childItems = new ArrayList<>();
		@Override
		public List<ChildItem> getChildList() {
			return childItems;
		}

		/**
		 * Stores a child that starts the given activity class, with params as its extras when
		 * params is not null.
		 */
		public ChildItem addItem(String name,Class<? extends Activity> aClass,Intent params){
			ChildItem e = new ChildItem(name,aClass,params);
			childItems.add(e);
			return e;
		}
		/**
		 * Returns the same Postcard that is stored, so the caller can add routing parameters to it
		 * before the child is tapped.
		 */
		public Postcard addItem(String name,Postcard postcard){
			childItems.add(new ChildItem(name,postcard));
			return postcard;
		}
	}
	/**
	 * A child holds either a Postcard or an activity class. The click handler uses the Postcard
	 * first when it is set.
	 */
	public static class ChildItem {
		public ChildItem(String name, Class<? extends Activity> aClass, Intent params) {
			this.name = name;
			this.params = params;
			this.aClass = aClass;
		}
		public ChildItem(String name, Postcard postcard) {
			this.name = name;
			this.postcard = postcard;
		}
		public String name;
		public Postcard postcard;
		public Intent params;
		public Class<? extends Activity> aClass;
	}
	/**
	 * 分组标签注解，如果不注解会返回找不到标题
	 */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Group{
		/**
		 * 标题
		 */
		String name() default "默认分组";
	}
}
