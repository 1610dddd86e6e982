/*
 * Fills a given LinearLayout with four tappable rows in TITLES order, each with a title, a count
 * and a divider between rows. The constructor builds the rows at once, and setAboutMeCounts later
 * writes numbers into the count views kept from that build. A tap reads the row index stored as
 * its tag and opens the matching screen, so the order of TITLES, the count order and the onClick
 * cases must stay in step.
 */
package com.bellalia.community.views;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.community.R;
import com.bellalia.community.activity.MyCollectActivity;
import com.bellalia.community.activity.MyCommentActivity;
import com.bellalia.community.activity.MyFansAndAttenionActivity;

/**
 * The "about me" rows of one's own homepage: my attention, my fans, my collections and my
 * comments, each with its count; a row opens its list. The rows are built into the layout given.
 */
public class CommunityAboutMeListView implements View.OnClickListener {

	/**
	 * The index of each title is its row tag, its slot in countViews and its case in onClick.
	 */
	private static final int[] TITLES = {R.string.my_attention, R.string.my_fans, R.string.my_collect,
			R.string.my_comment};

	private Context context;
	private LinearLayout layout;
	private TextView[] countViews = new TextView[TITLES.length];

	public CommunityAboutMeListView(Context context, LinearLayout layout) {
		this.context = context;
		this.layout = layout;
		initRows();
	}

	private void initRows() {
		// Clears whatever the layout held, so calling this on a filled layout does not duplicate
		// rows.
		layout.removeAllViews();
		layout.setOrientation(LinearLayout.VERTICAL);
		float density = context.getResources().getDisplayMetrics().density;
		// 15 dp of side padding and a 48 dp row height, each rounded to whole pixels.
		int padding = (int) (15 * density + 0.5f);
		int height = (int) (48 * density + 0.5f);
		for (int i = 0; i < TITLES.length; i++) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(padding, 0, padding, 0);
			// Boxed Integer tag, read back and unboxed in onClick.
			row.setTag(i);
			row.setOnClickListener(this);

			TextView title = new TextView(context);
			title.setText(TITLES[i]);
			title.setTextColor(context.getResources().getColor(R.color.text_black));
			title.setTextSize(15);
			row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

			TextView count = new TextView(context);
			count.setTextColor(context.getResources().getColor(R.color.gray_999999));
			count.setTextSize(14);
			// Shows 0 until setAboutMeCounts runs.
			count.setText("0");
			row.addView(count, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			countViews[i] = count;

			layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			// Four rows get three dividers, one between each pair and none after the last.
			if (i < TITLES.length - 1) {
				View line = new View(context);
				line.setBackgroundColor(context.getResources().getColor(R.color.gray_d6d6d6));
				// One pixel high whatever the density, and indented on the left by the row
				// padding.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
				lp.leftMargin = padding;
				layout.addView(line, lp);
			}
		}
	}

	/**
	 * counts: my attention, my fans, my collections, my comments, in this order.
	 */
	public void setAboutMeCounts(long[] counts) {
		for (int i = 0; i < countViews.length; i++) {
			// Missing entries show 0; counts {3, 5} shows 3, 5, 0, 0, and a null array shows all
			// zeros.
			long value = (counts != null && i < counts.length) ? counts[i] : 0;
			countViews[i].setText(String.valueOf(value));
		}
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		Intent intent;
		switch (index) {
			case 0: // 我的关注
				intent = new Intent(context, MyFansAndAttenionActivity.class);
				// The type extra tells MyFansAndAttenionActivity which list to show: 1 for
				// attention, 2 for fans.
				intent.putExtra("type", 1);
				break;
			case 1: // 我的粉丝
				intent = new Intent(context, MyFansAndAttenionActivity.class);
				intent.putExtra("type", 2);
				break;
			case 2: // 我的收藏
				intent = new Intent(context, MyCollectActivity.class);
				break;
			// Any index past 2, which in practice is only 3, opens the comments screen.
			default: // 我的评论
				intent = new Intent(context, MyCommentActivity.class);
				break;
		}
		context.startActivity(intent);
	}
}
