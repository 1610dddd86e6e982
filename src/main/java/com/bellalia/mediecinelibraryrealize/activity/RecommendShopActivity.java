/*
 * Finds pharmacies around a location and shows them both as Baidu map markers with a detail card
 * and as a paged list, from which the user can call, route to or open a shop, and filter by hot
 * tags. onCreate installs the custom map style, builds the views, reads the intent extras and then
 * starts location; the first usable fix stores the coordinates and requests page 0 of the shop
 * list. Network work goes through the base class's request, doInBackground, onSuccess and
 * onFailure, keyed by request code. doInBackground reads the shared fields pageIndex,
 * groupLabelId, mLatitude and mLongitude, so every trigger (tag click, refresh, location button,
 * address picker, first fix) sets them before calling request. Results build up in
 * mRecomendDataList, which drives the markers and the marker-click lookup, while the adapter holds
 * the list rows.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.RequesPermission;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.FlowLayout;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.DrugShopAdapter;
import com.bellalia.mediecinelibraryrealize.entity.BaiduMapData;
import com.bellalia.mediecinelibraryrealize.entity.HotShopTagInfo;
import com.bellalia.mediecinelibraryrealize.entity.HotShopTagResponse;
import com.bellalia.mediecinelibraryrealize.entity.RecomendData;
import com.bellalia.mediecinelibraryrealize.utils.BaiduMapHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐药店
 */
