/*
 * Builds an int alarm id from a creation timestamp followed by the alarm index.
 */
package com.bellalia.mediecinelibraryrealize.utils;

import android.text.TextUtils;

import com.bellalia.medicine.common.utils.Alarm;

public class AlarmUtil {

    public static int getId(Alarm alarm){
        int id;
        String createTimer ;
        if(alarm.drugRemind!=null&& !TextUtils.isEmpty(alarm.drugRemind.createTime+"")){
            createTimer =  alarm.drugRemind.createTime+"";
        }else{
            createTimer = System.currentTimeMillis()+"";
        }
        // A 13-digit millisecond time keeps the five digits from position 8, so ...12345 with
        // index 2 gives 123452.
        if(createTimer.length()>10){
            createTimer = createTimer.substring(8,createTimer.length());
        }
        id = Integer.parseInt(createTimer+""+alarm.index);
        return id;
    }


}
