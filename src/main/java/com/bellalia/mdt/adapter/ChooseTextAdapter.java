/*
 * A single-choice text list: each row shows one string with a check mark when it equals
 * selectText. Tapping anywhere on a row makes its text the selection and redraws the list.
 */
package com.bellalia.mdt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.mdt.R;

import java.util.List;

public class ChooseTextAdapter extends CommonAdapterV2<String> {
    String selectText;
    public ChooseTextAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
        notifyDataSetChanged();
    }
    public String getSelectText() {
        return selectText;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.choose_text_item, position);
        String text = mData.get(position);
        // INVISIBLE keeps the icon's space so the text does not shift. Matching is by value, so
        // duplicate strings in the list are checked together.
        holder.setVisibility(R.id.iv_check, TextUtils.equals(selectText, mData.get(position)) ? View.VISIBLE : View.INVISIBLE);
        holder.setText(R.id.text_view, text);
        // A new listener per bind captures this row's text, so a recycled view always selects the
        // text it currently shows.
        holder.getConvertView().setOnClickListener(new TextClickListener(text));
        return holder.getConvertView();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    private class TextClickListener implements View.OnClickListener{
        String text;
        public TextClickListener(String text) {
            this.text = text;
        }

        @Override
        public void onClick(View v) {
            selectText = text;
            notifyDataSetChanged();
        }
    }
}
