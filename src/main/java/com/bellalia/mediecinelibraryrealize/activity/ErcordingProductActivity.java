/*
 * Turns the prescription number from the intent into a QR bitmap and shows it above the number.
 * onCreate does the work once. createQrCode is a static helper that draws a ZXing bit matrix into
 * a bitmap, so it needs no activity state.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.mediecinelibraryrealize.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 处方二维码：the recipe ("ercode") as a QR code for the drug store to scan.
 */
public class ErcordingProductActivity extends Activity implements View.OnClickListener {

    /**
     * Side of the requested code in pixels; a 480 by 480 ARGB_8888 bitmap takes 480*480*4 =
     * 921,600 bytes.
     */
    private static final int QR_SIZE = 480;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediec_ercode_activity);
        ((TextView) findViewById(R.id.tv_title)).setText("处方二维码");
        findViewById(R.id.rl_back).setOnClickListener(this);
        ImageView codeIv = (ImageView) findViewById(R.id.ercode_img);
        TextView codeTv = (TextView) findViewById(R.id.ercode_txt);
        String code = getIntent().getStringExtra("ercode");
        // With no number the page shows only a notice and no image.
        if (TextUtils.isEmpty(code)) {
            codeTv.setText("没有处方信息");
            return;
        }
        codeTv.setText("请向药店出示此二维码\n处方号：" + code);
        Bitmap bitmap = createQrCode(code, QR_SIZE);
        // If encoding fails, the image view keeps whatever the layout gives it.
        if (bitmap != null) {
            codeIv.setImageBitmap(bitmap);
        }
    }

    /**
     * The text as a black-on-white QR code of size x size pixels, or null if it cannot be made.
     */
    static Bitmap createQrCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // The matrix's own width and height size the bitmap, so the pixel array matches
            // whatever ZXing returns.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major fill: pixel (x=3, y=2) at width 480 sits at index 2*480+3 = 963.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }
}
