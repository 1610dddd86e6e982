/*
 * Lists saved drafts, one row each. Each row is labelled with patient details recovered from the
 * draft's stored JSON content and with the draft's time string. A divider line appears only above
 * the first row.
 */
package com.bellalia.mdt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.toolbox.StringRequest;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.mdt.R;
import com.bellalia.mdt.db.po.PatientDrafPo;
import com.bellalia.mdt.entity.OrderDetailVO;
import com.bellalia.mdt.entity.PatientInfo;
import com.bellalia.mdt.util.OrderUtils;

import java.util.List;

public class DrafAdapter extends CommonAdapterV2<PatientDrafPo> {

    private StringRequest req;

    public DrafAdapter(Context context, List<PatientDrafPo> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.draf_list_item, position);


        PatientDrafPo draft = mData.get(position);

        // This fallback label stays when the content is empty, cannot be parsed into an
        // OrderDetailVO, or carries no patient.
        String patientInfoStr = "未知";
        // 设置患者信息
        if (!TextUtils.isEmpty(draft.getContent())) {
            OrderDetailVO order = JsonMananger.jsonToBean(draft.getContent(), OrderDetailVO.class);
            if (order != null) {
                if (order.patient != null) {
                    PatientInfo pi = order.patient;
                    // Builds the name, the sex text and a trailing space. Age is added only when
                    // positive, so an age of 0 leaves the label ending after the sex text.
                    patientInfoStr = pi.name + " " + OrderUtils.getSexStr(pi.sex) + " ";
                    if (pi.age > 0) {
                        patientInfoStr += pi.age + "岁";
                    }
                }
            }
        }

        holder.setText(R.id.tv_name, patientInfoStr);
        holder.setText(R.id.tv_name_info, draft.getTime());

        LinearLayout layoutLine = (LinearLayout) holder.getView(R.id.layout_line);
        // Both branches are needed because convert views are recycled between positions.
        if (position == 0) {
            layoutLine.setVisibility(View.VISIBLE);
        } else {
            layoutLine.setVisibility(View.GONE);
        }
        return holder.getConvertView();
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
}
