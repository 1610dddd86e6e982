package com.bellalia.imsdk.archive;

import android.text.TextUtils;

import com.bellalia.imsdk.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * File-type helpers of the archive (file) screens: icons by suffix and which files can be
 * previewed online.
 */
public class ArchiveUtils {
    private static final Set<String> SUPPORTED = new HashSet<>(Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"));

    private static String norm(String suffix) {
        if (suffix == null) return "";
        String s = suffix.trim().toLowerCase(Locale.US);
        if (s.startsWith(".")) s = s.substring(1);
        return s;
    }

    /**
     * Whether the file viewer can open files of this suffix.
     */
    public static boolean isFileTypeSupported(String suffix) {
        return !TextUtils.isEmpty(suffix) && SUPPORTED.contains(norm(suffix));
    }

    /**
     * Icon of a file in chat messages.
     */
    public static int getFileIcon(String suffix) {
        return getCommonFileIcon(suffix);
    }

    /**
     * Icon of a file by its suffix in file lists.
     */
    public static int getCommonFileIcon(String suffix) {
        String s = norm(suffix);
        switch (s) {
            case "doc":
            case "docx":
                return R.drawable.im_file_word;
            case "xls":
            case "xlsx":
                return R.drawable.im_file_excel;
            case "ppt":
            case "pptx":
                return R.drawable.im_file_ppt;
            case "pdf":
                return R.drawable.im_file_pdf;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return R.drawable.im_file_image;
            case "mp3":
            case "amr":
            case "wav":
            case "aac":
                return R.drawable.im_file_audio;
            case "mp4":
            case "3gp":
            case "avi":
            case "mov":
                return R.drawable.im_file_video;
            default:
                return R.drawable.im_file_other;
        }
    }
}
