package com.bellalia.mdt.activity.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.R;
import com.bellalia.mdt.entity.ScanOrderInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

/**
 * Reads text from QR codes (a picture of the code is chosen). Long text comes split over several
 * codes, each holding a ScanOrderInfo part (group id, part count, index, data); the parts are
 * collected until all of them are read. The whole text is then returned under "textResult".
 */
public class ScanHelperActivity extends BaseActivity {
    private static final int REQ_PICK = 1;

    private ScanOrderInfo mInfo;
    private TextView tvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_helper);
        tvState = (TextView) findViewById(R.id.tv_state);
        showState();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择二维码图片"), REQ_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = decode(data.getData());
        if (text == null) {
            ToastUtil.showToast(mThis, "未识别到二维码");
            return;
        }
        onCodeRead(text);
    }

    /**
     * The text of the QR code in the picture, or null when there is none.
     */
    private String decode(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (in != null) {
                in.close();
            }
            if (bitmap == null) {
                return null;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
            return result.getText();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A part of a split text is kept until all parts are read; any other text is the result.
     */
    protected void onCodeRead(String text) {
        ScanOrderInfo part = null;
        try {
            part = JSON.parseObject(text, ScanOrderInfo.class);
        } catch (Exception e) {
            // plain text
        }
        if (part == null || part.max <= 0 || part.index < 0 || part.index >= part.max) {
            onScanDone(text);
            return;
        }
        if (mInfo == null || !TextUtils.equals(mInfo.groupId, part.groupId) || mInfo.max != part.max) {
            mInfo = new ScanOrderInfo(part.appVersion, part.dataVersion, part.groupId, part.max, part.index, part.dataStr);
        } else {
            mInfo.dataArr[part.index] = part.dataStr;
        }
        showState();
        StringBuilder sb = new StringBuilder();
        for (String s : mInfo.dataArr) {
            if (s == null) {
                return;
            }
            sb.append(s);
        }
        onScanDone(sb.toString());
    }

    private void showState() {
        if (mInfo == null) {
            tvState.setText("请选择二维码图片");
            return;
        }
        int read = 0;
        for (String s : mInfo.dataArr) {
            if (s != null) {
                read++;
            }
        }
        tvState.setText("已读取 " + read + "/" + mInfo.max + "，请继续选择下一张二维码");
    }

    /**
     * The whole text has been read.
     */
    protected void onScanDone(String text) {
        setResult(RESULT_OK, new Intent().putExtra("textResult", text));
        finish();
    }
}
