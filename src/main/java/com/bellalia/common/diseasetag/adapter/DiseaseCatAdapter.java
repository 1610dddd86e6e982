/*
 * Binds DiseaseTag items into the category row layout and shows only each tag's name. leaf,
 * isCheck and editFlag are not shown, and taps reach whatever listener was set through
 * QuickRecyclerAdapter.
 */
package com.bellalia.common.diseasetag.adapter;

import android.content.Context;

import com.bellalia.common.R;
import com.bellalia.common.adapter.quickutil.QuickRecyclerAdapter;
import com.bellalia.common.adapter.quickutil.QuickRecyclerHolder;
import com.bellalia.common.diseasetag.bean.DiseaseTagTreeResponse.DiseaseTag;

/**
 * Rows of disease categories; a tap opens the next level.
 */
public class DiseaseCatAdapter extends QuickRecyclerAdapter<DiseaseTag> {

    public DiseaseCatAdapter(Context context) {
        super(context, R.layout.disease_lib_item_disease_cat);
    }

    @Override
    public void convert(QuickRecyclerHolder holder, DiseaseTag item, int position) {
        holder.setText(R.id.tv_disease_name, item.name);
    }
}
