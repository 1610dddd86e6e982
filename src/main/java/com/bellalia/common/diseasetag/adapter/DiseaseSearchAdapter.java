/*
 * Binds each DiseaseTag to a row with its name and a check icon chosen from isCheck and editFlag.
 */
package com.bellalia.common.diseasetag.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bellalia.common.R;
import com.bellalia.common.adapter.quickutil.QuickRecyclerAdapter;
import com.bellalia.common.adapter.quickutil.QuickRecyclerHolder;
import com.bellalia.common.diseasetag.bean.DiseaseTagTreeResponse.DiseaseTag;

/**
 * Search results: each row shows the disease name and its check state (locked tags show the
 * disabled mark).
 */
public class DiseaseSearchAdapter extends QuickRecyclerAdapter<DiseaseTag> {

    public DiseaseSearchAdapter(Context context) {
        super(context, R.layout.disease_lib_item_disease);
    }

    @Override
    public void convert(QuickRecyclerHolder holder, DiseaseTag item, int position) {
        holder.setText(R.id.tv_disease_name, item.name);
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        // Checked with editFlag 1 shows the disabled icon, checked otherwise shows icon_service_s,
        // and unchecked shows icon_service_n whatever editFlag is. For example, isCheck true with
        // editFlag 0 gives icon_service_s.
        if (item.isCheck) {
            ivCheck.setImageResource(item.editFlag == 1 ? R.drawable.icon_radio_disease_tag_disable : R.drawable.icon_service_s);
        } else {
            // Every branch sets an image, so a recycled row never keeps the previous item's icon.
            ivCheck.setImageResource(R.drawable.icon_service_n);
        }
    }
}
