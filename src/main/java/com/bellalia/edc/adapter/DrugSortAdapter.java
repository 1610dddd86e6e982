/*
 * Shows DrugInfo items grouped by letter: a category header sits above the first item of each run
 * of equal letters, followed by the drug name and a selection image. BaseCustomAdapter supplies
 * getItem and getCount, creates holders through getViewHolder and fills them through fillValues. A
 * tap on a row passes its DrugInfo to mActivity.clickItem. Headers compare each item only with the
 * one before it, so a letter forms a single group only when equal letters sit next to each other.
 * As a SectionIndexer it maps a letter to a list position.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;

import com.bellalia.edc.activity.SelectDrugActivity;
import com.bellalia.edc.im.adapter.BaseCustomAdapter;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;
import com.bellalia.mdt.R;

import java.util.List;

public class DrugSortAdapter extends BaseCustomAdapter<DrugInfo> implements SectionIndexer {
    /**
     * Receives row taps; only the constructor that takes a SelectDrugActivity sets it.
     */
    private SelectDrugActivity mActivity;

    public DrugSortAdapter(Context context,int simpleListItem1, DrugInfo[] objects) {
        super(context, simpleListItem1, objects);
    }

    public DrugSortAdapter(Context context, int layoutId, List<DrugInfo> defaultItemList) {
        super(context, layoutId, defaultItemList);
    }

    public DrugSortAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public DrugSortAdapter(Context context, SelectDrugActivity activity, int layoutId) {
        super(context, layoutId);
        mActivity = activity;
    }
    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void fillValues(BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        DrugInfo data = getItem(position);
        // The first row always shows its letter as a header because no item comes before it.
        if (position == 0) {
            viewHolder.catagory_title.setVisibility(View.VISIBLE);
            viewHolder.divide_line.setVisibility(View.VISIBLE);
            viewHolder.catagory_title.setText(data.getLetter());
        } else {
            DrugInfo pre = getItem(position - 1);
            String preCatany = pre.getLetter();
            String catagory = data.getLetter();
            // A case-sensitive comparison with the previous item decides the header: for letters
            // A, A, B the header shows at positions 0 and 2 only. The divider is made visible in
            // every branch.
            if (catagory.equals(preCatany)) {
                viewHolder.catagory_title.setVisibility(View.GONE);
                viewHolder.divide_line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.catagory_title.setVisibility(View.VISIBLE);
                viewHolder.divide_line.setVisibility(View.VISIBLE);
                viewHolder.catagory_title.setText(data.getLetter());
            }
        }

        viewHolder.drug_name_tv.setText(data.getDrugName());
        // The item travels in the tag, so the listener reads whichever DrugInfo the recycled row
        // currently shows.
        viewHolder.drug_lay.setTag(data);
        viewHolder.drug_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrugInfo drugInfo = (DrugInfo) v.getTag();
                mActivity.clickItem(drugInfo);
            }
        });
        // Both branches set the image, so a recycled row never keeps a stale selection icon.
        if(data.isSelected()){
            viewHolder.drug_select_img.setImageResource(R.drawable.pay_selected);
        }else {
            viewHolder.drug_select_img.setImageResource(R.drawable.pay_unselect);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @Nullable
        @BindView(R.id.catagory_title)
        public TextView catagory_title;

        @Nullable
        @BindView(R.id.divide_line)
        public View divide_line;

        @Nullable
        @BindView(R.id.drug_select_img)
        public ImageView drug_select_img;

        @Nullable
        @BindView(R.id.drug_name_tv)
        public TextView drug_name_tv;

        @Nullable
        @BindView(R.id.drug_lay)
        LinearLayout drug_lay;

    }

    @Override
    public int getSectionForPosition(int arg0) {
        return 0;
    }

    @Override
    public int getPositionForSection(int section) {
        // '!' maps straight to position 0, before any letter search.
        if (section == '!') {
            return 0;
        }
        // Scans linearly for the first item whose letter, upper-cased, starts with the section
        // character, skipping null items and null or empty letters. It returns that index plus
        // one: with letters a, b, b and section 'B', the first match is index 1, so it returns 2.
        // If nothing matches it returns -1.
        for (int i = 0; i < getCount(); i++) {
            DrugInfo friend = getItem(i);
            if(friend != null){
                String letter = friend.getLetter();
                if(letter != null && letter.length() > 0){
                    letter = letter.toUpperCase();
                    if(letter.charAt(0) == section){
                        return i + 1;
                    }
                }
            }
        }
        return -1;
    }
    @Override
    public Object[] getSections() {
        return null;
    }
}
