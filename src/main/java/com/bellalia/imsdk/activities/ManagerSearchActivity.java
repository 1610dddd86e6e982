/*
 * Searches a member list passed in as JSON and returns a selection to the screen that started it.
 * In single-select mode a tap puts selectId and selectName in the result and finishes right away.
 * In multi-select mode taps are collected in mSelectList, and that list is returned as JSON under
 * "data" only when the user leaves through back or cancel. The list stays empty until a keyword is
 * typed; each text change filters memberList by name, orders the matches with KeyWordComparator,
 * and switches between the results and a no-result message.
 */
package com.bellalia.imsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.widget.ClearEditText;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.MultiManagerAdapter;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean.Data.UserInfo;
import com.bellalia.imsdk.utils.KeySearchComparator;
import com.bellalia.imsdk.utils.KeyWordComparator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ManagerSearchActivity extends BellaLiaBaseActivity implements View.OnClickListener{
    private ClearEditText search_edit;
    private TextView cancel_text;
    private RelativeLayout no_search_result_layout;
    private TextView no_search_result_txt;
    private ListView member_list;
    private MultiManagerAdapter mAdapter;
    private String groupId;
    private List<UserInfo> memberList;
    /**
     * Running selection for multi-select mode, seeded from the optional selectList extra; its
     * objects are parsed separately from memberList.
     */
    private List<UserInfo> mSelectList;
    /**
     * Decides both what a tap does and whether leaving by back sets a result.
     */
    private boolean mSingleType; //单选还是多选
    private String mSelectId = "";
    private ChatGroupPo chatGroupPo;
    private ArrayList<UserInfo> fileterList ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.im_manager_search_activity);
        initView();
        initData();
        initListener();
    }

    private void initView(){
        search_edit = getViewById(R.id.search_edit);
        cancel_text = getViewById(R.id.cancel_text);
        cancel_text.setOnClickListener(this);
        no_search_result_layout = getViewById(R.id.no_search_result_layout);
        no_search_result_txt = getViewById(R.id.no_search_result_txt);

        member_list = getViewById(R.id.lv_contacts);
        mAdapter = new MultiManagerAdapter(this,this);
        member_list.setAdapter(mAdapter);
        member_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds only the current search matches, so a tap can reach only a
                // member that the keyword found.
                UserInfo userInfo = (UserInfo) mAdapter.getItem(position);
                memberListClick(userInfo);
            }
        });
    }

    private void memberListClick(UserInfo userInfo) {
        if(mSingleType){
            // Same single-select toggle as the change screen: the tapped row flips and every row
            // with another id is cleared.
            userInfo.selected = !userInfo.selected;
            for(int i=0;i<mAdapter.getDataSet().size();i++){
                if(!mAdapter.getDataSet().get(i).id.equals(userInfo.id)){ //排除不是自己的点击，其他都需要设置成未选中
                    mAdapter.getDataSet().get(i).selected = false;
                }else{
                   mAdapter.getDataSet().get(i).selected = userInfo.selected;
                }
            }
            mAdapter.notifyDataSetChanged();
            String name="";
            if(userInfo.selected){
                mSelectId = userInfo.id;name = userInfo.name;
            }else{
                // A deselect still returns RESULT_OK with an empty selectId and empty name, which
                // the caller reads as clearing its selection.
                mSelectId = "";
            }
            Intent intent = new Intent();
            intent.putExtra("selectId",mSelectId);
            intent.putExtra("selectName",name);
            // Returning inside the tap handler means single-select mode never uses the
            // onBackPressed result path.
            setResult(RESULT_OK,intent);
            finish();
        }else{
            userInfo.selected = !userInfo.selected;
            mAdapter.notifyDataSetChanged();
            // contains relies on UserInfo.equals because the selection objects come from a
            // different JSON parse than the rows.
            if(userInfo.selected && !mSelectList.contains(userInfo)){
                mSelectList.add(userInfo);//添加
            }else if(mSelectList!=null && mSelectList.size()>0) {
                // Removal matches by id and stops at the first hit from the end, so a row
                // deselected here also drops a seeded entry that is an equal member but a separate
                // object.
                for (int i = mSelectList.size()-1; i>=0; i--) {
                    UserInfo info = mSelectList.get(i);
                    if (info!=null && info.id.equals(userInfo.id)) {
                        mSelectList.remove(i);
                        break;
                    }
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_text) { ///取消
            // Cancel goes through onBackPressed, so in multi-select mode it still returns the
            // selection.
            onBackPressed();
        }
    }
    private void initData(){
        String data = getIntent().getStringExtra("data");
        memberList = JsonMananger.jsonToList(data,UserInfo.class);
        // With no singleType extra the screen behaves as single-select.
        mSingleType = getIntent().getBooleanExtra("singleType",true);
        if(getIntent().hasExtra("selectList")){
            String dataMulti = getIntent().getStringExtra("selectList");
            mSelectList = JsonMananger.jsonToList(dataMulti,UserInfo.class);
        }else{
            mSelectList = new ArrayList<>();
        }
    }
    private void initListener(){
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // Any non-empty text, even a single space, runs a search; only an empty field
                // clears the list.
                if (keyword.length() > 0) {
                    // The cast requires KeyWordComparator.compare to return an ArrayList.
                    fileterList = (ArrayList<UserInfo>) search(keyword);
                    mAdapter.updateListView(fileterList);
                    mAdapter.setKeyWord(keyword);
                    mAdapter.notifyDataSetChanged();
                    // The no-result text is the no_search_data string with the typed keyword
                    // placed into it.
                    if(fileterList.size()==0){
                        no_search_result_layout.setVisibility(View.VISIBLE);
                        member_list.setVisibility(View.GONE);
                        no_search_result_txt.setText(String.format(getResources().getString(R.string.no_search_data), keyword));
                    }else{
                        no_search_result_layout.setVisibility(View.GONE);
                        member_list.setVisibility(View.VISIBLE);
                    }
                } else {
                    no_search_result_layout.setVisibility(View.GONE);
                    member_list.setVisibility(View.VISIBLE);
                    // Clearing the text empties the adapter instead of listing all members, so
                    // nothing can be tapped until a keyword is typed again.
                    mAdapter.removeAll();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private List<UserInfo> search(String keyword) {
        List<UserInfo> filterDateList = new ArrayList<UserInfo>();
        // Text starting with a digit, "/" or "+" is numeric. Dashes and whitespace are removed, so
        // "138-12 34" is searched as "1381234", and the match keeps case.
        if (keyword.matches("^([0-9]|[/+]).*")) {
            // numeric input: drop dashes and whitespace, then match case-sensitively
            keyword = keyword.replaceAll("\\-|\\s", "");
            for (UserInfo bean : memberList) {
                // Members with a null name are skipped in both branches, and the contains check
                // keeps an equal member from being added twice.
                if (bean.name != null && bean.name.contains(keyword) && !filterDateList.contains(bean)) {
                    filterDateList.add(bean);
                }
            }
        }else{
            for (UserInfo bean : memberList) {
                // Other text is matched without regard to case; both sides are lower-cased with
                // the same locale.
                if (bean.name != null && bean.name.toLowerCase(Locale.CHINESE).contains(keyword.toLowerCase(Locale.CHINESE)) && !filterDateList.contains(bean)) {
                    filterDateList.add(bean);
                }
            }
        }
        // The matches are passed through KeyWordComparator with the keyword that was actually
        // matched, so the stripped numeric form is used there too, and its returned list is what
        // the adapter shows.
        KeyWordComparator keyWordComparator = new KeyWordComparator(new KeySearchComparator());
        return keyWordComparator.compare(filterDateList, keyword, 0);
    }


    private void hideKeyBoard(){
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        hideKeyBoard();
        // In single-select mode no result is set here, so the caller receives a cancelled result,
        // which ManagerChangeActivity ignores.
        if(!mSingleType){
            Intent intent = new Intent();
            intent.putExtra("data",JsonMananger.beanToJson(mSelectList));
            setResult(RESULT_OK,intent);
        }
        super.onBackPressed();
    }
}
