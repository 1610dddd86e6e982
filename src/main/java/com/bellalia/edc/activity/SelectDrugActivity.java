/*
 * Shows a server-fetched drug list that the user picks drugs from, each with a usage text, and
 * returns the picks to the caller. onCreate reads earlier picks from the "druglist" extra, builds
 * the views, and asks HttpCommClient for the list; mHandler receives the reply, re-marks earlier
 * picks by id, and passes the list to setAndRefreshDatas, which sorts it by letter and fills the
 * main adapter. The basket tempSelectList is shared by clickItem, drugSelItemClick,
 * onActivityResult and the clear button. After each change the code refreshes the badges and the
 * confirm button from its size. Confirm sends the basket back under the same "druglist" key.
 */
package com.bellalia.edc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.ClearEditText;
import com.bellalia.edc.adapter.DrugSelectAdapter;
import com.bellalia.edc.adapter.DrugSortAdapter;
import com.bellalia.edc.utils.GB2Alpha;
import com.bellalia.edc.widget.BottomListDialog;
import com.bellalia.edc.widget.CommonEditDialog;
import com.bellalia.edc.widget.SideBar;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;
import com.bellalia.healthplanlibrary.doctor.entity.DrugListResponse;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.mdt.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择药品
 *
 */
public class SelectDrugActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SelectDrugActivity";
    /**
     * Used as the message code for getDrugList and matched in handleMessage, so the two must stay
     * equal.
     */
    private static final int GET_DRUG_LIST = 1201;//获取药品列表

    /**
     * Request codes matched in onActivityResult: REQ_CODE_EDIT_USE is started from the bottom
     * dialog's confirm button, REQ_CODE_NEW_DRUG from onRightClick.
     */
    private static final int REQ_CODE_EDIT_USE = 11001; //输入药品用法用量
    private static final int REQ_CODE_NEW_DRUG = 11002; //添加新药品

    private Button back_btn;
    private Button btn_confirm;
    private ClearEditText mSearchCet;
    private PullToRefreshListView mRefreshListView;
    private SideBar mSideBar;
    private DrugSortAdapter mAdapter;
    /**
     * The full list that is shown whenever the search box is empty; setAndRefreshDatas replaces
     * the whole reference rather than merging into it.
     */
    private List<DrugInfo> mDrugList = new ArrayList<>();
    /**
     * Emptied and rebuilt on every text change, so it only ever holds matches for the current
     * search text.
     */
    private List<DrugInfo> mFiltedDrugList = new ArrayList<>();
    private View mEmptyView;
    private CommonEditDialog mEditDialog;
    private EditText tv_use_txt;
    /**
     * The drug whose usage dialog clickItem opened most recently; a REQ_CODE_EDIT_USE result is
     * written into this object.
     */
    private DrugInfo mCurDrug;
    private TextView title;
    private View view;
    private TextView mLetterView;
    private TextView tv_empty;
    private Button iv_num;
    private Button iv_num_listtitle;
    RelativeLayout rl_ivnum;
    RelativeLayout rl_list;
    Button btn_tra;
    TextView btn_clean;
    ImageView ivbuycar_listtitle;
    ImageView ivbuycar;
    DrugSelectAdapter selectAdapter;
    private TextView tv_alertnullnum;
    ListView horizontal_list;
    private BottomListDialog mBottomDialog;

    private String mLoginUserId;
    private String mPatientId;
    private String mPatientName;
    private String mDoctorId;

    /**
     * The basket of chosen drugs. It is seeded from the intent, changed by clicks, given to
     * selectAdapter as its data set, and returned on confirm; its size drives the badge counts.
     */
    private ArrayList<DrugInfo> tempSelectList;

    /**
     * Receives the reply to getDrugList, which is posted with the what code GET_DRUG_LIST.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case GET_DRUG_LIST:

                    // Hides the loading dialog that was shown before the request, whatever the
                    // outcome.
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    // An arg1 of 1 counts as a reply; any other value shows obj as the error text,
                    // and String.valueOf turns a null obj into "null" instead of throwing.
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {

                            DrugListResponse drugListResponse =(DrugListResponse)msg.obj;

                            if(drugListResponse.isSuccess()&&drugListResponse.getData()!=null){
                                // Takes the server list as the new full list; the earlier list
                                // objects are dropped.
                                mDrugList = drugListResponse.getData();

                                for (int i = 0; i < mDrugList.size(); i++) {

                                    // A letter is only set for drugs with a non-empty name, and
                                    // PinyinComparator sorts on that letter.
                                    GB2Alpha gb = new GB2Alpha();
                                    if(!TextUtils.isEmpty(mDrugList.get(i).getDrugName()))
                                    mDrugList.get(i).setLetter(gb.String2Alpha(mDrugList.get(i).getDrugName()));

                                    //及时设置之前选中的药品
                                    for (int j = 0; j < tempSelectList.size(); j++) {
                                        // Restores earlier picks onto the fresh objects by id and
                                        // copies their usage text. If the basket holds the same id
                                        // twice, the later entry's text wins.
                                        if (mDrugList.get(i).getId().equals(tempSelectList.get(j).getId())) {
                                            mDrugList.get(i).setSelected(true);
                                            mDrugList.get(i).setDrugDesp(tempSelectList.get(j).getDrugDesp());
                                        }
                                    }
                                }

                                // Sorts and displays the list; it also refreshes the badges for
                                // the restored basket.
                                setAndRefreshDatas(mDrugList);
                            } else {
                                UIHelper.ToastMessage(SelectDrugActivity.this, "获取药品列表失败");
                            }

                        }else{
                            UIHelper.ToastMessage(SelectDrugActivity.this, "获取药品列表失败");
                        }
                    } else {
                        UIHelper.ToastMessage(SelectDrugActivity.this, String.valueOf(msg.obj));
                    }

                    // Stops the pull-to-refresh spinner on every path, including the failure
                    // toasts.
                    mRefreshListView.onRefreshComplete();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patient_contact_all);

        // The caller's earlier picks. This must run before initView, because initView hands
        // tempSelectList to selectAdapter. A missing extra gives null, so an empty list is used
        // instead, which keeps every later size() and loop valid.
        tempSelectList = (ArrayList<DrugInfo>) getIntent().getSerializableExtra("druglist");
        if(tempSelectList==null) tempSelectList = new ArrayList<>();
        initView();

        //显示新增按钮
        TextView newCreateView = (TextView)findViewById(R.id.new_create);
        newCreateView.setText("手动新增");
        newCreateView.setVisibility(View.VISIBLE);

        // The loading dialog shown here is dismissed in handleMessage when the reply arrives.
        mDialog.show();
        HttpCommClient.getInstance().getDrugList(this, mHandler, GET_DRUG_LIST);
    }

    private void initView() {

        mSearchCet = (ClearEditText) getViewById(R.id.patient_contact_all_cet_search);
        mRefreshListView = (PullToRefreshListView) getViewById(R.id.patient_contact_all_refreshlistview);
        mSideBar = (SideBar) getViewById(R.id.patient_contact_all_sideBar);
        tv_alertnullnum = (TextView) getViewById(R.id.tv_alertnullnum);

        iv_num_listtitle = (Button) getViewById(R.id.iv_num_listtitle);
        ivbuycar_listtitle = (ImageView) getViewById(R.id.ivbuycar_listtitle);
        ivbuycar_listtitle.setOnClickListener(this);

        ivbuycar = (ImageView) getViewById(R.id.ivbuycar);
        ivbuycar.setOnClickListener(this);

        rl_ivnum = (RelativeLayout) getViewById(R.id.rl_ivnum);
        horizontal_list = (ListView) getViewById(R.id.horizontal_list);
        rl_list = (RelativeLayout) getViewById(R.id.rl_list);
        btn_tra = (Button) getViewById(R.id.btn_tra);
        btn_tra.setOnClickListener(this);
        btn_clean = (TextView) getViewById(R.id.btn_clean);
        btn_clean.setOnClickListener(this);

        title = (TextView) getViewById(R.id.title);
        title.setText("选择药品");
        tv_alertnullnum.setText("尚未选择药品");

        back_btn = (Button) getViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);

        mAdapter = new DrugSortAdapter(this, this, R.layout.row_sort_drug);
        mRefreshListView.getRefreshableView().setAdapter(mAdapter);
        // Needs mSideBar and mRefreshListView to be found first, since the side bar is linked to
        // that list view.
        initSideBar();

        // Empty view used when a search has no match; its text is filled in from search_no_result
        // by the text watcher.
        view = LayoutInflater.from(this).inflate(R.layout.listview_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        tv_empty.setTextColor(getResources().getColor(R.color.gray_999999));

        iv_num = (Button) getViewById(R.id.iv_num);
        iv_num.setVisibility(View.INVISIBLE);
        btn_confirm = (Button) getViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);

        // Starts with zero counts and a disabled confirm button (btn_green_all3, not clickable);
        // showtotalNum enables it once the basket has items.
        iv_num.setText("0");
        iv_num_listtitle.setText("0");
        iv_num.setVisibility(View.INVISIBLE);
        iv_num_listtitle.setVisibility(View.INVISIBLE);

        btn_confirm.setBackgroundResource(R.drawable.btn_green_all3);
        btn_confirm.setClickable(false);

        initEvent();

        selectAdapter = new DrugSelectAdapter(this, this);
        selectAdapter.setDataSet(tempSelectList);
        horizontal_list.setAdapter(selectAdapter);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.back_btn:
            finish();
            break;

        // Returns the basket under the same key it was read from, so the caller can pass it back
        // unchanged next time.
        case R.id.btn_confirm:
            Intent intent = new Intent();
            intent.putExtra("druglist", tempSelectList);
            setResult(RESULT_OK, intent);
            finish();
            break;


        // Collapses the expanded basket list back to the cart icon and count badge.
        case R.id.btn_tra:
            rl_list.setVisibility(View.GONE);
            rl_ivnum.setVisibility(View.VISIBLE);
            iv_num.setVisibility(View.VISIBLE);
            ivbuycar.setVisibility(View.VISIBLE);
            break;
        case R.id.btn_clean:
            //清空所有的选择
            rl_list.setVisibility(View.GONE);
            rl_ivnum.setVisibility(View.VISIBLE);
            iv_num.setVisibility(View.VISIBLE);
            ivbuycar.setVisibility(View.VISIBLE);

            // Empties the basket and then clears the selected flag on every item of the full list,
            // so both views agree. The main adapter is reloaded from mDrugList.
            tempSelectList.clear();
            selectAdapter.notifyDataSetChanged();
            showtotalNum();

            for (int i = 0; i < mDrugList.size(); i++) {
                if (mDrugList.get(i).isSelected()) {
                    mDrugList.get(i).setSelected(false);
                }
            }
            mAdapter.clear();
            mAdapter.addItems(mDrugList);
            mAdapter.notifyDataSetChanged();
            break;
        // The basket list only opens when it has items; with an empty basket, tapping the cart
        // only refreshes selectAdapter. The title-bar cart below behaves the same way.
        case R.id.ivbuycar:
            selectAdapter.notifyDataSetChanged();
            if (tempSelectList.size() > 0) {
                rl_list.setVisibility(View.VISIBLE);
                iv_num.setVisibility(View.INVISIBLE);
                ivbuycar.setVisibility(View.INVISIBLE);
            }
            break;
        case R.id.ivbuycar_listtitle:
            selectAdapter.notifyDataSetChanged();

            if (tempSelectList.size() > 0) {
                rl_list.setVisibility(View.VISIBLE);
                iv_num.setVisibility(View.INVISIBLE);
                ivbuycar.setVisibility(View.INVISIBLE);
            }

            break;

        }

    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initEvent() {

        mSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard; the filtering itself happens live in the
                // TextWatcher.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(mSearchCet.getApplicationWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                    return true;
                }
                return false;
            }
        });

        // 根据输入框输入值的改变来过滤搜索
        mSearchCet.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself, trimmed, rather than s, so leading or trailing spaces
                // never affect the match.
                String condition = mSearchCet.getText().toString().trim();
                mFiltedDrugList.clear();
                if (mDrugList != null && mDrugList.size() > 0) {
                    for (DrugInfo contacts : mDrugList) {
                        String name = contacts.getDrugName();
                        // A case-sensitive substring test, for example "cillin" matches
                        // "Amoxicillin" but "Cillin" does not. An empty condition adds nothing.
                        if (!TextUtils.isEmpty(condition) && (condition.equals(name) || name.contains(condition))) {
                            mFiltedDrugList.add(contacts);
                        }
                    }
                }

                // The side bar is hidden while filtering because its letters index the full sorted
                // list.
                if (!TextUtils.isEmpty(condition)) {
                    mAdapter.clear();
                    mAdapter.addItems(mFiltedDrugList);
                    mAdapter.notifyDataSetChanged();
                    mSideBar.setVisibility(View.GONE);

                    // With no match, the empty view shows search_no_result formatted with the
                    // typed text.
                    if (mAdapter.getCount() == 0) {
                        String template = getResources().getString(R.string.search_no_result);
                        tv_empty.setText(String.format(template, condition));
                        view.setVisibility(View.VISIBLE);
                        mRefreshListView.setEmptyView(view);
                    }

                } else {
                    mAdapter.clear();
                    mAdapter.addItems(mDrugList);
                    mAdapter.notifyDataSetChanged();
                    mSideBar.setVisibility(View.VISIBLE);

                    // Clearing the search over an empty full list hides the side bar as well.
                    if (mDrugList.size() == 0) {
                        mSideBar.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        setEmptyView();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Pulling down re-sends the request; the handler then rebuilds mDrugList and re-marks the
        // basket items.
        mRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                mDialog.show();
                HttpCommClient.getInstance().getDrugList(SelectDrugActivity.this, mHandler, GET_DRUG_LIST);
            }
        });
    }

    @SuppressLint("InflateParams")
    private void initSideBar() {
        // 显示选中首字母的大TextView
        TextView dialog = (TextView) LayoutInflater.from(this).inflate(R.layout.listview_position, null);
        dialog.setVisibility(View.INVISIBLE);
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION, LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        windowManager.addView(dialog, lp);
        mLetterView = dialog;
        mSideBar.setTextView(dialog);
        mSideBar.setListView(mRefreshListView.getRefreshableView());
    }

    /**
     * Sorts the given list in place, and that same object becomes mDrugList.
     */
    public void setAndRefreshDatas(List<DrugInfo> datas) {
        mDrugList = datas;
        Collections.sort(mDrugList, new PinyinComparator());
        mAdapter.clear();
        mAdapter.addItems(mDrugList);
        mAdapter.notifyDataSetChanged();
        mRefreshListView.onRefreshComplete();

        // An empty result hides the side bar, since there are no letters to jump to.
        if (mDrugList.size() == 0) {
            mSideBar.setVisibility(View.GONE);
            setEmptyView();
        }

        // Called even for a fresh list because the basket may already hold items from the intent.
        showtotalNum();
    }

    private void setEmptyView() {
        mRefreshListView.setEmptyView(mEmptyView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results are ignored; past this point data is read without a null check.
        if (resultCode != RESULT_OK) return;

        if (requestCode == REQ_CODE_EDIT_USE) {
            // Only acts if clickItem opened a usage dialog first.
            if (mCurDrug == null) return;

            String res = data.getStringExtra("res");
            mCurDrug.setDrugDesp(res);

            if (mCurDrug.getDosage() == null) {
                mCurDrug.setDosage(new ArrayList<String>());
            }

            // Adds the custom usage to the drug's own dosage list, creating the list if it is
            // missing.
            mCurDrug.getDosage().add(res);

            mCurDrug.setSelected(true);
            // No basket add is done here, because clickItem already added the drug when it opened
            // the dialog.
            mBottomDialog.dismiss();
            mAdapter.notifyDataSetChanged();

            selectAdapter.notifyDataSetChanged();
            showtotalNum();

        } else if (requestCode == REQ_CODE_NEW_DRUG) {
            // A manually created drug goes straight into the basket but not into mDrugList, so it
            // only appears in the basket list.
            DrugInfo drugInfo = (DrugInfo) data.getSerializableExtra("res");
            if (drugInfo == null) return;
            tempSelectList.add(drugInfo);
            selectAdapter.notifyDataSetChanged();
            showtotalNum();
        }
    }

    /**
     * Matches by id, so an entry counts as the same drug even when it is a different object. Only
     * the first match is removed.
     */
    private void removeSelItem(DrugInfo info) {
        DrugInfo match = null;
        for (DrugInfo item : tempSelectList) {
            if (TextUtils.equals(info.getId(), item.getId())) {
                match = item;
                break;
            }
        }

        if (match != null)
            tempSelectList.remove(match);
    }

    /**
     * Toggles a drug. A selected drug is unselected, its usage text is cleared and it leaves the
     * basket. Otherwise the usage dialog opens and the drug is added at once with its first dosage
     * as the default, so it needs a non-empty dosage list.
     */
    public void clickItem(final DrugInfo info) {

        if (info.isSelected()) {
            //取消该药品
            info.setSelected(false);
            info.setDrugDesp("");
            removeSelItem(info);
        } else {
            mCurDrug = info;
            mBottomDialog = new BottomListDialog(this, info.getDosage());
            mBottomDialog.setOnListItemClickListener(new BottomListDialog.onListItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Picking a listed usage only rewrites the text, because the drug is already
                    // in the basket.
                    info.setSelected(true);
                    info.setDrugDesp(info.getDosage().get(position));
                    mBottomDialog.dismiss();
                    mAdapter.notifyDataSetChanged();

                    selectAdapter.notifyDataSetChanged();
                    showtotalNum();
                }
            });


            // Opens the free-text usage editor; its text comes back through onActivityResult under
            // REQ_CODE_EDIT_USE and is applied to mCurDrug.
            mBottomDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加自定义用法用量
                    EditDrugUseActivity.openUi(mThis, info.getDrugName(), REQ_CODE_EDIT_USE);
                }
            });

            // tv_name is looked up after show(); a Dialog's onCreate, which normally sets its
            // content, runs on the first show.
            mBottomDialog.show();
            TextView tvName = (TextView) mBottomDialog.findViewById(R.id.tv_name);
            tvName.setText(info.getDrugName());


            //用法用量，默认选中第一个 (the drug is in the selection from here on; a usage picked
            // later only changes its text)
            info.setSelected(true);
            info.setDrugDesp(info.getDosage().get(0));
            tempSelectList.add(info);
        }

        // Runs for both branches so the badges and both adapters match the basket.
        showtotalNum();
        mAdapter.notifyDataSetChanged();
        selectAdapter.notifyDataSetChanged();
    }

    private void showEditDialog(final DrugInfo info, String who) {
        mEditDialog = new CommonEditDialog(this);
        mEditDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tv_use_txt.getText().toString().trim())) {
                    ToastUtil.showToast(SelectDrugActivity.this, "请输入用法用量");
                    return;
                }

                mEditDialog.dismiss();
                info.setSelected(true);
                info.setDrugDesp(tv_use_txt.getText().toString().trim());
                mBottomDialog.dismiss();
                mAdapter.notifyDataSetChanged();
                showtotalNum();
            }
        });
        mEditDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im.showSoftInput(tv_use_txt, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        mEditDialog.show();
        TextView tvTitle = (TextView) mEditDialog.findViewById(R.id.tv_tips_title);
        tvTitle.setText("添加" + who + "的用法用量");

        tv_use_txt = (EditText) mEditDialog.findViewById(R.id.tv_use_txt);
    }

    /**
     * Keeps both count badges and the confirm button in step with the basket size, then updates
     * the text and cart icons. For example, 3 drugs gives badges of "3" and a clickable
     * btn_green_all2; 0 hides the badges and disables confirm.
     */
    public void showtotalNum() {
        int listsize = tempSelectList.size();
        if (listsize == 0) {
            iv_num.setText(listsize + "");
            iv_num_listtitle.setText(listsize + "");
            iv_num.setVisibility(View.INVISIBLE);
            iv_num_listtitle.setVisibility(View.INVISIBLE);
            btn_confirm.setBackgroundResource(R.drawable.btn_green_all3);
            btn_confirm.setClickable(false);
        } else {
            btn_confirm.setClickable(true);
            btn_confirm.setBackgroundResource(R.drawable.btn_green_all2);
            iv_num.setText(listsize + "");
            iv_num_listtitle.setText(listsize + "");
            iv_num.setVisibility(View.VISIBLE);
            iv_num_listtitle.setVisibility(View.VISIBLE);
        }
        showNum(listsize);
    }

    /**
     * With nothing chosen, it also collapses the expanded basket list, since it would be empty.
     */
    public void showNum(int num) {
        if (num == 0) {
            tv_alertnullnum.setText("尚未选择药品");
            ivbuycar_listtitle.setBackgroundResource(R.drawable.buycar_nobuy);
            ivbuycar.setBackgroundResource(R.drawable.buycar_nobuy);

            rl_list.setVisibility(View.GONE);
            rl_ivnum.setVisibility(View.VISIBLE);

        } else {
            tv_alertnullnum.setText("已选择了" + num + "种药品");
            ivbuycar_listtitle.setBackgroundResource(R.drawable.buycar_havebuy);
            ivbuycar.setBackgroundResource(R.drawable.buycar_havebuy);
        }
    }

    /**
     * Removes a drug from the basket by id and unselects every list item with that id, then
     * reloads the main adapter from the full list. Unlike showtotalNum, it keeps iv_num hidden
     * while items remain, because the basket list stays open: for example, going from 2 to 1 item
     * shows "1" only on the title badge.
     */
    public void drugSelItemClick(DrugInfo entity) {

        if (entity.isSelected()) {
            //取消该药品
            entity.setSelected(false);
        }

        removeSelItem(entity);

        //刷新数据集
        for (int i = 0; i < mDrugList.size(); i++) {
            if (mDrugList.get(i).getId().equals(entity.getId())) {
                mDrugList.get(i).setSelected(false);
            }
        }
        // Hands the same basket list to selectAdapter again before refreshing it.
        selectAdapter.setDataSet(tempSelectList);
        selectAdapter.notifyDataSetChanged();
        mAdapter.clear();
        mAdapter.addItems(mDrugList);
        mAdapter.notifyDataSetChanged();
        int listsize = tempSelectList.size();
        showNum(listsize);

        if (listsize == 0) {
            iv_num.setText("0");
            iv_num_listtitle.setText("0");
            iv_num.setVisibility(View.INVISIBLE);
            iv_num_listtitle.setVisibility(View.INVISIBLE);

            ivbuycar.setVisibility(View.VISIBLE);
            btn_confirm.setBackgroundResource(R.drawable.btn_green_all3);
            btn_confirm.setClickable(false);
        } else {
            btn_confirm.setClickable(true);
            btn_confirm.setBackgroundResource(R.drawable.btn_green_all2);
            iv_num.setText(listsize + "");
            iv_num_listtitle.setText(listsize + "");
            iv_num.setVisibility(View.INVISIBLE);
            iv_num_listtitle.setVisibility(View.VISIBLE);
            ivbuycar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Orders drugs by letter with "@" before every other letter and "#" after every other letter;
     * the rest use String.compareTo. For example, letters B, @, #, A sort to @, A, B, #:
     * compare("#", B) reaches the "#" branch and returns 1.
     */
    class PinyinComparator implements Comparator<DrugInfo> {

        @Override
        public int compare(DrugInfo lhs, DrugInfo rhs) {
            if (lhs.getLetter().equals(rhs.getLetter())) {
                return 0;
            } else if (lhs.getLetter().equals("@") || rhs.getLetter().equals("#")) {
                return -1;
            } else if (lhs.getLetter().equals("#") || rhs.getLetter().equals("@")) {
                return 1;
            } else {
                return lhs.getLetter().compareTo(rhs.getLetter());
            }
        }
    }

    /**
     * Dismisses an open usage dialog and removes the letter overlay that initSideBar added to the
     * window. The field is set to null so the overlay is not removed twice.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mBottomDialog != null && mBottomDialog.isShowing()) {
            mBottomDialog.dismiss();
        }

        if (mLetterView != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(mLetterView);
            mLetterView = null;
        }
    }

    /**
     * Opens the manual new-drug screen; a returned drug is added to the basket under
     * REQ_CODE_NEW_DRUG.
     */
    @Override
    public void onRightClick(View v) {
        //添加新药品
        Intent intent = new Intent(mThis, EditNewDrugActivity.class);
        startActivityForResult(intent, REQ_CODE_NEW_DRUG);
    }
}
