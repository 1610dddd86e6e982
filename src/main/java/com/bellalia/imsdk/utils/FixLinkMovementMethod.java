/*
 * Turns taps on clickable spans inside a TextView into clicks. It maps the touch point to a
 * character offset in the text layout. It fires the span's click only when the finger lifts within
 * 500 ms of touching down on a link, and it passes link touches on to an optional wrapping view.
 */
package com.bellalia.imsdk.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class FixLinkMovementMethod implements View.OnTouchListener{
	private View wrapView;

	private View.OnLongClickListener longClickListener;

	private long downTime;
	
	@Override
	public boolean onTouch(View widget, MotionEvent event) {
		TextView mWidget = (TextView) widget;
		CharSequence text = mWidget.getText();
		Spannable buffer = Spannable.Factory.getInstance().newSpannable(text);
		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Turns view coordinates into layout coordinates by removing padding and adding
			// scroll, so the offset lookup matches the drawn text.
			x -= mWidget.getTotalPaddingLeft();
			y -= mWidget.getTotalPaddingTop();

			x += mWidget.getScrollX();
			y += mWidget.getScrollY();

			Layout layout = mWidget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			ClickableSpan[] link = buffer.getSpans(off, off,
					ClickableSpan.class);

			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					// A down at 1000 ms and an up at 1400 ms (400 ms) counts as a click; an up at
					// 1600 ms does not.
					if ( System.currentTimeMillis() - downTime <= 500 ) {
						link[0].onClick(mWidget);
					}
				} else if (action == MotionEvent.ACTION_DOWN) {
					// The down time is recorded only when the down lands on a link.
					downTime = System.currentTimeMillis();
				}
				if ( wrapView != null ) {
					wrapView.onTouchEvent(event);
				}
				return true;
			}
		}
		// Touches outside any link are not consumed, so the view's own handling still runs.
		return false;
	}

	public void setLongClickListener(View.OnLongClickListener l) {
		this.longClickListener = l;
	}

	public void setWrapView(View wrapView) {
		this.wrapView = wrapView;
	}

}
