/*
 * Static helpers for medicine buying. They read cart items from an Intent bundle or from the
 * locally stored serialized cart, and they turn image paths into full server URLs that carry the
 * access token. They also open the medicine choice, prepared-medicine, specification and advice
 * screens. Both choice and prepared-medicine launchers clear the stored cart first, and the
 * prepared-medicine one also puts its callback in the static DataChanges.info before starting.
 */
package com.bellalia.edc.medicine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mediecinelibraryrealize.activity.AdviceActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.ChoiceMedicineActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.ChoiceMedicineLogic;
import com.bellalia.mediecinelibraryrealizedoctor.activity.MedieSpecificationActivity;
import com.bellalia.mediecinelibraryrealizedoctor.activity.PreparedMedieActivity;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DataChanges;
import com.bellalia.mediecinelibraryrealizedoctor.entity.DateChangeInterface;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.utils.DataUtils;

import java.io.IOException;
import java.util.List;

/**
 * 获取intent传过来的信息 ，主要时购药车中参入的数据
 */
public class GetInfoFromIntent {

    /**
     * Needs a bundle under key "buyinfo" that holds a serializable list under the same key;
     * returns null if either is absent.
     */
    public static List<MedicineInfo> getMedieInfo(Intent intent){
        Bundle bundle = intent.getBundleExtra("buyinfo");
        if(bundle != null && bundle.getSerializable("buyinfo") != null){
            return (List<MedicineInfo>) bundle.getSerializable("buyinfo");
        }else
            return  null;
    }
    public static String getUrl(String url){

        // Joins host, port 9002, path and token as query parameter a; for example "/img/x.png"
        // gives "<ip>:9002/img/x.png?a=<token>".
        return UrlConstants.getIP()+":9002"+url+"?a="+ ImSdk.getInstance().accessToken;
    }

    public static List<MedicineInfo> getMedieInfo(Context context){
        List<MedicineInfo> list = null;

        try {
            // Reads the object stored under "shoppingcart" and deserializes it; a null result
            // returns null at once.
            list = ChoiceMedicineLogic.deSerialization(ChoiceMedicineLogic.getObject(context, "shoppingcart"), true);
            if(list ==null)
                return null;
            else{
                for (int i=0;i<list.size();i++){
                    try {
                        // Each entry with an image path is swapped for a copy whose path is the
                        // full URL; entries without a path stay unchanged.
                        MedicineInfo medicineInfo = (MedicineInfo) list.get(i).deepCopy();
                        if (medicineInfo.goods$image_url != null) {
                            medicineInfo.goods$image_url = getUrl(medicineInfo.goods$image_url);
                            list.set(i, medicineInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return list;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
    public static void cleanMediInfo(Context context){
        DataUtils.cleanMediInfo(context);
    }
    public static void startActivityMedieResult(Context context, String doctorId){
    }
    public static void startActivityMedicine(Context context){
        // Clears the stored cart so the choice screen starts empty.
        cleanMediInfo(context);
        Intent intent = new Intent(context, ChoiceMedicineActivity.class);
        context.startActivity(intent);
    }
    public static void startActivityMedicine(Context context,String group2Id,DateChangeInterface dataChange){
        // Passes an empty order id, so no recommendation extras are added.
        startActivityMedicine(context,group2Id,"",dataChange);
    }
    public static void startActivityMedicine(Context context,String group2Id,String orderId,DateChangeInterface dataChange){
        cleanMediInfo(context);

        // The started screen reads the callback from this static field, which replaces any earlier
        // one.
        DataChanges.info = dataChange;
        Intent intent = new Intent(context, PreparedMedieActivity.class);
        // NEW_TASK lets a context that is not an activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null or empty group id is sent as "".
        if(TextUtils.isEmpty(group2Id))
            intent.putExtra("doctorGroupid","");
        else
            intent.putExtra("doctorGroupid",group2Id);
        if(!TextUtils.isEmpty(orderId)){
            // With an order id, from_mode marks recommended-medicine mode and the order id goes
            // along.
            intent.putExtra("from_mode","tuijianyongyao");
            intent.putExtra("orderId",orderId);
        }
        context.startActivity(intent);
    }
    public static void startMedieSpecificationByString(Context context,String id,String name){
        Intent intent = new Intent(context, MedieSpecificationActivity.class);
        // The screen gets the medicine id and name as string extras.
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        context.startActivity(intent);


    }

    public static void startAdiviceActivity(Context context,String recipeId,String patient,String name){
        Intent intents = new Intent();
        // Opens the advice screen with recipe id, patient and name extras.
        intents.setClass(context, AdviceActivity.class);
        intents.putExtra("recipe_id",recipeId);
        intents.putExtra("patient",patient);
        intents.putExtra("name",name);
        context.startActivity(intents);

    }
}
