/*
 * Lists the share targets offered to the user. Each constant ties a string tag from "0" to "4",
 * the ShareSDK platform NAME constant, a display label and an icon drawable. Callers read these
 * values through the public fields or the getters.
 */
package com.bellalia.community.views;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bellalia.community.R;

public enum  SharePlafrom {
    WEICHAT("0", Wechat.NAME, "微信好友", R.drawable.wechatfnd), Q("1", QQ.NAME, "QQ好友", R.drawable.qq),SINAWEIBO("2",
            SinaWeibo.NAME, "新浪微博", R.drawable.weibo), WECHATMOMENTS("3", WechatMoments.NAME, "微信朋友圈",
            R.drawable.wechatcircl),QZONE("4",QZone.NAME,"QQ空间",R.drawable.qq_space);

    /**
     * The fields are public and also have setters. A change made either way alters the single enum
     * constant that every caller sees.
     */
    public String shareTag;
    public String plaformName;
    public String title;
    public int icon;


    private SharePlafrom(String shareTag,String plaformName, String title, int icon) {
        this.shareTag=shareTag;
        this.plaformName = plaformName;
        this.title = title;
        this.icon = icon;
    }

    public String getShareTag() {
        return shareTag;
    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    public String getPlaformName() {
        return plaformName;
    }

    public void setPlaformName(String plaformName) {
        this.plaformName = plaformName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
