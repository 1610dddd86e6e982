/*
 * Binds file archive entries to RecyclerView rows that show an icon or thumbnail, the name, the
 * size and, in some modes, a check box. The mode filesItemType is fixed at construction: 2 and 4
 * show check boxes on files, and 1 sends file taps on the check area to the jump listener. Folder
 * taps go to OnItemSelectedListener.onItemClick, while file taps go to one of the two listeners
 * depending on mode. Data arrives through setData or addData, and neither of them notifies the
 * RecyclerView, so callers must call a notify method afterwards.
 */
package com.bellalia.imsdk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.utils.StringUtils;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.archive.entity.ArchiveItem;
import com.bellalia.imsdk.utils.ImUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FilesItemAdapter extends RecyclerView.Adapter<FilesItemAdapter.MyViewHolder> {

    /**
     * Null until setData or addData runs; getItemCount reports 0 until then.
     */
    private List<ArchiveItem> list;

    private int filesItemType;

    private Context context;

    private OnItemSelectedListener itemClickListener;

    private OnJumpNextActivityListener jumpNextActivityListener;


    public FilesItemAdapter(Context context, int filesItemType){
        this.context = context;
        this.filesItemType = filesItemType;
    }


    public List<ArchiveItem> getList(){
        return list;
    }


    @Override
    public int getItemCount() {

        return (list == null) ? 0 : list.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.im_files_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final ArchiveItem item = list.get(position);
        if (item == null){
            return;
        }

        // The file suffix decides between a remote thumbnail and a static type icon; a null mime
        // type counts as non-image.
        String mimeType = StringUtils.getMimeType(item.suffix);
        if (mimeType != null && mimeType.startsWith("image")) {
            // Images load from their url with a fixed image query string appended.
            ImageLoader.getInstance().displayImage(item.url + "?imageView2/3/h/100/w/100", holder.fileImg, ImUtils.getNormalImageOptions());
        } else {
            holder.fileImg.setImageResource(item.getSuffixIcon());
        }


        if (!TextUtils.isEmpty(item.name)) {
            holder.fileNameTxt.setText(item.name);
        } else {
            holder.fileNameTxt.setText("");
        }


        // Folders never show a size, even when getSizeStr returns one.
        if (!TextUtils.isEmpty(item.getSizeStr()) && item.isFile()) {
            holder.fileSizeTxt.setText(item.getSizeStr());
        } else {
            holder.fileSizeTxt.setText("");
        }


        // Item types 2 and 4 show the check box
        if (2 == filesItemType || 4 == filesItemType) {
            if (item.isFile()) {
                holder.itemCh.setEnabled(true);
                holder.itemCh.setVisibility(View.VISIBLE);
                // The check state is set on every bind because holders are recycled across items.
                holder.itemCh.setChecked(item.isCheck);
            } else {
                holder.itemCh.setEnabled(false);
                // INVISIBLE keeps the box's space so folder rows line up with file rows; other
                // modes use GONE and drop that space.
                holder.itemCh.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.itemCh.setVisibility(View.GONE);
        }


        // Listeners are replaced on each bind and capture this item and position, so the position
        // stays current only until the list changes.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.isDirectory()){
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(item);
                    }

                } else {
                    if (jumpNextActivityListener != null){
                        jumpNextActivityListener.onItemSelected(position);
                    }

                }


            }
        });


        // In mode 1 a file tap on the check area opens the file through the jump listener; in
        // other modes it reports a selection by position.
        holder.viewCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isFile()) {
                    if (1 == filesItemType) {
                        if (jumpNextActivityListener != null){
                            jumpNextActivityListener.onItemSelected(position);
                        }
                    } else {
                        if (itemClickListener != null){
                            itemClickListener.onItemSelected(position);
                        }
                    }

                } else {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(item);
                    }
                }


            }
        });
    }

    public interface OnItemSelectedListener{
        void onItemSelected(int position);
        void onItemClick(ArchiveItem item);
    }

    public interface OnJumpNextActivityListener{
        void onItemSelected(int position);
    }

    public void addData(List<ArchiveItem> list){

        if (this.list == null) {
            this.list = new ArrayList<ArchiveItem>();
        }

        if (list != null && !list.isEmpty()) {
            // A null or empty batch clears the list rather than leaving it unchanged.
            this.list.addAll(list);
        } else {
            this.list = new ArrayList<ArchiveItem>();
        }
    }


    public void setData(List<ArchiveItem> list){
        if (this.list == null) {
            this.list = new ArrayList<ArchiveItem>();
        }

        this.list.clear();
        // list must be non-null, since addAll is called on it directly.
        this.list.addAll(list);
    }


    public void removeItem(int position) {
        if(list != null && list.size() != 0){
            list.remove(position);
            //通知更新
            notifyItemRemoved(position);
            // Rows after the removed one are rebound so their click listeners capture their new
            // positions; without this they would report their old index.
            notifyItemRangeChanged(position, list.size());

        }

    }


    /**
     * Looks up each child view once per row, so binding avoids repeated findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        protected CheckBox itemCh;

        protected ImageView fileImg;

        protected TextView fileNameTxt;

        protected TextView fileSizeTxt;

        protected LinearLayout contentLayout;

        protected View viewCheck;


        public MyViewHolder(View v) {
            super(v);
            itemCh = (CheckBox) v.findViewById(R.id.item_ch);
            fileImg = (ImageView) v.findViewById(R.id.file_img);
            fileNameTxt = (TextView) v.findViewById(R.id.file_name_txt);
            fileSizeTxt = (TextView) v.findViewById(R.id.file_size_txt);
            contentLayout = (LinearLayout) v.findViewById(R.id.content_layout);
            viewCheck = (View)v.findViewById(R.id.view_check);


        }
    }


    /**
     * 设置点击监听器
     * @param listener 监听器
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener){
        this.itemClickListener = listener;
    }


    /**
     * Receives file taps from the content area in every mode and from the check area in mode 1.
     */
    public void setOnJumpNextActivityListener(OnJumpNextActivityListener jumpNextActivityListener) {
        this.jumpNextActivityListener = jumpNextActivityListener;
    }
}
