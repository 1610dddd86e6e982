package com.bellalia.healthplanlibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.entity.ImageInfo;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures being attached to a record. A local picture is uploaded as soon as it is added;
 * its url is set when the upload succeeds, so an item with an empty url is still pending (or
 * failed). While showAdd is on and fewer than maxNum pictures are present, the last cell is the
 * "add" cell (isAdd), which callers use to open the picker.
 */
public class UpImgGridAdapter extends BaseAdapter {

	public static class UpImgGridItem {
		/** Uploaded address; empty until the upload is done. */
		public String url;
		public String origin;
		/** Local file, null for a picture that came from the server. */
		public String localPath;
		public boolean isAdd;
		public boolean uploading;
		public boolean failed;
	}

	private final Context mContext;
	private final List<UpImgGridItem> mData = new ArrayList<>();
	private final UpImgGridItem mAddItem = new UpImgGridItem();
	private int maxNum = 9;
	private boolean hideDelete = false;
	private boolean showAdd = true;

	public UpImgGridAdapter(Context context) {
		mContext = context;
		mAddItem.isAdd = true;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public void setHideDelete(boolean hideDelete) {
		this.hideDelete = hideDelete;
	}

	public void setShowAdd(boolean showAdd) {
		this.showAdd = showAdd;
	}

	/**
	 * The pictures, without the add cell.
	 */
	public List<UpImgGridItem> getData() {
		return mData;
	}

	private boolean hasAddCell() {
		return showAdd && mData.size() < maxNum;
	}

	@Override
	public int getCount() {
		return mData.size() + (hasAddCell() ? 1 : 0);
	}

	@Override
	public UpImgGridItem getItem(int position) {
		if (position < mData.size()) {
			return mData.get(position);
		}
		return mAddItem;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Adds pictures already on the server (their path is the url). Null is ignored.
	 */
	public void addPicUrlList(List<ImageInfo> list) {
		if (list == null) {
			return;
		}
		for (ImageInfo info : list) {
			addPicUrl(info);
		}
	}

	public void addPicUrl(ImageInfo info) {
		if (info == null || mData.size() >= maxNum) {
			return;
		}
		UpImgGridItem item = new UpImgGridItem();
		item.url = info.path;
		item.origin = info.origin;
		mData.add(item);
	}

	/**
	 * Adds a local picture and, when upload is true, starts sending it. The grid is refreshed when
	 * the upload ends.
	 */
	public void addLocalPic(String path, boolean upload) {
		if (TextUtils.isEmpty(path) || mData.size() >= maxNum) {
			return;
		}
		final UpImgGridItem item = new UpImgGridItem();
		item.localPath = path;
		mData.add(item);
		if (upload) {
			upload(item);
		}
	}

	private void upload(final UpImgGridItem item) {
		item.uploading = true;
		item.failed = false;
		UploadEngine7Niu.uploadPatientFile(item.localPath, new UploadEngine7Niu.UploadObserver7Niu() {
			@Override
			public void onUploadSuccess(String url) {
				item.uploading = false;
				item.url = url;
				notifyDataSetChanged();
			}

			@Override
			public void onUploadFailure(String msg) {
				item.uploading = false;
				item.failed = true;
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * The pictures to page through full screen, in grid order (local file when there is one).
	 */
	public ArrayList<ImageInfo> getImageInfoList() {
		ArrayList<ImageInfo> list = new ArrayList<>();
		for (UpImgGridItem item : mData) {
			list.add(!TextUtils.isEmpty(item.localPath) ? new ImageInfo("file://" + item.localPath) : ImageInfo.fromUpImg(item));
		}
		return list;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.hp_up_img_grid_item, parent, false);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.hp_img);
			holder.delete = (ImageView) convertView.findViewById(R.id.hp_img_delete);
			holder.state = (TextView) convertView.findViewById(R.id.hp_img_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final UpImgGridItem item = getItem(position);
		if (item.isAdd) {
			ImageLoader.getInstance().cancelDisplayTask(holder.img);
			holder.img.setImageResource(R.drawable.add_normal);
			holder.delete.setVisibility(View.GONE);
			holder.state.setVisibility(View.GONE);
			return convertView;
		}
		String uri = !TextUtils.isEmpty(item.localPath) ? "file://" + item.localPath : item.url;
		ImageLoader.getInstance().displayImage(uri, holder.img);
		if (item.uploading) {
			holder.state.setVisibility(View.VISIBLE);
			holder.state.setText("上传中");
		} else if (item.failed) {
			holder.state.setVisibility(View.VISIBLE);
			holder.state.setText("上传失败");
		} else {
			holder.state.setVisibility(View.GONE);
		}
		holder.delete.setVisibility(hideDelete ? View.GONE : View.VISIBLE);
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mData.remove(item);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		ImageView img;
		ImageView delete;
		TextView state;
	}
}
