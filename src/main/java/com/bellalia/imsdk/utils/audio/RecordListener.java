package com.bellalia.imsdk.utils.audio;

/**
 * Events of a press-to-record gesture.
 */
public interface RecordListener {
    void onRecordStart();

    /** the recording ended normally: its file and length in seconds */
    void onRecordSuccess(String path, int timeLen);

    void onRecordCancel();
}
