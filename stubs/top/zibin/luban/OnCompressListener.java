// Stand-in for top.zibin.luban.OnCompressListener (Luban image compression, not served here): compression callbacks, called on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    /** Compression is about to start. */
    void onStart();

    /** The compressed copy (or the original, when it was already small enough). */
    void onSuccess(File file);

    void onError(Throwable e);
}
