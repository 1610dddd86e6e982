/*
 * Shows a patient's medication records as rows grouped under hour headings, and lets the user mark
 * one dose, or every untaken dose in an hour group, as taken. getView looks at neighbouring rows
 * to decide whether a row shows the hour heading and the take-all bar, and wires the take and
 * take-all buttons. Each button stamps the matching local alarms with the current time through
 * DrugRemindDao and AlarmDao, and calls getPatient, which posts the record ids with reminderRecord
 * 2. The adapter is its own HTTP listener: success shows a toast and posts an EventBus update
 * event, while failure shows an error toast and rebinds the rows.
 */
package com.bellalia.mediecinelibraryrealize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.media.utils.MedicineApplication;
import com.bellalia.medicine.common.utils.Alarm;
import com.bellalia.medicine.common.utils.DrugRemind;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.AlarmDao;
import com.bellalia.mediecinelibraryrealize.entity.DrugRemindDao;
import com.bellalia.mediecinelibraryrealize.entity.Patients;
import com.bellalia.mediecinelibraryrealize.entity.ReminderRecordEntity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventConstant;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventType;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 医生端用药记录
 */
public class ReminderRecordAdapter extends android.widget.BaseAdapter implements HttpManager.OnHttpListener{
    /**
     * Rows in display order. The grouping logic in getView assumes that records with the same
     * titleTime are adjacent and that titleTime is non-null.
     */
    private List<ReminderRecordEntity.Data> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Stays 0 with the one-argument constructor; only the value 2 changes behaviour.
     */
    private int mode;
    public ReminderRecordAdapter(Context context){
        mContext = context;
    }
    //模式为2时不显示时间标题和全部服用栏
    public ReminderRecordAdapter(Context context,int mode) {
        this.mContext = context;
        this.mode = mode;
    }

