/*
 * A RelativeLayout that forces itself square by taking its resolved width as both sides before its
 * children are measured.
 */
package com.bellalia.healthplanlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Resolves a provisional size from the parent's specs alone, with zero as the suggested
        // size, so the width is known up front; the height found here is thrown away.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();
        //以宽度作为布局的边长
        int measureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Passing the same EXACTLY width spec for both axes makes the height equal the width, e.g.
        // a 300px-wide slot gives 300x300 whatever height the parent offered.
        super.onMeasure(measureSpec, measureSpec);
    }
}
