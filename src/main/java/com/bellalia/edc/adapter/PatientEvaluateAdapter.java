/*
 * Shows a list of evaluations, one row each, with the evaluator's name, the creation time and the
 * description. getViewHolder supplies the holder type, and fillValues casts the holder back to
 * that type and writes the item's text into its views.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.bellalia.edc.im.adapter.BaseCustomAdapter;
import com.bellalia.healthplanlibrary.doctor.entity.EvaluateVO;
import com.bellalia.mdt.R;

import java.util.List;

public class PatientEvaluateAdapter extends BaseCustomAdapter<EvaluateVO> {


    public PatientEvaluateAdapter(Context context, int mLayoutId, EvaluateVO[] datas) {
        super(context, mLayoutId, datas);
    }

    public PatientEvaluateAdapter(Context context, int mLayoutId, List<EvaluateVO> datas) {
        super(context, mLayoutId, datas);
    }

    public PatientEvaluateAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void fillValues(BaseViewHolder holder, int position) {
        // The cast holds because getViewHolder here creates only this ViewHolder type.
        ViewHolder mHolder = (ViewHolder) holder;
        EvaluateVO bean = getItem(position);

        // All three fields are nullable, so the layout passed as mLayoutId must contain every one
        // of these ids for these setText calls to reach a view.
        mHolder.name_tv.setText(bean.getUserName());

        mHolder.time_tv.setText(bean.getCreateTime());

        mHolder.evaluate_tv.setText(bean.getDescription());



    }

    /**
     * Holds the row's three text views, which the generated binding class fills in and clears.
     */
    public static class ViewHolder extends BaseViewHolder {
        @Nullable
        @BindView(R.id.name_tv)
        TextView name_tv;
        @Nullable
        @BindView(R.id.time_tv)
        TextView time_tv;
        @Nullable
        @BindView(R.id.evaluate_tv)
        TextView evaluate_tv;

    }
}
