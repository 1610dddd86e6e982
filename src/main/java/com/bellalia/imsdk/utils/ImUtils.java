/*
 * Static helpers that the IM screens share. The signed-in user id comes from the ImSdk singleton,
 * and the DAOs used to clear a group's history are scoped to that id. The environment name falls
 * back to AppConfig's default whenever the lookup fails. Image-loader options are either a shared
 * constant or built on first request, kept in static fields and reused. A member list can be
 * turned into an id-keyed map, and text can be rendered into a QR bitmap through ZXing.
 */
package com.bellalia.imsdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bellalia.common.AppConfig;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.dao.ChatMessageDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean.Data.UserInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the IM module: signed-in user, environment, image options, member maps, QR codes.
 */
public class ImUtils {

    /**
     * Uses the avatar_normal drawable for the loading, empty-URI and failure states, with memory
     * and disk caching. getAvatarNormalImageOptions returns this same instance.
     */
    public static final DisplayImageOptions COMMON_AVATAR_OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.avatar_normal)
            .showImageForEmptyUri(R.drawable.avatar_normal)
            .showImageOnFail(R.drawable.avatar_normal)
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Both fields stay null until their getter is first called. After that, every caller gets the
     * same options object.
     */
    private static DisplayImageOptions sCircleOptions;
    private static DisplayImageOptions sNormalOptions;

    public static String getLoginUserId() {
        return ImSdk.getInstance().userId;
    }

    /**
     * Name of the environment in use ("www", "test", ...), so each environment keeps its own data.
     */
    public static String getCurrentEnv(Context context) {
        // Any exception from AppConfig's current-address lookup falls back to the default
        // environment name, so callers always get a name.
        try {
            return AppConfig.getCurIp().env;
        } catch (Exception e) {
            return AppConfig.DEFAUL_ENV;
        }
    }

    public static DisplayImageOptions getAvatarCircleImageOptions() {
        if (sCircleOptions == null) {
            // RoundedBitmapDisplayer takes a corner radius in pixels. A radius of 1000 rounds an
            // image whose shorter side is at most 2000 px into a full circle or stadium.
            sCircleOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.ic_default_circle_head)
                    .showImageForEmptyUri(R.drawable.ic_default_circle_head)
                    .showImageOnFail(R.drawable.ic_default_circle_head)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(1000)).build();
        }
        return sCircleOptions;
    }

    public static DisplayImageOptions getAvatarNormalImageOptions() {
        return COMMON_AVATAR_OPTIONS;
    }

    public static DisplayImageOptions getNormalImageOptions() {
        if (sNormalOptions == null) {
            // Unlike the avatar options, a failed load shows a separate failure drawable rather
            // than the placeholder.
            sNormalOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.defaultpic)
                    .showImageForEmptyUri(R.drawable.defaultpic)
                    .showImageOnFail(R.drawable.image_download_fail_icon)
                    .cacheInMemory(true).cacheOnDisk(true).build();
        }
        return sNormalOptions;
    }

    /**
     * Members by id; empty for a null list.
     */
    public static Map<String, UserInfo> userList2UserInfoMap(List<UserInfo> list) {
        Map<String, UserInfo> map = new HashMap<>();
        if (list == null) {
            return map;
        }
        // Null entries and entries without an id are skipped. With duplicate ids the later one
        // wins: [A id "7", B id "7"] gives {"7": B}.
        for (UserInfo info : list) {
            if (info != null && info.id != null) {
                map.put(info.id, info);
            }
        }
        return map;
    }

    /**
     * Deletes the stored messages of a group and blanks its last message.
     */
    public static void clearMessage(Context context, String groupId) {
        // Messages are deleted first, then the group row is patched. A group with no stored row
        // only loses its messages.
        new ChatMessageDao(context, getLoginUserId()).deleteGroupMsg(groupId);
        ChatGroupDao groupDao = new ChatGroupDao(context, getLoginUserId());
        ChatGroupPo po = groupDao.queryForId(groupId);
        if (po != null) {
            // Both the preview text and the unread count are reset, so the group list shows no
            // stale message or badge.
            po.lastMsgContent = "";
            po.unreadCount = 0;
            groupDao.saveGroup(po);
        }
    }

    /**
     * A 500 x 500 black-on-white QR code of the text.
     */
    public static Bitmap encodeQrAsBitmap(String content) throws WriterException {
        int size = 500;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps a one-module quiet zone instead of ZXing's wider default.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // The buffer is sized from the matrix actually returned rather than from size.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major layout: with w = 500, module (x = 3, y = 2) lands at index 2 * 500 + 3
                // = 1003.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
