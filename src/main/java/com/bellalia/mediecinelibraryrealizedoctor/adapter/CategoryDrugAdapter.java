/*
 * Feeds a list view one flat sequence: first the pharmacological category headers from parentlist,
 * then the drug rows from list. Positions below parentlist.size() are headers, and the rest map
 * into list at position minus that size. Drug rows open the detail screen on tap, let the user
 * edit a quantity, and toggle a collected star through a server request. Each quantity change
 * writes the count into the MedicineInfo and hands the whole drug list to the
 * ChoiceItemNumInterface callback. The first add from zero also opens a SimilarDialog for that
 * drug, and refresh pushes results from the detail screen back into the matching row.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter;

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

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.activity.BaseActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.DrugDetailActivity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugCollectResponse;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Pharmacological;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventConstant;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventType;
import com.bellalia.mediecinelibraryrealizedoctor.widget.GoodsCarEditView;
import com.bellalia.mediecinelibraryrealizedoctor.widget.SimilarDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryDrugAdapter extends BaseAdapter {
    BaseActivity context;
    /**
     * Drug rows, shown after all headers. The add and set methods change this list in place, and
     * it is what gets passed out to numChoices.
     */
    public List<MedicineInfo> list = new ArrayList<>();
    /**
     * Category headers, always drawn before any drug row.
     */
    public List<Pharmacological.Data> parentlist = new ArrayList<>();
    protected LayoutInflater mInflater;
    private SimilarDialog similarDialog;
    ChoiceItemNumInterface numChoices;
    /**
     * Keeps the caller's list objects rather than copies, so later clears in addEntityAndDrug and
     * setList also empty the caller's lists. This constructor registers no finish listener on the
     * dialog.
     */
    public CategoryDrugAdapter(BaseActivity context, List<MedicineInfo> list, List<Pharmacological.Data> parentlist, ChoiceItemNumInterface numChoices) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.list = list;
        this.numChoices = numChoices;
        this.parentlist = parentlist;

        similarDialog = new SimilarDialog(context, R.style.similar_dialog);
    }
    /**
     * Replaces both headers and drugs before a single notify, so the view is redrawn once with the
     * complete new data.
     */
    public void addEntityAndDrug(List<MedicineInfo> medicineInfoList, List<Pharmacological.Data> entityList) {
        list.clear();
        this.parentlist.clear();
        this.parentlist.addAll(entityList);
        list.addAll(medicineInfoList);
        this.notifyDataSetChanged();
    }
    /**
     * Appends a further page of drugs after the existing ones and leaves the headers untouched.
     */
    public void addMediciePageData(List<MedicineInfo> data) {
        list.addAll(data);
        this.notifyDataSetChanged();
    }

    public void setList(List<MedicineInfo> data) {
        this.list.clear();
        this.list.addAll(data);
        this.notifyDataSetChanged();
    }public List<MedicineInfo> getMedicineInfoList() {

        // Gives a new empty list only when list is null; otherwise it returns the live backing
        // list, so a caller's edits show up in the adapter.
        return list == null ? (new ArrayList<MedicineInfo>()) : list;
    }

    /**
     * Both lists start as the empty field defaults. When the similar-drug dialog finishes, the
     * rows are redrawn and the current drug list is reported again.
     */
    public CategoryDrugAdapter(BaseActivity context, ChoiceItemNumInterface numChoices) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.numChoices = numChoices;
        similarDialog = new SimilarDialog(context, R.style.similar_dialog);
        similarDialog.setSimilarDialogListener(new SimilarDialog.SimilarDialogListener() {
            @Override
            public void onFinish() {
                notifyDataSetChanged();
                numChoices.getList(list);
            }
        });
    }


    @Override
    public int getCount() {
        // Example: 3 headers and 10 drugs give 13 rows.
        return list.size() + parentlist.size();
    }

    @Override
    public Object getItem(int position) {
        // With 3 headers, position 3 falls through to list.get(0), the first drug.
        if (position < parentlist.size()) {
            return parentlist.get(position);
        }else {
            return list.get(position - parentlist.size());
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reassigned on every getView call, so it only refers to the row currently being bound.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // One layout holds both the header and the drug section, and visibility picks which one
        // shows, so a recycled view of either kind fits any position.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_category_drug, parent, false);
            holder = new ViewHolder();
            holder.img_listview = (ImageView) convertView.findViewById(R.id.img_listview);
            holder.tv_medicine_name = (TextView) convertView.findViewById(R.id.tv_medicine_name);
            holder.tv_company = (TextView) convertView.findViewById(R.id.tv_company);
            holder.subview_add = (GoodsCarEditView) convertView.findViewById(R.id.subview_add);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ll_childern = (RelativeLayout) convertView.findViewById(R.id.ll_childern);
            holder.ll_parent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
            holder.ll_diviver = (LinearLayout) convertView.findViewById(R.id.ll_diviver);
            holder.tv_packages = (TextView) convertView.findViewById(R.id.tv_packages);
            holder.iv_star = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position < parentlist.size()) {
            Pharmacological.Data data = (Pharmacological.Data) getItem(position);

            holder.tv_name.setText(data.name);
            holder.ll_parent.setVisibility(View.VISIBLE);
            holder.ll_childern.setVisibility(View.GONE);
            holder.ll_diviver.setVisibility(View.GONE);
        } else {
            // Reset first because a recycled view may still have the divider shown from an earlier
            // binding.
            holder.ll_diviver.setVisibility(View.GONE);
            // The divider appears only above the first drug row, and only when headers precede it.
            // With no headers, position 0 is a drug and gets no divider.
            if (position == parentlist.size() && position != 0) {
                holder.ll_diviver.setVisibility(View.VISIBLE);
            }
            holder.ll_parent.setVisibility(View.GONE);
            holder.ll_childern.setVisibility(View.VISIBLE);

            final MedicineInfo medicineInfo = (MedicineInfo) getItem(position);
            holder.tv_packages.setText(medicineInfo.getDrugSpec());
            holder.tv_medicine_name.setText(medicineInfo.title);
            holder.tv_company.setText(medicineInfo.goods$manufacturer);
            String url_img = medicineInfo.getDrugImageUrl();
            // An empty URL sets the fail icon directly, so a recycled view never keeps another
            // drug's picture.
            if (!TextUtils.isEmpty(url_img)) {
                Glide.with(context).load(url_img).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.image_download_fail_icon).error(R.drawable.image_download_fail_icon)
                        .dontAnimate().into(holder.img_listview);
            } else {
                holder.img_listview.setImageResource(R.drawable.image_download_fail_icon);
            }
            // Listeners are replaced on each bind so that the captured position and medicineInfo
            // match the row being shown.
            holder.tv_medicine_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDrugDetail(position, medicineInfo);

                }
            });
            holder.img_listview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDrugDetail(position, medicineInfo);

                }
            });
            holder.ll_childern.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDrugDetail(position, medicineInfo);

                }
            });
            // The displayed count comes from MedicineInfo.num, which the listener below keeps
            // updated.
            holder.subview_add.setNumber(medicineInfo.num);
            holder.subview_add.setOnNumberChangeListener(new GoodsCarEditView.OnNumberChangerListener() {
                @Override
                public void onNumberChange(int number) {

                    // Only a step from 0 to 1 opens the similar-drug dialog; steps such as 1 to 2
                    // or 2 to 0 just store the count. Both branches then report the whole drug
                    // list.
                    if (medicineInfo.num == 0 && number == 1) {
                        medicineInfo.num = number;
                        similarDialog.setMedicineInfo(medicineInfo);
                        similarDialog.show();
                        similarDialog.setCanceledOnTouchOutside(true);
                        numChoices.getList(list);
                    } else {
                        medicineInfo.num = number;
                        numChoices.getList(list);
                    }
                }
            });
            boolean isCollect = medicineInfo.is_doctor_cb;

            // The star reflects is_doctor_cb, which requestCollect updates after a successful
            // toggle.
            if (isCollect) {
                holder.iv_star.setBackgroundResource(R.drawable.icon_item_collect_s);
            } else {
                holder.iv_star.setBackgroundResource(R.drawable.icon_item_collect_n);
            }
            holder.iv_star.setOnClickListener(new CollectClickListener(holder.iv_star, medicineInfo));
        }
        return convertView;
    }

    //设置收藏
    private void requestCollect(final ImageView ivStar, final MedicineInfo medicineInfo) {
        // The loading dialog is closed first thing in the response callback.
        context.showLoadingDialog();
        String id=medicineInfo.goods.id;
        boolean isCollect = false;
        isCollect = medicineInfo.is_doctor_cb;
        String urlHttp;
        HashMap<String, String> hashMap = new HashMap<>();
        // For a drug that is not collected, this sends an add request with the user type and id.
        // For a collected drug, it sends a delete request by user id and goods id.
        if (!isCollect) {
            urlHttp = Constants.ADD_STANDING_DRUG;
            hashMap.put("goodsId",  id);
            hashMap.put("userType", UserInfo.getInstance(context).getUserType());
            hashMap.put("userId", UserInfo.getInstance(context).getId());

        } else {
            urlHttp = Constants.DELETE_DRUG_BY_ID;
            hashMap.put("userId", UserInfo.getInstance(context).getId());
            hashMap.put("goodsId",  id);
        }
        QuiclyHttpUtils.createMap(hashMap).post().request(urlHttp, DrugCollectResponse.class, new QuiclyHttpUtils.Callback<DrugCollectResponse>() {
            @Override
            public void call(boolean success, DrugCollectResponse res, String data) {
                // Closed before parsing, so an empty body still dismisses the dialog.
                context.closeLoadingDialog();
                JSONObject json = JSONObject.parseObject(data);
                // A body that does not parse to an object leaves the star and flag unchanged.
                if (json == null) {
                    return;
                }
                int resultCode = json.getIntValue("resultCode");
                String resultdata = json.getString("data");
                if (resultCode == 1) {
                    // The plain string "success" in data counts as a removal and clears the star.
                    // Any other data is read as an object holding drugCollectionId and counts as
                    // an add.
                    if ("success".equals(resultdata)) {
                        ivStar.setBackgroundResource(R.drawable.icon_item_collect_n);
                        ToastUtils.showToast(context, context.getString(R.string.cancelcollection));
                        // Lets other EventBus subscribers to UPDATE_COLLECT_DRUG reload their
                        // collected drugs.
                        EventBus.getDefault().post(new DrugEventType(DrugEventConstant.UPDATE_COLLECT_DRUG));
                        // Flipping the flag makes the next tap send the opposite request.
                        medicineInfo.is_doctor_cb = false;
                    } else {
                        json.getJSONObject("data").getString("drugCollectionId");
                        ivStar.setBackgroundResource(R.drawable.icon_item_collect_s);
                        ToastUtils.showToast(context, context.getString(R.string.havecollection));
                        EventBus.getDefault().post(new DrugEventType(DrugEventConstant.UPDATE_COLLECT_DRUG));
                        medicineInfo.is_doctor_cb=true;

                    }
                } else {
                    // A non-1 result code shows the server's message and keeps the current star.
                    ToastUtils.showToast(context, res.getResultMsg());
                }

            }
        });
    }

    private void goToDrugDetail(int position, MedicineInfo medicineInfo) {
        // Passes the adapter position along with request code 200, so the same position can later
        // be given back to refresh.
        DrugDetailActivity.start(context, position, medicineInfo, 200);
    }

    //子Item里存在数量多选
    public void refresh(int pos, MedicineInfo medicineInfo) {
        // A pos of -1 reports only that one drug and leaves the rows untouched. Any other pos is
        // an adapter position, so headers count: with 2 headers, pos 2 is list.get(0).
        if (pos == -1) {
            List<MedicineInfo> medicineInfos = new ArrayList<>();
            medicineInfos.add(medicineInfo);
            numChoices.getList(medicineInfos);


        } else {
            MedicineInfo rowInfo = (MedicineInfo) getItem(pos);
            rowInfo.num = medicineInfo.num;
            rowInfo.is_doctor_cb = medicineInfo.is_doctor_cb;
            // Only the count and collected flag are copied into the existing row object, and then
            // the full drug list is reported.
            this.notifyDataSetChanged();
            numChoices.getList(list);
        }

    }





    /**
     * Caches the child views of one row view in its tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView tv_medicine_name, tv_company, tv_packages, tv_name;
        GoodsCarEditView subview_add;
        ImageView img_listview, iv_star;
        RelativeLayout ll_childern;
        LinearLayout ll_parent, ll_diviver;

    }

    //收藏的点击事件
    private class CollectClickListener implements View.OnClickListener {
        private ImageView ivStar;
        private MedicineInfo medicineInfo;

        public CollectClickListener(ImageView ivStar, MedicineInfo medicineInfo) {
            this.ivStar = ivStar;
            this.medicineInfo = medicineInfo;
        }

        /**
         * Each listener holds its own star view and drug, so the request uses this row's data even
         * after the shared holder field moves on.
         */
        @Override
        public void onClick(View v) {
            requestCollect(ivStar, medicineInfo);
        }
    }

}
