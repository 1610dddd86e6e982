/*
 * RecyclerView adapter holding its own copy of ListItem entries and drawing each as a name row
 * with a divider. Every change to the list calls notifyDataSetChanged, so the whole list is
 * rebound; row clicks pass the bound position to a single OnItemClickListener, which the dialog
 * resolves back to an item via getItem.
 */
package com.bellalia.common.widget.dialogfragment

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bellalia.common.R

class BottomListItemAdapter : RecyclerView.Adapter<BottomListItemAdapter.ViewHolder>() {

    private val mData = mutableListOf<ListItem>()
    private var mOnItemClickListener: BottomListItemAdapter.OnItemClickListener? = null

    fun setData(data: List<ListItem>?) {
        mData.clear()
        // A null list is treated as empty, so setData(null) just clears the rows.
        mData.addAll(data ?: mutableListOf())
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: BottomListItemAdapter.OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    fun addData(data: ListItem?) {
        data ?: return
        mData.add(data)
        notifyDataSetChanged()
    }

    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ListItem {
        // Throws IndexOutOfBoundsException when position is outside 0 until itemCount.
        return mData[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomListItemAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cm_dialog_item_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * The divider is hidden only for the last row: with three items, position 2 shows no line,
     * positions 0 and 1 do.
     */
    override fun onBindViewHolder(holder: BottomListItemAdapter.ViewHolder, position: Int) {
        holder.tvName.text = getItem(position).name

        //底部线是否显示
        holder.lineBottom.visibility =
            if (holder.adapterPosition == itemCount - 1) View.GONE else View.VISIBLE

        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val lineBottom: View = itemView.findViewById(R.id.line_bottom)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