public class RecommendShopActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMarkerClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView>, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapTouchListener, OnGetGeoCoderResultListener {
    /**
     * Icon for the marker of the shop shown in the card; it is recycled in onDestroy, so it must
     * not be used after that.
     */
    BitmapDescriptor bdSelected;
    /**
     * Icon for every other marker; it is also recycled in onDestroy.
     */
    BitmapDescriptor bdUnSelected;
    String doctorAndGroupName, patient;
    TextView tvName, tvHealthCare, tvGivingMedicine, tvDistance, tvAddress, tvState, tvGo, tvPhone;
    ImageView ivMap;
    RelativeLayout vShop, vMapInfo;
    LinearLayout hot_drug_layout;
    LinearLayout list_search_layout;
    LinearLayout search_layout;
    RelativeLayout search_shop_layout;
    RelativeLayout list_search_shop_layout;
    RelativeLayout list_current_location_layout;
    RelativeLayout current_location_layout;
    RelativeLayout rl_back;
    TextView current_location_txt;
    TextView list_current_location_txt;
    MapView mMapView;
    BaiduMap mBaiduMap;
    NoScrollerListView lvDrugShop;
    TextView tv_title;
    private LinearLayout mBottomShopLayout;
    DrugShopAdapter mDrugShopAdapter;
    /**
     * MODE_MAP shows the card vMapInfo and hides the list, and MODE_LIST does the reverse; the
     * vMap button toggles it.
     */
    private int mMode;
    public static final int MODE_MAP = 1;
    public static final int MODE_LIST = 2;
    String mFrom;
    public static final String FROM_HOME = "from_home";
    /**
     * Centre of the shop search, kept as strings because they go straight to the request and to
     * route extras. Set by the first location fix, by the map centre after a user drag, or by the
     * address picker.
     */
    String mLatitude, mLongitude;
    /**
     * Details of the shop in the card, filled by initShopInfoData and nulled when page 0 comes
     * back empty; vGo needs both coordinates here plus mLatitude and mLongitude.
     */
    String mShopPhone, mShopLatitude, mShopLongitude;
    /**
     * Request code used when opening the app's system settings page from the location-failure
     * dialog.
     */
    private static final int GPS_AUTH = 101;
    /**
     * Makes jumpGPSSetting show the dialog at most once for this activity instance.
     */
    private boolean isJumpSetting = false;
    private RecomendData mRecomendData;
    /**
     * Only the first accepted fix centres the map and starts the search; later fixes just close
     * the loading dialog and stop location.
     */
    boolean isFirstLoc = true; // 是否首次定位
    /**
     * Markers now on the map, in the same order as mRecomendDataList; initOverLay removes and
     * rebuilds them.
     */
    List<Marker> mMarkerList = new ArrayList<>();
    String recipeId = "";
    String drugStoreId;
    //分页
    private static final int GET_DRUG_SHOP_LIST = 1001;
    /**
     * All pages loaded so far for the current search; it is cleared only when a page-0 response
     * arrives.
     */
    private List<RecomendData> mRecomendDataList = new ArrayList<>();
    private PullToRefreshScrollView refreshScrollView;
    /**
     * Zero-based page sent with the request. It is reset to 0 for a new search, raised on pull-up,
     * and stepped back when a later page fails or comes back empty.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Makes the list's empty view get inflated and attached only once.
     */
    private boolean hasSetEmpty = false;
    private Button btLocation;
    /**
     * Becomes true on the first drag and is never reset in this class. From then on, every
     * finished map move changes the search centre.
     */
    boolean isTouch = false; // 地图是否手动滑动过
    //标签
    private FlowLayout alltag;
    private static final int GET_DRUG_TAG = 1002;
    /**
     * Id of the selected tag, sent as a filter. The "全部" entry has id "", so choosing it sends ""
     * again, and addTag highlights the tag whose id equals this value.
     */
    private String groupLabelId = "";
    private List<HotShopTagInfo> hotShopTagList;
    //地图定位辅助类
    private BaiduMapHelper mapHelper;
    //反Geo搜索获取中文地址
    private GeoCoder mGeoCoder;
    /**
     * City passed to the address picker; updated by location fixes, reverse geocoding and the
     * picker's result.
     */
    private String currentCity = "";
    private MessageDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The SDK must be initialised, and the custom style enabled and set, before setContentView
        // inflates the MapView.
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        MapView.setMapCustomEnable(true);
        setMapCustomFile(this);
        setContentView(R.layout.activity_recommend);
        // 构建Marker图标
        bdSelected = BitmapDescriptorFactory.fromResource(R.drawable.locate_or);
        bdUnSelected = BitmapDescriptorFactory.fromResource(R.drawable.locate_gr);
        List<LatLng> list = new ArrayList<>();
        // initView runs before initData, which uses vMapInfo, lvDrugShop and ivMap. initMap runs
        // last because it starts location, and the first fix triggers the shop request.
        initView();
        initData();
        initMap();
    }

    /**
     * The map SDK takes the style as a file path, so the bundled asset is copied into the app's
     * files directory, replacing any earlier copy.
     */
    private void setMapCustomFile(Context context) {
        FileOutputStream out = null;
        InputStream inputStream = null;
        String moduleName = null;
        try {
            inputStream = context.getAssets().open("customConfigdir/custom_config.txt");
            // The buffer is sized from available(), and a single read fills it with the whole
            // asset.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            moduleName = context.getFilesDir().getAbsolutePath();
            File file = new File(moduleName + "/custom_config.txt");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            out.write(b);

        } catch (IOException e) {
            // On an I/O error the failure is only printed, and the style path below is still set.
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This runs after the finally block, so the path is set whether or not the copy worked.
        MapView.setCustomMapStylePath(moduleName + "/custom_config.txt");
    }

    /**
     * The dialog is built first because the location callback may need to show it. The geocoder
     * and the map listeners are attached before location starts, so the first fix can use them.
     */
    private void initMap() {
        initMessageDialog();
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setOnMapTouchListener(this);
        mBaiduMap.setOnMapStatusChangeListener(this);
        mapHelper = new BaiduMapHelper();
        // 设置定位监听
        mapHelper.setRequestLocationListener(new BaiduMapHelper.OnLocSuccess() {
            @Override
            public void locSuccess(BDLocation location) {
                if (location == null || mMapView == null) {
                    return;
                }
                // Only GPS, cached and network fixes are accepted. Each one starts a reverse
                // geocode, which updates the place label and the city.
                if (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeCacheLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    LatLng ptCenter = new LatLng(location.getLatitude(), location.getLongitude());
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
                    currentCity = location.getCity();
                    // On the first fix the map is animated to zoom 14 and the coordinates are
                    // stored in the fields and in shared preferences. The list is then requested,
                    // and the loading dialog stays open until onSuccess or onFailure closes it.
                    if (isFirstLoc){
                        isFirstLoc = false;
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(ptCenter).zoom(14.0f);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        mLatitude = String.valueOf(location.getLatitude());
                        mLongitude = String.valueOf(location.getLongitude());
                        SharedPreferenceUtil.putString(RecommendShopActivity.this, "mLongitude", mLongitude);
                        SharedPreferenceUtil.putString(RecommendShopActivity.this, "mLatitude", mLatitude);
                        request(GET_DRUG_SHOP_LIST);
                    }else {
                        closeLoadingDialog();
                        // Later fixes are not used for searching, so location updates are stopped
                        // here.
                        if (mapHelper != null) {
                            mapHelper.locationFinish();
                        }
                    }
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    closeLoadingDialog();
                    ToastUtil.showToast(RecommendShopActivity.this, "定位失败");
                } else {
                    // Any other location type closes the loader and offers the settings dialog.
                    closeLoadingDialog();
                    jumpGPSSetting();
                }

            }

        });
        // The loading dialog opened here is closed by one of the callback branches or by the shop
        // response.
        showLoadingDialog();
        mapHelper.requestLocation(this,0);
    }


    private void initMessageDialog() {
        messageDialog = new MessageDialog(this,"", getResources().getString(R.string.cancel),
                getResources().getString(R.string.setting), getResources().getString(R.string.gps_failed_str), false);
        messageDialog.tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        // The second button opens this app's system settings screen for a result, and the first
        // button cancels and closes the whole activity.
        messageDialog.setBtn2ClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent localIntent = CommonUtils.getAppDetailSettingIntent(RecommendShopActivity.this.getPackageName());
                startActivityForResult(localIntent, GPS_AUTH);
                messageDialog.dismiss();
            }
        });
        messageDialog.setBtn1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                RecommendShopActivity.this.finish();
            }
        });
    }

    private void jumpGPSSetting() {
        if (!isJumpSetting) {
            isJumpSetting = true;
            // The dialog is shown only if it exists and is not already on screen.
            if (messageDialog != null && !messageDialog.isShowing()) {

                messageDialog.show();
            }
        }

    }

    private void initView() {
        hot_drug_layout = (LinearLayout) findViewById(R.id.hot_drug_layout);
        list_search_layout = (LinearLayout) findViewById(R.id.list_search_layout);
        search_layout = (LinearLayout) findViewById(R.id.search_layout);
        vShop = (RelativeLayout) findViewById(R.id.vShop);
        vMapInfo = (RelativeLayout) findViewById(R.id.vMapInfo);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        ivMap = (ImageView) findViewById(R.id.ivMap);
        rl_back.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // Opening from home with extra "from" set to FROM_HOME gives the "附近药店" title and shows
        // the search bars and tag area; any other source hides them.
        if (FROM_HOME.equals(getIntent().getStringExtra("from"))) {// 是从首页跳过来的
            tv_title.setText("附近药店");
            list_search_layout.setVisibility(View.VISIBLE);
            search_layout.setVisibility(View.VISIBLE);
            hot_drug_layout.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText("推荐药店");
            list_search_layout.setVisibility(View.GONE);
            search_layout.setVisibility(View.GONE);
            hot_drug_layout.setVisibility(View.GONE);
        }
        tvName = (TextView) findViewById(R.id.tvName);
        tvHealthCare = (TextView) findViewById(R.id.tvHealthCare);
        tvGivingMedicine = (TextView) findViewById(R.id.tvGivingMedicine);

        tvDistance = (TextView) findViewById(R.id.tvDistance);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvState = (TextView) findViewById(R.id.tvState);

        tvGo = (TextView) findViewById(R.id.tvGo);
        tvPhone = (TextView) findViewById(R.id.tvPhone);

        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.refreshScrollView);
        // Only pull-down refresh is set here.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvDrugShop = (NoScrollerListView) findViewById(R.id.lvDrugShop);
        lvDrugShop.setFocusable(false);//SCROLLVIEW嵌套LISTVIEW自动滑到底部问题解决

        refreshScrollView.setOnRefreshListener(this);

        findViewById(R.id.vGo).setOnClickListener(this);
        findViewById(R.id.vPhone).setOnClickListener(this);
        findViewById(R.id.vMap).setOnClickListener(this);

        mBottomShopLayout = (LinearLayout) findViewById(R.id.vBottom);
        lvDrugShop.setOnItemClickListener(this);
        vShop.setOnClickListener(this);

        current_location_layout = (RelativeLayout) findViewById(R.id.current_location_layout);
        current_location_layout.setOnClickListener(this);

        search_shop_layout = (RelativeLayout) findViewById(R.id.search_shop_layout);
        search_shop_layout.setOnClickListener(this);

        list_current_location_layout = (RelativeLayout) findViewById(R.id.list_current_location_layout);
        list_current_location_layout.setOnClickListener(this);

        list_search_shop_layout = (RelativeLayout) findViewById(R.id.list_search_shop_layout);
        list_search_shop_layout.setOnClickListener(this);

        current_location_txt = (TextView) findViewById(R.id.current_location_txt);
        list_current_location_txt = (TextView) findViewById(R.id.list_current_location_txt);

        btLocation = (Button) findViewById(R.id.btLocation);
        btLocation.setOnClickListener(this);

        alltag = (FlowLayout) findViewById(R.id.alltag);
        // The tag's id travels in the view tag. A click resets to page 0, searches with that
        // filter, and redraws the tags so the highlight follows groupLabelId.
        alltag.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void onClick(View view) {
                TextView textView = (TextView) view;
                groupLabelId = String.valueOf(textView.getTag());
                showLoadingDialog();
                pageIndex = 0;
                request(GET_DRUG_SHOP_LIST);
                setTag(hotShopTagList);
            }
        });
        // The hot tags are requested while the views are being built, in parallel with location.
        request(GET_DRUG_TAG);
    }

    private void initData() {
        recipeId = getIntent().getStringExtra("code");
        doctorAndGroupName = getIntent().getStringExtra("name");
        patient = getIntent().getStringExtra("patient");
        // With no "mode" extra the screen opens in map mode.
        mMode = getIntent().getIntExtra("mode", MODE_MAP);
        mFrom = getIntent().getStringExtra("from");
        if (MODE_MAP == mMode) {
            vMapInfo.setVisibility(View.VISIBLE);
            lvDrugShop.setVisibility(View.GONE);
            ivMap.setBackgroundResource(R.drawable.list);
        } else {
            vMapInfo.setVisibility(View.GONE);
            lvDrugShop.setVisibility(View.VISIBLE);
            ivMap.setBackgroundResource(R.drawable.map_wh);
        }
        mDrugShopAdapter = new DrugShopAdapter(this, true, -1);
        lvDrugShop.setAdapter(mDrugShopAdapter);
        // When opened from "MediecDetialActivity" the map/list toggle is hidden; its click handler
        // then just closes the screen.
        if ("MediecDetialActivity".equals(mFrom)) {
            findViewById(R.id.vMap).setVisibility(View.GONE);
        } else {
            findViewById(R.id.vMap).setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.vGo) {
            // A route needs both the user's coordinates and those of the shop in the card; if any
            // is missing the tap does nothing.
            if (TextUtils.isEmpty(mLatitude) || TextUtils.isEmpty(mLongitude) || TextUtils.isEmpty(mShopLatitude) || TextUtils.isEmpty(mShopLongitude)) {
                return;
            }
            Intent intent = new Intent(RecommendShopActivity.this, RoutePlanActivity.class);
            intent.putExtra("mLatitude", mLatitude);
            intent.putExtra("mLongitude", mLongitude);
            intent.putExtra("mShopLatitude", mShopLatitude);
            intent.putExtra("mShopLongitude", mShopLongitude);
            startActivity(intent);
        } else if (v.getId() == R.id.vPhone) {
            if (!TextUtils.isEmpty(mShopPhone)) {
                // The call starts only after the call-phone permission check reports success.
                RequesPermission.requestCallPhone(this, new RequesPermission.RequestPermissionCallback() {
                    @Override
                    public void onResultPermission(boolean isOk, boolean isNoShow, boolean is) {
                        if (isOk) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mShopPhone));
                            startActivity(intent);
                        }
                    }
                });

            }

        } else if (v.getId() == R.id.vMap) {
            if ("MediecDetialActivity".equals(mFrom)) {
                finish();
                return;
            }
            // Switches between map card and list, and swaps the toggle icon to show the mode it
            // will switch to next.
            if (MODE_MAP == mMode) {
                mMode = MODE_LIST;
                vMapInfo.setVisibility(View.GONE);
                lvDrugShop.setFocusable(false);//SCROLLVIEW嵌套LISTVIEW自动滑到底部问题解决
                lvDrugShop.setVisibility(View.VISIBLE);
                ivMap.setBackgroundResource(R.drawable.map_wh);
            } else {
                mMode = MODE_MAP;
                vMapInfo.setVisibility(View.VISIBLE);
                lvDrugShop.setVisibility(View.GONE);
                ivMap.setBackgroundResource(R.drawable.list);
            }
        } else if (v.getId() == R.id.vShop) {
            // Opens the details of the shop currently shown in the card, using the values
            // initShopInfoData stored.
            Intent intent = new Intent(RecommendShopActivity.this, MedicineRemindActivity.class);
            intent.putExtra("mode", MedicineRemindActivity.MODE_DRUG_SHOP_INFO);
            intent.putExtra("recipeId", recipeId);
            intent.putExtra("drugStoreId", drugStoreId);
            intent.putExtra("mShopLatitude", mShopLatitude);
            intent.putExtra("mShopLongitude", mShopLongitude);
            startActivity(intent);
        } else if (v.getId() == R.id.current_location_layout || v.getId() == R.id.list_current_location_layout) {
            // The picker's result comes back in onActivityResult with request code 101.
            Intent intent = new Intent(RecommendShopActivity.this, SearchAddressForMapActivity.class);
            intent.putExtra("city", currentCity);
            startActivityForResult(intent, 101);
        } else if (v.getId() == R.id.search_shop_layout || v.getId() == R.id.list_search_shop_layout) {
            Intent intent = new Intent(RecommendShopActivity.this, SearchShopActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.btLocation) {
            // Searches again from page 0 around the current mLatitude and mLongitude, which a drag
            // may have moved.
            pageIndex = 0;
            showLoadingDialog();
            request(GET_DRUG_SHOP_LIST);
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (mMarkerList == null || mMarkerList.size() < 0) {
            return false;
        }
        // The shop is found by comparing coordinate strings. For example, a marker at 31.2, 121.5
        // matches the shop whose latitude + "" is "31.2" and longitude + "" is "121.5".
        LatLng latlng = marker.getPosition();
        String lat = latlng.latitude + "";
        String lng = latlng.longitude + "";
        // Only the first shop with matching coordinates fills the card.
        for (int j = 0; j < mRecomendDataList.size(); j++) {
            RecomendData recomendData = mRecomendDataList.get(j);
            String thisLat = recomendData.latitude + "";
            String thisLng = recomendData.longtitude + "";
            if (lat.equals(thisLat) && lng.equals(thisLng)) {
                mRecomendData = recomendData;
                initShopInfoData(mRecomendData);
                break;
            }
        }
        // Every marker at the clicked coordinates gets the selected icon and the shop's name as
        // title; all others are reset to unselected.
        for (int i = 0; i < mMarkerList.size(); i++) {
            Marker mk = mMarkerList.get(i);
            LatLng markerLocation = mk.getPosition();
            String markerLat = markerLocation.latitude + "";
            String markerLng = markerLocation.longitude + "";
            if (lat.equals(markerLat) && lng.equals(markerLng)) {
                mk.setIcon(bdSelected);
                mk.setTitle(mRecomendData.companyName);
            } else {
                mk.setIcon(bdUnSelected);
            }
        }
        // Returning true marks the click as handled by this listener.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The data comes from the adapter row, not from the card, so the id and coordinates are
        // those of the tapped row.
        RecomendData data = (RecomendData) parent.getAdapter().getItem(position);
        Intent intent = new Intent(RecommendShopActivity.this, MedicineRemindActivity.class);
        if (FROM_HOME.equals(getIntent().getStringExtra("from"))) {
            intent.putExtra("isFromHome",true);
        }
        intent.putExtra("mode", MedicineRemindActivity.MODE_DRUG_SHOP_INFO);
        intent.putExtra("recipeId", recipeId);
        intent.putExtra("drugStoreId", data.id);
        intent.putExtra("mShopLatitude", data.latitude + "");
        intent.putExtra("mShopLongitude", data.longtitude + "");
        intent.putExtra("from", "nearByDrugStore");
        startActivity(intent);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-down starts the current search again from the first page.
        pageIndex = 0;
        showLoadingDialog();
        request(GET_DRUG_SHOP_LIST);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-up asks for the next page; onFailure or an empty result steps pageIndex back.
        pageIndex++;
        showLoadingDialog();
        request(GET_DRUG_SHOP_LIST);

    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // The fields are read when the background call runs, so their values at that moment decide
        // the query.
        switch (requestCode) {
            case GET_DRUG_SHOP_LIST:
                // 获取推荐药店列表
                return mAction.getMedicineShop(recipeId, mLatitude, mLongitude, pageIndex, pageSize, groupLabelId);
            case GET_DRUG_TAG:
                return mAction.getHotDrugTag();

        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case GET_DRUG_SHOP_LIST:
                closeLoadingDialog();
                if (result instanceof BaiduMapData) {
                    BaiduMapData data = (BaiduMapData) result;
                    if (data.isSuccess()) {
                        if (data.getData().getPageData() != null && data.getData().getPageData().size() > 0) {
                            // Page 0 replaces the earlier results, and any later page is appended.
                            // Markers are then rebuilt for every loaded shop.
                            if (0 == pageIndex) {
                                mRecomendDataList.clear();
                                mDrugShopAdapter.clear();
                            }
                            mRecomendDataList.addAll(data.getData().getPageData());
                            initOverLay();
                            mBottomShopLayout.setVisibility(View.VISIBLE);
                            // The card shows the first shop of the page just received.
                            RecomendData recomendData = data.getData().getPageData().get(0);
                            initShopInfoData(recomendData);
                            mDrugShopAdapter.addData(data.getData().getPageData());
                            // Paging of the refresh view is worked out from the total count and
                            // the page size.
                            data.doPageInfo(refreshScrollView, pageIndex, data.getData().getTotal(), pageSize);
                        } else {// 没数据时删掉底部视图
                            // An empty page hides the card. If it is page 0, the markers and the
                            // card's shop fields are cleared too, so vGo and vPhone stop working.
                            mBottomShopLayout.setVisibility(View.GONE);
                            if (0 == pageIndex) {
                                mRecomendDataList.clear();
                                initOverLay();
                                mShopPhone = null;
                                mShopLatitude = null;
                                mShopLongitude = null;
                                drugStoreId = null;
                            }
                            if (0 == pageIndex && mDrugShopAdapter != null) {
                                mDrugShopAdapter.clear();
                                mDrugShopAdapter.notifyDataSetChanged();
                            }
                            // Stepping back means the next pull-up asks for the same page again;
                            // for example, an empty page 3 makes pageIndex 2, and the next pull-up
                            // requests 3 again.
                            if (pageIndex > 0) {
                                pageIndex--;
                            }
                        }
                        // The empty view is attached after the first successful response, whether
                        // or not it had data.
                        if (!hasSetEmpty) {
                            View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                            ((ImageView) view.findViewById(R.id.empty_iv)).setImageResource(R.drawable.recommend_shop_empty);
                            ((TextView) view.findViewById(R.id.empty_tv)).setText(getString(R.string.recommend_shop_empty_text));
                            lvDrugShop.setEmptyView(view);
                            hasSetEmpty = true;
                        }
                    } else {
                        ToastUtil.showToast(this, data.getResultMsg());
                    }
                }

                // The pull-to-refresh state is ended for every result of this request, including
                // unsuccessful ones.
                refreshScrollView.onRefreshComplete();
                break;
            case GET_DRUG_TAG:
                // The tag area starts hidden and is shown only when tags exist and the screen was
                // opened from home.
                hot_drug_layout.setVisibility(View.GONE);
                if (result != null) {
                    HotShopTagResponse response = (HotShopTagResponse) result;
                    if (response.isSuccess() && response.getData() != null && response.getData().getPageData() != null && response.getData().getPageData().size() > 0) {
                        if (FROM_HOME.equals(getIntent().getStringExtra("from"))) {// 是从首页跳过来的
                            hot_drug_layout.setVisibility(View.VISIBLE);
                        }
                        List<HotShopTagInfo> pageData = response.getData().getPageData();
                        // A "全部" entry with empty id is put first, so choosing it sends an empty
                        // label filter.
                        pageData.add(0, new HotShopTagInfo("", "全部"));
                        setTag(pageData);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        closeLoadingDialog();
        // A failed later page steps pageIndex back, so a retry asks for it again; for example, a
        // failed page 2 leaves pageIndex at 1. A failed tag request only closes the loader.
        if (requestCode == GET_DRUG_SHOP_LIST) {
            if (pageIndex > 0) {
                pageIndex--;
            }
            refreshScrollView.onRefreshComplete();
        }
    }

    /**
     * 初始化卡片数据
     */
    private void initShopInfoData(RecomendData data) {
        // Stores the shop's phone, coordinates and id, which the card's buttons read later, and
        // fills the card's text views.
        String name = data.companyName;
        String healthcare = data.doorService;// 送药上门 0没有 1有
        String givingMedcine = data.medicalInsurance;// 支持医保 0没有 1有
        String distance = data.distance;
        String address = data.address;
        // An empty business text shows as "休息中".
        String state = TextUtils.isEmpty(data.businessText) ? "休息中" : data.businessText;
        mShopPhone = data.contactPhone;
        mShopLatitude = data.latitude + "";
        mShopLongitude = data.longtitude + "";
        drugStoreId = data.id;
        tvName.setText(name);
        // A doorService of "1" shows tvGivingMedicine, and a medicalInsurance of "1" shows
        // tvHealthCare; any other value, null included, hides them.
        if ("1".equals(healthcare)) {
            tvGivingMedicine.setVisibility(View.VISIBLE);
        } else {
            tvGivingMedicine.setVisibility(View.GONE);
        }
        if ("1".equals(givingMedcine)) {
            tvHealthCare.setVisibility(View.VISIBLE);
        } else {
            tvHealthCare.setVisibility(View.GONE);
        }
        tvDistance.setText(distance);
        tvAddress.setText(address);
        tvState.setText(state);
        // The state label is hidden only for exactly "营业中".
        if ("营业中".equals(state)) {
            tvState.setVisibility(View.GONE);
        } else {
            tvState.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 初始化覆盖物
     */
    private void initOverLay() {
        // The markers already on the map are removed first, so an empty list leaves no markers.
        for (Marker oldMarker : mMarkerList) {
            oldMarker.remove();
        }
        mMarkerList.clear();
        if (mRecomendDataList == null || mRecomendDataList.size() <= 0) {
            return;
        }
        // The first shop gets the selected icon, so the marker order follows mRecomendDataList.
        for (int i = 0; i < mRecomendDataList.size(); i++) {
            RecomendData recomendData = mRecomendDataList.get(i);
            double lat = recomendData.latitude;
            double lng = recomendData.longtitude;
            // 位置
            LatLng latlng = new LatLng(lat, lng);
            MarkerOptions option;
            if (i == 0) {
                option = new MarkerOptions().position(latlng).icon(bdSelected);
            } else {
                option = new MarkerOptions().position(latlng).icon(bdUnSelected);
            }
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            // 在地图上添加
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            mMarkerList.add(marker);
        }
    }

    @Override
    protected void onPause() {
        // The MapView has to be told of the activity's pause and resume.
        mMapView.onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mapHelper != null) {
            mapHelper.locationFinish();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Setting this to null makes any late location callback return early through its mMapView
        // null check.
        mMapView = null;
        super.onDestroy();
        // The icons are recycled last, after the map and its markers are destroyed.
        bdSelected.recycle();
        bdUnSelected.recycle();
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Map moves before the first user drag, such as the first-fix animation, are ignored here.
        if (!isTouch) {
            return;
        }
        LatLng target = mapStatus.target;
        // The new centre becomes the search coordinates and is reverse-geocoded for the label, but
        // no search starts until a refresh, tag or the location button asks for one.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(target));
        mLatitude = target.latitude + "";
        mLongitude = target.longitude + "";
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Only a move counts as a drag; a plain tap does not change the search centre.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isTouch = true;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failed lookup shows a toast and leaves the city and labels as they were.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.showToast(this, "抱歉，未能找到结果");
            return;
        }
        List<PoiInfo> poiList = result.getPoiList();
        currentCity = result.getAddressDetail().city;
        // The label on both the map and list bars is the first POI's name, or "未知" if it has none;
        // with no POIs the labels stay unchanged.
        if (poiList != null && poiList.size() > 0) {
            PoiInfo poiInfo = poiList.get(0);
            String locationName = "未知";
            if (TextUtils.isEmpty(poiInfo.name)) {
                locationName = "未知";
            } else {
                locationName = poiInfo.name;
            }
            current_location_txt.setText(locationName);
            list_current_location_txt.setText(locationName);
        }

    }


    /**
     * 设置所有标签<br>
     * 注意在这里面写添加标签相关的逻辑
     */
    private void setTag(List<HotShopTagInfo> list) {
        // The list is kept even when empty, so a later tag click redraws from the latest data.
        this.hotShopTagList = list;
        if (list == null || list.size() == 0) {
            return;
        }

        // All tag views are rebuilt each time, so the highlight always reflects the current
        // groupLabelId.
        alltag.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            addTag(list.get(i));
        }
    }

    /**
     * 添加标签
     */
    private void addTag(HotShopTagInfo tag) {
        // Tags with no name are skipped.
        if (TextUtils.isEmpty(tag.getName())) {
            return;
        }
        // hot_drug_layout is passed only for layout parameters; the view is not attached there but
        // to alltag below.
        TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.mediec_gray_tag, hot_drug_layout, false);
        // The selected tag is green with white text, and all others are gray.
        if (groupLabelId.equals(tag.getId())) {
            tv.setBackgroundResource(R.drawable.mediec_green_shape);
            tv.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv.setBackgroundResource(R.drawable.mediec_gray_shape);
            tv.setTextColor(getResources().getColor(R.color.gray_999999));
        }
        tv.setTag(tag.getId());
        tv.setText(tag.getName());
        alltag.addView(tv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 101 is handled here.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null) {
                mLatitude = data.getStringExtra("latitude");
                mLongitude = data.getStringExtra("longitude");
                currentCity = data.getStringExtra("city");
                String name = data.getStringExtra("name");
                // Both coordinates must be present. The place name, when given, replaces both
                // labels.
                if (!TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude)) {

                    if (!TextUtils.isEmpty(name)) {
                        current_location_txt.setText(name);
                        list_current_location_txt.setText(name);
                    }

                    LatLng target = new LatLng(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude));
                    // The map jumps without animation to the chosen place at zoom 15, and the
                    // search restarts there from page 0.
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(15).build()));
                    pageIndex = 0;
                    showLoadingDialog();
                    request(GET_DRUG_SHOP_LIST);
                }
            }
        }

    }
}
