/*
 * Lays out recommendation rows vertically, each with a type badge and a title, separated by thin
 * lines. setData replaces the list, and reset rebuilds every child from scratch, so no rows from
 * an earlier list remain. A tap on a row passes that row's id to the current listener. The
 * listener is looked up at tap time, so it may be set before or after the data.
 */
package com.bellalia.community.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.community.R;
import com.bellalia.community.model.results.RecomendResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendView extends LinearLayout {

    private List<RecomendResult.DataBean> datas;

    private Map<Integer, Drawable> types;
    private OnItemClickListener listener;

    public RecommendView(Context context) {
        this(context, null);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        types = new HashMap<Integer, Drawable>();
        // 推荐类型：201 活动，202 热门，203 精华
        types.put(201,
                getResources().getDrawable(R.drawable.item_recommend_bg_activities));
        types.put(202, getResources().getDrawable(R.drawable.item_recommend_bg_hot));
        types.put(203, getResources().getDrawable(R.drawable.item_recommend_bg_elite));
    }

    public void setData(List<RecomendResult.DataBean> datas) {
        this.datas = datas;
        reset();
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty list hides the view. Otherwise a separator goes above the first row and
     * after every row, so n non-null items give 2n+1 children. Null items are skipped, so a list
     * holding only nulls leaves one separator showing.
     */
    private void reset() {
        removeAllViews();
        if (datas == null || datas.isEmpty()) {
            setVisibility(GONE);
        } else {
            addView(createSeperatorView());
            setVisibility(VISIBLE);
            for (RecomendResult.DataBean data : datas) {
                if (data == null) {
                    continue;
                }
                addView(createChildView(data));
                addView(createSeperatorView());
            }

        }
    }

    /**
     * Converts 0.5dp to pixels with rounding: density 3 gives (int)(1.5 + 0.5) = 2px, and density
     * 1 gives 1px.
     */
    private View createSeperatorView() {
        View view = new View(getContext());
        view.setBackgroundColor(getResources().getColor(R.color.gray_d6d6d6));
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) ((0.5) * getResources().getDisplayMetrics().density + 0.5)
        );
        view.setLayoutParams(lParams);
        return view;
    }

    private View createChildView(RecomendResult.DataBean data) {
        View view = View.inflate(getContext(), R.layout.item_recomend, null);
        TextView tip = (TextView) view.findViewById(R.id.iv_type);
        tip.setText(data.getTopTypeName());
        // A top-type code with no entry in types yields null, which clears the badge background.
        tip.setBackgroundDrawable(types.get(data.getTopType()));
        TextView name = (TextView) view.findViewById(R.id.tv_topname);
        name.setText(data.getTitle());
        // The id is copied into a final local so the anonymous click listener can use it.
        final String id = data.getId();
        view.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(v, id);
                        }
                    }
                }
        );
        // Each row is fixed at 48dp, for example (int)(144 + 0.5) = 144px at density 3.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density + 0.5f)
        );
        view.setLayoutParams(lParams);
        return view;
    }

    public static interface OnItemClickListener {
        public void onClick(View v, String id);
    }

}
