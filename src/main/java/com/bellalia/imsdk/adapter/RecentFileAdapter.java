/*
 * RecyclerView adapter for recent cloud-disk files, each row showing a thumbnail or type icon, the
 * name, a description and a send time. Checked files are kept in checkedList, which is shared by
 * all rows and handed out by getCheckedList; each toggle reports the checked count and total to an
 * optional OnSelectCountListener. A tap on the row passes the file to the Kotlin function set with
 * setOnItemClickListener. setData replaces the rows but leaves checkedList as it is.
 */
package com.bellalia.imsdk.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.utils.TimeUtils;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.archive.entity.CloudDiskRecentFileInfo;
import com.bellalia.imsdk.utils.ImUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RecentFileAdapter extends RecyclerView.Adapter<RecentFileAdapter.ViewHolder> {

    private ArrayList<CloudDiskRecentFileInfo> datas = new ArrayList<>();
    /**
     * contains and remove rely on CloudDiskRecentFileInfo's equals; getCheckedList returns this
     * same list, not a copy.
     */
    private List<CloudDiskRecentFileInfo> checkedList = new ArrayList<>();
    private Function1<CloudDiskRecentFileInfo, Unit> itemClickListener;
    private OnSelectCountListener onSelectCountListener;

    public void setOnSelectCountListener(OnSelectCountListener onSelectCountListener) {
        this.onSelectCountListener = onSelectCountListener;
    }

    public void setData(List<CloudDiskRecentFileInfo> list) {
        datas.clear();
        datas.addAll(list);
        this.notifyDataSetChanged();
    }

    public List<CloudDiskRecentFileInfo> getData() {
        // Returns a copy, so callers can change it without changing the rows shown.
        return new ArrayList<>(datas);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final CloudDiskRecentFileInfo info = datas.get(position);
        if (info == null) return;

        // Image types load from the network, except suffix "tif", which falls through to the icon;
        // e.g. "png" gives an image MIME type, so the URL plus a fixed query suffix loads
        // center-cropped, while "pdf" or an unknown suffix (null MIME type) shows getSuffixIcon
        // centred.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(info.getSuffix());
        if (mimeType != null && mimeType.startsWith("image") && !"tif".equals(info.getSuffix())) {
            holder.ivLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(info.getUrl() + "?imageView2/3/h/100/w/100", holder.ivLogo, ImUtils.getNormalImageOptions());
        } else {
            holder.ivLogo.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivLogo.setImageResource(info.getSuffixIcon());
        }
        holder.tvName.setText(info.getName());

        StringBuilder builder = new StringBuilder(info.getFileSize());
        // The " | " part is added only when a source name exists: isSender picks "发至" (sent to)
        // with the target name, otherwise "来自" (from) with the source name.
        if (!TextUtils.isEmpty(info.getSourceName())) {
            builder.append(" | ").append(info.isSender() ? "发至" : "来自").append(info.isSender() ? info.getTargetName() : info.getSourceName());
        }

        holder.tvDesc.setText(builder.toString());
        holder.tvTime.setText(TimeUtils.getChatGroupTimeStr(info.getSendTime()));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.invoke(info);
            }
        });

        // The separate check area flips the checkbox, which then fires the listener below just as
        // a direct tap would.
        holder.viewCheck.setOnClickListener(v -> holder.cbCheck.setChecked(!holder.cbCheck.isChecked()));
        // The old listener is cleared before restoring the state; otherwise setChecked on a
        // recycled row would run the previous row's listener and add or remove the wrong file.
        holder.cbCheck.setOnCheckedChangeListener(null);
        holder.cbCheck.setChecked(checkedList.contains(info));
        holder.cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedList.add(info);
            } else {
                checkedList.remove(info);
            }
            if (onSelectCountListener != null) {
                // E.g. checking a third file among 10 rows reports (3, 10).
                onSelectCountListener.onSelectCount(checkedList.size(), getItemCount());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(Function1<CloudDiskRecentFileInfo, Unit> item) {
        this.itemClickListener = item;
    }

    public List<CloudDiskRecentFileInfo> getCheckedList() {
        return checkedList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbCheck;
        TextView tvName, tvDesc, tvTime;
        View viewCheck;
        ImageView ivLogo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            viewCheck = itemView.findViewById(R.id.view_check);
            cbCheck = itemView.findViewById(R.id.cb_check);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvName = itemView.findViewById(R.id.tv_name);
            ivLogo = itemView.findViewById(R.id.iv_logo);
        }
    }

    /**
     * Called after each checkbox change with the checked count and the current row count.
     */
    public interface OnSelectCountListener {
        public void onSelectCount(int checkedCount, int totalCount);
    }
}
