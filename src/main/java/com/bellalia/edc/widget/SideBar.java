/*
 * A vertical index strip that draws 27 labels spaced evenly over its height and, as a finger moves
 * over it, maps the touch's y to one label, highlights it, shows it in an optional TextView and
 * scrolls an optional ListView to that section. onDraw and dispatchTouchEvent share mChoose: the
 * touch handler writes it and calls invalidate so onDraw repaints with the new highlight. scrollTo
 * looks past any header wrapper to the list's adapter and asks it where the section starts.
 */
package com.bellalia.edc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * The A-Z strip beside an alphabetical list. Touching a letter shows it in the given TextView and
 * moves the list to the first row of that letter; the list's adapter tells where each letter
 * starts by implementing SectionIndexer, with the letter's character as the section.
 */
public class SideBar extends View {

	/**
	 * The order here is both the top-to-bottom drawing order and the index a touch maps to; entry
	 * i covers the band from i/27 to (i+1)/27 of the height.
	 */
	public static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ListView mListView;
	private TextView mTextDialog;
	/**
	 * Index into LETTERS of the highlighted label, or -1 while nothing is pressed; it also lets a
	 * finger resting in one band skip repeated work.
	 */
	private int mChoose = -1;

	public SideBar(Context context) {
		super(context);
		init();
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mPaint.setTypeface(Typeface.DEFAULT_BOLD);
		// 11sp is converted to pixels with the display metrics, so the labels keep one physical
		// size across screen densities.
		mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
				getResources().getDisplayMetrics()));
		// With centre alignment the x given to drawText is the middle of the label, so width / 2
		// centres every label.
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	/** The list moved when a letter is touched. */
	public void setListView(ListView listView) {
		this.mListView = listView;
	}

	/** Shows the touched letter while the finger is down; hidden otherwise. */
	public void setTextView(TextView textDialog) {
		this.mTextDialog = textDialog;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		float singleHeight = (float) height / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			mPaint.setColor(i == mChoose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
			// y is the text baseline: the band's centre plus a third of the text size. For a
			// height of 540 and a 30px text size, singleHeight is 20 and label 1 sits at 20 + 10 +
			// 10 = 40.
			float y = singleHeight * i + singleHeight / 2 + mPaint.getTextSize() / 3;
			canvas.drawText(LETTERS[i], width / 2f, y, mPaint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// Touch y is scaled to a band: y 100 on a height of 540 gives 100 / 540 * 27 = 5, which is
		// "E"; values past the bottom give 27 or more and are rejected below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mChoose = -1;
			if (mTextDialog != null) {
				mTextDialog.setVisibility(View.INVISIBLE);
			}
			invalidate();
			return true;
		}
		// Acts only when the band changes, so moves inside one letter do not select it again; a
		// drag outside the strip keeps the last letter.
		if (index != mChoose && index >= 0 && index < LETTERS.length) {
			mChoose = index;
			if (mTextDialog != null) {
				mTextDialog.setText(LETTERS[index]);
				mTextDialog.setVisibility(View.VISIBLE);
			}
			scrollTo(LETTERS[index]);
			invalidate();
		}
		// Every event is consumed, the first down included, so later moves and the final up keep
		// coming here.
		return true;
	}

	private void scrollTo(String letter) {
		if (mListView == null) {
			return;
		}
		ListAdapter adapter = mListView.getAdapter();
		int headers = 0;
		if (adapter instanceof HeaderViewListAdapter) {
			// Header rows come before the wrapped adapter's rows, so their count is added to the
			// section's position below.
			headers = ((HeaderViewListAdapter) adapter).getHeadersCount();
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		if (!(adapter instanceof SectionIndexer)) {
			return;
		}
		// The section is the label's char value, for example 65 for "A" and 35 for "#".
		int section = "#".equals(letter) ? '#' : letter.charAt(0);
		int position = ((SectionIndexer) adapter).getPositionForSection(section);
		// A negative position from the adapter leaves the list where it is.
		if (position >= 0) {
			mListView.setSelection(position + headers);
		}
	}
}
