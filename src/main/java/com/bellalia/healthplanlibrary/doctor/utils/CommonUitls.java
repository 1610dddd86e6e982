/*
 * Static helpers for a doctor-side health plan module. They build image-loader display options,
 * inflate empty-state views, keep toggle-style selections in CacheManager, turn timestamps into
 * short Chinese time labels, flatten care-plan and drug beans into display objects, and wrap small
 * screen, network, bitmap and click-throttling utilities. Most methods stand alone, but some call
 * chains exist: getTimeState(String) goes through getTime, then getTimeState(String, String), then
 * formatTimestamp; getDrugList calls getUsagesFromMed; getDrugResult calls getTitle. The only
 * shared state is the static lastClickTime and the cache entries. Each add method reads, changes
 * and rewrites the whole cached collection for its key.
 */
package com.bellalia.healthplanlibrary.doctor.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.utils.CacheManager;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.entity.GroupUser;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareItemList;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareOrderGroups;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.doctor.http.bean.DrugResult;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindPackDrugViewData;
import com.bellalia.healthplanlibrary.doctor.http.bean.Ghnr;
import com.bellalia.healthplanlibrary.doctor.http.bean.TotalQuantity;
import com.bellalia.healthplanlibrary.doctor.http.bean.Usages;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.HealthProbateDialog;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.mediecinelibraryrealizedoctor.entity.GoodsUsagesGoods;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static methods and one static field, so every caller shares the same click timer and
 * the same cache keys.
 */
public class CommonUitls {

    /**
     * 个人头像展示使用 默认头像
     */
    public static DisplayImageOptions getHeadOptions() {
        return getOptions(R.drawable.ic_default_head);
    }

    /**
     * 展示 默认的圆角图片
     */
    public static DisplayImageOptions getOptions() {
        return getOptions(R.drawable.no_images);
    }

    /**
     * 展示 默认的直角的图片
     */
    public static DisplayImageOptions getNoCircleOptions() {
        return getNoCircleOptions(R.drawable.no_images);
    }

    /**
     * 展示 定制的样式的图片
     */
    public static DisplayImageOptions getDefaultOptions() {
        return getOptions(R.drawable.education_default);
    }

    /**
     * 返回 图片加载时候展示的图片 圆角样式
     * 
     * @param resId 图片加载时候 的默认样式
     */
    public static DisplayImageOptions getOptions(int resId) {
        // The same resId is used for the empty-URI, failure and loading states, so a placeholder
        // always shows. The corners are rounded with a 6-pixel radius, and results are cached in
        // memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()//
                .showImageForEmptyUri(resId)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(resId)// 设置图片加载失败时显示的图片
                .showImageOnLoading(resId)//设置图片在下载期间显示的图片
                .displayer(new RoundedBitmapDisplayer(6))//是否设置为圆角，弧度为多少
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        return options;
    }

