/*
 * Helpers around the cart held by MedicineList: cleanMediInfo clears it by storing null, and
 * getList merges the displayed medicines with that cart. getList walks mShowMedicineInfos in order
 * and uses data.contains, and so MedicineInfo.equals, to skip duplicates. It writes num directly
 * on the shown objects, so callers see changed counts in their own list too.
 */
package com.bellalia.mediecinelibraryrealizedoctor.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineList;

import java.util.ArrayList;

public class DataUtils {

    public static void cleanMediInfo(Context context) {
        MedicineList.getMedicineList().setShoppingcard(context, null);
    }

    public static ArrayList<MedicineInfo> getList(boolean isCollectScene, Context mContext, ArrayList<MedicineInfo> mMedicineInfos, ArrayList<MedicineInfo> mShowMedicineInfos) {
        ArrayList<MedicineInfo> cart = MedicineList.getMedicineList().getShopingcard(mContext);
        ArrayList<MedicineInfo> data = new ArrayList<>();
        // With a null or empty cart, an item is kept only if it has goods with a non-empty id,
        // unless the collect scene is active. Every kept item gets num 0. Example: shown [A with
        // goods id "1", B with null goods] and isCollectScene false gives [A with num 0].
        if (cart == null || cart.size() == 0) {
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
            // With a non-empty cart, each shown item takes the first cart entry it matches. Items
            // left unmatched are kept with num 0 regardless of goods, so goods-less items appear
            // here even outside the collect scene.
            for (MedicineInfo showInfo : mShowMedicineInfos) {
                boolean find = false;
                for (int i = 0; i < cart.size(); i++) {
                    // The collect scene adds the cart's own object, with its count, rather than
                    // showInfo.
                    if (isCollectScene) {
                        // 有商品信息时按药品比较，没有商品信息时按id比较，命中时取购物车中的药品
                        if (cart.get(i) != null &&
                                ((showInfo.goods != null && cart.get(i).goods != null &&
                                        cart.get(i).equals(showInfo))
                                        ||
                                        (showInfo.goods == null &&
                                                !TextUtils.isEmpty(showInfo.id) &&
                                                !TextUtils.isEmpty(cart.get(i).id) &&
                                                cart.get(i).id.equals(showInfo.id)))
                                && !data.contains(showInfo)) {
                            find = true;
                            // The returned list then holds the cart instance itself, so later
                            // changes to its num go to that object rather than to showInfo.
                            data.add(cart.get(i));
                            break;
                        }
                    } else {
                        // Outside the collect scene, showInfo is kept and takes the cart's count.
                        if (showInfo.equals(cart.get(i)) && !data.contains(showInfo)) {
                            // Example: cart holds A with num 3 and the shown A has num 0; the
                            // shown A now has num 3.
                            showInfo.num = cart.get(i).num;
                            data.add(showInfo);
                            find = true;
                            break;
                        }
                    }
                }
                if (!find) {
                    if (!data.contains(showInfo)) {
                        // A stale count from an earlier merge is cleared so unmatched items never
                        // show a leftover quantity.
                        showInfo.num = 0;
                        data.add(showInfo);
                    }
                }
            }
        }
        return data;
    }
}
