// Stand-in for cn.sharesdk.wechat.moments.WechatMoments (ShareSDK, not served here): the WeChat Moments share platform.
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
