/*
 * Loads the list of community columns through CommunityHomeSource, keeps it, and drives the tabbed
 * home view. It shows the columns, tracks the current page, toggles the publish button and opens
 * the publish screen for the selected column. The source answers through call, because start
 * registers the presenter itself as the callback. A fetched list replaces the cached one only when
 * its items differ by toString, so repeated loads do not redraw the view. pageSelectFromOutSide
 * needs the list already loaded and acts at most once.
 */
package com.bellalia.community.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;
import com.bellalia.community.activity.PublishActivity;
import com.bellalia.community.contract.HomeContract;
import com.bellalia.community.data.CommunityHomeSource;
import com.bellalia.community.http.action.CommunityClick;
import com.bellalia.community.model.results.CommunityHomeResult;

import java.util.List;

public class CommunityHomePresenter implements HomeContract.Presenter,CommunityHomeSource.CallBack{
    private CommunityHomeSource mSource;
    private HomeContract.View mView;
    private List<CommunityHomeResult.Data> datas;
    /**
     * Index of the selected column, starting at the first one; onPublishClick uses it to pick the
     * column id.
     */
    private int curPager = 0;
    /**
     * Set on the first call that has a bundle and a loaded list, so an outside page selection is
     * applied at most once.
     */
    private boolean handlOutSide = false;
    private String lastUser = JumpHelper.method.getUserId();

    public CommunityHomePresenter(HomeContract.View mView, CommunityHomeSource mSource) {
        mView.setPresenter(this);
        this.mView = mView;
        this.mSource = mSource;
    }

    @Override
    public void start() {
        // The loading dialog appears only when nothing is cached yet; when columns are already
        // shown, the reload runs without it.
        if(datas == null || datas.isEmpty()){
            mView.showLoadingDialog();
        }
        mSource.getProgramData(this);
    }

    @Override
    public void onViewCreate() {
       // Re-sends the cached columns to a recreated view without fetching again.
       if(datas != null){
           mView.refreshProgram(datas);
       }
    }

    @Override
    public void onPageChange(int pos, float positionOffset, boolean isPageScrolled) {
          // curPager changes only when the callback reports a scrolled page, but the publish
          // button is updated for pos in every case.
          if(isPageScrolled){
              curPager = pos;
          }
        // The column named 推荐 hides the publish button and every other column shows it; datas must
        // already be loaded here.
        if("推荐".equals(datas.get(pos).getName())){
            mView.updatePublishButton(false,1);
        }else{
            mView.updatePublishButton(true,1);
        }
    }

    @Override
    public void onPublishClick(Context context) {
        CommunityClick.onClick(context, CommunityClick.pg_ftdj);
        Intent intent = new Intent(context, PublishActivity.class);
        // Passes the current column's id as columnId to the publish screen.
        intent.putExtra("columnId",datas.get(curPager).getId());
        mView.jump(intent);
    }

    @Override
    public void pageSelectFromOutSide(Bundle bundle) {
        // The flag is set before the id check, so a bundle without an id still uses up the single
        // chance.
        if(handlOutSide == true || bundle == null ||datas == null)return;
        handlOutSide = true;
        String id = bundle.getString("id","");

        if(TextUtils.isEmpty(id))return;
        // Linear search that stops at the first column whose id matches; for example, id "5" among
        // columns with ids 3, 5 and 7 selects index 1.
        for(int i = 0;i < datas.size();i++){
             CommunityHomeResult.Data data = datas.get(i);
            if(data != null && TextUtils.equals(id,data.getId())){
               mView.pageSelect(i);
               break;
            }
        }
    }

    @Override
    public void call(List<CommunityHomeResult.Data> datas) {
        mView.hideLoadingDialog();
        Logger.d("CommunityHomePresenter", "call: datas = "+datas);
        // A null result reaches the view as null only when nothing was cached; otherwise the old
        // columns stay on screen.
        if(datas == null) {
            if(this.datas == null) {
                mView.refreshProgram(null);
            }
            return;
        }
        // Content equal to what is cached means no redraw.
        if(compareDatas(this.datas, datas)){
            return;
        }
       lastUser = JumpHelper.method.getUserId();
        this.datas = datas;
        mView.refreshProgram(this.datas);

    }

    /**
     * Lists count as equal only when both are non-null, have the same size, and each pair of items
     * is non-null with equal toString text. Any null list or item counts as a difference, which
     * forces a refresh.
     */
    private boolean compareDatas(List<CommunityHomeResult.Data> datas, List<CommunityHomeResult.Data> newDatas) {
        if(datas == null || newDatas == null || datas.size() != newDatas.size()){
            return false;
        }else{
            for(int i = 0 ; i< datas.size();i++){
                CommunityHomeResult.Data old = datas.get(i);
                if(old == null){
                    return false;
                }
                CommunityHomeResult.Data newData = newDatas.get(i);
                if(newData == null){
                    return false;
                }
                if(!old.toString().equals(newData.toString())){
                    return false;
                }
            }
        }
        return true;
    }
}
