/*
 * Shows a list of medicines in a RecyclerView. Each row displays spec, title, manufacturer, a
 * Glide-loaded image and a tag cloud built from the medicine's tag list. The caller supplies data
 * through setMedicineInfoList, which refreshes the whole list. The caller may also register a
 * SimilarDrugClickListener, which receives the tapped medicine. Until a list is set, getItemCount
 * returns 0, so no row is bound against a null list.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellalia.common.widget.TagCloudLayout;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import java.util.List;

public class SimilarDrugAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MedicineInfo> medicineInfoList;
    private SimilarDrugClickListener similarDrugClickListener;

    public SimilarDrugAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference itself, so later edits to that list appear only after
     * another set call or a notify call.
     */
    public void setMedicineInfoList(List<MedicineInfo> medicineInfoList) {
        this.medicineInfoList = medicineInfoList;
        notifyDataSetChanged();
    }

    public void setSimilarDrugClickListener(SimilarDrugClickListener similarDrugClickListener) {
        this.similarDrugClickListener = similarDrugClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout parameters from the item layout are
        // not resolved against the RecyclerView.
        View inflate = View.inflate(context, R.layout.item_similar_drug, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        final MedicineInfo medicineInfo = medicineInfoList.get(position);
        viewHolder.tv_packages.setText(medicineInfo.getDrugSpec());
        viewHolder.tv_medicine_name.setText(medicineInfo.title);
        viewHolder.tv_company.setText(medicineInfo.goods$manufacturer);
        String drugImageUrl = medicineInfo.getDrugImageUrl();
        if (!TextUtils.isEmpty(drugImageUrl)) {
            // Caches the original downloaded image on disk (SOURCE). SearchDrugResultAdapter
            // instead caches the transformed result.
            Glide.with(context)
                    .load(drugImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.image_download_fail_icon)
                    .error(R.drawable.image_download_fail_icon)
                    .dontAnimate()
                    .into(viewHolder.img_listview);
        } else {
            viewHolder.img_listview.setImageResource(R.drawable.image_download_fail_icon);
        }
        // A new DrugDetailTagAdapter is built on every bind, so a recycled row's tag cloud always
        // shows the tags of the medicine at this position.
        DrugDetailTagAdapter adapter = new DrugDetailTagAdapter(context);
        adapter.setList(medicineInfo.getDrugTagList());
        viewHolder.tagCloudLayout.setAdapter(adapter);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one registered after binding still gets
                // clicks; if none is set, a tap does nothing.
                if (similarDrugClickListener != null) {
                    similarDrugClickListener.onDrugClick(medicineInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return medicineInfoList == null ? 0 : medicineInfoList.size();
    }

    /**
     * Looks up each child view once when the row is created, so binds reuse the references. The
     * tag cloud is found by search_tag and the click target by root_view.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_listview;
        TextView tv_medicine_name;
        TextView tv_packages;
        TextView tv_company;

        TagCloudLayout tagCloudLayout;
        LinearLayout rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            img_listview = (ImageView) itemView.findViewById(R.id.img_listview);
            tv_medicine_name = (TextView) itemView.findViewById(R.id.tv_medicine_name);
            tv_packages = (TextView) itemView.findViewById(R.id.tv_packages);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            tagCloudLayout = (TagCloudLayout) itemView.findViewById(R.id.search_tag);
            rootView = (LinearLayout) itemView.findViewById(R.id.root_view);
        }
    }

    public interface SimilarDrugClickListener {
        void onDrugClick(MedicineInfo medicineInfo);
    }
}
