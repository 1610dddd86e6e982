// Stand-in for cn.sharesdk.onekeyshare.OnekeyShare (ShareSDK one-key share UI, not served here): hands the content to Android's share chooser.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

/**
 * Collects title, text, links and picture; show(context) offers them through the system share
 * sheet (ACTION_SEND), since the platforms' own apps cannot be reached here.
 */
public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String imagePath;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private String platform;

    /** No platform login happens here, so there is no single sign-on to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /** Name of the platform (e.g. Wechat.NAME) the user picked. */
    public void setPlatform(String platform) {
        // Here the name only goes into the chooser title; ShareSDK's own OnekeyShare shares
        // straight to the named platform and skips its platform list.
        this.platform = platform;
    }

    public void show(Context context) {
        StringBuilder body = new StringBuilder();
        appendLine(body, title);
        appendLine(body, text);
        appendLine(body, comment);
        String link = !TextUtils.isEmpty(url) ? url : !TextUtils.isEmpty(titleUrl) ? titleUrl : siteUrl;
        if (link != null && body.indexOf(link) < 0) {
            appendLine(body, link);
        } else if (link == null) {
            appendLine(body, imageUrl);
        }

        Intent send = new Intent(Intent.ACTION_SEND);
        File image = TextUtils.isEmpty(imagePath) ? null : new File(imagePath);
        if (image != null && image.isFile()) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        } else {
            send.setType("text/plain");
        }
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        String chooserTitle = "分享" + (TextUtils.isEmpty(platform) ? "" : " (" + platform + ")")
                + (TextUtils.isEmpty(site) ? "" : " - " + site);
        try {
            context.startActivity(chooser(context, send, chooserTitle));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可用的分享应用", Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            // A file:// picture may be refused by newer systems: share the text alone.
            send.removeExtra(Intent.EXTRA_STREAM);
            send.setType("text/plain");
            try {
                context.startActivity(chooser(context, send, chooserTitle));
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(context, "没有可用的分享应用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static Intent chooser(Context context, Intent send, String title) {
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return chooser;
    }

    private static void appendLine(StringBuilder sb, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(value);
        }
    }
}
