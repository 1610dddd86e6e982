/*
 * Feeds a ListView with category header rows followed by medicine rows in one flat sequence.
 * Positions below the category count map to Pharmacological.Data entries, and later positions map
 * to MedicineInfo entries offset by that count. addEntityAndDrug replaces both lists together,
 * while addData and addMediciePageData touch only the medicines and leave any headers in place.
 * Tapping a medicine's star reports an add or a delete through SetStandingDrugInterface, passing
 * the good id and the row position. updateSingleRow lets the caller redraw that row in place.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.activity.GetMedieDetaiInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Pharmacological;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ChoiceMedicineSetStangDrugAdapter extends BaseAdapter {
    /**
     * Medicine rows, shown after every category row: medicine index i sits at list position i plus
     * the category count.
     */
    private List<MedicineInfo> mMedicineInfoList = new ArrayList<MedicineInfo>();
    /**
     * Category header rows, which occupy the first positions of the list.
     */
    private List<Pharmacological.Data> mEntityList = new ArrayList<Pharmacological.Data>();
    private Context mContext;
    /**
     * Receives add and delete requests when a star is tapped; it must be non-null before any star
     * is tapped.
     */
    private SetStandingDrugInterface mInterface;

    public ChoiceMedicineSetStangDrugAdapter(Context mContext, SetStandingDrugInterface mInterface) {
        this.mContext = mContext;
        this.mInterface = mInterface;
    }

    /**
     * 添加数据，旧数据移除
     *
     * @param list
     */
    public void addData(List<MedicineInfo> list) {
        // Only the medicines are replaced, so category rows from an earlier addEntityAndDrug stay
        // at the top.
        mMedicineInfoList.clear();
        mMedicineInfoList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 包装分类和药品数据
     *
     * @param list
     */
    public void addEntityAndDrug(List<MedicineInfo> list, List<Pharmacological.Data> mEntity) {
        // Both lists are cleared before refilling, so header and medicine positions come from the
        // new data only.
        mMedicineInfoList.clear();
        mEntityList.clear();
        mEntityList.addAll(mEntity);
        mMedicineInfoList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * 添加分页数据
     *
     * @param list
     */
    public void addMediciePageData(List<MedicineInfo> list) {
        // Appends without clearing, so the next page follows the rows already loaded; entries
        // already present are shown twice.
        mMedicineInfoList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so edits the caller makes appear after the next
     * notifyDataSetChanged.
     */
    public List<MedicineInfo> getMedicineInfoList() {
        if (null == mMedicineInfoList) {
            return new ArrayList<MedicineInfo>();
        } else {
            return mMedicineInfoList;
        }
    }

    /**
     * 获取科室的titles的数量
     */
    public int getParentsSize() {
        return null == mEntityList ? 0 : mEntityList.size();
    }

    @Override
    public int getCount() {
        // Headers plus medicines: 2 categories and 5 medicines give 7 rows, with positions 0-1 as
        // headers and 2-6 as medicines.
        return mMedicineInfoList.size() + mEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < mEntityList.size()) {   //科室
            return mEntityList.get(position);
        }else {
            if (position - mEntityList.size() >= mMedicineInfoList.size()){ //超出长度，异常
                return mMedicineInfoList.get(0);
            }else {     //药品详情数据
                // For example, position 4 with 2 categories maps to medicine index 2.
                return mMedicineInfoList.get(position - mEntityList.size());
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row carries its ViewHolder in its tag, so findViewById runs only when a row
        // is first inflated.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_set_stand_drug, null);
            holder = new ViewHolder();
            holder.ivPicture = (ImageView) convertView.findViewById(R.id.ivPicture);
            holder.ivSelected = (ImageView) convertView.findViewById(R.id.ivSelected);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvSpecification = (TextView) convertView.findViewById(R.id.tvSpecification);
            holder.tvCompany = (TextView) convertView.findViewById(R.id.tvCompany);
            holder.vAll = (RelativeLayout) convertView.findViewById(R.id.vAll);
            holder.ll_childern = (LinearLayout) convertView.findViewById(R.id.vChlidren);
            holder.ll_diviver = (LinearLayout) convertView.findViewById(R.id.vDiviver);
            holder.ll_parent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
            holder.tv_department = (TextView) convertView.findViewById(R.id.tv_department);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the visibility of the header and child sections, because a recycled
        // view may have been either kind of row before.
        if (position < mEntityList.size()){
            Pharmacological.Data entiry = (Pharmacological.Data) getItem(position);
            holder.tv_department.setText(entiry.name);
            //显示科室分类
            holder.ll_parent.setVisibility(View.VISIBLE);
            holder.ll_childern.setVisibility(View.GONE);
            holder.ll_diviver.setVisibility(View.GONE);
        }else {
            holder.ll_parent.setVisibility(View.GONE);
            holder.ll_childern.setVisibility(View.VISIBLE);

            // The divider shows only on the first medicine row, separating it from the headers
            // above; with no categories, that row is position 0.
            if (position == mEntityList.size()) {
                holder.ll_diviver.setVisibility(View.VISIBLE);
            } else {
                holder.ll_diviver.setVisibility(View.GONE);
            }

            final MedicineInfo medicineInfo = (MedicineInfo) getItem(position);
            if (medicineInfo != null) {
                String imageUrl = medicineInfo.goods$image_url;
                String name = medicineInfo.title;
                String specification = medicineInfo.goods$specification;
                String pack_specification = medicineInfo.goods$pack_specification;
                String manufacturer = medicineInfo.goods$manufacturer;
                boolean is_doctor_cb = medicineInfo.is_doctor_cb;

                holder.tvName.setText(name);
                holder.tvCompany.setText(manufacturer);

                // An empty specification shows 无, and the pack specification is left out.
                if (TextUtils.isEmpty(specification)) {
                    holder.tvSpecification.setText("无");
                } else {
                    try {
                        // Length is counted in GBK bytes, where a Chinese character takes two
                        // bytes and ASCII takes one, so 12 bytes is about six Chinese characters.
                        // Longer text goes through CommonUtils.getSubString with 11 bytes and gets
                        // an ellipsis before the pack specification.
                        int length = specification.getBytes("GBK").length;
                        if (length <= 12) {
                            holder.tvSpecification.setText(specification+"  "+pack_specification);
                        } else {
                            String subSpec = CommonUtils.getSubString(specification, 11, "GBK") + "...";
                            holder.tvSpecification.setText(subSpec+"  "+pack_specification);
                        }
                    } catch (UnsupportedEncodingException e) {
                        // If either exception occurs, the specification view keeps whatever text
                        // the recycled row had.
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                //加载药品图片
                CustomImagerLoader.getInstance().loadImage(holder.ivPicture, imageUrl, R.drawable.image_download_fail_icon, R.drawable.image_download_fail_icon);
                //是否被选中
                if (is_doctor_cb) {
                    // Both branches set the star image because views are reused between medicines.
                    holder.ivSelected.setBackgroundResource(R.drawable.star_gr);
                } else {
                    holder.ivSelected.setBackgroundResource(R.drawable.no_pared);
                }

                holder.ivSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any valid value other than 0 blocks the change with a toast, and no
                        // callback is made.
                        if (medicineInfo.valid != 0) {
                            ToastUtils.showToast(mContext, "该药品已被禁用，请重新选择");
                            return;
                        }
                        final String goodId = medicineInfo.goodId;

                        // The adapter does not flip is_doctor_cb itself. The position passed on
                        // counts the header rows, and the star changes only after the item is
                        // updated and the row is rebound.
                        if (!medicineInfo.is_doctor_cb) {
                            mInterface.addDrug(goodId, position);

                        } else {
                            mInterface.deleteDrug(goodId, position);
                        }
                    }
                });
                // The context is cast to Activity, so the adapter has to be built with an
                // Activity; a new detail helper is made each time a medicine row is bound.
                final GetMedieDetaiInfo info = new GetMedieDetaiInfo((Activity) mContext, medicineInfo);
                holder.vAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        info.ShowDialog();
                    }

                });
            }
        }



        return convertView;
    }

    /**
     * 更新选中item信息
     */
    public void updateSingleRow(ListView listView, long id) {
        // Because getItemId returns the position, id is a list position. Only visible rows are
        // rebound, at child index position minus first visible; id 7 with first visible 5 rebinds
        // child 2.
        if (listView != null) {
            int start = listView.getFirstVisiblePosition();
            for (int i = start, j = listView.getLastVisiblePosition(); i <= j; i++) {
                if (id == listView.getItemIdAtPosition(i)) {
                    View view = listView.getChildAt(i - start);
                    getView(i, view, listView);
                }
            }
        }
    }

    /**
     * Cached child views of one row, stored as the row view's tag.
     */
    private class ViewHolder {
        ImageView ivPicture;//药品图片
        ImageView ivSelected; //选中状态
        TextView tvName;//药品名字
        TextView tvSpecification;//药品规格
        TextView tvCompany;//药品公司
        RelativeLayout vAll;
        LinearLayout ll_childern;//具体药品详情父布局
        LinearLayout ll_diviver;//分割线
        LinearLayout ll_parent;//科室分类的父布局
        TextView tv_department;//科室分类
    }
}
