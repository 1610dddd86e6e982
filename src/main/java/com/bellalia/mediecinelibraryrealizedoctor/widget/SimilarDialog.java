/*
 * Bottom-sheet dialog that shows one drug from a MedicineInfo: name, spec, maker, image, a
 * quantity editor, usage options, a favourite toggle and a sideways row of similar drugs loaded
 * from the server. The constructor inflates the layout and wires the views. setMedicineInfo must
 * then be called: it fills the views and starts the similar-drug request. The MedicineInfo passed
 * in is shared and gets written back to: its quantity on add-to-prescription, its favourite flag
 * after the collect request, and the check mark on its first usage entry. Closing through the add
 * or cancel button calls SimilarDialogListener.onFinish, while a tap on the root view only
 * dismisses.
 */
package com.bellalia.mediecinelibraryrealizedoctor.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.activity.DrugDetailActivity;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.MediceUsageAdapter;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.SimilarDrugAdapter;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugCollectResponse;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugData;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DrugListResponse;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventConstant;
import com.bellalia.mediecinelibraryrealizedoctor.model.event.DrugEventType;
import com.bellalia.mediecinelibraryrealizedoctor.utils.Json.DrugChange;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SimilarDialog extends Dialog implements View.OnClickListener {

    ImageView collectIv;
    ListView drugUsageLv;
    RecyclerView drugSimilarRv;
    ImageView drugImage;
    TextView drugName, drugSpec, drugCompany;
    GoodsCarEditView goodsCarEditView;
    private SimilarDrugAdapter similarDrugAdapter;
    /**
     * Set by setMedicineInfo; fillData and onClick dereference it without a null check, so it must
     * be set before the dialog is used.
     */
    private MedicineInfo medicineInfo;
    private View view;
    private MediceUsageAdapter mediceUsageAdapter;
    private Context context;
    /**
     * Optional; when null, closing the dialog notifies no one.
     */
    private SimilarDialogListener similarDialogListener;
    TextView drugUsage, usageTitleTv, similarDrugTitleTv;

    public void setSimilarDialogListener(SimilarDialogListener similarDialogListener) {
        this.similarDialogListener = similarDialogListener;
    }

    /**
     * Told when the dialog closes through the add-to-prescription or cancel button, but not when
     * the root view is tapped or a similar drug is picked.
     */
    public interface SimilarDialogListener {
        void onFinish();
    }

    public SimilarDialog(@NonNull Context context) {
        super(context);
        initDialog(context);
    }

    public SimilarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    /**
     * Inflates pop_similar_drug once and keeps it in view so initView can look children up from
     * it; the window gets a transparent background and is pinned to the bottom at full screen
     * width, with height following content.
     */
    private void initDialog(Context context) {
        this.context = context;
        view = View.inflate(context, R.layout.pop_similar_drug, null);
        setCancelable(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        initView();
    }

    private void initView() {
        // The root view is looked up through the dialog rather than through view, which works
        // because setContentView has already installed view; a tap on it dismisses without
        // notifying the listener.
        findViewById(R.id.root_view).setOnClickListener(this);
        drugImage = (ImageView) view.findViewById(R.id.iv_drug);
        drugName = (TextView) view.findViewById(R.id.tv_name);
        drugSpec = (TextView) view.findViewById(R.id.tv_weight);
        drugCompany = (TextView) view.findViewById(R.id.tv_factory);
        goodsCarEditView = (GoodsCarEditView) view.findViewById(R.id.subview_add);
        ((ImageView) view.findViewById(R.id.iv_cancel)).setOnClickListener(this);
        drugUsage = (TextView) view.findViewById(R.id.tv_usage);
        usageTitleTv = (TextView) view.findViewById(R.id.tv_usage_title);
        drugUsageLv = (ListView) view.findViewById(R.id.lv_usage);
        similarDrugTitleTv = (TextView) view.findViewById(R.id.tv_similar_drug_title);
        drugSimilarRv = (RecyclerView) view.findViewById(R.id.rv_similar_drug);
        // Similar drugs scroll sideways in a single row.
        drugSimilarRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager
                .HORIZONTAL, false));
        similarDrugAdapter = new SimilarDrugAdapter(context);
        similarDrugAdapter.setSimilarDrugClickListener(new SimilarDrugAdapter.SimilarDrugClickListener() {
            @Override
            public void onDrugClick(MedicineInfo medicineInfo) {
                // The dialog is dismissed before the detail screen opens and the listener is not
                // told; -1 and 200 go to DrugDetailActivity.start unchanged.
                dismiss();
                DrugDetailActivity.start(context, -1, medicineInfo, 200);
            }
        });
        drugSimilarRv.setAdapter(similarDrugAdapter);
        view.findViewById(R.id.layout_collect).setOnClickListener(this);
        view.findViewById(R.id.tv_add_to_prescription).setOnClickListener(this);
        collectIv = (ImageView) view.findViewById(R.id.iv_collect);
    }


    public MedicineInfo getMedicineInfo() {
        return medicineInfo;
    }

    /**
     * Replaces the shown drug and refreshes every view from it, including a new server request for
     * similar drugs, so calling it again with another drug reloads the dialog.
     */
    public void setMedicineInfo(MedicineInfo medicineInfo) {
        this.medicineInfo = medicineInfo;
        fillData();
    }

    private void fillData() {
        // Empty or null general usage text hides the usage line entirely instead of leaving a
        // blank row.
        if (TextUtils.isEmpty(medicineInfo.generalUsageDes)) {
            drugUsage.setVisibility(View.GONE);
        } else {
            drugUsage.setVisibility(View.VISIBLE);
            drugUsage.setText(medicineInfo.generalUsageDes);
        }
        drugSpec.setText(medicineInfo.getDrugSpec());
        drugName.setText(medicineInfo.title);
        drugCompany.setText(medicineInfo.goods$manufacturer);
        // The quantity editor starts from the drug's current num, which onClick writes back on
        // add.
        goodsCarEditView.setNumber(medicineInfo.num);
        String drugUrl = medicineInfo.getDrugImageUrl();
        // A missing image URL shows the download-failure icon, so the previous drug's image is not
        // left in place.
        if (!TextUtils.isEmpty(drugUrl))
            CustomImagerLoader.getInstance().loadImage(drugImage, drugUrl);
        else {
            drugImage.setImageResource(R.drawable.image_download_fail_icon);
        }
        // Pre-selects the first usage option by changing the shared list before the adapter below
        // is built from it; a null or empty list is left alone.
        if (medicineInfo.goods_usages_goods != null && medicineInfo.goods_usages_goods.size() > 0) {
            medicineInfo.goods_usages_goods.get(0).isCheck = true;
        }
        // The collect icon mirrors is_doctor_cb, which requestCollect also reads to choose between
        // add and delete.
        if (medicineInfo.is_doctor_cb) {
            collectIv.setBackgroundResource(R.drawable.icon_bottom_collect_s);
        } else {
            collectIv.setBackgroundResource(R.drawable.icon_bottom_collect_n);
        }
        //如果用法用量不存在，直接隐藏该布局
        if (medicineInfo.goods_usages_goods != null && !medicineInfo.goods_usages_goods.isEmpty()) {
            drugUsageLv.setVisibility(View.VISIBLE);
            usageTitleTv.setVisibility(View.VISIBLE);
            // A fresh adapter is created on each call to bind the list to the ListView, and
            // setList then hands it the same list again.
            mediceUsageAdapter = new MediceUsageAdapter(context, medicineInfo.goods_usages_goods);
            drugUsageLv.setAdapter(mediceUsageAdapter);
            mediceUsageAdapter.setList(medicineInfo.goods_usages_goods);
        } else {
            drugUsageLv.setVisibility(View.GONE);
            usageTitleTv.setVisibility(View.GONE);
        }
        requestSimilarGoods(medicineInfo.goodId);
    }

    /**
     * 获取相似药品列表
     *
     * @param goodsId
     */
    private void requestSimilarGoods(String goodsId) {
        // Asks for page 0 with page size 3, so only the first three similar drugs are requested;
        // goodId is sent as goodsId.
        HashMap<String, Object> detailMap = new HashMap<>();
        detailMap.put("goodsId", goodsId);
        detailMap.put("pageIndex", 0);
        detailMap.put("pageSize", 3);
        QuiclyHttpUtils.createMap(detailMap).get().request("drug/goods/getSimilarGoods", DrugListResponse.class, new QuiclyHttpUtils.Callback<DrugListResponse>() {
            @Override
            public void call(boolean b, DrugListResponse drugListResponse, String s) {
                // A failed call, a null response and a null data field all collapse to null, so
                // any of them, like an empty page, hides both the similar-drug title and the row.
                ArrayList<DrugData> commonUseGoods = (b && drugListResponse != null && drugListResponse.data != null)
                        ? drugListResponse.data.pageData : null;
                if (commonUseGoods != null && commonUseGoods.size() > 0) {
                    similarDrugTitleTv.setVisibility(View.VISIBLE);
                    drugSimilarRv.setVisibility(View.VISIBLE);
                    // The server's DrugData items are converted to MedicineInfo, the type the
                    // adapter takes and that its click handler passes on to the detail screen.
                    ArrayList<MedicineInfo> medicineList = DrugChange.getMedicineList(commonUseGoods);
                    similarDrugAdapter.setMedicineInfoList(medicineList);
                } else {
                    similarDrugTitleTv.setVisibility(View.GONE);
                    drugSimilarRv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 请求收藏与取消收藏
     */
    private void requestCollect(final ImageView ivStar, final MedicineInfo medicineInfo) {
        // The current favourite flag picks the endpoint: when not collected, goodsId, userType and
        // userId go to ADD_STANDING_DRUG; when collected, userId and goodsId go to
        // DELETE_DRUG_BY_ID. medicineInfo.goods must be non-null.
        String goodsId = medicineInfo.goods.id;
        HashMap<String, Object> map = new HashMap<>();
        String url = "";
        if (!medicineInfo.is_doctor_cb) {
            url = Constants.ADD_STANDING_DRUG;
            map.put("goodsId", goodsId);
            map.put("userType", UserInfo.getInstance(context).getUserType());
            map.put("userId", UserInfo.getInstance(context).getId());
        } else {
            url = Constants.DELETE_DRUG_BY_ID;
            map.put("userId", UserInfo.getInstance(context).getId());
            map.put("goodsId", goodsId);
        }
        QuiclyHttpUtils.createMap(map).post().request(url, DrugCollectResponse.class, new QuiclyHttpUtils.Callback<DrugCollectResponse>() {
            @Override
            public void call(boolean b, final DrugCollectResponse collectResponse, String json) {
                // Reads the raw JSON because the data field differs by outcome, being either the
                // string "success" or an object; if parsing yields null, the callback returns with
                // no toast and no change of state.
                JSONObject jsonObject = JSONObject.parseObject(json);
                if (jsonObject == null) {
                    return;
                }
                int resultCode = jsonObject.getIntValue("resultCode");
                String datajson = jsonObject.getString("data");
                // resultCode 1 means success. A data value of "success" is taken as a completed
                // removal and any other value as a completed add. Each branch sets the icon, shows
                // a toast, posts UPDATE_COLLECT_DRUG on EventBus and flips is_doctor_cb, so the
                // next tap sends the opposite request.
                if (resultCode == 1) {
                    if ("success".equals(datajson)) {
//                                    调用取消收藏
                        ivStar.setBackgroundResource(R.drawable.icon_bottom_collect_n);
                        ToastUtils.showToast(context, context.getString(R.string.cancelcollection));
                        EventBus.getDefault().post(new DrugEventType(DrugEventConstant.UPDATE_COLLECT_DRUG));
                        medicineInfo.is_doctor_cb = false;
                    } else {
                        JSONObject des = jsonObject.getJSONObject("data");
                        des.getString("drugCollectionId");
                        ivStar.setBackgroundResource(R.drawable.icon_bottom_collect_s);
                        ToastUtils.showToast(context, context.getString(R.string.havecollection));
                        EventBus.getDefault().post(new DrugEventType(DrugEventConstant.UPDATE_COLLECT_DRUG));
                        medicineInfo.is_doctor_cb = true;
                    }
                } else {
                    // Any other resultCode shows the server's message and leaves the flag
                    // unchanged; the typed response is dereferenced here.
                    ToastUtils.showToast(context, collectResponse.getResultMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        //加入到处方
        if (view.getId() == R.id.tv_add_to_prescription) {
            // Writes the edited quantity into the shared MedicineInfo before dismissing, so the
            // listener's onFinish sees the new num.
            medicineInfo.num = goodsCarEditView.getNumber();
            dismiss();
            if (similarDialogListener != null)
                similarDialogListener.onFinish();
        } else if (view.getId() == R.id.layout_collect) {
            //收藏或是取消收藏
            requestCollect(collectIv, medicineInfo);
        } else if (view.getId() == R.id.iv_cancel) {
            // Cancel also notifies the listener, the same as adding does; only the root-view tap
            // below closes silently.
            dismiss();
            if (similarDialogListener != null)
                similarDialogListener.onFinish();
        } else if (view.getId() == R.id.root_view) {
            dismiss();
        }
    }

}
