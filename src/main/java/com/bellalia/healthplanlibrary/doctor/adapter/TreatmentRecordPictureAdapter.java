/*
 * Shows picture slots from a list of strings, each of which is the add-picture marker, a web URL
 * or a local file path, and lets callers insert paths at a given index. The given list is stored
 * by reference, so addData also changes the caller's list, and notifyDataSetChanged makes the view
 * request its rows again.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.healthplanlibrary.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TreatmentRecordPictureAdapter extends android.widget.BaseAdapter {

  private Context mContext;
  private List<String> mData;
  private int mLayoutId;
  private LayoutInflater mInflater;

  public TreatmentRecordPictureAdapter(Context context, List<String> data, int layoutId) {
    super();
    mContext = context;
    mInflater = LayoutInflater.from(mContext);
    // A null list becomes an empty one, so getCount and getView need no null check.
    if (data != null) {
      mData = data;
    } else {
      mData = new ArrayList<String>();
    }
    mLayoutId = layoutId;
  }

  @Override
  public int getCount() {
    return mData.size();
  }

  @Override
  public Object getItem(int index) {
    return mData.get(index);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A new row is inflated on every call and convertView is not reused; passing parent with false
    // applies its layout params without attaching the view.
    View view = mInflater.inflate(mLayoutId, parent, false);

    ImageView imageView = (ImageView) view.findViewById(R.id.picture);
    String url = mData.get(position);
    if (url.equals("add_image_flag")) {
      imageView.setImageResource(R.drawable.selector_add_bg);
    } else if (url.startsWith("http://") || url.startsWith("https://")) {
      ImageLoaderHelper.getInstance().displayImage(url, imageView);
    } else {
      ImageLoaderHelper.getInstance().displayImage("file://" + url, imageView);
    }
    view.setTag(url);

    return view;
  }

  /**
   * index must lie between 0 and the current size, or List.add throws IndexOutOfBoundsException.
   */
  public void addData(int index, String imagePath) {
    if (mData != null) {
      mData.add(index, imagePath);
      this.notifyDataSetChanged();
    }
  }

  public void addData(int index, Collection<String> data) {
    if (mData != null) {
      mData.addAll(index, data);
      this.notifyDataSetChanged();
    }
  }

}
