package com.bellalia.mediecinelibraryrealizedoctor.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineList;

import java.util.ArrayList;

public class DataUtils {

    /**
     * Clears the cart by storing null in place of the list.
     */
    public static void cleanMediInfo(Context context) {
        MedicineList.getMedicineList().setShoppingcard(context, null);
    }

    /**
     * Builds the display list from mShowMedicineInfos and sets num on the passed-in objects. Equal
     * items are added only once. mShowMedicineInfos must not be null.
     */
    public static ArrayList<MedicineInfo> getList(boolean isCollectScene, Context mContext, ArrayList<MedicineInfo> mMedicineInfos, ArrayList<MedicineInfo> mShowMedicineInfos) {
        ArrayList<MedicineInfo> company = MedicineList.getMedicineList().getShopingcard(mContext);
        ArrayList<MedicineInfo> data = new ArrayList<>();
        MedicineInfo info;
        // Empty or missing cart: every kept item gets num 0. Outside the collect scene, items with
        // no goods id are dropped.
        if (company == null || company.size() == 0) {
            for (MedicineInfo mShowMedicineInfo: mShowMedicineInfos) {
                if (mShowMedicineInfo.goods != null && !TextUtils.isEmpty(mShowMedicineInfo.goods.id)) {
                    if (!data.contains(mShowMedicineInfo)) {
                        mShowMedicineInfo.num = 0;
                        data.add(mShowMedicineInfo);
                    }
                } else {
                    if (isCollectScene && !data.contains(mShowMedicineInfo)) {
                        mShowMedicineInfo.num = 0;
                        data.add(mShowMedicineInfo);
                    }
                }
            }
        } else {
            for (MedicineInfo info1 : mShowMedicineInfos) {
                boolean find = false;
                for (int i = 0; i < company.size(); i++) {
                    // The collect scene adds the cart's own object, with its count, rather than
                    // info1.
                    if (isCollectScene) {
                        // 有商品信息时按药品比较，没有商品信息时按id比较，命中时取购物车中的药品
                        if (company.get(i) != null &&
                                ((info1.goods != null && company.get(i).goods != null &&
                                        company.get(i).equals(info1))
                                        ||
                                        (info1.goods == null &&
                                                !TextUtils.isEmpty(info1.id) &&
                                                !TextUtils.isEmpty(company.get(i).id) &&
                                                company.get(i).id.equals(info1.id)))
                                && !data.contains(info1)) {
                            find = true;
                            info = company.get(i);
                            data.add(info);
                            break;
                        }
                    } else {
                        // Outside the collect scene, info1 is kept and takes the cart's count.
                        if (info1.equals(company.get(i)) && !data.contains(info1)) {
                            info1.num = company.get(i).num;
                            data.add(info1);
                            find = true;
                            break;
                        }
                    }
                }
                // Items with no cart match are still shown with num 0. Unlike the empty-cart
                // branch, items without goods are kept here in every scene.
                if (!find) {
                    if (!data.contains(info1)) {
                        info1.num = 0;
                        data.add(info1);
                    }
                }
            }
        }
        return data;
    }
}
