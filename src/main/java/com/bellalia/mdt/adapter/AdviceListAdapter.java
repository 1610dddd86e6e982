/*
 * Renders one row per expert summary with name, title, department and hospital, avatar, a leader
 * tag, and one chosen section of that expert's advice. The section is picked by adviecetype, which
 * is set from outside through setAdviecetype.
 */
package com.bellalia.mdt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.StringRequest;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.mdt.R;
import com.bellalia.mdt.entity.ExpertInfo;
import com.bellalia.mdt.entity.SummaryResult;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AdviceListAdapter extends CommonAdapterV2<SummaryResult> {

    private StringRequest req;
    private String adviecetype;

    public AdviceListAdapter(Context context, List<SummaryResult> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.layout_advice_item, position);

        SummaryResult doctor = mData.get(position);
        holder.setText(R.id.tv_name, doctor.name);
        holder.setText(R.id.tv_name_info, doctor.title);
        holder.setText(R.id.tv_mdt_group, doctor.department + " " + doctor.hospital);
        ImageLoader.getInstance().displayImage(doctor.avatar, (ImageView) holder.getView(R.id.iv_pic));
        // Only team leaders show the role tag, and the explicit GONE branch resets rows that were
        // recycled from a leader.
        if (doctor.role == ExpertInfo.ROLE_TEAM_LEADER) {
            holder.getView(R.id.tv_role_tag).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_role_tag).setVisibility(View.GONE);
        }
        // At most one branch can match, since all four compare the same string with different
        // literals. A null or unmatched type, a missing summary or a missing section leaves the
        // description empty. For example, type "treatSuggest" shows only
        // treatSuggest.makeShowText(), while "other" appends the raw other text.
        StringBuilder sb = new StringBuilder();
        if("checkSuggest".equals(adviecetype) && doctor.summary!=null&& doctor.summary.checkSuggest!=null){
            sb.append(doctor.summary.checkSuggest.makeShowText());
        }
        if("treatSuggest".equals(adviecetype)&& doctor.summary!=null && doctor.summary.treatSuggest!=null){
            sb.append(doctor.summary.treatSuggest.makeShowText());
        }
        if("diagSuggest".equals(adviecetype)&& doctor.summary!=null && doctor.summary.diagSuggest!=null){
            sb.append(doctor.summary.diagSuggest.makeShowText());
        }
        if("other".equals(adviecetype)&& doctor.summary!=null && doctor.summary.other!=null){
            sb.append(doctor.summary.other);
        }
        holder.setText(R.id.tv_desc, sb.toString());

        return holder.getConvertView();
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    public String getAdviecetype() {
        return adviecetype;
    }

    /**
     * Does not refresh the list, so rows already drawn keep the old section until they are drawn
     * again.
     */
    public void setAdviecetype(String adviecetype) {
        this.adviecetype = adviecetype;
    }
}
