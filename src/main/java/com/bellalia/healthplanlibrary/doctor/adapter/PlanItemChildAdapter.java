/*
 * Renders the follow-up options of one parent row inside its nested list, each row showing a
 * letter from seq and the option name. A heading of the title prefix plus the parent question name
 * appears on the first row and wherever the parent name changes from the previous row. This relies
 * on one question's options being adjacent, as PlanItemAdapter's handlerData produces them.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.QuestionOption;

public class PlanItemChildAdapter extends BaseAdapter<QuestionOption> implements SectionIndexer {

    /**
     * Prefix put before each group heading, such as "（选项B追加）" followed by the question name.
     */
    private String title;
    /**
     * Scratch reference to the holder of the row being bound; reassigned on every getView call.
     */
    private ViewHolder holder;
    
    public PlanItemChildAdapter(Context mContext,String title) {
        super(mContext);
        this.title = title;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.health_plan_item_child_layout, null);
            holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.tv_item_letter = (TextView) convertView.findViewById(R.id.tv_item_letter);
            holder.tv_item_title = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.itemListview = (NoScrollerListView) convertView.findViewById(R.id.itemListview);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        QuestionOption data = dataSet.get(position);
        // Seq 1 to 5 map to A to E; other seq values leave the letter text untouched.
        if(data.getSeq() == 1){
            holder.tv_item_letter.setText("A");
        }
        if(data.getSeq() == 2){
            holder.tv_item_letter.setText("B");
        }
        if(data.getSeq() == 3){
            holder.tv_item_letter.setText("C");
        }
        if(data.getSeq() == 4){
            holder.tv_item_letter.setText("D");
        }
        if(data.getSeq() == 5){
            holder.tv_item_letter.setText("E");
        }
        holder.tv_item_title.setText(data.getName());

        // Heading rule: position 0 always shows it, and later rows show it only when their parent
        // name differs from the previous row's. getParentName must not be null because equals is
        // called on it.
        if(position == 0){
            holder.tv_item_name.setVisibility(View.VISIBLE);
            holder.tv_item_name.setText(title + data.getParentName());
        }else{
            String pName = dataSet.get(position - 1).getParentName();
            if(data.getParentName().equals(pName)){
                holder.tv_item_name.setVisibility(View.GONE);
            }else{
                holder.tv_item_name.setVisibility(View.VISIBLE);
                holder.tv_item_name.setText(title + data.getParentName());
            }
        }
        return convertView;
    }
    @Override
    public Object[] getSections() {
        return null;
    }
    /**
     * Same search as in PlanItemAdapter: the first row whose parent name starts with the
     * upper-cased character gives index plus one, '!' gives 0 and no match gives -1.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        if(sectionIndex == '!'){
            return 0;
        }
        for(int i =0; i < getCount(); i++) {
            String sortStr = dataSet.get(i).getParentName();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i + 1;
            }
        }
        return -1;
    }
    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }
    
    class ViewHolder{
        TextView tv_item_name;
        TextView tv_item_letter;
        TextView tv_item_title;
        NoScrollerListView itemListview;
    }
}
