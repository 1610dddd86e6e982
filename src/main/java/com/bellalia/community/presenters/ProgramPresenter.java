/*
 * Feeds one community column's screen: banners, a top list and a paged topic list, all fetched
 * through ProgramDataSource. initData must run first, because it hands the column id and user id
 * to the source and turns banners on only for the column named 推荐. start loads everything, and
 * onRefresh asks the source to refresh first. onLoadMoreTopicList fetches the next page of 10 and
 * appends it to the list the view already shows. The three has-flags decide which requests
 * loadData sends, and only hasBanner is ever changed.
 */
package com.bellalia.community.presenters;

import android.os.Handler;

import com.bellalia.common.Cts;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.community.contract.ProgramContract;
import com.bellalia.community.data.ProgramDataSource;
import com.bellalia.community.model.results.BannerResult;
import com.bellalia.community.model.results.CommunityHomeResult;
import com.bellalia.community.model.results.RecomendResult;
import com.bellalia.community.model.results.TopicResult;

import java.util.ArrayList;
import java.util.List;

public class ProgramPresenter implements ProgramContract.Presenter {
    private ProgramContract.View mView;
    private ProgramDataSource mSource;
    private CommunityHomeResult.Data data;
    private Handler mHandler;
    /**
     * Set by initData, while the top list and topics are requested on every load because their
     * flags stay true.
     */
    private boolean hasBanner = false;
    private boolean hasTopList = true;
    private boolean hasTopic = true;

    public ProgramPresenter(ProgramContract.View mView, ProgramDataSource mSource) {
        this.mView = mView;
        this.mSource = mSource;
        this.mView.setPresenter(this);
        mHandler = new Handler();
    }

    @Override
    public void start() {
        loadData(false);
    }

    private void loadData(boolean clear) {
        // With clear set, the source refreshes before the same requests that start sends.
        if(clear){
          mSource.refresh();
        }
        loadData();
    }

    private void loadData(){
        if(hasBanner) {
            mSource.getBanners(new ProgramDataSource.CallBack< BannerResult.Data>() {
                @Override
                public void callBacl(int code, String msg, List< BannerResult.Data> datas) {
                     mView.updateBanner(datas);
                }
            });
        }
        if(hasTopList) {
            mSource.getToplist(new ProgramDataSource.CallBack<RecomendResult.DataBean>() {
                @Override
                public void callBacl(int code, String msg,List<RecomendResult.DataBean> datas) {
                     mView.updateTopList(datas);
                }
            });
        }
        if(hasTopic){
            // The first load asks for page 0 with 10 items.
            mSource.getTopic(0, 10, new ProgramDataSource.CallBack<TopicResult.PageDataBean>() {
                @Override
                public void callBacl(int code, String msg,List<TopicResult.PageDataBean> datas) {
                    // A code of 1 with no list becomes an empty list so the view clears; any other
                    // outcome passes datas as it is, possibly null.
                    mView.updateTpociList(code == 1 && datas == null ? new ArrayList<TopicResult.PageDataBean>() : datas);
                    // Load-more is enabled only after a non-empty first page.
                    if(datas == null || datas.isEmpty())return;
                    mView.setAllowLoadMore(true);
                }
            });
        }
    }

    @Override
    public void initData(CommunityHomeResult.Data data) {
        if(data == null){
            // A null column becomes an empty Data, so the rest of initData still runs.
            data = new CommunityHomeResult.Data();
        }
        this.data=data;
        mSource.setData(data.getId(), JumpHelper.method.getUserId());
        hasBanner="推荐".equals(data.getName());
    }

    @Override
    public void onLoadMoreTopicList() {
        List<TopicResult.PageDataBean> datas = mView.getShowTopcData();
        // The page index is the number of shown items divided by 10, rounded up. For example, 20
        // shown gives (20+9)/10 = 2, the third page, and 25 shown gives (25+9)/10 = 3.
        int currentPage = (datas == null || datas.isEmpty())? 0 : (datas.size() + 10 - 1) / 10;
        Logger.d("ProgramPresenter", "onLoadMoreTopicList: curPage ="+currentPage +" showTopcData.size = "+ (datas == null?0:datas.size()));
       mSource.getTopic(currentPage, 10, new ProgramDataSource.CallBack<TopicResult.PageDataBean>() {
           @Override
           public void callBacl(int code, String msg, List<TopicResult.PageDataBean> datas) {

               // Code 1 with nothing returned marks the end of the list; a toast says so, and the
               // merge below still runs.
               if(code == 1 && (datas == null || datas.isEmpty())){//没有更多数据
                      ToastUtil.showToast(Cts.getContext(),"没有更多数据");
               }
                // Reads the view's current list again when the reply arrives and then appends the
                // new page after it.
                datas = merge(mView.getShowTopcData(), datas);
               mView.updateTpociList(datas);
           }
       });
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onItemDelete(TopicResult.PageDataBean data) {
           // The deletion is only handed to the source; the list shown in the view is not changed
           // here.
           mSource.delteTopic(data);
    }

    /**
     * Returns a new list holding the first list and then the second, skipping any null input. For
     * example, 10 shown plus 10 new gives 20, and two nulls give an empty list.
     */
    private  List<TopicResult.PageDataBean> merge(List<TopicResult.PageDataBean> firstDatas,List<TopicResult.PageDataBean> secondDatas){
        List<TopicResult.PageDataBean>  datas = new ArrayList<>();
        if(firstDatas != null){
            datas.addAll(firstDatas);
        }
        if(secondDatas != null){
            datas.addAll(secondDatas);
        }
      return  datas;
    }
}
