// Stand-in for cn.sharesdk.framework.Platform (ShareSDK, not served here): a share target; its client app cannot be reached here.
package cn.sharesdk.framework;

import android.content.Context;

/**
 * share(params) needs the platform's own app (WeChat, QQ ...), which this build cannot talk to, so
 * it reports onError to the listener, as ShareSDK does when the client is missing.
 */
public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_SHARE = 9;

    private PlatformActionListener mListener;

    protected Platform(Context context) {
        // No client app is reachable, so nothing of the context is needed.
    }

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        if (mListener != null) {
            mListener.onError(this, ACTION_SHARE,
                    new IllegalStateException(getName() + " client is not available"));
        }
    }

    /** What to share: title and link, text, picture (local path or URL), source site. */
    public static class ShareParams {
        private int shareType = SHARE_TEXT;
        private String title;
        private String titleUrl;
        private String text;
        private String imagePath;
        private String imageUrl;
        private String url;
        private String site;
        private String siteUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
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

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }
}
