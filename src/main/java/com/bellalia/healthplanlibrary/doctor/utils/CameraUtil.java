package com.bellalia.healthplanlibrary.doctor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Starts the system camera, gallery and crop screens. The result comes back to the calling
 * activity's onActivityResult under the given request code; a captured or cropped picture is
 * written to the Uri handed in (made with getOutputMediaFileUri).
 */
public class CameraUtil {

	public static final int MEDIA_TYPE_IMAGE = 1;
	public static final int MEDIA_TYPE_VIDEO = 2;

	/**
	 * A new file Uri in the app's picture folder: IMG_yyyyMMdd_HHmmss.jpg for type 1 (image),
	 * VID_....mp4 for type 2.
	 */
	public static Uri getOutputMediaFileUri(Context context, int type) {
		File file = getOutputMediaFile(context, type);
		return file == null ? null : Uri.fromFile(file);
	}

	private static File getOutputMediaFile(Context context, int type) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null) {
			dir = new File(context.getFilesDir(), "pictures");
		}
		if (!dir.exists() && !dir.mkdirs()) {
			return null;
		}
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		if (type == MEDIA_TYPE_VIDEO) {
			return new File(dir, "VID_" + timeStamp + ".mp4");
		}
		return new File(dir, "IMG_" + timeStamp + ".jpg");
	}

	/**
	 * 拍照: the camera writes the picture to uri.
	 */
	public static void captureImage(Activity activity, Uri uri, int requestCode) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 从相册选择: the chosen picture's Uri comes back as the result intent's data.
	 */
	public static void pickImageSimple(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 裁剪: crops in to the aspect aspectX:aspectY, scaled to outputX x outputY, into out.
	 */
	public static void cropImage(Activity activity, Uri in, Uri out, int requestCode, int aspectX, int aspectY,
			int outputX, int outputY) {
		Intent intent = makeCropIntent(in, out, aspectX, aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 裁剪 without a fixed output size, so the picture is not stretched. An aspect of 0 leaves the
	 * crop frame free.
	 */
	public static void cropImageNoOutputXY(Activity activity, Uri in, Uri out, int requestCode, int aspectX,
			int aspectY) {
		activity.startActivityForResult(makeCropIntent(in, out, aspectX, aspectY), requestCode);
	}

	private static Intent makeCropIntent(Uri in, Uri out, int aspectX, int aspectY) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(in, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		if (aspectX > 0 && aspectY > 0) {
			intent.putExtra("aspectX", aspectX);
			intent.putExtra("aspectY", aspectY);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		return intent;
	}
}
