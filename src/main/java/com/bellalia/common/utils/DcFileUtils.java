/*
 * Reads a whole file into a string and replaces a file's content with a string, both as UTF-8
 * through a FileChannel. Both methods catch every exception, print its trace, report failure
 * through the return value (null or false) and close their stream in finally.
 */
package com.bellalia.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

/**
 * Whole-file text reads and writes (UTF-8) through NIO channels.
 */
public class DcFileUtils {
    /**
     * Shared by both methods, so reads and writes use the same encoding.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * The file's text, or null when it does not exist or cannot be read.
     */
    public static String readNIO(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            FileChannel channel = in.getChannel();
            // The buffer is sized to the whole file up front, so the loop below fills it in one or
            // more reads.
            ByteBuffer buffer = ByteBuffer.allocate((int) channel.size());
            // Reading stops when the buffer is full or a read brings no bytes (0, or -1 at end of
            // file).
            while (buffer.hasRemaining() && channel.read(buffer) > 0) {
                // keep reading
            }
            // flip sets the limit to the bytes actually read and the position to 0; without it
            // decode would see no data.
            buffer.flip();
            return UTF8.decode(buffer).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Replaces the file's content with text (null writes an empty file); false on failure.
     */
    public static boolean writeNIO(File file, String text) {
        if (file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // Opening with append false truncates existing content, so the file ends up holding
            // exactly the new text.
            out = new FileOutputStream(file, false);
            FileChannel channel = out.getChannel();
            ByteBuffer buffer = UTF8.encode(text == null ? "" : text);
            // A channel write may take only part of the buffer, so writing repeats until nothing
            // remains.
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
