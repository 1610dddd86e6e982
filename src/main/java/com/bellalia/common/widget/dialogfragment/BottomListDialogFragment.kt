/*
 * Bottom sheet dialog showing a list of ListItem names with a cancel button. Data goes straight
 * into an adapter created with the fragment, so setListData works before the view exists;
 * initViews later attaches that adapter to the RecyclerView and registers this fragment as click
 * receiver for both rows and cancel. Each click dismisses the dialog first, then reports to the
 * optional listener.
 */
package com.bellalia.common.widget.dialogfragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.bellalia.common.R

class BottomListDialogFragment : BaseDialogFragment(), View.OnClickListener,
    BottomListItemAdapter.OnItemClickListener {

    private lateinit var rv: RecyclerView
    /**
     * Created eagerly, not in initViews, so it can hold data set before the fragment is shown.
     */
    private val listAdapter: BottomListItemAdapter = BottomListItemAdapter()
    private lateinit var tvCancel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Items and listener are not kept across recreation, so a restored dialog closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getLayoutId(): Int {
        return R.layout.cm_dialog_bottom_list
    }

    override fun initViews(parent: View) {
        rv = parent.findViewById(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = listAdapter
        listAdapter.setOnItemClickListener(this)
        tvCancel = parent.findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener(this)
    }

    fun setListData(data: List<ListItem>?) {
        listAdapter.setData(data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
                // onCancel is reached only through the cancel button; back press or touching
                // outside does not call it.
                onListItemClickListener?.onCancel()
            }
        }
    }

    override fun onItemClick(position: Int) {
        dismiss()
        val item = listAdapter.getItem(position)
        onListItemClickListener?.onListItemClick(item)
    }

    private var onListItemClickListener: OnListItemClickListener? = null
    fun setOnListItemListener(onListItemClickListener: OnListItemClickListener?) {
        this.onListItemClickListener = onListItemClickListener
    }

    /**
     * 列表item的点击事件
     */
    interface OnListItemClickListener {
        fun onListItemClick(item: ListItem)

        fun onCancel()
    }

}
