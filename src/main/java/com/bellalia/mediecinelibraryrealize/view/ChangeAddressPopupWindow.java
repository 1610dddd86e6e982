/*
 * Full-screen popup with three linked wheels for picking a province, a city and a district from a
 * tree parsed out of the asset city_all.json. Each constructor first stores the context, then sets
 * the starting rows, either given directly or found by matching codes or names. It then inflates
 * the layout and builds the adapters, because initData reads both the views and those rows.
 * Changing the province rebuilds the city and district wheels at row 0, while changing the city
 * rebuilds only the district wheel. On confirm, setResult copies the three wheel positions into
 * the public code fields and the joined name before the listener is called.
 */
package com.bellalia.mediecinelibraryrealize.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.widget.wheel.OnWheelChangedListener;
import com.bellalia.common.widget.wheel.WheelView;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.entity.AddressBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：弹出式 地址选择窗体
 * 描述：双层级联结构功能;三级级联结构功能
 */
public class ChangeAddressPopupWindow extends PopupWindow implements
        View.OnClickListener {
    /**
     * 当前省的编码
     */
    public String areaProvince;
    /**
     * 当前市的编码
     */
    public String areaCity;
    /**
     * 当前区的编码
     */
    public String areaCounty;
    /**
     * 信息布局组
     */
    private View lyChangeAddress;
    /**
     * 信息布局：点击时不关闭窗体
     */
    private View lyChangeAddressChild;
    /**
     * 确定按钮
     */
    private TextView btnSure;
    /**
     * 取消按钮
     */
    private TextView btnCancel;
    /**
     * 省滚轮控件
     */
    private WheelView wvProvince;
    /**
     * 市滚轮控件
     */
    private WheelView wvCitys;
    /**
     * 区滚轮控件
     */
    private WheelView wvArea;
    /**
     * 打开此弹出窗体的上下文环境
     */
    private Context context;

    /*
     * 用于初始化定位 默认为最外层下标
	 */
    public int mAreaFirstIndex;
    /**
     * Starting rows for the city and district wheels; they stay 0 unless a constructor or a lookup
     * sets them.
     */
    public int mAreaSecondIndex;
    public int mAreaThirdIndex;

    /*
     * 三级地址整合 省+市+区
	 */
    private String areaStr = "";

    /*
     * 定义字体的最大尺寸 最小尺寸
	 */
    private int maxsize = 14;
    /**
     * Both sizes are 14, and every adapter receives this same pair for its item text.
     */
    private int minsize = 14;

    private AddressTextAdapter provinceAdapter;
    private AddressTextAdapter cityAdapter;
    private AddressTextAdapter areaAdapter;
    /**
     * Province list parsed from the asset: each entry's children are cities, and their children
     * are districts. It stays null if reading the asset fails.
     */
    private List<AddressBean> mAddressBeanList;
    /**
     * Receives the confirmed choice; when it is unset, the confirm button only closes the window.
     */
    private OnAddressListener mOnAddressListener;

    /**
     * Opens at the first province, its first city and that city's first district.
     */
    public ChangeAddressPopupWindow(Context context) {
        this(context, 0, 0, 0);
    }

    /**
     * The lookup runs after the context is stored because it loads the asset through it. initData
     * then parses the asset again into a new list with the same order, so the found indices still
     * apply.
     */
    public ChangeAddressPopupWindow(Context context, String province, String city, String county, boolean isCodePosition) {
        super(context);
        this.context = context;
        setCurrentLocalForCode(province, city, county);
        initView();
        initData();
    }

    public ChangeAddressPopupWindow(Context context, int firstIndex, int secondIndex, int thirdIndex) {
        super(context);
        this.context = context;
        mAreaFirstIndex = firstIndex;
        mAreaSecondIndex = secondIndex;
        mAreaThirdIndex = thirdIndex;
        initView();
        initData();
    }


    /**
     * Same as the code-based constructor but matches names. If a name is not found, that row and
     * every row below it stay 0.
     */
    public ChangeAddressPopupWindow(Context context, String province, String city, String county) {
        super(context);
        this.context = context;
        setCurrentLocal(province, city, county);
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        initJsonData();
        provinceAdapter = new AddressTextAdapter(context, mAddressBeanList, 4, maxsize, minsize);
        wvProvince.setVisibleItems(5);
        wvProvince.setViewAdapter(provinceAdapter);
        // The starting province row must lie inside the parsed list, because the city adapter
        // below reads that entry's children without a check.
        wvProvince.setCurrentItem(mAreaFirstIndex);

        cityAdapter = new AddressTextAdapter(context, mAddressBeanList.get(mAreaFirstIndex).children, 0, maxsize, minsize);
        wvCitys.setVisibleItems(5);
        wvCitys.setViewAdapter(cityAdapter);
        wvCitys.setCurrentItem(mAreaSecondIndex);

        // The district list is guarded, unlike the city list above. If the province row or the
        // city row falls outside its list, or the province has no cities, the district wheel
        // starts empty. For example, city row 5 in a province with 3 cities gives an empty
        // district wheel.
        boolean flag = mAddressBeanList.size() > mAreaFirstIndex && (mAddressBeanList.get(mAreaFirstIndex).children != null && mAddressBeanList.get(mAreaFirstIndex).children.size() > mAreaSecondIndex);
        List<AddressBean> list = new ArrayList<>();
        areaAdapter = new AddressTextAdapter(context, (flag) ? mAddressBeanList.get(mAreaFirstIndex).children.get(mAreaSecondIndex).children : list, 0, maxsize, minsize);
        wvArea.setVisibleItems(5);
        wvArea.setViewAdapter(areaAdapter);
        wvArea.setCurrentItem(mAreaThirdIndex);
        // Picking a new province drops the old city choice. The city wheel shows the new
        // province's cities from row 0, and the district wheel shows the first city's districts,
        // or nothing if the province has no cities.
        wvProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                AddressBean addressBean = mAddressBeanList.get(newValue);
                cityAdapter = new AddressTextAdapter(context, addressBean.children, 0, maxsize, minsize);
                wvCitys.setVisibleItems(5);
                wvCitys.setViewAdapter(cityAdapter);
                wvCitys.setCurrentItem(0);
                //加载新选择省的对应的地区
                if (addressBean.children != null && addressBean.children.size() > 0) {
                    areaAdapter = new AddressTextAdapter(context, addressBean.children.get(0).children, 0, maxsize, minsize);
                } else {
                    areaAdapter = new AddressTextAdapter(context, new ArrayList<AddressBean>(), 0, maxsize, minsize);
                }
                wvArea.setVisibleItems(5);
                wvArea.setViewAdapter(areaAdapter);
                wvArea.setCurrentItem(0);
            }
        });
        // The city wheel's list depends on the province wheel, so the current province row is read
        // here. A city row outside that province's cities leaves the district wheel empty.
        wvCitys.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                AddressBean addressBean = mAddressBeanList.get(wvProvince.getCurrentItem());
                if (addressBean.children != null && addressBean.children.size() > newValue) {
                    areaAdapter = new AddressTextAdapter(context, addressBean.children.get(newValue).children, 0, maxsize, minsize);
                } else {
                    areaAdapter = new AddressTextAdapter(context, new ArrayList<AddressBean>(), 0, maxsize, minsize);
                }
                wvArea.setVisibleItems(5);
                wvArea.setViewAdapter(areaAdapter);
                wvArea.setCurrentItem(0);
            }
        });
    }


    /**
     * 初始化View
     */
    private void initView() {
        /* 添加布局 */
        View view = View.inflate(context, R.layout.mediec_edit_changeaddress_pop_layout, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes key and touch events instead of the window beneath it.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        wvProvince = (WheelView) view.findViewById(R.id.wv_address_province);
        wvCitys = (WheelView) view.findViewById(R.id.wv_address_city);
        wvArea = (WheelView) view.findViewById(R.id.wv_address_area);
        lyChangeAddress = view.findViewById(R.id.ly_myinfo_changeaddress);
        lyChangeAddressChild = view.findViewById(R.id.ly_myinfo_changeaddress_child);
        btnSure = (TextView) view.findViewById(R.id.btn_myinfo_sure);
        btnCancel = (TextView) view.findViewById(R.id.btn_myinfo_cancel);
        /* 设置点击监听 */
        lyChangeAddressChild.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

    }

    /**
     * 按编码设置初始化定位
     */
    public void setCurrentLocalForCode(String province, String city, String county) {
        // Needs both a province code and a city code; if either is empty, the rows keep their
        // current values. The asset is parsed here if it is not loaded yet, so the context must
        // already be set.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) return;
        if (mAddressBeanList == null || mAddressBeanList.size() == 0) {
            initJsonData();
        }
        if (mAddressBeanList == null || mAddressBeanList.size() <= 0) return;
        List<AddressBean> cityList;
        List<AddressBean> areaList;
        int size = mAddressBeanList.size();
        for (int i = 0; i < size; i++) {
            AddressBean addressBean = mAddressBeanList.get(i);
            // Stops at the first province whose code matches. A match ends the method whether or
            // not the city is found, so an unknown city leaves only the province row and code set.
            if (province.equals(addressBean.code)) {
                mAreaFirstIndex = i;
                areaProvince = addressBean.code;
                cityList = addressBean.children;//取出市
                int citySize = cityList.size();
                for (int j = 0; j < citySize; j++) {
                    addressBean = cityList.get(j);
                    if (city.equals(addressBean.code)) {
                        mAreaSecondIndex = j;
                        areaCity = addressBean.code;
                        // A city with no districts forces the district row to 0 and clears its
                        // code. If districts exist but none match, the district row and code keep
                        // their earlier values.
                        if (addressBean.children != null && addressBean.children.size() > 0) {
                            areaList = addressBean.children;
                            int countySize = areaList.size();
                            for (int k = 0; k < countySize; k++) {
                                addressBean = areaList.get(k);
                                if (county.equals(addressBean.code)) {
                                    mAreaThirdIndex = k;
                                    areaCounty = addressBean.code;
                                    break;
                                }
                            }
                        } else {
                            mAreaThirdIndex = 0;
                            areaCounty = "";
                        }
                        return;
                    }
                }
                return;
            }
        }


    }

    /**
     * 按名称设置初始化定位
     */
    public void setCurrentLocal(String province, String city, String county) {
        // Works like the code-based lookup, but compares the name field while still storing each
        // matched entry's code in the public fields.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) return;
        if (mAddressBeanList == null || mAddressBeanList.size() == 0) {
            initJsonData();
        }
        if (mAddressBeanList == null || mAddressBeanList.size() <= 0) return;
        List<AddressBean> cityList;
        List<AddressBean> areaList;
        int size = mAddressBeanList.size();
        for (int i = 0; i < size; i++) {
            AddressBean addressBean = mAddressBeanList.get(i);
            if (province.equals(addressBean.name)) {
                mAreaFirstIndex = i;
                areaProvince = addressBean.code;
                cityList = addressBean.children;//取出市
                int citySize = cityList.size();
                for (int j = 0; j < citySize; j++) {
                    addressBean = cityList.get(j);
                    if (city.equals(addressBean.name)) {
                        mAreaSecondIndex = j;
                        areaCity = addressBean.code;
                        if (addressBean.children != null && addressBean.children.size() > 0) {
                            areaList = addressBean.children;
                            int countySize = areaList.size();
                            for (int k = 0; k < countySize; k++) {
                                addressBean = areaList.get(k);
                                if (county.equals(addressBean.name)) {
                                    mAreaThirdIndex = k;
                                    areaCounty = addressBean.code;
                                    break;
                                }
                            }
                        } else {
                            mAreaThirdIndex = 0;
                            areaCounty = "";
                        }
                        return;
                    }
                }
                return;
            }
        }


    }

    /**
     * 选择地址更改监听
     */
    public void setAddressListener(OnAddressListener mOnAddressListener) {
        this.mOnAddressListener = mOnAddressListener;
    }

    @Override
    public void onClick(View v) {
        // Confirm fills the result fields before they are reported, then passes on the codes with
        // the joined name and after that the three wheel rows. With no listener set it only closes
        // the window.
        if (v == btnSure) {
            if (mOnAddressListener != null) {
                setResult();
                mOnAddressListener.onClick(areaProvince, areaCity, areaCounty, areaStr);
                mOnAddressListener.selectItem(wvProvince.getCurrentItem(), wvCitys.getCurrentItem(), wvArea.getCurrentItem());
            }
        } else if (v == btnCancel) {

        } else if (v == lyChangeAddressChild) {
            // Taps on the inner content return here, so the window stays open. Cancel and confirm
            // both fall through to dismiss.
            return;
        }
        dismiss();

    }

    /**
     * areaStr joins the names with no separator, so "A", "B" and "C" give "ABC". If a wheel index
     * is past the end of its list, the city or district fields keep their earlier values; a city
     * without districts clears the district code.
     */
    private void setResult() {
        final int provincePosition = wvProvince.getCurrentItem();
        final int cityPosition = wvCitys.getCurrentItem();
        final int areaPosition = wvArea.getCurrentItem();
        AddressBean bean = mAddressBeanList.get(provincePosition);
        areaStr = bean.name;
        areaProvince = bean.code;
        if (bean.children != null && bean.children.size() > cityPosition) {
            bean = bean.children.get(cityPosition);
            areaStr += bean.name;
            areaCity = bean.code;
            if (bean.children != null && bean.children.size() > areaPosition) {
                bean = bean.children.get(areaPosition);
                areaStr += bean.name;
                areaCounty = bean.code;
            } else if (bean.children == null || bean.children.isEmpty()) {
                areaCounty = "";
            }

        }
    }

    /**
     * 读取省市区数据
     */
    private void initJsonData() {//解析数据
        // Any IOException is printed and swallowed, leaving mAddressBeanList unchanged, which may
        // mean null.
        try {
            AssetManager aManager = context.getAssets();
            InputStream inputStream = aManager.open("city_all.json");
            String result;
            try {
                result = inputSteamToString(inputStream);
            } finally {
                // Closing in finally releases the stream even when reading throws.
                inputStream.close();
            }
            mAddressBeanList = JsonMananger.jsonToList(result, AddressBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads in 1024-byte chunks until the stream returns -1, then decodes all the bytes at once as
     * UTF-8. That way a multi-byte character split across two reads still decodes correctly. The
     * caller closes the stream.
     */
    public String inputSteamToString(InputStream in) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = in.read(buffer, 0, buffer.length)) != -1) {
            baos.write(buffer, 0, len);
        }
        return new String(baos.toByteArray(), "UTF-8");
    }

    //定义一个回调接口
    public interface OnAddressListener {
        /**
         * Receives the province, city and district codes plus the concatenated names; the district
         * code is empty when the chosen city has no districts.
         */
        void onClick(String province, String city, String country, String address);

        /**
         * Receives the three wheel rows in province, city, district order, matching the index
         * constructor's arguments.
         */
        void selectItem(int firstIndex, int secondIndex, int threeIndex);
    }

    /**
     * 适配器
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter1 {
        /**
         * Entries shown on the wheel; a null list counts as zero items.
         */
        List<AddressBean> list;


        public List<AddressBean> getList() {
            return list;
        }

        public void setList(List<AddressBean> list) {
            this.list = list;
        }

        protected AddressTextAdapter(Context context, List<AddressBean> list, int currentItem, int maxsize, int minsize) {
            // Each row inflates the item layout, and its text is written into the view with id
            // tempValue.
            super(context, R.layout.mediec_item_birth_year, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            return list != null ? ("" + list.get(index).name) : "";
        }
    }
}
