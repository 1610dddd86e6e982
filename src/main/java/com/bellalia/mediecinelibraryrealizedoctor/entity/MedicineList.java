package com.bellalia.mediecinelibraryrealizedoctor.entity;

import android.content.Context;

import com.bellalia.common.Cts;
import com.bellalia.mediecinelibraryrealizedoctor.activity.ChoiceMedicineLogic;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's medicine shopping cart (the medicines chosen for a recommendation), kept in the
 * preferences under "shoppingcart" so every drug screen sees the same list.
 */
public class MedicineList {

    public static final String KEY_SHOPPING_CART = "shoppingcart";

    private static MedicineList sInstance;
    private Context appContext;

    public static synchronized MedicineList getMedicineList() {
        if (sInstance == null) {
            sInstance = new MedicineList();
        }
        return sInstance;
    }

    /**
     * The medicines in the cart; an empty list when it is empty.
     */
    public ArrayList<MedicineInfo> getShopingcard(Context context) {
        remember(context);
        try {
            ArrayList<MedicineInfo> list = ChoiceMedicineLogic.deSerialization(
                    ChoiceMedicineLogic.getObject(context, KEY_SHOPPING_CART), false);
            return list == null ? new ArrayList<MedicineInfo>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<MedicineInfo>();
        }
    }

    /**
     * Replaces the cart; null empties it.
     */
    public void setShoppingcard(Context context, List<MedicineInfo> list) {
        remember(context);
        try {
            ChoiceMedicineLogic.saveObject(context, list == null ? "" : ChoiceMedicineLogic.serialize(list),
                    KEY_SHOPPING_CART);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the medicines the cart does not hold yet, one piece where they have no count; those it
     * holds keep theirs.
     */
    public void addToShopingcard(Context context, List<MedicineInfo> list) {
        ArrayList<MedicineInfo> cart = getShopingcard(context);
        for (MedicineInfo info : list) {
            if (!cart.contains(info)) {
                info.num = Math.max(info.num, 1);
                cart.add(info);
            }
        }
        setShoppingcard(context, cart);
    }

    /**
     * Empties the cart.
     */
    public void clearShopingcard() {
        Context context = appContext != null ? appContext : Cts.getContext();
        if (context != null) {
            ChoiceMedicineLogic.saveObject(context, "", KEY_SHOPPING_CART);
        }
    }

    private void remember(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
