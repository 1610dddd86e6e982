/*
 * Binds each row of a medicine search result list: it shows spec, title and manufacturer text,
 * loads an image through Glide with a fallback icon, and wires a select area that posts a one-item
 * DrugSelectMedicinesEvent on the default EventBus. QuickRecyclerAdapter supplies the rows and
 * calls convert for each one. A selection leaves the adapter only through that event, so a
 * subscriber must be registered to react to it.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellalia.common.adapter.quickutil.QuickRecyclerAdapter;
import com.bellalia.common.adapter.quickutil.QuickRecyclerHolder;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugSelectMedicinesEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchDrugResultAdapter extends QuickRecyclerAdapter<MedicineInfo> {
    public SearchDrugResultAdapter(Context context) {
        super(context, R.layout.item_search_drug_result);
    }

    @Override
    public void convert(QuickRecyclerHolder holder, final MedicineInfo media, int msgSending) {
        holder.setText(R.id.tv_packages, media.getDrugSpec());
        holder.setText(R.id.tv_medicine_name, media.title);
        holder.setText(R.id.tv_company, media.goods$manufacturer);
        String drugImageUrl = media.getDrugImageUrl();
        ImageView img_listview = (ImageView) holder.getView(R.id.img_listview);
        if (!TextUtils.isEmpty(drugImageUrl)) {
            // The same icon serves as placeholder and error image, and dontAnimate stops a
            // cross-fade when a recycled row is rebound.
            Glide.with(context)
                    .load(drugImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.image_download_fail_icon)
                    .error(R.drawable.image_download_fail_icon)
                    .dontAnimate()
                    .into(img_listview);
        } else {
            // Rows are recycled, so this branch clears any pending Glide request left from the
            // row's previous item; otherwise a late load could overwrite the fallback icon.
            Glide.clear(img_listview);
            img_listview.setImageResource(R.drawable.image_download_fail_icon);
        }
        LinearLayout ll_select = (LinearLayout)holder.getView(R.id.ll_select);
        // Each bind sets a new listener that captures this row's media, so a click reports the
        // item currently shown rather than one from an earlier bind.
        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries a fresh list holding only this medicine, plus two fixed
                // integer arguments passed as they are.
                ArrayList<MedicineInfo> mList = new ArrayList<MedicineInfo>();
                mList.add(media);
                DrugSelectMedicinesEvent event = new DrugSelectMedicinesEvent(5,
                        10, mList);
                EventBus.getDefault().post(event);
            }
        });
    }
}
