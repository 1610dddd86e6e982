package com.bellalia.healthplanlibrary.doctor.utils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Picture compression before upload. The work is done by the common module's FileUtil; these
 * methods give the forms the health plan and doctor screens call.
 */
public class FileUtil {

	/**
	 * Compresses the picture at path to a JPEG of the given quality and returns the new file's
	 * path.
	 */
	public static String compressImage(String path, int quality) throws FileNotFoundException {
		return compressImageToFile(path, quality).getAbsolutePath();
	}

	public static File compressImageToFile(String path, int quality) throws FileNotFoundException {
		return com.bellalia.common.media.utils.FileUtil.compressImageToFile(path, quality);
	}

	public static File compressImageToFile2(String path, int quality) throws FileNotFoundException {
		return com.bellalia.common.media.utils.FileUtil.compressImageToFile2(path, quality);
	}
}
