/*
 * Binds a list of question options into rows grouped under their parent question, so the data set
 * must keep each parent's options next to each other. A row shows the parent heading, a divider
 * and the parent's picture strip only when its parent name differs from the previous row's. Each
 * row also shows a title built from the letter for seq, the option's own first picture, and a
 * nested list of appended follow-up options. handlerData flattens those follow-ups and a fresh
 * PlanItemChildAdapter renders them. The boolean tag on layout_img carries "parent has pictures"
 * from the picture step to the header step later in the same getView call.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.QuestionOption;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PlanItemAdapter extends BaseAdapter<QuestionOption> implements SectionIndexer{

    /**
     * Holds only the child adapter from the latest getView call that had appended options; each
     * such call replaces it, while each row's nested list keeps the adapter it was given.
     */
    private PlanItemChildAdapter childAdapter;

    public PlanItemAdapter(Context mContext) {
        super(mContext);
    }

 
    /**
     * Recycles rows through the ViewHolder stored as the view's tag, then rebinds every view from
     * dataSet at this position. Steps that depend on earlier ones run in order: letter before
     * title and child label, and picture tag before header visibility.
     */
    @SuppressLint("InflateParams") @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.health_plan_item_layout, null);
            holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.tv_item_letter = (TextView) convertView.findViewById(R.id.tv_item_letter);
            holder.tv_item_title = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.view_line = (LinearLayout) convertView.findViewById(R.id.view_line);
            holder.itemListview = (NoScrollerListView) convertView.findViewById(R.id.itemListview);
            
            holder.layout_img = (FrameLayout) convertView.findViewById(R.id.layout_img);
            holder.img_question = (ImageView) convertView.findViewById(R.id.img_question);
            holder.tv_imgnum = (TextView) convertView.findViewById(R.id.tv_imgnum);
            holder.img_item = (ImageView) convertView.findViewById(R.id.img_item);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final QuestionOption data = dataSet.get(position);
         
        // Reset first because the view may be recycled; the header step below casts this tag to
        // Boolean, so it must be set on every bind before that point.
        holder.layout_img.setTag(false);
        List<String> parentPicUrls = data.getParentPicUrls();
        // Only the first parent URL is loaded, and the badge shows the count, so three URLs give
        // "3张图"; alpha 100 out of 255 makes the badge background partly transparent.
        if(parentPicUrls != null && parentPicUrls.size() > 0){
            holder.layout_img.setTag(true);
            ImageLoader.getInstance().displayImage(parentPicUrls.get(0), holder.img_question, CommonUitls.getOptions());
            holder.tv_imgnum.setVisibility(View.VISIBLE);
            holder.tv_imgnum.setText(parentPicUrls.size()+"张图");
            holder.tv_imgnum.getBackground().setAlpha(100);
        }
        // The listener uses the data captured at this bind and opens the viewer at index 0 with
        // the whole URL list. FLAG_ACTIVITY_NEW_TASK lets mContext start it even when it is not an
        // Activity. The cast throws ClassCastException unless the list is an ArrayList at run
        // time.
        holder.layout_img.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("mdt.com.bellalia.projectshare.ui.MultiImageViewerActivity");
                intent.putExtra("position", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) data.getParentPicUrls());
                mContext.startActivity(intent);
            }
        });
        
        // Cleared on every bind so a recycled row never keeps an old letter; for parent types 2
        // and 3 it stays empty because the title is hidden.
        holder.tv_item_letter.setText("");
        if(data.getParentType() == 3 || data.getParentType() == 2){
            holder.tv_item_title.setVisibility(View.GONE);
        }else{
            holder.tv_item_title.setVisibility(View.VISIBLE);
        
            // Seq values 1 to 15 map to letters A to O, so seq 3 gives "C". Any other seq leaves
            // the letter text empty.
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
            
            if(data.getSeq() == 6){
                holder.tv_item_letter.setText("F");
            }
            if(data.getSeq() == 7){
                holder.tv_item_letter.setText("G");
            }
            if(data.getSeq() == 8){
                holder.tv_item_letter.setText("H");
            }
            if(data.getSeq() == 9){
                holder.tv_item_letter.setText("I");
            }
            if(data.getSeq() == 10){
                holder.tv_item_letter.setText("J");
            }
            
            if(data.getSeq() == 11){
                holder.tv_item_letter.setText("K");
            }
            if(data.getSeq() == 12){
                holder.tv_item_letter.setText("L");
            }
            if(data.getSeq() == 13){
                holder.tv_item_letter.setText("M");
            }
            if(data.getSeq() == 14){
                holder.tv_item_letter.setText("N");
            }
            if(data.getSeq() == 15){
                holder.tv_item_letter.setText("O");
            }
            // Example: seq 2, name "Yes" and score "5" give "B Yes (5分)"; a seq outside 1 to 15
            // leaves the letter empty, so the title starts with a space.
            String title = holder.tv_item_letter.getText().toString() + " " + data.getName();
            if(!TextUtils.isEmpty(data.getScore())){
                title = title + " (" + data.getScore() + "分)";
            }
            holder.tv_item_title.setText(title);
        }
        
        // The option's own pictures: the first URL is shown and visibility is set on both
        // branches, so recycled rows never keep a stale image view visible.
        List<String> picUrls = data.getPicUrls();
        if(picUrls != null && picUrls.size() > 0){
            ImageLoader.getInstance().displayImage(picUrls.get(0), holder.img_item, CommonUitls.getOptions());
            holder.img_item.setVisibility(View.VISIBLE);
        }else{
            holder.img_item.setVisibility(View.GONE);
        }
        holder.img_item.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("mdt.com.bellalia.projectshare.ui.MultiImageViewerActivity");
                intent.putExtra("position", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) data.getPicUrls());
                mContext.startActivity(intent);
            }
        });
        
        // This reads the letter view's current text, for example "（选项B追加）". It is only set in the
        // branch above, so for types 2 and 3 it is empty.
        String parentName = "（选项"+holder.tv_item_letter.getText()+"追加）";
        // handlerData never returns null, so the null check here only guards the contract; a new
        // child adapter is built on each bind, carrying the letter-based label as its heading
        // prefix.
        List<QuestionOption> questionOptions = handlerData(data.getAppendQuestions());
        if(questionOptions != null && questionOptions.size() > 0){
            childAdapter = new PlanItemChildAdapter(mContext, parentName);
            childAdapter.setDataSet(questionOptions);
            holder.itemListview.setAdapter(childAdapter);
            childAdapter.notifyDataSetChanged();
            holder.itemListview.setVisibility(View.VISIBLE);
        }else{
            holder.itemListview.setVisibility(View.GONE);
        }
        
        // The first row always shows its parent heading with no divider above it. Type 4 parents
        // get the "（多选）" suffix. The picture strip appears only when the tag set earlier is true.
        if(position == 0){
            holder.view_line.setVisibility(View.GONE);
            holder.tv_item_name.setVisibility(View.VISIBLE);
            
            if(data.getParentType() == 4){
                holder.tv_item_name.setText(data.getParentName() + "（多选）");
                holder.layout_img.setVisibility(View.GONE);
            }else{
                holder.tv_item_name.setText(data.getParentName());
            }
            
            if((Boolean) holder.layout_img.getTag()){
                holder.layout_img.setVisibility(View.VISIBLE);
            }else{
                holder.layout_img.setVisibility(View.GONE);
            }
            
        }else{
            // Compares with the previous row's parent name, so getParentName must not be null
            // here; equal names hide the heading, divider and picture strip, making the row part
            // of the same group.
            String pName = dataSet.get(position - 1).getParentName();
            if(data.getParentName().equals(pName)){
                holder.tv_item_name.setVisibility(View.GONE);
                holder.view_line.setVisibility(View.GONE);
                holder.layout_img.setVisibility(View.GONE);
            }else{
                holder.view_line.setVisibility(View.VISIBLE);
                holder.tv_item_name.setVisibility(View.VISIBLE);
                
                if(data.getParentType() == 4){
                    holder.tv_item_name.setText(data.getParentName() + "（多选）");
                }else{
                    holder.tv_item_name.setText(data.getParentName());
                }
                
                if((Boolean) holder.layout_img.getTag()){
                    holder.layout_img.setVisibility(View.VISIBLE);
                }else{
                    holder.layout_img.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Treats sectionIndex as a character code. It finds the first row whose upper-cased parent
     * name starts with that character and returns its index plus one; '!' gives 0 and no match
     * gives -1. Example: parent names "apple", "Banana" and sectionIndex 'B' return 2. Each
     * scanned parent name must be non-empty, or charAt(0) throws.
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

    /**
     * Every position reports section 0.
     */
    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    /**
     * No section labels are offered; callers get null.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Scratch field shared by getView calls; it points at whichever row was bound last and holds
     * no state between calls.
     */
    private ViewHolder holder;
    class ViewHolder{
        TextView tv_item_name;
        TextView tv_item_letter;
        TextView tv_item_title;
        LinearLayout view_line;
        NoScrollerListView itemListview;

        FrameLayout layout_img;
        ImageView img_question;
        TextView tv_imgnum;
        ImageView img_item;
    }
    
    /**
     * Flattens the appended questions into one list of their options, stamping each option with
     * its question's name and seq so the child adapter can group by parent name. Questions with
     * null or empty options add nothing, and null or empty input yields an empty list. The stamped
     * options are the same objects held by the questions, so those objects are changed.
     */
    private List<QuestionOption> handlerData(List<QuestionOption> questionOptions){
        List<QuestionOption> dataSet = new ArrayList<>();
        if(questionOptions != null && questionOptions.size() > 0){
            for (QuestionOption questionOption : questionOptions) {
                if(questionOption.getOptions() != null && questionOption.getOptions().size() > 0){
                    //新增选项
                    for (QuestionOption qo : questionOption.getOptions()) {
                        qo.setParentName(questionOption.getName());
                        qo.setParentSeq(questionOption.getSeq());
                        dataSet.add(qo);
                    }
                }
            }
        }
        return dataSet;
    }
}
