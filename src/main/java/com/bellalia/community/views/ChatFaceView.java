/*
 * Builds a grid with one image per face from ExpressionParser, in the order of FACE_TEXTS. A tap
 * turns the position into that face's spannable through the parser and passes it to the listener
 * set by setEmotionClickListener. With no listener set, taps do nothing.
 */
package com.bellalia.community.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellalia.community.utils.ExpressionParser;

/**
 * Face panel under the comment box: a grid of the faces ExpressionParser knows. A tap hands the
 * face, as text drawn as its image, to the EmotionClickListener.
 */
public class ChatFaceView extends LinearLayout implements AdapterView.OnItemClickListener {

	public interface EmotionClickListener {
		/**
		 * A normal face was tapped; spanFaceString is its code shown as the image.
		 */
		void onNormalFaceClick(SpannableString spanFaceString);

		/**
		 * An animated face was tapped, by its name.
		 */
		void onGifFaceClick(String faceName);
	}

	private EmotionClickListener mListener;
	private ExpressionParser mParser;

	public ChatFaceView(Context context) {
		this(context, null);
	}

	public ChatFaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Shared singleton, so every panel reads the same face list and drawables.
		mParser = ExpressionParser.getInstance(context);
		int padding = dp(8);
		GridView grid = new GridView(context);
		// With eight faces this gives one full row of seven and a second row holding one face.
		grid.setNumColumns(7);
		grid.setVerticalSpacing(padding);
		grid.setPadding(padding, padding, padding, padding);
		grid.setGravity(Gravity.CENTER);
		grid.setAdapter(new FaceAdapter());
		grid.setOnItemClickListener(this);
		addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setEmotionClickListener(EmotionClickListener listener) {
		mListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (mListener != null) {
			// The position indexes FACE_TEXTS directly, because the adapter lays the faces out in
			// that array's order.
			mListener.onNormalFaceClick(mParser.getFaceSpannable(position));
		}
	}

	private int dp(int value) {
		// Rounds to the nearest pixel: 8 dp at density 1.5 is 12.5 truncated after adding 0.5,
		// giving 12.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	private class FaceAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mParser.getFaceCount();
		}

		@Override
		public Object getItem(int position) {
			return ExpressionParser.FACE_TEXTS[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is always one made below, since this grid holds only this adapter's
			// ImageViews.
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(getContext());
				imageView.setLayoutParams(new AbsListView.LayoutParams(dp(32), dp(32)));
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
			imageView.setImageResource(ExpressionParser.FACE_RES[position]);
			// The face code doubles as the spoken label for accessibility services.
			imageView.setContentDescription(ExpressionParser.FACE_TEXTS[position]);
			return imageView;
		}
	}
}