    public void addData(List<ReminderRecordEntity.Data> dataList){
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearData(){
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Scratch list reused by every single-dose click. It is cleared and refilled with one record
     * before getPatient, so it holds at most the last tapped record.
     */
    List<ReminderRecordEntity.Data> eatinfos = new ArrayList<>();
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {

            // Inflated with the application context rather than mContext, and without a parent.
            convertView = View.inflate(MedicineApplication.context, R.layout.adapter_time_detail, null);
            holder = new ViewHolder();
            holder.ll_time = (LinearLayout) convertView.findViewById(R.id.ll_time);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.btn_step = (Button) convertView.findViewById(R.id.btn_step);
            holder.btn_eat = (Button) convertView.findViewById(R.id.btn_eat);
            holder.have_eat = (TextView) convertView.findViewById(R.id.have_eat);
            holder.btn_step_all = (Button) convertView.findViewById(R.id.btn_step_all);
            holder.btn_eat_all = (Button) convertView.findViewById(R.id.btn_eat_all);
            holder.name = (TextView)convertView.findViewById(R.id.name);
            holder.time = (TextView)convertView.findViewById(R.id.time);
            holder.rl_all = (RelativeLayout) convertView.findViewById(R.id.rl_all);
            holder.have_eat_all = (TextView) convertView.findViewById(R.id.have_eat_all);
            holder.iv_eatimg = (ImageView) convertView.findViewById(R.id.iv_eatimg);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ReminderRecordEntity.Data data = mDataList.get(position);
        if(null != data){
            if(2 == mode){
                holder.ll_time.setVisibility(View.GONE);
                holder.rl_all.setVisibility(View.GONE);
            }else{

                // Heading text is titleTime followed by the hour character, e.g. titleTime 8 shows
                // 8时.
                holder.tv_time.setText(data.titleTime+"时");

                //控制显示
                if(position == 0){
                    holder.ll_time.setVisibility(View.VISIBLE);
                    holder.rl_all.setVisibility(View.GONE);
                }
                else{
                    // Example with titleTimes 8, 8, 8, 12: rows 1 and 2 hide the heading because
                    // they match the row above, and row 3 shows it because 12 differs from 8.
                    final ReminderRecordEntity.Data lastData = mDataList.get(position - 1);
                    if(data.titleTime.equals(lastData.titleTime)){
                        holder.ll_time.setVisibility(View.GONE);
                    }
                    else {
                        holder.ll_time.setVisibility(View.VISIBLE);
                    }
                    // Past the last row the next title stays empty, so the last row counts as the
                    // end of its group.
                    String nextTitltime = "";
                    if(mDataList.size()>position+1){
                        nextTitltime = mDataList.get(position + 1).titleTime;
                    }

                    // The take-all bar goes only on the last row of a group of at least two, and
                    // only if that row is still untaken (reminderRecord 1). In the 8, 8, 8, 12
                    // example it can appear on row 2 only.
                    if("1".equals(data.reminderRecord)&&data.titleTime.equals(lastData.titleTime)&&!data.titleTime.equals(nextTitltime)){
                        holder.rl_all.setVisibility(View.VISIBLE);
                    }
                    else {
                        holder.rl_all.setVisibility(View.GONE);
                    }

                }

            }

            holder.name.setText(data.goodsTitle);
            holder.time.setText(data.reminderTime);

            // reminderRecord 2 is the taken state: the taken icon and text replace the take
            // button. Any other value shows the untaken icon and the button.
            if ("2".equals(data.reminderRecord)) {
                holder.iv_eatimg.setBackgroundResource(R.drawable.have_eat);
                holder.btn_eat.setVisibility(View.GONE);
                holder.have_eat.setVisibility(View.VISIBLE);
                holder.have_eat.setText("已服用");
            }
            else {
                holder.iv_eatimg.setBackgroundResource(R.drawable.no_eat);
                holder.btn_eat.setVisibility(View.VISIBLE);
                holder.have_eat.setVisibility(View.GONE);
            }
            final ViewHolder finalHolder = holder;
            // Single dose: the server request is sent first, then the matching local alarm gets
            // the current time as its eat stamp. The row switches to taken at once, before the
            // server answers, and data.reminderRecord itself is left unchanged.
            holder.btn_eat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eatinfos.clear();
                    eatinfos.add(data);
                    getPatient(eatinfos);
                    List<DrugRemind> items = DrugRemindDao.getInstance(mContext).queryByids(data.id,data.patientId);
                    if(items!=null) {
                        for (int i = 0; i < items.size(); i++) {
                            if(items.get(i).id.equals(data.id)) {
                                List<Alarm> alarms = items.get(i).alarms;
                                // 只更新第一个时间匹配的提醒
                                for (Alarm alarm : alarms) {
                                    // Hour and minute are zero-padded, so 8 and 5 give 08:05, and
                                    // that string is compared with reminderTime.
                                    if(String.format("%02d:%02d", alarm.hour, alarm.minute).equals(data.reminderTime)){
                                        alarm.eat = System.currentTimeMillis();
                                        AlarmDao.getInstance(mContext).update(alarm);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    finalHolder.btn_eat.setVisibility(View.GONE);
                    finalHolder.have_eat.setVisibility(View.VISIBLE);
                    finalHolder.have_eat.setText("已服用");

                }
            });
            // Take-all covers every untaken record of this row's hour in the whole list, not only
            // the visible rows. Unlike the single-dose path, it stamps every matching alarm and
            // updates local storage before sending one request with all the ids.
            holder.btn_eat_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<ReminderRecordEntity.Data> dataList = getDataList(data.titleTime);
                    for (int i = 0; i < dataList.size(); i++) {
                        ReminderRecordEntity.Data item = dataList.get(i);
                        String id = item.id;
                        List<DrugRemind> items = DrugRemindDao.getInstance(MedicineApplication.context).queryByids(id,item.patientId);
                        if (items != null) {
                            for (int j = 0; j < items.size(); j++) {
                                if (items.get(j).id.equals(id)) {
                                    List<Alarm> alarms = items.get(j).alarms;
                                    for (Alarm alarm : alarms) {
                                        if (String.format("%02d:%02d", alarm.hour, alarm.minute).equals(item.reminderTime)) {
                                            alarm.eat = System.currentTimeMillis();
                                            AlarmDao.getInstance(MedicineApplication.context).update(alarm);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    getPatient(dataList);
                }
            });
        }
        return convertView;
    }

    /**
     * Collects the records with reminderRecord 1 and the given titleTime, in list order. An hour
     * with no untaken records gives an empty list.
     */
    private List<ReminderRecordEntity.Data> getDataList(String titleTime) {
        List<ReminderRecordEntity.Data> dataList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            ReminderRecordEntity.Data item = mDataList.get(i);
            if ("1".equals(item.reminderRecord) && titleTime.equals(item.titleTime)) {
                dataList.add(item);
            }
        }
        return dataList;
    }

    private class ViewHolder {
        LinearLayout ll_time;
        TextView tv_time;
        Button btn_step;
        TextView have_eat;
        Button btn_eat;
        Button btn_step_all;
        Button btn_eat_all;
        RelativeLayout rl_all;
        TextView name;
        TextView time;
        TextView have_eat_all;
        ImageView iv_eatimg;
    }


    /**
     * Marks records as taken on the server. The ids are joined with commas, e.g. records a, b, c
     * give doseRecordId a,b,c, and reminderRecord is sent as 2. An empty list sends an empty
     * doseRecordId. The response comes back through this adapter's own callbacks.
     */
    public void getPatient(List<ReminderRecordEntity.Data> dataList ){

        Map<String, String> params = new HashMap<>();
        params.put("access_token", UserInfo.getInstance(mContext).getSesstion());
        params.put("reminderRecord", "2");
        List<String> ids = new ArrayList<>();
        String id = "";
        for (int i = 0; i < dataList.size(); i++) {
            ids.add(dataList.get(i).id);
            if(i!=0){
                id = id+","+dataList.get(i).id;
            }
            else {
                id = id+dataList.get(i).id;
            }
        }
        Gson gson = new Gson();
        params.put("doseRecordId", id);
        new HttpManager<Patients>().post(mContext, Constants.EAT_MEDICINE, Patients.class, params, this,false, 1);
    }



    @Override
    public void onSuccess(Result result) {
        if (result != null) {
            // Success is recognised only by resultMsg containing success; the result code is not
            // checked, and other responses produce no message.
            if(!TextUtils.isEmpty(result.resultMsg)&&result.resultMsg.contains("success")){
                ToastUtils.showToast(MedicineApplication.context,"已服用！");
                // The update event goes to EventBus subscribers; this adapter does not change its
                // own rows here.
                EventBus.getDefault().post(new DrugEventType(DrugEventConstant.UPDATE_DRUG_REMIND));

            }

        }
    }

    @Override
    public void onFailure(Exception arg0, String msg, int code) {
        // Rebinding redraws every row from mDataList, whose records the click did not change, so
        // rows shown as taken return to the take button. The local alarm stamps written for the
        // click are not undone here.
        ToastUtils.showToast(MedicineApplication.context,"服用记录提交失败，请重试");
        notifyDataSetChanged();
    }

    @Override
    public void onSuccess(ArrayList arg0) {

    }

}
