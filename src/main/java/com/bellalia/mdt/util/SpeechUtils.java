/*
 * Keeps one shared instance that holds only the application context. Each show call builds its own
 * recognizer and dialog. Dismissing the dialog is the one place the recognizer is cancelled and
 * destroyed, and both the error and result callbacks end by dismissing. Partial results update the
 * dialog text, and only the final best guess reaches the listener.
 */
package com.bellalia.mdt.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.widget.TextView;

import com.bellalia.common.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Dictation with the device's speech recognizer, in the language chosen in the language settings
 * (普通话, 粤语, 河南话, English). show() opens a small listening dialog; the recognized text goes to
 * the listener.
 */
public class SpeechUtils {

    public interface OnResultListener {
        void onResult(String result);
    }

    private static SpeechUtils instance;
    private Context mContext;

    /**
     * Keeping only the application context stops the shared instance from holding on to a finished
     * Activity.
     */
    private SpeechUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized SpeechUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechUtils(context);
        }
        return instance;
    }

    /**
     * The recognizer's language tag for the saved language and accent.
     */
    private static String getLanguageTag() {
        // When nothing is saved, the defaults are Chinese and mandarin.
        String language = SpUtils.getSp().getString("language", "zh_cn");
        String accent = SpUtils.getSp().getString("accent", "mandarin");
        // English wins over any accent. For example, language "zh_cn" with accent "cantonese"
        // gives "yue-CN", and any other accent gives "zh-CN".
        if ("en_us".equals(language)) {
            return "en-US";
        }
        if ("cantonese".equals(accent)) {
            return "yue-CN";
        }
        return "zh-CN";
    }

    public void show(Activity activity, final OnResultListener listener) {
        // Without a recognition service on the device, the user gets a toast and no dialog opens.
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            ToastUtil.showToast(activity, "当前设备不支持语音识别");
            return;
        }
        final SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        final Dialog dialog = new Dialog(activity);
        final TextView tv = new TextView(activity);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(60, 60, 60, 60);
        tv.setTextSize(16);
        tv.setText("请说话…");
        dialog.setTitle("语音输入");
        dialog.setContentView(tv);
        // The recognizer is released here on every dismissal, whether from an error, a result or
        // the user closing the dialog.
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                recognizer.cancel();
                recognizer.destroy();
            }
        });
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
                tv.setText("正在聆听…");
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
                tv.setText("正在识别…");
            }

            @Override
            public void onError(int error) {
                // The toast uses the application context, so it still works if the activity has
                // gone.
                ToastUtil.showToast(mContext, "没有识别到语音");
                dialog.dismiss();
            }

            @Override
            public void onResults(Bundle results) {
                ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // Only the first, most likely candidate is passed on, and a null listener is
                // allowed. The dialog closes even when nothing was recognized.
                if (list != null && !list.isEmpty() && listener != null) {
                    listener.onResult(list.get(0));
                }
                dialog.dismiss();
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                // Each partial guess replaces the dialog text so the user sees the dictation as it
                // grows.
                ArrayList<String> list = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (list != null && !list.isEmpty()) {
                    tv.setText(list.get(0));
                }
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, getLanguageTag());
        // Partial results must be requested, otherwise onPartialResults is not called.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        // The dialog is shown before listening starts, so the dismiss handler is already in place
        // when a callback ends the session.
        dialog.show();
        recognizer.startListening(intent);
    }
}
