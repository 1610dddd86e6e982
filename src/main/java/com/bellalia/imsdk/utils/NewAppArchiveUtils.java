/*
 * Opens the detail screen that fits an archive item's file type, chosen from the MIME type derived
 * from its suffix. Images get the list of sibling image items and the item's position in it.
 * Audio, video and anything else each get their own activity. All branches pass the item and the
 * "from" tag and start the activity for a result. The list and position helpers are public and
 * reuse the same image filter.
 */
package com.bellalia.imsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bellalia.common.utils.StringUtils;
import com.bellalia.imsdk.activities.NewAudioDetailActivity;
import com.bellalia.imsdk.activities.NewDocDetailActivity;
import com.bellalia.imsdk.activities.NewImageDetailActivity;
import com.bellalia.imsdk.activities.NewVideoDetailActivity;
import com.bellalia.imsdk.archive.entity.ArchiveItem;

import java.util.ArrayList;
import java.util.List;

public class NewAppArchiveUtils {
	public static void goArchiveDetailActivity(Activity activity, ArchiveItem archiveItem) {
		// Request code defaults to 0.
		goArchiveDetailActivity(activity, 0, archiveItem);
	}

	public static void goArchiveDetailActivity(Activity activity, int requestCode, ArchiveItem archiveItem) {
		// "from" is sent as null.
		goArchiveDetailActivity(activity, requestCode, archiveItem, null);
	}
	
	public static void goArchiveDetailActivity(Activity activity, int requestCode, ArchiveItem archiveItem, String type) {
		// Null activity or item silently does nothing.
		if (activity == null || archiveItem == null)
			return;
		String mime = StringUtils.getMimeType(archiveItem.suffix);
		// A null or empty MIME type falls back to the document viewer, as does an unrecognised
		// type below.
		if(TextUtils.isEmpty(mime)){
			Intent intent = new Intent(activity, NewDocDetailActivity.class);
			intent.putExtra("archiveItem", archiveItem);
			intent.putExtra("from", type);
			activity.startActivityForResult(intent, requestCode);
		}else if(mime.startsWith("image")) {
			int imageIndex = -1;//对应是第几张图片
			ArrayList<ArchiveItem> imageArchiveList = null;
			// Without sibling items the image is shown alone at position 0.
			if(archiveItem.items == null){
				imageArchiveList = new ArrayList<ArchiveItem>();
				imageArchiveList.add(archiveItem);
				imageIndex = 0;
			}else{
				// The cast holds because the filter returns an ArrayList whenever its input is
				// non-null.
				imageArchiveList = (ArrayList<ArchiveItem>)getImageArchiveItemList(archiveItem.items);
				// Position is -1 if no image sibling shares this item's fileId, including when
				// fileId is null.
				imageIndex = getImagePosition(archiveItem, archiveItem.items);
			}
			Intent intent = new Intent(activity, NewImageDetailActivity.class);
			intent.putExtra("archiveItem", archiveItem);
			intent.putExtra("imageItems", imageArchiveList);
			intent.putExtra("position", imageIndex);
			intent.putExtra("from", type);
			activity.startActivityForResult(intent, requestCode);
		}else if(mime.startsWith("audio")){
			Intent intent = new Intent(activity, NewAudioDetailActivity.class);
			intent.putExtra("archiveItem", archiveItem);
			intent.putExtra("from", type);
			activity.startActivityForResult(intent, requestCode);
		}else if(mime.startsWith("video")){
			Intent intent = new Intent(activity, NewVideoDetailActivity.class);
			intent.putExtra("archiveItem", archiveItem);
			intent.putExtra("from", type);
			activity.startActivityForResult(intent, requestCode);
		}else {
			Intent intent = new Intent(activity, NewDocDetailActivity.class);
			intent.putExtra("archiveItem", archiveItem);
			intent.putExtra("from", type);
			activity.startActivityForResult(intent, requestCode);
		}
	}
	
	/**
	 * 过滤图片
	 */
	public static List<ArchiveItem> getImageArchiveItemList(List<ArchiveItem> archiveItems) {
		// Null input yields null, not an empty list.
		if (archiveItems == null)
			return null;
		List<ArchiveItem> imageArchiveItems = new ArrayList<ArchiveItem>();
		for (ArchiveItem archiveItem : archiveItems) {
			String mime = StringUtils.getMimeType(archiveItem.suffix);
			// Items whose suffix gives no MIME type are skipped.
			if (mime != null && mime.startsWith("image")) {
				imageArchiveItems.add(archiveItem);
			}
		}
		return imageArchiveItems;
	}

	public static List<String> getImageUrls(List<ArchiveItem> archiveItems) {
		if (archiveItems == null)
			return null;
		List<ArchiveItem> imageArchiveItems  = getImageArchiveItemList(archiveItems);
		if(imageArchiveItems == null)
			return null;
		List<String> imageUrls = new ArrayList<String>();
		for (ArchiveItem archiveItem : imageArchiveItems) {
			// Each URL gets the same fixed query string appended.
			imageUrls.add(archiveItem.url + "?imageView2/3/h/200/w/300");
		}
		return imageUrls;
	}
	/**
	 * 结合集合中，指定图片的位置
	 */
	public static int getImagePosition(ArchiveItem archiveItem, List<ArchiveItem> archiveItems){
		// -1 means missing input or no match.
		if(archiveItem == null || archiveItems == null) return -1;
		List<ArchiveItem> imageArchiveItems = getImageArchiveItemList(archiveItems);
		if(imageArchiveItems == null) return -1;
		for(int i = 0; i < imageArchiveItems.size(); i++){
			// Matching is by fileId equality only, so an item with a null fileId is never found.
			if(archiveItem.fileId != null && archiveItem.fileId.equals(imageArchiveItems.get(i).fileId))
				return i;
		}
		return -1;
	}
}
