/*
 * Groups the plain field shapes that the param JSON of each media, file and link message takes,
 * one nested serializable class per message kind, with no logic of their own.
 */
package com.bellalia.imsdk.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * Parameter shapes of the message types (the JSON in ChatMessagePo.param).
 */
public class ChatMessageV2 {

    /** image message */
    public static class ImageMsgParam implements Serializable {
        /**
         * ChatMessagePo.isUploaded also counts a message as uploaded once its param has a
         * non-empty key or uri.
         */
        public String key;
        public String uri;
        public String name;
        public String size;
        public int width;
        public int height;
    }

    /** voice message */
    public static class VoiceMsgParam implements Serializable {
        public String key;
        public String uri;
        public String name;
        public String size;
        public long time;
    }

    /** video message */
    public static class VideoMsgParam implements Serializable {
        public String key;
        public String uri;
        public String name;
        public String size;
        public String thumb;
        public long time;
    }

    /** file (archive) message */
    public static class ArchiveMsgParam implements Serializable {
        public String key;
        public String uri;
        public String name;
        public String format;
        public String size;
    }

    /** text with a link */
    public static class TextAndUriMsgParam implements Serializable {
        public String text;
        public String uri;
        /**
         * Values are untyped Objects, so readers must cast them.
         */
        public Map<String, Object> bizParam;
    }
}
