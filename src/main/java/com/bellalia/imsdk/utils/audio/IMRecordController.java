/*
 * Drives a MediaRecorder from the touches on a hold-to-talk button. A press creates an AMR file
 * under the cache directory's "voice" folder and starts recording. Lifting the finger or a cancel
 * event ends it through finish or cancel. Both stop on mRecording, release the recorder and then
 * tell the RecordListener. onRecordStart fires only once recording has really begun, and
 * onRecordSuccess or onRecordCancel follows at most once per recording.
 */
package com.bellalia.imsdk.utils.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Press-to-record touch handler: recording starts on press and ends on release; sliding far up
 * (out of the button) cancels, as does a recording shorter than one second.
 */
public class IMRecordController implements View.OnTouchListener {
    /**
     * Compared with whole seconds after truncation, so anything under 1000 ms is discarded.
     */
    private static final int MIN_SECONDS = 1;
    /**
     * Used twice: as the recorder's maximum duration (60000 ms) and as the cap on the length
     * reported to the listener.
     */
    private static final int MAX_SECONDS = 60;

    private final Context mContext;
    private RecordListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private boolean mRecording;

    public IMRecordController(Context context) {
        this.mContext = context;
    }

    public void setRecordListener(RecordListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;
            case MotionEvent.ACTION_UP:
                // getY is measured from the button's top edge, so it is negative above it. With a
                // height of 120, lifting at y = -150 cancels, while y = -80 finishes.
                if (event.getY() < -v.getHeight()) {
                    cancel();
                } else {
                    finish();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancel();
                return true;
            // Returning true for every action, moves included, keeps this view receiving the rest
            // of the gesture.
            default:
                return true;
        }
    }

    private void start() {
        // A second press during a recording is ignored, so the running recorder and file are kept.
        if (mRecording) {
            return;
        }
        File dir = new File(mContext.getCacheDir(), "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp in the name gives each recording its own file.
        mFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        try {
            mRecorder = new MediaRecorder();
            // MediaRecorder requires this order: source, then output format, then encoder, before
            // the output file, prepare and start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setMaxDuration(MAX_SECONDS * 1000);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure mRecording stays false and onRecordStart is never sent. The release and
            // cancel that follow then return without doing anything.
            releaseRecorder();
            Toast.makeText(mContext, "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // The start time is taken only after start succeeds, so setup time is not counted in the
        // length.
        mRecording = true;
        mStartTime = System.currentTimeMillis();
        if (mListener != null) mListener.onRecordStart();
    }

    private void finish() {
        if (!mRecording) {
            return;
        }
        // Cleared before anything else, so a repeated finish or cancel is a no-op.
        mRecording = false;
        releaseRecorder();
        // Integer division truncates: 1999 ms gives 1 s and is kept, while 900 ms gives 0 and is
        // discarded.
        int seconds = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        if (seconds < MIN_SECONDS) {
            if (mFile != null) mFile.delete();
            Toast.makeText(mContext, "录音时间太短", Toast.LENGTH_SHORT).show();
            if (mListener != null) mListener.onRecordCancel();
            return;
        }
        // The recorder itself stops at 60 s, but the finger may be held longer. A 75 s hold is
        // still reported as 60.
        if (mListener != null) mListener.onRecordSuccess(mFile.getAbsolutePath(), Math.min(seconds, MAX_SECONDS));
    }

    /**
     * Drops a recording in progress (its file is deleted).
     */
    public void cancel() {
        // Safe to call at any time: it does nothing unless a recording is running.
        if (!mRecording) {
            return;
        }
        mRecording = false;
        releaseRecorder();
        if (mFile != null) mFile.delete();
        if (mListener != null) mListener.onRecordCancel();
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (Exception e) {
                // stop throws when nothing was recorded
            }
            try {
                mRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nulling the field makes a later release do nothing.
            mRecorder = null;
        }
    }
}