    /**
     * 返回 图片加载时候展示的图片 无样式
     * 
     * @param resId 图片加载时候 的默认样式
     */
    public static DisplayImageOptions getNoCircleOptions(int resId) {
        // Matches getOptions except that the displayer radius is 0, which gives square corners.
        DisplayImageOptions options = new DisplayImageOptions.Builder()//
                .showImageForEmptyUri(resId)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(resId)// 设置图片加载失败时显示的图片
                .showImageOnLoading(resId)//设置图片在下载期间显示的图片
                .displayer(new RoundedBitmapDisplayer(0))//是否设置为圆角，弧度为多少
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)
                .build();
        return options;
    }

    /**
     * 返回 图片加载时候展示的图片 灰色圆角样式
     *
     * @param resId 图片加载时候 的默认样式
     */
    public static DisplayImageOptions getGrayOptions(int resId) {
        // Sets no loading image, so the view keeps its current content while a download runs.
        // Empty and failed loads show resId.
        DisplayImageOptions options = new DisplayImageOptions.Builder()//
                .showImageForEmptyUri(resId)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(resId)// 设置图片加载失败时显示的图片
                .displayer(new RoundedGrayBitmapDisplayer(6))//是否设置为圆角，弧度为多少
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)
                .build();
        return options;
    }

    /**
     * Uses a 60-pixel corner radius with the default head drawable. On small square views this
     * looks nearly circular. Like the gray variant, it sets no loading placeholder.
     */
    public static DisplayImageOptions getPlanOptions() {
        int resId = R.drawable.ic_default_head;
        DisplayImageOptions options = new DisplayImageOptions.Builder()//
                .showImageForEmptyUri(resId)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(resId)// 设置图片加载失败时显示的图片
                .displayer(new RoundedBitmapDisplayer(60))//是否设置为圆角，弧度为多少
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)
                .build();
        return options;
    }

    /**
     * The empty view is added to the list's parent, not registered with the ListView's own
     * empty-view support. The caller therefore has to manage its visibility.
     */
    public static void setEmptyView(Context context, ListView listView, int resId) {
        // Inflated with a null root, so the layout's root params are dropped until addView gives
        // it the parent's defaults.
        View l_empty = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        ImageView img_empty = (ImageView) l_empty.findViewById(R.id.img_empty);
        img_empty.setBackgroundResource(resId);
        //先判断当前的view
        Object empty_tag = listView.getTag(R.layout.layout_empty);
        // A list with no parent yet gets nothing and is not tagged, so a later call after it is
        // attached still adds the view.
        if (listView.getParent() != null && empty_tag == null) {
            listView.setTag(R.layout.layout_empty, "emptyView");
            ((ViewGroup) listView.getParent()).addView(l_empty);
        }
    }

    public static View getEmptyView(Context context, int resId) {
        // Resolves the string resource and defers to the String overload, so both produce the same
        // layout.
        return getEmptyView(context, context.getString(resId));
    }

    public static View getEmptyView(Context context, String str) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mEmptyView = mInflater.inflate(R.layout.layout_empty, null);
        TextView txt_empty = (TextView) mEmptyView.findViewById(R.id.tv_empty);
        txt_empty.setText(str);
        return mEmptyView;
    }
    /**
     * Same layout as getEmptyView, with the image background set to the order placeholder.
     */
    public static View getOrderEmptyView(Context context, String str) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mEmptyView = mInflater.inflate(R.layout.layout_empty, null);
        TextView txt_empty = (TextView) mEmptyView.findViewById(R.id.tv_empty);
        ImageView img_empty = (ImageView) mEmptyView.findViewById(R.id.img_empty);
        img_empty.setBackgroundResource(R.drawable.no_order_img);
        txt_empty.setText(str);
        return mEmptyView;
    }

    /**
     * A null activity is ignored. The keyboard is hidden only when an input method is active and
     * some view holds focus, because the focused view's window token is what
     * hideSoftInputFromWindow needs.
     */
    public static void hideKeyboard(Activity context) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = context.getCurrentFocus();
            if (imm.isActive() && focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Runs only when the input method reports inactive and a view has focus. It then passes the
     * focused view's window token to showSoftInputFromInputMethod.
     */
    public static void showKeyboard(Activity context) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = context.getCurrentFocus();
            if (!imm.isActive() && focus != null) {
                imm.showSoftInputFromInputMethod(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Returns the cached list under the "SelectCreateGroup" key, or a new empty list when nothing
     * is stored. Changing the returned list does not persist unless it is written back.
     */
    public static List<String> getSelectCreateGroup() {
        List<String> selectCreateGroup = (List<String>) CacheManager.readObject("SelectCreateGroup");
        if (selectCreateGroup == null) {
            selectCreateGroup = new ArrayList<String>();
        }
        return selectCreateGroup;
    }

    /**
     * Toggles data in the cached list: present means removed, absent means appended. The whole
     * list is then written back. Example: a cached [a, b] with data b becomes [a]; adding c gives
     * [a, c].
     */
    public static void addSelectCreateGroup(String data) {
        List<String> selectCreateGroup = (List<String>) CacheManager.readObject("SelectCreateGroup");
        if (selectCreateGroup == null) {
            selectCreateGroup = new ArrayList<String>();
        }
        // contains and remove use equals, so only the first of any duplicate strings is removed
        // per call.
        if (selectCreateGroup.contains(data)) {
            selectCreateGroup.remove(data);
        } else {
            selectCreateGroup.add(data);
        }
        CacheManager.writeObject(selectCreateGroup, "SelectCreateGroup");
    }

    public static void clearSelectCreateGroup() {
        // Removes the whole cache entry, so the next get returns an empty list.
        CacheManager.clearCache("SelectCreateGroup");
    }

    /**
     * Joins at most the first three names split on "、" and adds a count suffix. Example: "A、B、C、D"
     * gives "AB" plus "C", then "等4人", so "ABC等4人"; "A、B" gives "AB等2人". A name without "、" is
     * returned unchanged.
     */
    public static String getGroupName(String groupName) {
        StringBuilder nameBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(groupName)) {
            if (groupName.indexOf("、") > -1) {
                String[] names = groupName.split("、");
                if (names != null) {
                    for (int i = 0; i < names.length; i++) {
                        if (i <= 2) {
                            nameBuilder.append(names[i]);
                        }
                    }
                    nameBuilder.append("等");
                    nameBuilder.append(names.length);
                    nameBuilder.append("人");
                }
            }
        }
        // Reached with an empty builder when the input has no separator or is empty or null.
        // Appending a null String to a StringBuilder writes the text "null".
        if (TextUtils.isEmpty(nameBuilder)) {
            nameBuilder.append(groupName);
        }
        return nameBuilder.toString();
    }

    /**
     * Copies the id, name and pic of each member into a new UserInfo, in order. A null list yields
     * an empty list, not null.
     */
    public static ArrayList<GroupInfo2Bean.Data.UserInfo> getGroupUserIds(List<GroupUser> members) {
        ArrayList<GroupInfo2Bean.Data.UserInfo> userInfos = new ArrayList<GroupInfo2Bean.Data.UserInfo>();
        if (members != null) {
            for (int i = 0; i < members.size(); i++) {
                GroupUser groupUser = members.get(i);
                GroupInfo2Bean.Data.UserInfo data = new GroupInfo2Bean.Data.UserInfo();
                data.id = groupUser.getId();
                data.name = groupUser.getName();
                data.pic = groupUser.getPic();
                userInfos.add(data);
            }
        }
        return userInfos;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" text. It converts the text to epoch milliseconds and formats
     * with the default patterns (formatStr is null). An unparsable string makes getTime return
     * null, and the two-argument overload then returns "".
     */
    public static String getTimeState(String sendTime) {
        if (!TextUtils.isEmpty(sendTime)) {
            return getTimeState(getTime(sendTime), null);
        }
        return sendTime;
    }

    /**
     * Parses in the device's default time zone and returns the epoch milliseconds as a decimal
     * string. On ParseException it prints the trace and returns null.
     */
    public static String getTime(String timeStr) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String start = null;
        try {
            start = String.valueOf(sdf1.parse(timeStr).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return start;
    }

    /**
     * Returns false, meaning authorised, when either the doctor status or the hospital status in
     * DoctorHelper.method equals "1". Every other combination returns true. The context argument
     * is not read.
     */
    public static boolean isNoAuthSuccess(Context context) {
        boolean failabled = true;
        if ( DoctorHelper.method.getStatus().equals("1") || DoctorHelper.method.getHospitalStatus().equals("1")) {
            failabled = false;
        }
        return failabled;
    }

    /**
     * Shows a dialog whose confirm and cancel buttons both dismiss it. Confirm then routes by
     * doctor status: "2" or "3" opens the auth screen by its action string, and any other status
     * opens the registration upload screen with the onlyHospital extra.
     */
    public static void showAuthDialog(final Context context) {
        final HealthProbateDialog healthProbateDialog = new HealthProbateDialog(context);
        healthProbateDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (healthProbateDialog != null && healthProbateDialog.isShowing()) {
                    healthProbateDialog.dismiss();
                }
                if ( DoctorHelper.method.getStatus().equals("2") || DoctorHelper.method.getStatus().equals("3")) {
                    Intent intent = new Intent();
                    intent.setAction("com.bellalia.doctor.ui.me.MyAuthUI");
                    // FLAG_ACTIVITY_NEW_TASK is added here, which lets startActivity work when
                    // context is not an Activity. The other branch adds no flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("mdt.com.bellalia.ui.account.RegisterUploadActivity");
                    intent.putExtra("onlyHospital",  "onlyHospital");
                    context.startActivity(intent);
                }
            }
        });
        healthProbateDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (healthProbateDialog != null && healthProbateDialog.isShowing()) {
                    healthProbateDialog.dismiss();
                }
            }
        });
        healthProbateDialog.show();
        // The tip text is set after show() has been called.
        healthProbateDialog.setTips("您当前没有通过平台认证，不能使用该功能");
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTimeState(String cTime, String formatStr) {
        String timeMsg = "";
        if (cTime == null || "".equals(cTime)) {
            return timeMsg;
        }
        try {
            // Normalises the value to 13 digits first, so seconds-based and milliseconds-based
            // inputs both become milliseconds before parsing.
            cTime = formatTimestamp(cTime);
            long l = Long.parseLong(cTime);

            // A timestamp in the future gives a negative difference, which is below one minute and
            // so yields "刚刚".
            if (System.currentTimeMillis() - l < 1 * 60 * 1000) {
                // 一分钟
                timeMsg = "刚刚";
            } else if (System.currentTimeMillis() - l < 30 * 60 * 1000) {
                // 30分钟
                timeMsg = (System.currentTimeMillis() - l) / 1000 / 60 + "分钟前";
            } else {
                Calendar ca = Calendar.getInstance();
                int thisYear = ca.get(Calendar.YEAR);
                int thisMonth = ca.get(Calendar.MONTH);
                int thisDay = ca.get(Calendar.DATE);

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(l);
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DATE);

                // Copying "now" and subtracting one day lets Calendar handle month and year
                // rollover when checking for yesterday.
                Calendar yesterday = Calendar.getInstance();
                yesterday.add(Calendar.DATE, -1);

                if (year == thisYear && month == thisMonth && day == thisDay) {
                    timeMsg = new SimpleDateFormat("今天 " + "HH:mm").format(cal.getTime());
                } else if (year == yesterday.get(Calendar.YEAR) && month == yesterday.get(Calendar.MONTH) && day == yesterday.get(Calendar.DATE)) {
                    timeMsg = new SimpleDateFormat("昨天 " + "HH:mm").format(cal.getTime());
                } else if (year == thisYear) {
                    SimpleDateFormat sd = new SimpleDateFormat("MM-dd HH:mm");
                    if (formatStr != null && !formatStr.equalsIgnoreCase("")) {
                        sd = new SimpleDateFormat(formatStr);
                    }
                    timeMsg = sd.format(cal.getTime());
                } else {
                    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if (formatStr != null && !formatStr.equalsIgnoreCase("")) {
                        sd = new SimpleDateFormat(formatStr);
                    }
                    timeMsg = sd.format(cal.getTime());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeMsg;
    }

    /**
     * Right-pads with zeros and keeps the first 13 characters. Example: the 10-digit "1500000000"
     * becomes "1500000000000" (seconds to milliseconds). A 13-digit value is unchanged, and longer
     * strings are cut to 13 characters.
     */
    public static String formatTimestamp(String timestamp) {
        if (timestamp == null || "".equals(timestamp))
            return "";

        timestamp += "00000000000000";
        StringBuffer strBuff = new StringBuffer(timestamp);
        return strBuff.substring(0, 13);
    }

    /**
     * Reads the cached set under "SelectMyGoode"; when nothing is stored, returns a new empty set
     * that is not written back.
     */
    public static HashSet<DiseaseType> getSelectMyGood() {
        HashSet<DiseaseType> mMyGoodsList = (HashSet<DiseaseType>) CacheManager.readObject("SelectMyGoode");
        if (mMyGoodsList == null) {
            mMyGoodsList = new HashSet<DiseaseType>();
        }
        return mMyGoodsList;
    }

    /**
     * Toggles data by id and rebuilds the cached set from scratch. Example: cached {A(id 1), B(id
     * 2)} with data id 2 gives the id set {1}, so the result is {A}. Data with id 3 gives {C, A,
     * B}. The result replaces the cache and is returned.
     */
    public static HashSet<DiseaseType> addSelectMyGood(DiseaseType data) {
        HashSet<String> mTempList = new HashSet<String>();
        HashSet<DiseaseType> mSelectedList = new HashSet<DiseaseType>();
        HashSet<DiseaseType> mMyGoodsList = (HashSet<DiseaseType>) CacheManager.readObject("SelectMyGoode");

        if (mMyGoodsList == null) {
            mMyGoodsList = new HashSet<DiseaseType>();
        }
        try {
            // With null data nothing is collected, so the empty mSelectedList is still written and
            // the stored selection is cleared.
            if (data != null) {
                if (mMyGoodsList != null && mMyGoodsList.size() > 0) {
                    for (DiseaseType typ : mMyGoodsList) {
                        mTempList.add(typ.getId());
                    }
                }
                if (mTempList.contains(data.getId())) {
                    mTempList.remove(data.getId());
                } else {
                    mSelectedList.add(data);
                }

                // Re-adds every cached entry whose id is still in the id set. Several cached
                // objects that share an id are all kept.
                if (mTempList != null) {
                    for (String id : mTempList) {
                        if (mMyGoodsList.size() > 0) {
                            for (DiseaseType typ : mMyGoodsList) {
                                if (id.equals(typ.getId())) {
                                    mSelectedList.add(typ);
                                }
                            }
                        }
                    }
                }
            }
            CacheManager.writeObject(mSelectedList, "SelectMyGoode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSelectedList;
    }

    public static void clearSelectMyGood() {
        CacheManager.clearCache("SelectMyGoode");
    }

    public static HashSet<DiseaseType> getSelectAttention(String key) {
        HashSet<DiseaseType> mMyGoodsList = (HashSet<DiseaseType>) CacheManager.readObject(key);
        if (mMyGoodsList == null) {
            mMyGoodsList = new HashSet<DiseaseType>();
        }
        return mMyGoodsList;
    }

    /**
     * Same toggle-and-rebuild as addSelectMyGood, but entries are matched by name instead of id,
     * and the cache key is supplied by the caller. Each key therefore holds its own independent
     * selection.
     */
    public static HashSet<DiseaseType> addSelectAttention(DiseaseType data, String key) {
        HashSet<String> mTempList = new HashSet<String>();
        HashSet<DiseaseType> mSelectedList = new HashSet<DiseaseType>();
        HashSet<DiseaseType> mMyGoodsList = (HashSet<DiseaseType>) CacheManager.readObject(key);

        if (mMyGoodsList == null) {
            mMyGoodsList = new HashSet<DiseaseType>();
        }
        try {
            // Null data again writes an empty set under key, dropping that key's selection.
            if (data != null) {
                if (mMyGoodsList != null && mMyGoodsList.size() > 0) {
                    for (DiseaseType typ : mMyGoodsList) {
                        mTempList.add(typ.getName());
                    }
                }
                if (mTempList.contains(data.getName())) {
                    mTempList.remove(data.getName());
                } else {
                    mSelectedList.add(data);
                }

                if (mTempList != null) {
                    for (String name : mTempList) {
                        if (mMyGoodsList.size() > 0) {
                            for (DiseaseType typ : mMyGoodsList) {
                                if (name.equals(typ.getName())) {
                                    mSelectedList.add(typ);
                                }
                            }
                        }
                    }
                }
            }
            CacheManager.writeObject(mSelectedList, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSelectedList;
    }

    public static void clearSelectAttention(String key) {
        CacheManager.clearCache(key);
    }

    /**
     * 检查SD卡
     */
    public static boolean checkSDCard() {
        // Only the fully mounted state counts. Read-only media, removed media and other states
        // return false.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns 70% of the screen width in pixels, truncated. Example: 1080 px gives 756.
     */
    public static int getOffLeft(Context mContext) {
        int mOffleft = 0;
        int screenW = mContext.getResources().getDisplayMetrics().widthPixels;
        mOffleft = (int) (screenW * 0.7);
        return mOffleft;
    }

    /**
     * Flattens every plan's care items into one list in plan order. It sets the template id and
     * the display fields on each Ghnr object in place, so the objects inside mDetailData are
     * changed too. A null or empty detail gives an empty list.
     */
    public static List<Ghnr> getGhnrList(CareTemplateDetailData mDetailData) {
        List<Ghnr> mGhnrlList = new ArrayList<Ghnr>();
        if (mDetailData != null && mDetailData.getSchedulePlans() != null && mDetailData.getSchedulePlans().size() > 0) {
            List<CareItemList> mCareLists = mDetailData.getSchedulePlans();
            for (CareItemList item : mCareLists) {
                if (item.getCareItems() != null && item.getCareItems().size() > 0) {
                    for (Ghnr lt : item.getCareItems()) {
                        lt.setTemplateId(mDetailData.getTemplateId());
                        // The day title falls back from dateSeqStr to dateSeq. The full date falls
                        // back from fullDateStr to dateSeqStr, then to the day title already
                        // chosen, so the day title must be set first.
                        lt.setDaytitle(item.getDateSeqStr());
                        if (TextUtils.isEmpty(lt.getDaytitle())) {
                            lt.setDaytitle(item.getDateSeq());
                        }
                        lt.setFullDateStr(item.getFullDateStr());
                        if (TextUtils.isEmpty(lt.getFullDateStr())) {
                            lt.setFullDateStr(item.getDateSeqStr());
                        }
                        if (TextUtils.isEmpty(lt.getFullDateStr())) {
                            lt.setFullDateStr(lt.getDaytitle());
                        }
                        if (lt.getType() == 10) {
                            lt.setTitle("病情跟踪");
                            lt.setLoaclImg("drawable://" + R.drawable.ic_health_illness_following);
                        }
                        if (lt.getType() == 20) {
                            lt.setTitle("用药关怀");
                            lt.setLoaclImg("drawable://" + R.drawable.ic_health_pills);
                        }
                        if (lt.getType() == 30) {
                            lt.setTitle(lt.getLifeScaleItem().getLifeScaleName());
                            lt.setLoaclImg("drawable://" + R.drawable.ic_health_liangbiao);
                        }
                        if (lt.getType() == 40) {
                            lt.setTitle(lt.getSurveyItem().getSurveyName());
                            lt.setLoaclImg("drawable://" + R.drawable.ic_health_investigation);
                        }
                        if (lt.getType() == 50) {
                            lt.setTitle(lt.getCheckItem().getCheckName());
                            lt.setLoaclImg("drawable://" + R.drawable.ic_health_check);
                        }
                        if (lt.getType() == 60) {
                            lt.setTitle(lt.getOtherRemind().getContent());
                            lt.setLoaclImg("drawable://" + R.drawable.ic_health_notice);
                        }
                        // Type 70 is the only one that also copies an id, the article id, onto the
                        // Ghnr.
                        if (lt.getType() == 70) {
                            lt.setTitle(lt.getArticleItem().getArticleName());
                            lt.setArticleId(lt.getArticleItem().getArticleId());
                            lt.setLoaclImg("drawable://" + R.drawable.ic_health_hjzl);
                        }
                        if (lt.getType() == 80) {
                            lt.setTitle(lt.getDocumentItem().getTitle());
                            lt.setLoaclImg("drawable://" + R.drawable.ic_health_liangbiao);
                        }
                        mGhnrlList.add(lt);
                    }
                }
            }
        }
        return mGhnrlList;
    }
    /**
     * Walks the groups and their Ghnr items but adds nothing, so the returned list is always
     * empty.
     */
    public static List<Ghnr> getOrderTimeGhnrList(List<CareOrderGroups> list) {
        List<Ghnr> mGhnrlList = new ArrayList<Ghnr>();
        if (list != null && list.size() > 0) {
            for(CareOrderGroups item:list){
                if (item.getCareGhnrs() != null && item.getCareGhnrs().size() > 0) {
                    for (Ghnr lt : item.getCareGhnrs()) {

                    }
                }
            }
        }
        return mGhnrlList;
    }

    /**
     * Reads the list under "SelectHealthPatient", or returns a new empty list without writing it.
     */
    public static List<String> getSelectHealthPatient() {
        List<String> mSelectedList = (List<String>) CacheManager.readObject("SelectHealthPatient");
        if (mSelectedList == null) {
            mSelectedList = new ArrayList<String>();
        }
        return mSelectedList;
    }

    /**
     * Toggles data in the cached list like addSelectCreateGroup, but empty or null data changes
     * nothing. The list is still rewritten and returned.
     */
    public static List<String> addSelectHealthPatient(String data) {

        List<String> mSelectedList = (List<String>) CacheManager.readObject("SelectHealthPatient");
        if (mSelectedList == null) {
            mSelectedList = new ArrayList<String>();
        }
        if (!TextUtils.isEmpty(data)) {
            if (mSelectedList.contains(data)) {
                mSelectedList.remove(data);
            } else {
                mSelectedList.add(data);
            }
        }
        CacheManager.writeObject(mSelectedList, "SelectHealthPatient");
        return mSelectedList;
    }

    public static void clearSelectHealthPatient() {
        CacheManager.clearCache("SelectHealthPatient");
    }

    /**
     * Builds a new array holding all of first followed by all of second. Example: {"a"} and
     * {"b","c"} give {"a","b","c"}. A null argument throws on its length access.
     */
    public static String[] concat(String[] first, String[] second) {
        String[] result = new String[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Copies the pack view data into a DrugResult and builds the title with getTitle. With
     * non-null input, both getTotalQuantity() and getUsage() are dereferenced without checks. Null
     * input returns an empty DrugResult rather than null.
     */
    public static DrugResult getDrugResult(FindPackDrugViewData mDrugViewData) {
        DrugResult mResult = new DrugResult();
        if (mDrugViewData != null) {
            mResult.setUnit(mDrugViewData.getTotalQuantity().getUnit());
            // The total quantity is converted to its string form because DrugResult stores the
            // count as text.
            mResult.setNum(String.valueOf(mDrugViewData.getTotalQuantity().getQuantity()));
            mResult.setDays(mDrugViewData.getTotalQuantity().getDays());
            mResult.setDrugId(mDrugViewData.getGoodsId());
            mResult.setDateSeq(mDrugViewData.getDateSeq());
            mResult.setGeneral_name(mDrugViewData.getGeneralName());
            mResult.setManufacturer(mDrugViewData.getManufacturer());
            mResult.setImage(mDrugViewData.getImageUrl());
            mResult.setPack_specification(mDrugViewData.getPackSpecification());
            mResult.setPatients(mDrugViewData.getUsage().getPatients());
            mResult.setMethod(mDrugViewData.getUsage().getMethod());
            mResult.setQuantity(mDrugViewData.getUsage().getQuantity());
            mResult.setTimes(mDrugViewData.getUsage().getTimes());
            mResult.setPeriod(mDrugViewData.getUsage().getUnitText());
            mResult.setTitle(CommonUitls.getTitle(mDrugViewData));
        }
        return mResult;
    }

    /**
     * Builds one comma-separated usage line: patients, then period plus times plus "次", then the
     * dose, then remarks. Example: patients "成人", period "1天", times "3", quantity "2", unit "片"
     * give "成人, 1天3次, 每次2片". Null input or a null usage returns "".
     */
    public static String getTitle(FindPackDrugViewData item) {
        String mTag = "";
        if (item != null) {
            Usages mUsages = item.getUsage();
            if (mUsages != null) {
                // Number and unit are joined as plain text, for example "1" and "天" give "1天". A
                // missing number or unit leaves the period empty.
                String period = mUsages.getPeriodNum() == null || mUsages.getPeriodUnit() == null ? "" : mUsages.getPeriodNum() + mUsages.getPeriodUnit();
                // Period, times and patients must all be non-empty, or the whole title becomes
                // "未设置" whatever the dose and remarks hold.
                if (!TextUtils.isEmpty(period) && !TextUtils.isEmpty(mUsages.getTimes())
                        && !TextUtils.isEmpty(mUsages.getPatients())) {
                    StringBuilder builder = new StringBuilder();
                    // 用药人
                    if (!TextUtils.isEmpty(mUsages.getPatients())) {
                        builder.append(mUsages.getPatients());
                    }
                    // 用药频率
                    if (!TextUtils.isEmpty(period)) {
                        builder.append(", ");
                        builder.append(period);
                        builder.append(mUsages.getTimes());
                        builder.append("次");
                    }
                    // 每次数量
                    if (!TextUtils.isEmpty(mUsages.getQuantity())) {
                        // A quantity of "0" is shown as "适量" with no unit, instead of "每次0…".
                        if ("0".equals(mUsages.getQuantity())) {
                            builder.append(", ");
                            builder.append("适量");
                        } else {
                            builder.append(", ");
                            builder.append("每次");
                            builder.append(mUsages.getQuantity());
                            builder.append(mUsages.getUnit());
                        }
                    }
                    // 其他要求
                    if (!TextUtils.isEmpty(item.getUsage().getRemarks())) {
                        builder.append(", ");
                        builder.append(item.getUsage().getRemarks());
                    }
                    mTag = builder.toString();
                } else {
                    mTag = "未设置";
                }
            }
        } else {
            mTag = "";
        }
        return mTag;
    }

    /**
     * Converts each MedicineInfo into view data. The total comes from num and packUnitText, goods
     * fields are copied only when goods is non-null, and usage comes from getUsagesFromMed. A null
     * list gives an empty list.
     */
    public static List<FindPackDrugViewData> getDrugList(List<MedicineInfo> mDrugList) {
        List<FindPackDrugViewData> list = new ArrayList<FindPackDrugViewData>();
        if (mDrugList != null) {
            for (MedicineInfo drug : mDrugList) {
                FindPackDrugViewData data = new FindPackDrugViewData();
                TotalQuantity quantity = new TotalQuantity();
                quantity.setQuantity(drug.num);
                quantity.setUnit(drug.packUnitText);
                data.setTotalQuantity(quantity);
                if (drug.goods != null) {
                    data.setGoodsId(drug.goods.id);
                    data.setGeneralName(drug.goods$general_name);
                    data.setTitle(drug.goods.title);
                    data.setManufacturer(drug.goods$manufacturer);
                    data.setImageUrl(drug.goods$image_url);
                    data.setPackSpecification(drug.goods$pack_specification);
                    data.setSpecification(drug.goods$specification);
                }
                Usages mUsages = CommonUitls.getUsagesFromMed(drug);
                data.setUsage(mUsages);
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Uses only the first usage entry, and the result stays empty when there is none. Remarks
     * receive the method value. The period number, period unit and dose unit are set only when
     * period is non-null, and in that case getTitle cannot build a period.
     */
    public static Usages getUsagesFromMed(MedicineInfo mMedicineInfo) {
        Usages mUsages = new Usages();
        List<GoodsUsagesGoods> goods_usages_goods = mMedicineInfo.goods_usages_goods;
        if (goods_usages_goods != null && goods_usages_goods.size() > 0) {
            GoodsUsagesGoods mGoodsUsagesGoods = goods_usages_goods.get(0);
            if (mGoodsUsagesGoods != null) {
                mUsages.setPatients(mGoodsUsagesGoods.patients);
                mUsages.setMethod(mGoodsUsagesGoods.method);
                mUsages.setQuantity(mGoodsUsagesGoods.quantity);
                mUsages.setTimes(mGoodsUsagesGoods.times);
                mUsages.setRemarks(mGoodsUsagesGoods.method);
                if (mGoodsUsagesGoods.period != null) {
                    // String.valueOf turns the numeric period into the text form that getTitle
                    // joins with the unit, for example 1 and "天" giving "1天".
                    mUsages.setPeriodNum(String.valueOf(mGoodsUsagesGoods.period.number));
                    mUsages.setPeriodUnit(mGoodsUsagesGoods.period.unit);
                    mUsages.setUnit(mGoodsUsagesGoods.period.medieUnit);
                }
            }
        }
        return mUsages;
    }

    /** 全角字符计 2，其余计 1 */
    public static int getStrlength(String str) {
        // Example: "ab中" counts a and b as 1 each and 中 as 2, for a total of 4. A null str throws
        // on length().
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.substring(i, i + 1).matches("[\u0391-\uffe5]"))
                length += 2;
            else
                length++;

        }
        return length;
    }

    /**
     * Appends url to the API base, then each param with a "/" before it unless the text so far
     * already ends in "/". Example: url "user/" with params "a", "b" gives base + "user/a/b".
     */
    public static String getURL(String url, String... params) {
        StringBuilder builder = new StringBuilder(Constants.API_BASE_URL);
        builder.append(url);
        if (params != null) {
            for (String param : params) {
                if (!builder.toString().endsWith("/")) {
                    builder.append("/");
                }
                builder.append(param);
            }
        }
        return builder.toString();
    }

    /**
     * Plain concatenation of the base and url, with no separator added.
     */
    public static String getURL(String url) {
        StringBuilder builder = new StringBuilder(Constants.API_BASE_URL);
        builder.append(url);
        return builder.toString();
    }

    /**
     * 判断网络连接是否存在
     * 
     * @param context context对象
     * @return 网络连接存在就返回true, 反之false
     */
    public static boolean isNetworkConnected(Context context) {
        // A network that is still connecting counts as connected, and no active network returns
        // false.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeInfo = connectivity.getActiveNetworkInfo();

        return (activeInfo != null && activeInfo.isConnectedOrConnecting());
    }

    /**
     * Maps the EXIF orientation tag to a clockwise rotation of 0, 90, 180 or 270 degrees. Flipped,
     * transposed or missing orientations, and any IOException reading the file, all give 0.
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    degree = 90;
                }
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    degree = 180;
                }
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    degree = 270;
                }
                    break;

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * The first decode only fills the size fields in options and returns null. The second decodes
     * with inSampleSize 2, which halves each side and so loads a quarter of the pixels. An
     * undecodable path returns null.
     */
    public static Bitmap decodeBitmapPath(String pathName) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = 2;
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        return bitmap;
    }

    public static float dpToPixel(float dp, Context context) {
        // densityDpi divided by the baseline 160 gives the scale. Example: 480 dpi gives 3, so 10
        // dp becomes 30 px.
        float mydp = ((float) context.getResources().getDisplayMetrics().densityDpi) / 160;
        return dp * mydp;
    }

    /**
     * The inverse of dpToPixel, using DENSITY_DEFAULT (160) as the baseline. Example: 30 px at 480
     * dpi gives 10 dp.
     */
    public static float pixelsToDp(float px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px
                / ((float) metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Returns true at the first hotspot that overlaps rect. Rect.intersect also shrinks rect to
     * that overlap when it returns true, so the caller's rect has changed afterwards.
     */
    public static final boolean hasViewAt(Rect rect, List<Rect> lstHotspot) {
        for (int i = 0; i < lstHotspot.size(); ++i) {
            if (rect.intersect(lstHotspot.get(i)))
                return true;
        }
        return false;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive values. Example:
     * density 3.0 and 10.4 dp give 31.2 + 0.5 = 31.7, so 31.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same rounding in the other direction. Example: 31 px at density 3.0 give 10.33 + 0.5, so 10.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Time of the last click that was accepted, shared by every caller of isFastClick.
     */
    private static long lastClickTime;

    /** 防止多次点击 */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Builds today's date as "yyyy-MM-dd" with a zero-padded month and day. Calendar.MONTH starts
     * at 0, hence the +1, so index 2 becomes "03".
     */
    public static String getDateStr() {
        StringBuilder str = new StringBuilder();
        // 获取当前日期
        Calendar c = Calendar.getInstance(Locale.CHINA);
        int nowYear = c.get(Calendar.YEAR);
        int nowMonth = c.get(Calendar.MONTH) + 1;
        int nowDate = c.get(Calendar.DAY_OF_MONTH);
        str.append(nowYear);
        str.append("-");
        str.append(formatTime(nowMonth));
        str.append("-");
        str.append(formatTime(nowDate));
        return str.toString();

    }

    /**
     * Prefixes "0" to values below 10 so that single digits take two characters. Example: 7 gives
     * "07" and 12 gives "12".
     */
    public static String formatTime(int time) {
        return (time >= 10 ? "" : "0") + time;
    }

    /**
     * Always returns the same fixed id string.
     */
    public static String getPubNewsId(){
        return "pub_news_001";
    }

}
