/*
 * Caches the community home program list in the "Community" shared preferences, keyed by the
 * community base URL, so each server address keeps its own copy. saveProgramData stamps each
 * non-null item with one shared save time, then stores the whole list as JSON and a separate
 * "###"-joined string of item ids. getProgramData parses the stored JSON and hands the list to the
 * callback on the calling thread. isContainId answers membership from the id string alone, without
 * parsing the list.
 */
package com.bellalia.community.data.impl.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.Cts;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.community.data.CommunityHomeSource;
import com.bellalia.community.model.results.CommunityHomeResult;

import java.util.List;

public class CmmHomeLocalImpl implements CommunityHomeSource{
    private SharedPreferences sp = Cts.getContext().getSharedPreferences("Community", Context.MODE_PRIVATE);
    @Override
    public void getProgramData(CallBack callBack) {
        // Reads the key that saveProgramData writes, so both sides must build it from the same
        // prefix and base URL.
        callBack.call(JSON.parseArray(sp.getString("programdata"+Cts.API_BASE_COMMUNITY_URL,null),CommunityHomeResult.Data.class));
    }

    @Override
    public void saveProgramData(List<CommunityHomeResult.Data> data) {
        if(data == null) return;
        long time = System.currentTimeMillis();
        StringBuilder contentIds = new StringBuilder();
        for(CommunityHomeResult.Data rd:data){
            if(rd==null) continue;
            // Every item in one save gets the same timestamp.
            rd.setSaveTime(time);
            // Each id is followed by "###", so ids "a" and "b" give "a###b###".
            contentIds.append(rd.getId()+"###");
        }
        // The list and the id string are committed one after the other, so isContainId can see the
        // new ids only once the second commit is done.
        sp.edit().putString("programdata"+Cts.API_BASE_COMMUNITY_URL,JSON.toJSONString(data)).commit();
        sp.edit().putString("programdataIds"+Cts.API_BASE_COMMUNITY_URL,contentIds.toString()).commit();
    }

    public static boolean isContainId(String id){
        SharedPreferences sp = Cts.getContext().getSharedPreferences("Community", Context.MODE_PRIVATE);
        String ids= sp.getString("programdataIds"+Cts.API_BASE_COMMUNITY_URL,"");
        // Matches a whole "###"-delimited entry in the joined id string written by saveProgramData.
        if(id == null) return false;
        // Prefixing "###" lets the first id match as well; stored "a###ab###" with id "b" searches
        // "###a###ab###" for "###b###" and finds nothing.
        return ("###"+ids).contains("###"+StringUtils.unNullString(id)+"###");
    }
}
