/*
 * Turns province, city and area codes into one joined display name, using the region tree stored
 * in the city_all.json asset. getAddressList reads and parses that asset on every call, with
 * inputSteamToString supplying the raw text. getAddress walks the parsed tree from the top down,
 * appending the name of each level it matches.
 */
package com.bellalia.mediecinelibraryrealize.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bellalia.common.json.JsonMananger;
import com.bellalia.mediecinelibraryrealize.entity.AddressBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AddressUtils {

    /**
     * Parses the asset into the top-level AddressBean entries; returns null if reading fails,
     * because the IOException is only printed.
     */
    public static List<AddressBean> getAddressList(Context context){
        List<AddressBean> list = null;
        try {
            InputStream in = context.getAssets().open("city_all.json");
            try {
                list = JsonMananger.jsonToList(inputSteamToString(in), AddressBean.class);
            } finally {
                // Closing in finally releases the asset stream even when parsing throws.
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Copies the stream into memory in chunks of up to 1024 bytes until read returns -1, then
     * decodes all bytes as UTF-8; the caller keeps ownership of the stream.
     */
    public static String inputSteamToString(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        byte[] bytes = new byte[1024];
        while ((ch = is.read(bytes, 0, bytes.length)) != -1) {
            bytestream.write(bytes, 0, ch);
        }
        return new String(bytestream.toByteArray(), "UTF-8");
    }

    /**
     * Returns an empty string when the asset can't be read or province or city is empty; for a
     * province named X, city Y and area Z it returns "XYZ" with no separators.
     */
    public static String getAddress(Context context, String province,String city,String area){
        StringBuffer buffer = new StringBuffer();
        List<AddressBean> list = getAddressList(context);
        if (list != null && list.size()>0 && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)){
            for (int i = 0; i < list.size(); i++) {
                AddressBean bean = list.get(i);
                // The loop keeps going after a match, so a province code listed twice would append
                // its name twice.
                if (province.equals(bean.code)){
                    buffer.append(bean.name);
                    List<AddressBean> cityList = bean.children;
                    boolean match = false;
                    for (int j = 0; j < cityList.size(); j++) {
                        AddressBean cityListBean = cityList.get(j);
                        if (city.equals(cityListBean.code)){
                            buffer.append(cityListBean.name);
                            // With a null or unmatched area code, or no children, the result stops
                            // at province plus city.
                            boolean hasChild = cityListBean.children != null && cityListBean.children.size() > 0;
                            if (hasChild){
                                //匹配地址
                                List<AddressBean> areaList = cityListBean.children;
                                for (int k = 0; k < areaList.size(); k++) {
                                    AddressBean areaBean = areaList.get(k);
                                    if (area != null && area.equals(areaBean.code)){
                                        return buffer.append(areaBean.name).toString();
                                    }
                                }
                            }
                            // Marks the city as found, which turns off the fallback search below.
                            match = true;
                        }
                    }
                    // no city matched: look for the area directly among the province's children
                    if (!match){
                        // If no child matches here either, only the province name is returned.
                        for (int j = 0; j < cityList.size(); j++) {
                            AddressBean cityListBean = cityList.get(j);
                            if (area != null && area.equals(cityListBean.code)){
                                return buffer.append(cityListBean.name).toString();
                            }
                        }
                    }
                }
            }
        }
        // buffer is never null, so this returns its contents, or an empty string when nothing
        // matched.
        return TextUtils.isEmpty(buffer.toString())?"":buffer.toString();
    }

}
