/*
 * Drives the image viewer's menu against a picture served from a local server. setUp builds a PNG
 * that holds a QR code for ADDRESS, serves it at /qr.png and grants storage permissions. Each test
 * opens the viewer on that single picture, taps the menu icon and waits until the sheet lists all
 * three of its buttons in order. One test saves the picture and compares the written file byte for
 * byte with the served PNG. The other taps the QR entry and checks that the web screen's intent
 * carries the address read from the code. tearDown stops the server after its answers in flight
 * have been handled.
 */
package com.bellalia.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bellalia.common.ui.MultiImageViewerActivity;
import com.bellalia.common.utils.Md5Util;
import com.bellalia.healthplanlibrary.patient.ui.WebActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/** The image viewer's menu, for a picture holding a QR code served from 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerMenuTest {
    /**
     * The text encoded in the QR picture; the QR test expects it back unchanged as the web
     * screen's "url" extra.
     */
    private static final String ADDRESS = "https://m.example.com/scan/42";
    /**
     * Each test gets a fresh server, PNG and address from setUp, and tearDown stops that server.
     */
    private LocalServer server;
    private byte[] png;
    private String url;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // The bytes are built before the context is added, and the handler reads this field on
        // each request.
        png = qrPng(ADDRESS);
        server.server.createContext("/qr.png", ex -> {
            // The exact byte count is passed as the length, so the client reads a fixed-length
            // body.
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(png);
            }
        });
        // This single address is both the viewer's only picture and, through its MD5, the name of
        // the saved file.
        url = server.url() + "/qr.png";
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted on the Robolectric application, so the viewer's checks pass
        // when it reads and writes external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void saveToPhoneWritesThePicture() throws Exception {
        Activity a = openViewer();
        Dialog menu = openMenu(a);
        // The test expects the save in the public Pictures directory, named by the MD5 of the
        // picture's address plus ".png", and builds the same path so it can read the file back.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Md5Util.toMD5(url) + ".png");
        saved.delete(); // the QR check downloaded it already; the save must write it again

        tap(menu, "保存到手机");
        // The file is read only after the success toast shows; until idles the main looper and
        // polls for up to 10 s, and throws AssertionError if the toast never comes.
        LocalServer.until(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(png, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void qrEntryOpensTheAddressInTheWebPage() throws Exception {
        Activity a = openViewer();
        tap(openMenu(a), "识别图中二维码");

        // The QR entry starts the web screen, so the next activity Robolectric recorded as started
        // is the one the tap launched.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ADDRESS, web.getStringExtra("url"));
    }

    /** As the health-plan adapters open it: by its action, with the picture list and position 0. */
    private Activity openViewer() {
        // Both the action and an explicit class are set; setClass lets Robolectric build the
        // component directly, and the list holds one address at position 0.
        Intent i = new Intent("mdt.com.bellalia.projectshare.ui.MultiImageViewerActivity")
                .setClass(RuntimeEnvironment.getApplication(), MultiImageViewerActivity.class)
                .putExtra("position", 0)
                .putStringArrayListExtra("imageUrls", new ArrayList<>(Collections.singletonList(url)));
        // setup runs create, start, resume and visible, so the viewer begins loading its picture
        // before this returns.
        return Robolectric.buildActivity(MultiImageViewerActivity.class, i).setup().get();
    }

    /** Taps the menu icon; the sheet gains the QR entry once the picture is read. */
    private static Dialog openMenu(Activity a) throws Exception {
        // Finger.tap lays the window out at 1080x1920 so the icon has a size, then dispatches a
        // down and an up at its middle.
        Finger.tap(a.findViewById(R.id.iv_menu_image));
        // The menu is taken as the latest dialog shown, before it may hold all of its buttons.
        Dialog menu = ShadowDialog.getLatestDialog();
        // Comparing the toString of the titles fixes both the three entries and their order; if
        // they never match within 10 s, the wait throws.
        LocalServer.until(() -> titles(menu).equals("[保存到手机, 识别图中二维码, 取消]"));
        return menu;
    }

    private static void tap(Dialog menu, String title) {
        // The button is looked up in the dialog's own decor view, so Finger.tap lays out and
        // touches the dialog's window, not the activity's; when no button has the title, find
        // gives null and the tap throws.
        Finger.tap(find(menu.getWindow().getDecorView(), title));
    }

    private static String titles(Dialog menu) {
        ArrayList<String> out = new ArrayList<>();
        collect(menu.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * The walk is depth-first with children in index order, so the titles come out in the order of
     * the view tree, and only Buttons are counted.
     */
    private static void collect(View v, ArrayList<String> out) {
        if (v instanceof Button) out.add(((Button) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Gives the first Button in the same depth-first order whose text equals the title exactly, or
     * null when there is none.
     */
    private static View find(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static byte[] qrPng(String text) throws Exception {
        // The image takes the matrix's own width and height rather than a fixed 300, so every cell
        // of the matrix is copied.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage b = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            // Set cells become black pixels and clear cells white, which gives dark modules on a
            // light ground.
            for (int x = 0; x < m.getWidth(); x++) b.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The PNG is encoded with the JVM's ImageIO, outside Android's bitmap code.
        ImageIO.write(b, "png", out);
        return out.toByteArray();
    }
}
