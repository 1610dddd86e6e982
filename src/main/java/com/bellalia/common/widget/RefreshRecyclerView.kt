/*
 * Wraps a SwipeRefreshLayout around a vertical RecyclerView and drives page loading through a
 * host-supplied RefreshRequestInter. Pull-to-refresh requests pageFirstIndex. Scrolling to the
 * last item while hasMore is set increments pageIndex and turns on loading-more, and onLoadMore
 * then requests that page. The host reports each result through requestSuccess, which stores the
 * page index and merges the items, and through checkHasMoreData, which sets hasMore again. A
 * trigger clears hasMore, so each bottom scroll produces at most one page request until the host
 * sets it again.
 */
package com.bellalia.common.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.aspsine.swipetoloadlayout.OnClickEmptyListener
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.aspsine.swipetoloadlayout.SwipeRefreshLayout
import com.bellalia.common.R

class RefreshRecyclerView : FrameLayout {

    /**
     * Setting this also resets pageIndex. For example, pageFirstIndex = 1 makes refresh request
     * page 1 and the first load-more request page 2.
     */
    var pageFirstIndex: Int = 0
        set(value) {
            field = value
            pageIndex = value
        }
    var pageSize: Int = 10

    /**
     * Holds the page last reported through requestSuccess, plus one after each load-more trigger.
     */
    private var pageIndex = 0
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    /** 是否还有下一页 */
    private var hasMore = false
    /**请求接口的回调**/
    var refreshRequestImpl: RefreshRequestInter? = null

    /**
     * 空页面点击处理
     */
    var swipeOnClickEmptyCallback: OnClickEmptyListener? = null
        set(value) {
            field = value
            swipeRefreshLayout.setOnClickEmptyListener(value)
        }


    /**
     * The host implements this. It receives the page number for both refresh and load-more, and it
     * should reply through requestSuccess and checkHasMoreData.
     */
    interface RefreshRequestInter {
        fun requestNet(pageIndex: Int)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Assigns the lateinit views during construction, before any setter such as
     * swipeOnClickEmptyCallback reaches swipeRefreshLayout.
     */
    private fun init() {
        var view = View.inflate(context, R.layout.layout_refresh_recyclerview, this)

        swipeRefreshLayout = view.findViewById<View>(R.id.swipe_fresh_layout) as SwipeRefreshLayout
        recyclerView = view.findViewById<View>(R.id.swipe_target) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        addScrollListener()
    }

    private fun addScrollListener() {
        swipeRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Asks for pageIndex, which the scroll listener advanced past the page that
                // requestSuccess last set.
                refreshRequestImpl?.requestNet(this@RefreshRecyclerView.pageIndex)
            }
        })
        swipeRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                refreshRequestImpl?.requestNet(this@RefreshRecyclerView.pageFirstIndex)
            }
        })

        // init runs from the constructors, when swipeOnClickEmptyCallback is still null; its setter
        // passes later assignments on.
        swipeRefreshLayout.setOnClickEmptyListener(swipeOnClickEmptyCallback)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With 20 items and last visible position 19, the check 19 >= 19 fires. With no
                // items, the position is RecyclerView.NO_POSITION (-1), so -1 >= -1 fires as well.
                val itemCount = recyclerView.layoutManager!!.itemCount
                val lastVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // 判断是否滚动到底部 且 有下一页
                if (lastVisibleItemPosition >= itemCount - 1 && hasMore) {
                    // 设置取消加载标识
                    hasMore = false
                    // 设置页数 +1
                    pageIndex++
                    // 设置加载更多
                    swipeRefreshLayout.setLoadingMore(true)
                } else if (hasMore) {
                    // A scroll that is not a trigger clears the loading-more state while hasMore is set.
                    swipeRefreshLayout.setLoadingMore(false)
                }
            }
        })
    }

    /**
     * Stops both the refresh and loading-more indicators. requestSuccess does not stop them, so
     * the host calls this after any request ends.
     */
    fun requestFinishAnim() {
        swipeRefreshLayout.isRefreshing = false
        swipeRefreshLayout.setLoadingMore(false)
    }


    /**
     * The shorter overloads pass an empty message and resource -1 to the full form.
     */
    fun <T> requestSuccess(index: Int, allList: MutableList<T>, pageList: List<T>) {
        requestSuccess(index, allList, pageList, "", -1)
    }

    fun <T> requestSuccess(index: Int, allList: MutableList<T>, pageList: List<T>, emptyStr: String) {
        requestSuccess(index, allList, pageList, emptyStr, -1)
    }

    /**
     * Stores index as pageIndex, so the next load-more requests index + 1. When pageFirstIndex is
     * 0, index 0 with 10 items replaces the list, and index 1 appends to it. An empty pageList
     * adds nothing. allList should be the list the recyclerView adapter displays, because only
     * that adapter gets notified.
     */
    fun <T> requestSuccess(index: Int, allList: MutableList<T>, pageList: List<T>, emptyStr: String, emptyRes: Int) {
        pageIndex = index

        if (pageIndex == pageFirstIndex) {
            allList.clear()
        }
        if (!pageList.isEmpty()) {
            allList.addAll(pageList)
        }
        recyclerView.adapter?.notifyDataSetChanged()
        // Shows the empty view when the merged list is empty and hides it otherwise.
        setEmptyView(allList.isEmpty(), emptyStr, emptyRes)
    }


    @JvmOverloads
    private fun setEmptyView(show: Boolean, emptyStr: String = "", emptyRes: Int = -1) {
        if (show) {
            swipeRefreshLayout.setEmptyView(emptyStr, emptyRes)
        } else {
            swipeRefreshLayout.cancelEmptyView()
        }
    }

    /**
     * true sets hasMore, so the next bottom scroll triggers a load. false ends any loading-more
     * and disables load-more, but leaves hasMore unchanged.
     */
    fun checkHasMoreData(has: Boolean) {
        if (has) {
            hasMore = true
            swipeRefreshLayout.setLoadMoreEnabled(true)
        } else {
            swipeRefreshLayout.setLoadingMore(false)
            swipeRefreshLayout.setLoadMoreEnabled(false)
        }
    }
}
