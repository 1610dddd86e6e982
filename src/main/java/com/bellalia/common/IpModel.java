package com.bellalia.common;

import java.io.Serializable;

/**
 * One selectable server environment. It is stored as JSON in preferences (AppConfig.changeIp), so
 * it keeps a no-arg constructor and public fields.
 */
public class IpModel implements Serializable {
    /** 显示名 */
    public String title;
    /** 环境标识：debug/dev/test/pre/www/demo */
    public String env;
    /** 主机（不含协议） */
    public String ip;
    /** 完整地址（含协议），请求都以它为基址 */
    public String url;
    /** true 时使用 https */
    public boolean https;
    /** 七牛存储的域名后缀 */
    public String qiniuIp;
    /** IM websocket 地址 */
    public String webSocket;

    public IpModel() {
    }

    public IpModel(String title, String env, String ip, boolean https, String qiniuIp) {
        this.title = title;
        this.env = env;
        this.ip = ip;
        this.https = https;
        this.qiniuIp = qiniuIp;
        this.url = (https ? "https://" : "http://") + ip;
    }

    /**
     * Sets a typed address (already carrying its scheme) as this entry's url.
     */
    public IpModel setDebugIp(String debugUrl) {
        this.url = debugUrl;
        if (debugUrl != null) {
            this.https = debugUrl.startsWith("https://");
            int idx = debugUrl.indexOf("://");
            this.ip = idx >= 0 ? debugUrl.substring(idx + 3) : debugUrl;
        }
        return this;
    }

    public IpModel setWebSocket(String webSocket) {
        this.webSocket = webSocket;
        return this;
    }

    @Override
    public String toString() {
        return "IpModel{title='" + title + "', env='" + env + "', url='" + url + "', qiniuIp='" + qiniuIp
                + "', webSocket='" + webSocket + "'}";
    }
}
