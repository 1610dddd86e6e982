package com.bellalia.imsdk.entity;

import java.io.Serializable;

public class SecretDetail implements Serializable{

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_PIC = 2;
    public static final int TYPE_VOICE = 3;

    /**
     *elements: [{"type": 1,"content": "Text1" },
     * { "type": 2,"time": 3000,"uri": "iVBORw0KGgo", "format": "png","width": 1080,"height": 1954}],
     *type: 可用于扩展
     */

    /**
     *  文本类型：
     * {
     * type:"1",//secretType
     * content:"文字1"
     * }
     *
     * 音频类型：
     * {
     *     type:"3",//secretType
     *     size: 2,//大小
     *     time: 3000,//时间，毫秒
     *     uri: "文件在阿里云的地址", //#{VOICE_PATTERN}/#{mid}.amr
     * }
     *
     * 图片类型:
     * {
     *     type: "2",//secretType
     *     width: 800,宽
     *     height: 1080,
     *     uri: "文件在阿里云的地址"//#{IMG_PATTERN}/#{sha256}.jpeg
     * }
     */

    public int subType;
    public String content;
    public String uri;
    /**
     * A String here although the voice sample sends a number.
     */
    public String size;
    /**
     * Milliseconds, as the voice sample notes; 3000 means three seconds.
     */
    public int time;
    public int width;
    public int height;
    public String format;
    // 消息的有效时长，单位为秒，数值为0表示无时效(6小时)
    public int expire;

    public String msgId;
    public String groupId;
}
