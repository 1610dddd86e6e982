/*
 * Lets the user type a drug keyword or tap a past one, then opens SearchDrugResultActivity with it
 * under the extra "keyword". Search history is a serialized list of MedicineInfo kept under the
 * "search" key through ChoiceMedicineLogic. It is read once when the layout is set, re-read and
 * rewritten on each search, and overwritten when cleared. The one listSearchWord instance is given
 * to DrugTagAdapter, so changes are made in place and followed by notifyDataSetChanged to redraw
 * the tag cloud. onResume focuses the search box and raises the keyboard after a delay.
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.widget.TagCloudLayout;
import com.bellalia.common.widget.ClearEditText;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.DrugTagAdapter;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchDrugActivity extends BellaLiaBaseActivity implements View.OnClickListener {
    private TagCloudLayout tagCloudLayout;
    private DrugTagAdapter drugTagAdapter;
    ClearEditText et_search;
    LinearLayout no_content_info;
    RelativeLayout rl_history;
    /**
     * Passed to drugTagAdapter by setList. Later code empties and refills this same list in place
     * instead of reassigning it, then calls notifyDataSetChanged.
     */
    List<MedicineInfo> listSearchWord;
    Button btn_clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_drug);
    }

    /**
     * View lookup and listener wiring sit in this override, so they run whenever a layout is set,
     * here once from onCreate. The layout must contain every id looked up below.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        tagCloudLayout = (TagCloudLayout) findViewById(R.id.search_tag);
        rl_history = (RelativeLayout) findViewById(R.id.rl_history);
        no_content_info = (LinearLayout) findViewById(R.id.no_content_info);
        listSearchWord = new ArrayList<>();
        findViewById(R.id.tv_cancel_search).setOnClickListener(this);
        et_search = (ClearEditText) findViewById(R.id.search_edit);
        btn_clear = (Button) findViewById(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        et_search.setOnClickListener(this);
        rl_history.setVisibility(View.VISIBLE);
        // If reading or deserializing fails, the exception is only logged and the empty list
        // created above stays non-null, so the else branch runs and shows the clear button.
        try {
            listSearchWord = ChoiceMedicineLogic.deSerialization(ChoiceMedicineLogic.getObject(this, "search"), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result means no stored history: the clear button is hidden, the empty-state view
        // is shown, and an empty list is substituted so the adapter and later clear and add calls
        // have a list to work on.
        if (listSearchWord == null) {
            rl_history.setVisibility(View.VISIBLE);
            btn_clear.setVisibility(View.GONE);
            listSearchWord = new ArrayList<>();
            no_content_info.setVisibility(View.VISIBLE);
        } else {
            rl_history.setVisibility(View.VISIBLE);
            btn_clear.setVisibility(View.VISIBLE);
            no_content_info.setVisibility(View.GONE);
        }
        drugTagAdapter = new DrugTagAdapter(this);
        drugTagAdapter.setList(listSearchWord);
        tagCloudLayout.setAdapter(drugTagAdapter);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // search action on the soft keyboard starts the search
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    forSearch();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        drugTagAdapter.setDrugTagClickListener(new DrugTagAdapter.DrugTagClickListener() {
            @Override
            public void onTagClick(MedicineInfo searchWord) {
                // Tags with no text are ignored. Otherwise the word is echoed into the box and its
                // results are opened directly, without touching the stored history.
                if (!TextUtils.isEmpty(searchWord.search)) {
                    et_search.setText(searchWord.search);
                    jumpToSearchResultActivity(searchWord.search);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        et_search.requestFocus();
        et_search.setFocusable(true);
        // The keyboard is requested after 998 ms from a one-shot Timer, which cancels itself after
        // firing so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_search, 0);
                timer.cancel();
            }

        }, 998);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel_search) {
            hideSoftInput(this);
            finish();
        } else if (view.getId() == R.id.iv_search) {
            forSearch();
        } else if (view.getId() == R.id.btn_clear) {
            // Clearing overwrites the stored "search" value, empties the shared list in place and
            // redraws. The views switch before the save, so they stay switched even if the save
            // throws.
            btn_clear.setVisibility(View.GONE);
            no_content_info.setVisibility(View.VISIBLE);
            try {
                ChoiceMedicineLogic.saveObject(this, "", "search");
                listSearchWord.clear();
                drugTagAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void jumpToSearchResultActivity(String key) {
        Intent resultIntent = new Intent(this, SearchDrugResultActivity.class);
        resultIntent.putExtra("keyword", key);
        startActivity(resultIntent);
    }

    /**
     * Re-reads stored history so the in-memory list mirrors storage, then appends the trimmed
     * keyword only if no entry has the same text. With history [aspirin], typing " aspirin " trims
     * to "aspirin", matches, adds nothing, and still navigates. On ClassNotFoundException or
     * IOException the error is logged and no navigation happens.
     */
    public void forSearch() {
        if (!TextUtils.isEmpty(et_search.getText())) {
            String keyword = et_search.getText().toString().trim();

            try {
                String savedHistory = ChoiceMedicineLogic.getObject(this, "search");
                List<MedicineInfo> savedWords = ChoiceMedicineLogic.deSerialization(savedHistory, false);
                // Cleared and refilled rather than replaced, because the adapter holds this list.
                listSearchWord.clear();
                if (savedWords != null) {
                    listSearchWord.addAll(savedWords);
                }
                boolean isHaveSame = false;
                for (int i = 0; i < listSearchWord.size(); i++) {
                    if (listSearchWord.get(i).search != null && listSearchWord.get(i).search.equals("" + keyword)) {
                        isHaveSame = true;
                        break;
                    }
                }
                if (!isHaveSame) {
                    MedicineInfo searchWord = new MedicineInfo();
                    searchWord.search = "" + keyword;
                    listSearchWord.add(searchWord);
                }
                if (listSearchWord != null && listSearchWord.size() > 0) {
                    ChoiceMedicineLogic.saveObject(this, ChoiceMedicineLogic.serialize(listSearchWord), "search");
                }
                drugTagAdapter.notifyDataSetChanged();
                btn_clear.setVisibility(View.VISIBLE);
                no_content_info.setVisibility(View.GONE);
                jumpToSearchResultActivity(keyword);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If nothing has focus, a new View stands in so that getWindowToken has a view to be called
     * on.
     */
    public void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View currentFocusView = activity.getCurrentFocus();
        if (null == currentFocusView) {
            currentFocusView = new View(activity);
        }
        IBinder iBinder = currentFocusView.getWindowToken();

        imm.hideSoftInputFromWindow(iBinder, 0);
    }
}
