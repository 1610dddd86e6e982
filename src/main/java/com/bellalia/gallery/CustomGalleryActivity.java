/*
 * Queries the media store for image file paths once in onCreate, shows them through the inner grid
 * adapter, and tracks picks in selected, which onItemClick changes and both getView and
 * updateConfirm read. In single mode a tap ends the screen at once; in multi mode taps toggle
 * pictures up to maxNum and the confirm button ends it. Both ways out go through returnSelected,
 * which puts the paths in the result Intent, while the back button returns RESULT_CANCELED with no
 * data. The shared image loader is set up here if the host has not done it, since every cell loads
 * its thumbnail through it.
 */
package com.bellalia.gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellalia.mediecinelibraryrealize.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the device's images, newest first. With "isMulti" several can be chosen,
 * at most "maxNum", and the confirm button returns them; otherwise a tap returns the one picture.
 * The paths come back in the String[] extra "allPath".
 */
@Route(path = "/customgalleryactivity1055942832/activity/customGallery")
public class CustomGalleryActivity extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	/**
	 * Intent keys shared with callers: the first two are read in onCreate, the third names the
	 * returned array.
	 */
	public static final String EXTRA_IS_MULTI = "isMulti";
	public static final String EXTRA_MAX_NUM = "maxNum";
	public static final String EXTRA_ALL_PATH = "allPath";
	/** Pictures that may be chosen when the caller names no number. */
	public static final int DEFAULT_MAX_NUM = 9;

	private boolean isMulti;
	private int maxNum;
	/**
	 * Grid rows in query order; adapter positions index this list directly.
	 */
	private final List<String> imagePaths = new ArrayList<String>();
	/**
	 * Paths chosen so far, in the order they were tapped, which is also the order returned.
	 */
	private final ArrayList<String> selected = new ArrayList<String>();
	private GalleryAdapter adapter;
	private TextView confirmView;
	private DisplayImageOptions options;

	public static void openUi(Activity activity, boolean isMulti, int requestCode) {
		openUi(activity, isMulti, requestCode, DEFAULT_MAX_NUM);
	}

	public static void openUi(Activity activity, boolean isMulti, int requestCode, int maxNum) {
		Intent intent = new Intent(activity, CustomGalleryActivity.class);
		intent.putExtra(EXTRA_IS_MULTI, isMulti);
		intent.putExtra(EXTRA_MAX_NUM, maxNum);
		// The result reaches the caller's onActivityResult under this requestCode.
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_activity);
		isMulti = getIntent().getBooleanExtra(EXTRA_IS_MULTI, false);
		maxNum = getIntent().getIntExtra(EXTRA_MAX_NUM, DEFAULT_MAX_NUM);
		// A zero or negative limit becomes 9 in multi mode and 1 otherwise, so neither the limit
		// nor the "n/max" label is ever 0.
		if (maxNum <= 0) {
			maxNum = isMulti ? DEFAULT_MAX_NUM : 1;
		}
		// Only initialised when the host has not already done so, which keeps a host's own
		// configuration.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		// One placeholder covers loading, an empty uri and a failure; considerExifParams shows
		// rotated photos upright.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.gallery_placeholder)
				.showImageForEmptyUri(R.drawable.gallery_placeholder)
				.showImageOnFail(R.drawable.gallery_placeholder)
				.cacheInMemory(true)
				.considerExifParams(true)
				.build();

		findViewById(R.id.gallery_back).setOnClickListener(this);
		confirmView = (TextView) findViewById(R.id.gallery_confirm);
		confirmView.setOnClickListener(this);
		confirmView.setVisibility(isMulti ? View.VISIBLE : View.GONE);
		GridView gridView = (GridView) findViewById(R.id.gallery_grid);
		// The grid shows this view while the adapter has no rows, for example when no images were
		// found or reading them was refused.
		gridView.setEmptyView(findViewById(R.id.gallery_empty));
		adapter = new GalleryAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);

		// Both calls must follow the setup above: loadImages refreshes the adapter and
		// updateConfirm writes to confirmView.
		loadImages();
		updateConfirm();
	}

	/**
	 * Reads the paths of the device's images, newest first; files no longer there are skipped.
	 */
	private void loadImages() {
		imagePaths.clear();
		Cursor cursor = null;
		try {
			// Only the file path column is asked for, newest DATE_ADDED first.
			cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[]{MediaStore.Images.Media.DATA}, null, null,
					MediaStore.Images.Media.DATE_ADDED + " DESC");
			if (cursor != null) {
				int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				while (cursor.moveToNext()) {
					// If the column is missing, getColumnIndex returns -1 and every row is
					// skipped.
					String path = column >= 0 ? cursor.getString(column) : null;
					// Rows whose file is gone are dropped, so every grid position is an existing
					// file.
					if (!TextUtils.isEmpty(path) && new File(path).exists()) {
						imagePaths.add(path);
					}
				}
			}
		} catch (SecurityException e) {
			// Without permission to read images the query throws; a toast tells the user and the
			// grid stays empty.
			Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Runs after a failure too, so the grid always matches imagePaths.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String path = imagePaths.get(position);
		if (!isMulti) {
			// Cleared first so exactly one path is returned.
			selected.clear();
			selected.add(path);
			returnSelected();
			return;
		}
		// Tapping a chosen picture always deselects it; only new picks are refused at the limit.
		// With maxNum 3 and three chosen, a fourth tap shows the toast and changes nothing.
		if (selected.contains(path)) {
			selected.remove(path);
		} else if (selected.size() >= maxNum) {
			Toast.makeText(this, "最多只能选择" + maxNum + "张图片", Toast.LENGTH_SHORT).show();
			return;
		} else {
			selected.add(path);
		}
		adapter.notifyDataSetChanged();
		updateConfirm();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.gallery_back) {
			setResult(RESULT_CANCELED);
			finish();
		} else if (v.getId() == R.id.gallery_confirm) {
			// updateConfirm already disables the button while nothing is chosen; this check still
			// keeps an empty result from being returned.
			if (selected.isEmpty()) {
				Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
				return;
			}
			returnSelected();
		}
	}

	private void updateConfirm() {
		// Shows the count against the limit, for example "完成(2/9)" with two of nine chosen.
		confirmView.setText("完成(" + selected.size() + "/" + maxNum + ")");
		confirmView.setEnabled(!selected.isEmpty());
	}

	private void returnSelected() {
		Intent data = new Intent();
		// The array is sized to the list, so toArray fills it in pick order.
		data.putExtra(EXTRA_ALL_PATH, selected.toArray(new String[selected.size()]));
		setResult(RESULT_OK, data);
		finish();
	}

	private class GalleryAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return imagePaths.size();
		}

		@Override
		public Object getItem(int position) {
			return imagePaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(CustomGalleryActivity.this).inflate(R.layout.gallery_item, parent,
						false);
			}
			ImageView image = (ImageView) convertView.findViewById(R.id.gallery_item_img);
			ImageView check = (ImageView) convertView.findViewById(R.id.gallery_item_check);
			String path = imagePaths.get(position);
			ImageLoader.getInstance().displayImage("file://" + path, image, options);
			check.setVisibility(isMulti ? View.VISIBLE : View.GONE);
			// Cells are reused, so the check mark's state is set again on every bind from the
			// current picks.
			check.setSelected(selected.contains(path));
			return convertView;
		}
	}
}
