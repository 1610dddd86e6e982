/*
 * Lists DiseaseType entries for selection, rendering each name with the part matching searchText
 * in the theme color. Leaf entries show a radio button, and other entries show an arrow. On every
 * bind the radio is re-enabled and reset to the unselected background. It then switches to the
 * selected background when the entry's id is in the caller's hashset, and to the disabled
 * background when the entry is disabled. Callers set searchText and hashset, then refresh the
 * list.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.http.bean.DiseaseType;

import java.util.HashSet;

public class CheckItemAdapter extends BaseAdapter<DiseaseType>{
    private Context mContext;
    /**
     * Both null and the empty string mean no highlighting.
     */
    private String searchText="";
    private ViewHolder holder;
    /**
     * setHashset stores the caller's set by reference, and this adapter only reads it through
     * contains.
     */
    private HashSet<String> hashset;//用于保存选择的多个项

    public CheckItemAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mygood_select_item, null);
            holder = new ViewHolder();
            holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.btn_radio = (RadioButton) convertView.findViewById(R.id.btn_radio);
            holder.arrow = (ImageView) convertView.findViewById(R.id.img_item_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DiseaseType keShi = dataSet.get(position);
        // Reset first because a recycled row may still be disabled or show the selected background
        // from another entry.
        holder.btn_radio.setEnabled(true);
        holder.btn_radio.setBackgroundResource(R.drawable.pay_unselect);
        // A null entry would take the arrow branch, but later lines dereference it, so the data
        // set must not contain nulls.
        if (keShi != null && keShi.isLeaf()) {
            holder.arrow.setVisibility(View.GONE);
            holder.btn_radio.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
            holder.btn_radio.setVisibility(View.GONE);
        }
        //选中样式设置
        if (hashset != null && hashset.contains(keShi.getId())) {
            holder.btn_radio.setBackgroundResource(R.drawable.pay_selected);
        }
        //不可选样式设置
        if (keShi.isDisable()) {
            // Runs after the selection check, so a disabled entry shows pay_disable even when its
            // id is in the set.
            holder.btn_radio.setEnabled(false);
            holder.btn_radio.setBackgroundResource(R.drawable.pay_disable);
        }
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.edc_theme_color));
        SpannableStringBuilder style = new SpannableStringBuilder(keShi.getName());
        if (this.searchText!=null && !this.searchText.equals("")) {
            // highlight the matched part of the name
            int start = keShi.getName().indexOf(this.searchText);
            // Only the first, case-sensitive match is highlighted; e.g. name "Hypertension" with
            // search "ten" gives start 5 and colors characters 5 to 7.
            if (start >= 0) {
                style.setSpan(span, start, start + this.searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        holder.tv_item_name.setText(style);

        return convertView;
    }

    private class ViewHolder {
        TextView tv_item_name;
        RadioButton btn_radio;
        ImageView arrow;

    }

    public HashSet<String> getHashset() {
        return hashset;
    }

    public void setHashset(HashSet<String> hashset) {
        this.hashset = hashset;
    }
}
