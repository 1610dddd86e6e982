/*
 * Lets a doctor pick common diseases from a list fetched for ImSdk's current userId, then submit
 * them as areas of expertise. onCreate shows the dialog and asks HttpCommClient for the list. The
 * reply arrives in mHandler, which greys out diseases already saved in the cache under
 * MyGoodActivity's simple name and then fills the list adapter. Picks are read and written through
 * CommonUitls, so this screen, the search screen and the tag cloud all share one selection, and
 * initBottomView redraws from it after each change and on every resume. Submitting sends picked
 * and saved ids together and, on success, returns to MyGoodActivity.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellalia.common.utils.CacheManager;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.edc.adapter.MygoodSelectAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseByDeptResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagBaseAdapter;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagCloudLayout;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.me.MyInfoActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MyGoodCommonActivity extends BaseActivity implements TagCloudLayout.TagItemClickListener,
        AdapterView.OnItemClickListener, View.OnClickListener {
    private TextView tv_title;
    private TagCloudLayout layout_mygood;
    private LinearLayout layout_mytag;
    private NoScrollerListView officelistview;
    private TextView tv_handle;
    private FrameLayout layout_search;
    private MygoodSelectAdapter adapter;
    private TagBaseAdapter tagAdapter;
    /**
     * What code for the common-disease reply; mHandler tells it apart from SETEXPERTISE, which
     * marks the reply to a submit.
     */
    private final int HANDLER_QUERY_NEW_ORDER_LIST = 12;
    private LinearLayout layout_common;
    private TextView tv_office_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_good_select_layout);
        tv_title = getViewById(R.id.tv_title);
        tv_title.setText("常用病种");
        // The tag cloud shows the current picks and calls itemClick when a tag is tapped.
        tagAdapter = new TagBaseAdapter(context);
        layout_mygood = getViewById(R.id.layout_mygood);
        layout_mygood.setItemClickListener(this);
        layout_mygood.setAdapter(tagAdapter);
        layout_mytag = getViewById(R.id.layout_mytag);
        // Stays hidden until initBottomView finds at least one pick.
        layout_mytag.setVisibility(View.GONE);

        tv_office_tips = getViewById(R.id.tv_office_tips);
        tv_office_tips.setText("按病种查找");

        adapter = new MygoodSelectAdapter(context);
        officelistview = getViewById(R.id.officelistview);
        officelistview.setOnItemClickListener(this);
        officelistview.setAdapter(adapter);
        tv_handle = getViewById(R.id.tv_handle);
        tv_handle.setOnClickListener(this);
        layout_search = getViewById(R.id.layout_search);
        layout_search.setOnClickListener(this);

        layout_common = getViewById(R.id.layout_common);
        // Nothing in this class shows layout_common again once it is hidden here.
        layout_common.setVisibility(View.GONE);

        // mDialog comes from BaseActivity and may be null, so every show and dismiss checks it;
        // the handler dismisses it when the reply arrives.
        if (mDialog != null) {
            mDialog.show();
        }
        HttpCommClient.getInstance().getCommonDisease(context, mHandler, HANDLER_QUERY_NEW_ORDER_LIST, ImSdk.getInstance().userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on each resume, so picks made in MyGoodSearchActivity, which uses the same
        // CommonUitls set, show up here on return.
        initBottomView();
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    /**
     * The position indexes the list that initBottomView last gave the tag adapter; that disease
     * goes to CommonUitls.addSelectMyGood, and the views are then redrawn.
     */
    public void itemClick(int position) {
        CommonUitls.addSelectMyGood((DiseaseType) tagAdapter.getmList().get(position));
        initBottomView();
    }

    private final int SETEXPERTISE = 923;
    /**
     * Built as a field, so it is bound to the looper of the thread that creates the activity. For
     * both codes, only arg1 equal to 1 is acted on; any other value just dismisses the dialog.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_QUERY_NEW_ORDER_LIST:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            DiseaseByDeptResponse temp = (DiseaseByDeptResponse) msg.obj;
                            if (temp.isSuccess()) {
                                List<DiseaseType> typelist = temp.getData();

                                // Saved diseases are disabled by id match, so a saved id "5" greys
                                // out the fetched row with id "5" and it can't be picked a second
                                // time.
                                List<DiseaseType> expertlist = (List<DiseaseType>) CacheManager.readObject(MyGoodActivity.class.getSimpleName());
                                if (expertlist != null && typelist != null) {
                                    for (DiseaseType mydoc : expertlist) {
                                        for (DiseaseType recdoc : typelist) {
                                            if (mydoc.getId().equals(recdoc.getId())) {
                                                recdoc.setDisable(true);
                                            }
                                        }
                                    }
                                }

                                // Rows are replaced rather than appended. initBottomView then
                                // marks which of the new rows are already picked.
                                adapter.removeAll();
                                adapter.addData(typelist);
                                adapter.setTopFlag(false);
                                adapter.notifyDataSetChanged();

                                initBottomView();
                            }
                        } else {
                            UIHelper.ToastMessage(MyGoodCommonActivity.this, String.valueOf(msg.obj));
                        }
                    }
                    break;
                case SETEXPERTISE:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            // The static instance is checked for null before it is asked to
                            // refetch its skills, so it reflects the saved list.
                            if (MyInfoActivity.instance != null) {
                                MyInfoActivity.instance.fetchSkill();
                            }
                            Intent it = new Intent(context, MyGoodActivity.class);
                            // CLEAR_TOP reuses a running MyGoodActivity by removing the screens
                            // stacked above it, rather than adding another copy.
                            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(it);
                            finish();
                        } else {
                            UIHelper.ToastMessage(MyGoodCommonActivity.this, String.valueOf(msg.obj));
                        }
                    }
            }
        }

    };

    /**
     * Disabled rows do nothing. The cap counts picks in the shared set plus saved diseases, which
     * are sent with them. More than 19 means 20 are taken, so a new pick is refused, while a tap
     * on a row already picked takes it back.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DiseaseType bean = adapter.getDataSet().get(position);
        if (!bean.isDisable()) {
            HashSet<DiseaseType> allmygood = CommonUitls.getSelectMyGood();
            List<DiseaseType> mySelfDis = (List<DiseaseType>) CacheManager.readObject(MyGoodActivity.class.getSimpleName());
            // For example, 12 picks plus 8 saved gives 20, which is over 19, so a new disease is
            // refused; a disease whose id is already in the adapter's id set still reaches
            // addSelectMyGood.
            int total = (null == allmygood ? 0 : allmygood.size()) + (null == mySelfDis ? 0 : mySelfDis.size());
            if (total > 19 && !adapter.getHashset().contains(bean.getId())) {
                Toast.makeText(context, "病种不能超过20个", Toast.LENGTH_SHORT).show();
                return;
            } else {
                CommonUitls.addSelectMyGood(bean);
                initBottomView();
            }
        }

    }

    /**
     * Rebuilds both views from the shared set. The ids go to the list adapter, which uses them to
     * mark picked rows and which onItemClick checks; the disease objects go to the tag cloud. A
     * null or empty set clears the cloud and hides its area.
     */
    private void initBottomView() {
        HashSet<DiseaseType> allMyGoods = CommonUitls.getSelectMyGood();
        HashSet<String> idSet = new HashSet<String>();
        List<DiseaseType> dset = new ArrayList<DiseaseType>();
        if (null != allMyGoods && allMyGoods.size() > 0) {
            for (DiseaseType allMyGood : allMyGoods) {
                dset.add(allMyGood);
                idSet.add(allMyGood.getId());
            }
        }
        adapter.setHashset(idSet);
        adapter.notifyDataSetChanged();

        tagAdapter.setmList(dset);
        tagAdapter.notifyDataSetChanged();

        if (tagAdapter.getmList() != null && tagAdapter.getmList().size() > 0) {
            layout_mytag.setVisibility(View.VISIBLE);
        } else {
            layout_mytag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_search:
                // The search screen works on the same selection, and this screen picks up its
                // changes on return through onResume.
                Intent it = new Intent(this, MyGoodSearchActivity.class);
                startActivity(it);
                break;
            case R.id.tv_handle:
                // Only new picks are checked here, so saved diseases alone are never submitted.
                HashSet<DiseaseType> allMyGoods = CommonUitls.getSelectMyGood();
                if (allMyGoods == null || allMyGoods.size() == 0) {
                    Toast.makeText(context, "病种不能为空，请选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Ids are joined with a trailing comma, picks first and then saved ones: picks
                // {"3","7"} and saved ["1"] give "3,7,1,". The order among the picks follows
                // HashSet iteration and is not fixed.
                StringBuilder expertStr = new StringBuilder();
                for (DiseaseType diseaseType : allMyGoods) {
                    expertStr.append(diseaseType.getId());
                    expertStr.append(",");
                }
                List<DiseaseType> currentList = (List<DiseaseType>) CacheManager.readObject(MyGoodActivity.class.getSimpleName());
                if (currentList != null && currentList.size() > 0) {
                    for (DiseaseType diseaseType : currentList) {
                        expertStr.append(diseaseType.getId());
                        expertStr.append(",");
                    }
                }
                if (mDialog != null) {
                    mDialog.show();
                }
                HttpCommClient.getInstance().setExpertise(context, mHandler, SETEXPERTISE, expertStr.toString());
                break;

            default:
                break;
        }
    }

}
