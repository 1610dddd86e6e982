/*
 * Shows a doctor's collected medicines, each with picture, display name, specification, maker,
 * pack size and an add/subtract counter. Amounts live in the num field of each MedicineInfo inside
 * the list passed to the constructor. A counter change writes there, passes the whole list to
 * ChoiceItemNumInterface and refreshes the list view. Image URLs use the ip and session entries of
 * the map from MedicineApplication.getMapConfig, which is read in the constructor. A row whose num
 * is 0 or less hides the subtract side, and its listener sets the amount to 1; a positive num
 * shows the counter.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.media.utils.ImageUtil;
import com.bellalia.common.media.utils.LogUtils;
import com.bellalia.common.media.utils.MedicineApplication;
import com.bellalia.common.media.utils.TimeUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.medicine.view.AddAndSubView;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.utils.CompareDatalogic;

import java.util.HashMap;
import java.util.List;

/**
 * 医生收藏页面的adapter
 *
 */

public class CollectionMedieAdapter extends BaseAdapter {

    /**
     * Held by reference; setNotfiDataSetChanged2 swaps in another list object rather than copying.
     */
    public List<MedicineInfo> list;
    Activity context;
    ChoiceItemNumInterface numChoices;
    /**
     * A single field reassigned on every getView call, so it points at whichever row was bound
     * last.
     */
    ViewHolder holder;
    int isclick = 0;
    int number;
    int clickPosition;
    AddAndSubView addAndSubView1;
    /**
     * Config map supplying the ip and session used to build image URLs.
     */
    HashMap<String, String> maps;
    protected LayoutInflater mInflater;

