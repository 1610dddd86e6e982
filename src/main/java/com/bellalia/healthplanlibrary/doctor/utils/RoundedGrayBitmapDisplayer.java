/*
 * Greys each loaded bitmap and then hands the grey copy to the rounded-corner displayer, so images
 * appear colourless with rounded corners.
 */
package com.bellalia.healthplanlibrary.doctor.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows the loaded picture in grey tones with rounded corners of cornerRadius pixels.
 */
public class RoundedGrayBitmapDisplayer extends RoundedBitmapDisplayer {

	public RoundedGrayBitmapDisplayer(int cornerRadiusPixels) {
		super(cornerRadiusPixels);
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		// The base class does the rounding, and it works on the grey copy rather than the original
		// bitmap.
		super.display(toGray(bitmap), imageAware, loadedFrom);
	}

	private static Bitmap toGray(Bitmap src) {
		// Draws into a fresh ARGB_8888 bitmap of the same size, leaving the source bitmap
		// untouched.
		Bitmap gray = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(gray);
		ColorMatrix matrix = new ColorMatrix();
		// A saturation of 0 turns each pixel's colour into a shade of grey.
		matrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		canvas.drawBitmap(src, 0, 0, paint);
		return gray;
	}
}
