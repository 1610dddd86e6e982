/*
 * Shows the drugs of a plan package as editable rows and sends edits back through the owning
 * PlanMedicineManagerActivity. Each bind fills name, planned day, total days, quantity, maker,
 * specifications and a usage summary from CommonUitls.getTitle, and paints unset fields orange
 * with the "未设置" placeholder. Tapping the header opens an EditDrugDialog. Tapping the edit area or
 * a dialog entry starts PlanMedicineSetActivity for result with request code 100, passing
 * executeTime and the drug as JSON. The minus and plus buttons change the quantity in place, and
 * reaching zero asks before removing every row with that goodsId.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.PlanMedicineManagerActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanMedicineSetActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindPackDrugViewData;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.EditDrugDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlanMedicineAdapter extends BaseAdapter<FindPackDrugViewData>{

    /**
     * Only the true case changes visibility in getView: it shows the edit text and the minus and
     * plus buttons and hides the unit.
     */
    private boolean updateFlag;
    /**
     * Passed unchanged as the "executeTime" extra of every PlanMedicineSetActivity launch.
     */
    private int executeTime;
    /**
     * Receives startActivityForResult and setEmpty; the launches check it for null and do nothing
     * when it is missing.
     */
    private PlanMedicineManagerActivity managerActivity;
    private boolean isFullInfo = true;// 用法用量、计划第天、数量 是否全部完整 
    
    public PlanMedicineAdapter(Context mContext,PlanMedicineManagerActivity managerActivity) {
        super(mContext);
        this.managerActivity =managerActivity;
    }
    
    /**
     * Scratch reference to the holder of the row being bound; reassigned on every getView call.
     */
    private ViewHolder holder;
    @SuppressLint("InflateParams") @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.health_medicine_item_layout, null);
            holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.img_company = (ImageView) convertView.findViewById(R.id.img_company);
            holder.tv_dateSeq = (TextView) convertView.findViewById(R.id.tv_dateSeq);
            holder.tv_totalday = (TextView) convertView.findViewById(R.id.tv_totalday);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.layout_top = (RelativeLayout) convertView.findViewById(R.id.layout_top);
            
            holder.tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
            holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            holder.img_jian = (ImageView) convertView.findViewById(R.id.img_jian);
            holder.img_add = (ImageView) convertView.findViewById(R.id.img_add);
            holder.tv_company = (TextView) convertView.findViewById(R.id.tv_company);
            holder.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
            holder.layout_usage = (LinearLayout) convertView.findViewById(R.id.layout_usage);
            holder.layout_editdrug = (LinearLayout) convertView.findViewById(R.id.layout_editdrug);
            holder.view_line = convertView.findViewById(R.id.view_line);
            holder.tv_total = (TextView) convertView.findViewById(R.id.tv_total);
            holder.tv_pack = (TextView) convertView.findViewById(R.id.tv_pack);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        FindPackDrugViewData data = dataSet.get(position);
        // The row index is written into the bean on each bind, so it reflects the position from
        // the most recent layout pass.
        data.setPosition(position);
        holder.tv_item_name.setText(data.getTitle());
        // A null or empty date seq shows the placeholder in orange; otherwise seq "3" shows
        // "计划第3天" in gray.
        if(TextUtils.isEmpty(data.getDateSeq())){
            holder.tv_dateSeq.setText("未设置");
            holder.tv_dateSeq.setTextColor(mContext.getResources().getColor(R.color.p_orange));
        }else{
            holder.tv_dateSeq.setText("计划第" + data.getDateSeq()+"天");
            holder.tv_dateSeq.setTextColor(mContext.getResources().getColor(R.color.gray_aaaaaa));
        }
        
        // getTotalQuantity must not be null here because quantity and unit are read from it
        // directly.
        holder.tv_num.setText(String.valueOf(data.getTotalQuantity().getQuantity()));
        holder.tv_unit.setText(data.getTotalQuantity().getUnit());
        holder.tv_company.setText(data.getManufacturer());
        holder.tv_total.setText("" + data.getSpecification());
        holder.tv_pack.setText(data.getPackSpecification());

        // Non-empty days such as "7" give "7天" in gray; empty days show the placeholder in orange.
        if(data.getTotalQuantity() == null || !TextUtils.isEmpty(data.getTotalQuantity().getDays())){
            holder.tv_totalday.setText(data.getTotalQuantity().getDays() + "天");
            holder.tv_totalday.setTextColor(mContext.getResources().getColor(R.color.gray_aaaaaa));
        }else{
            holder.tv_totalday.setText("未设置");
            holder.tv_totalday.setTextColor(mContext.getResources().getColor(R.color.p_orange));
        }
        holder.tv_info.setText(CommonUitls.getTitle(data));
        // The check reads back the texts just set, so it depends on each unset field, including
        // the usage summary from CommonUitls.getTitle, holding exactly this placeholder string.
        if("未设置".equals(holder.tv_dateSeq.getText().toString())
                || "未设置".equals(holder.tv_totalday.getText().toString())
                || "未设置".equals(holder.tv_info.getText().toString())
                ){
            // This is overwritten on every bind with the most recently bound row; isFullInfo()
            // checks every row of the list instead.
            isFullInfo = false;
        }else{
            isFullInfo = true ;
        }
        
        if("未设置".equals(holder.tv_info.getText().toString())){
            holder.tv_info.setTextColor(mContext.getResources().getColor(R.color.p_orange));
        }else{
            holder.tv_info.setTextColor(mContext.getResources().getColor(R.color.gray_aaaaaa));
        }
        if(updateFlag){
            holder.tv_edit.setVisibility(View.VISIBLE);
            holder.img_jian.setVisibility(View.VISIBLE);
            holder.img_add.setVisibility(View.VISIBLE);
            holder.tv_unit.setVisibility(View.GONE);
        }
        
        // The bean goes into the tag, and the listener reads it back from the clicked view.
        holder.layout_top.setTag(data);
        holder.layout_top.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                final FindPackDrugViewData data = (FindPackDrugViewData) v.getTag();
                // The add button launches the set screen with from="add" and the tapped drug. A
                // dialog list entry dismisses the dialog first, then launches it with the drug
                // taken from the dialog's EditDrugAdapter. Results return to managerActivity with
                // request code 100.
                final EditDrugDialog dialog = new EditDrugDialog(mContext,data);
                dialog.setAddListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        if(managerActivity != null){
                            Intent intent = new Intent(mContext, PlanMedicineSetActivity.class);
                            intent.putExtra("executeTime", executeTime);
                            intent.putExtra("from", "add");
                            // The drug travels as JSON from JsonMananger.beanToJson under the key
                            // "FindPackDrugViewData", the class's simple name.
                            intent.putExtra(FindPackDrugViewData.class.getSimpleName(), JsonMananger.beanToJson(data));
                            managerActivity.startActivityForResult(intent, 100);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                        dialog.dismiss();
                        EditDrugAdapter adapter = (EditDrugAdapter) parent.getAdapter();
                        FindPackDrugViewData data = adapter.getItem(position);
                        if(managerActivity != null){
                            Intent intent = new Intent(mContext, PlanMedicineSetActivity.class);
                            intent.putExtra("executeTime", executeTime);
                            intent.putExtra(FindPackDrugViewData.class.getSimpleName(), JsonMananger.beanToJson(data));
                            managerActivity.startActivityForResult(intent, 100);
                        }
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        holder.layout_editdrug.setTag(data);
        // Opens the set screen directly, the same way as a dialog entry but without the "from"
        // extra.
        holder.layout_editdrug.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                FindPackDrugViewData obj = (FindPackDrugViewData) v.getTag();
                if(managerActivity != null){
                    Intent intent = new Intent(mContext, PlanMedicineSetActivity.class);
                    intent.putExtra("executeTime", executeTime);
                    intent.putExtra(FindPackDrugViewData.class.getSimpleName(), JsonMananger.beanToJson(data));
                    managerActivity.startActivityForResult(intent, 100);
                }
            }
        });
        
        holder.img_jian.setTag(data);
        holder.img_jian.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                final FindPackDrugViewData bean = (FindPackDrugViewData) v.getTag();
                // Example: quantity 3 becomes 2, is stored, and the list redraws. At 1 the result
                // is 0, so the quantity stays 1 and a confirm dialog opens. A quantity already at
                // 0 or below gives a negative num and nothing happens.
                int num =  bean.getTotalQuantity().getQuantity() - 1;
                if(num > 0){
                    bean.getTotalQuantity().setQuantity(num);
                    notifyDataSetChanged();
                }
                if(num == 0){
                    // 数量减到0时确认是否删除该药品
                     new CustomDialog.Builder(managerActivity, new CustomDialog.CustomClickEvent() {
                        
                        @Override
                        public void onDismiss(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                        
                        @Override
                        public void onClick(CustomDialog dialog) {
                            //计算出剩下几个
                            List<FindPackDrugViewData> data = new CopyOnWriteArrayList<FindPackDrugViewData>();
                            // Keeps every drug whose goodsId differs from the tapped one, so all
                            // rows sharing that goodsId are removed, then swaps the data set. Each
                            // row's goodsId must not be null, since equals is called on it.
                            if(getDataSet() != null && getDataSet().size() > 0){
                                for (FindPackDrugViewData drug : getDataSet()) {
                                    if(!drug.getGoodsId().equals(bean.getGoodsId())){
                                        data.add(drug);
                                    }
                                }
                            }
                            setDataSet(data);
                            notifyDataSetChanged();
                            if(managerActivity != null){
                                // Lets the activity update its view, since the list may now be
                                // empty.
                                managerActivity.setEmpty();
                            }
                            dialog.dismiss();
                        }
                    }).setMessage("你确定要删除吗？").setPositive("确定").setNegative("取消").create().show();
                }
            }
        });
        holder.img_add.setTag(data);
        holder.img_add.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // No upper bound: quantity 5 becomes 6 and the list redraws.
                FindPackDrugViewData bean = (FindPackDrugViewData) v.getTag();
                int num =  bean.getTotalQuantity().getQuantity() + 1;
                bean.getTotalQuantity().setQuantity(num);
                notifyDataSetChanged();
            }
        });
        ImageLoader.getInstance().displayImage(data.getImageUrl(), holder.img_company, CommonUitls.getOptions());
        return convertView;
    }
    
    class ViewHolder {
        TextView tv_item_name,tv_dateSeq,tv_num,tv_unit,tv_edit,tv_totalday,tv_company,tv_info,tv_total,tv_pack;
        ImageView img_company,img_jian,img_add;
        RelativeLayout layout_top;
        LinearLayout layout_usage, layout_editdrug;
        View view_line;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    public int getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(int executeTime) {
        this.executeTime = executeTime;
    }
    
    /**
     * Scans every row instead of reading the field. It returns false as soon as a row lacks a date
     * seq or days, or its usage summary is the placeholder. A null or empty data set gives true.
     * Each row's getTotalQuantity must not be null.
     */
    public boolean isFullInfo() {
        if(getDataSet() != null){
            for (FindPackDrugViewData d : getDataSet()) {
                if(TextUtils.isEmpty(d.getDateSeq())
                        || TextUtils.isEmpty(d.getTotalQuantity().getDays())
                        || "未设置".equals(String.valueOf(CommonUitls.getTitle(d)))){
                    return false;
                }
            }
        }
        return true;
    }

    public void setFullInfo(boolean isFullInfo) {
        this.isFullInfo = isFullInfo;
    }
}