    public CollectionMedieAdapter(Activity context, List<MedicineInfo> list,
                                  ChoiceItemNumInterface numChoices) {
        super();
        mInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);// 用于将一个xml定义的视图转换为一个view对象
        this.context = context;
        this.list = list;
        this.numChoices = numChoices;
        maps = MedicineApplication.getMapConfig();
    }

    public CollectionMedieAdapter(Activity context, List<MedicineInfo> list,
                                  ChoiceItemNumInterface numChoices, int isclick) {
        super();
        mInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);// 用于将一个xml定义的视图转换为一个view对象
        this.context = context;
        this.list = list;
        this.numChoices = numChoices;
        maps = MedicineApplication.getMapConfig();
        this.isclick = isclick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent and false applies the parent's layout params without
            // attaching the view.
            convertView = mInflater.inflate(R.layout.adapter_preparemedie,
                    parent, false);
            holder = new ViewHolder();
            holder.img_listview = (ImageView) convertView
                    .findViewById(R.id.img_listview);
            holder.tv_medicine_name = (TextView) convertView
                    .findViewById(R.id.tv_medicine_name);
            holder.tv_medicine_height = (TextView) convertView
                    .findViewById(R.id.tv_medicine_height);
            holder.tv_company = (TextView) convertView
                    .findViewById(R.id.tv_company);
            holder.ll_numshow = (RelativeLayout) convertView
                    .findViewById(R.id.ll_numshow);
            holder.subview_add = (AddAndSubView) convertView.findViewById(R.id.subview_add);
            holder.ll_childern = (RelativeLayout) convertView.findViewById(R.id.ll_childern);
            holder.iv_single = (RelativeLayout) convertView.findViewById(R.id.iv_single);
            holder.iv_add_single = (ImageView) convertView.findViewById(R.id.iv_add_single);
            holder.ll_diviver = (LinearLayout) convertView.findViewById(R.id.ll_diviver);
            holder.rl_medicinename = (RelativeLayout) convertView.findViewById(R.id.rl_medicinename);
            holder.ll_numshow_text = (LinearLayout) convertView.findViewById(R.id.ll_numshow_text);
            holder.tv_packages = (TextView) convertView.findViewById(R.id.tv_packages);
            holder.iv_company = (ImageView) convertView.findViewById(R.id.iv_company);
            holder.iv_pared = (ImageView) convertView.findViewById(R.id.iv_pared);
            holder.img_company = (ImageView) convertView.findViewById(R.id.img_company);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listeners below must act on this row's views, not on the row bound last.
        final ViewHolder holder = this.holder;
        // Every row here is a medicine row, so the divider and child section are reset on each
        // bind for recycled views.
        holder.ll_diviver.setVisibility(View.GONE);
        holder.ll_childern.setVisibility(View.VISIBLE);
        MedicineInfo item = (MedicineInfo) getItem(position);
        LogUtils.burtLog("==position=====" + position + "==" + item);
        holder.tv_packages.setText(item.goods$pack_specification);
        // getUserType must return non-null here, since equals is called on its result.
        if (item.is_group_goods && UserInfo.getInstance(context).getUserType().equals("3")) {
            holder.img_company.setVisibility(View.VISIBLE);
        } else {
            holder.img_company.setVisibility(View.GONE);
        }
        String name = item.title;
        String nickName = item.goods$general_name;
        String loinName = item.goods$trade_name;
        String showName = CompareDatalogic.getShowNameWithSpec(nickName, loinName, name, holder.tv_medicine_name, item.goods$specification, context);
        holder.tv_medicine_name.setText(showName);
        holder.tv_medicine_height.setText(item.goods$specification);

        if (TextUtils.isEmpty(item.goods$manufacturer)) {
            holder.tv_company.setText(item.goods$manufacturer);
        } else {
            holder.tv_company.setText(item.goods$manufacturer);
        }

        // goods$image is preferred, and goods$image_url is used only when it is empty.
        String imagUrl = item.goods$image;
        if (TextUtils.isEmpty(imagUrl)) {
            imagUrl = item.goods$image_url;
        }
        LogUtils.burtLog("url===" + imagUrl + "===" + item.goods$image_url);
        if (!TextUtils.isEmpty(imagUrl)) {
            String ip = maps.get("ip");

            String url = ip + ImageUtil.getUrl("") + imagUrl;
            LogUtils.burtLog("urls===" + url);
            // The image URL is built by ImageUtil.getUrl from the relative path, the configured
            // ip, the session and 1.
            String url2 = ImageUtil.getUrl(imagUrl, ip, maps.get("session"), 1);
            CustomImagerLoader.getInstance()
                    .loadImage(holder.img_listview, url2);
        } else {
            // With no path at all, the fallback image is set directly so a recycled row does not
            // keep another medicine's picture.
            holder.img_listview.setImageResource(R.drawable.image_download_fail_icon);
        }

        // The counter's button size, backgrounds and internal listeners are set again on each
        // bind.
        holder.subview_add.setButtonLayoutParm(34, 34);
        holder.subview_add.setButtonBgResource(R.drawable.imports, R.drawable.addpress);
        holder.subview_add.setViewListener();

        // In a layout without ll_numshow, the counter gets no listener and num is never changed
        // from this row.
        if (holder.ll_numshow != null) {
            int num = item.getNum();
            // Which listener is attached depends on num at bind time, and notifyDataSetChanged
            // after any change rebinds so the matching listener is used next.
            if (num > 0) {
                holder.subview_add.setSubVisiAble();
                holder.iv_single.setVisibility(View.INVISIBLE);
                holder.subview_add.setVisibility(View.VISIBLE);
                holder.subview_add.setNum(item.getNum());
                // 当值发生改变的回调
                holder.subview_add.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
                    @Override
                    public void onNumChange(View view, int num) {
                        MedicineInfo item = (MedicineInfo) getItem(position);
                        if (item != null) {
                            // A negative stored amount is left as it is; otherwise the counter's
                            // value is stored and the same object is set back into its slot.
                            if (item.num >= 0) {
                                item.num = num;
                                list.set(position, item);
                            }
                        } else {
                            item = list.get(position);
                            item.time = TimeUtils.getNowTime();
                            item.num = num;
                            list.set(position, item);
                        }
                        holder.subview_add.setNum(item.num);
                        numChoices.getList(list);
                        // A value of 0 brings back the single add control and hides the subtract
                        // side; the following rebind attaches the zero-amount listener.
                        if (num > 0) {
                            holder.iv_single.setVisibility(View.INVISIBLE);
                            holder.subview_add.setVisibility(View.VISIBLE);
                            holder.subview_add.setSubVisiAble();
                        } else {
                            holder.iv_single.setVisibility(View.VISIBLE);
                            holder.subview_add.setSubInvisiAble();
                        }
                        notifyDataSetChanged();

                    }
                });
            } else {
                holder.subview_add.setSubInvisiAble();
                // 当值发生改变的回调
                holder.subview_add.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
                    @Override
                    public void onNumChange(View view, int num) {
                        // Whatever value the counter reports, the first change sets num to 1, so
                        // tapping add on an empty row gives 1 before the list is passed on.
                        MedicineInfo item = (MedicineInfo) getItem(position);
                        if (item != null) {
                            if (item.num >= 0) {
                                item.num = 1;
                                list.set(position, item);
                            }
                        } else {
                            item = list.get(position);
                            item.time = TimeUtils.getNowTime();
                            item.num = 1;
                            list.set(position, item);
                        }
                        holder.subview_add.setNum(item.num);
                        numChoices.getList(list);
                        // The rebind that follows draws this row through the positive-amount
                        // branch, because num is now 1.
                        holder.iv_single.setVisibility(View.GONE);
                        holder.subview_add.setSubInvisiAble();
                        notifyDataSetChanged();

                    }
                });
            }
        }
        holder.iv_company.setVisibility(View.GONE);

        UserInfo.getInstance(context).getUserType();
        return convertView;
    }

    @Override
    public int getCount() {

        // The list passed in must be non-null, since its size is read directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the reference, so later counter edits change the new list the caller passed.
     */
    public void setNotfiDataSetChanged2(List<MedicineInfo> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    /**
     * Child views of one row, cached through the row's tag.
     */
    private class ViewHolder {
        ImageView img_listview;// 图像
        TextView tv_medicine_name; // 药品名稱
        TextView tv_medicine_height;// 规格
        TextView tv_company;// 厂家
        RelativeLayout ll_numshow;//数量的布局
        LinearLayout ll_numshow_text;
        RelativeLayout ll_childern;
        RelativeLayout iv_single;
        ImageView iv_add_single;
        LinearLayout ll_diviver;
        AddAndSubView subview_add;
        RelativeLayout rl_medicinename;
        TextView tv_packages;//包装个数
        ImageView iv_company;//专
        ImageView img_company;//团

        ImageView iv_pared;
    }
}
