package com.bellalia.edc.cordova;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;

import androidx.appcompat.app.AppCompatViewInflater;

/**
 * The Cordova screens (CordovaActivity is built on androidx AppCompat) inflate AppCompat's window
 * layouts from the app's one resource table, where they name the support library's classes. Each
 * android.support.v7 class is made here as its androidx.appcompat twin. CordovaTheme names this
 * class as its viewInflaterClass.
 */
public class CordovaViewInflater extends AppCompatViewInflater {

    private static final String SUPPORT = "android.support.v7.";

    @Override
    protected View createView(Context context, String name, AttributeSet attrs) {
        if (!name.startsWith(SUPPORT)) {
            return null;
        }
        String twin = "androidx.appcompat." + name.substring(SUPPORT.length());
        try {
            return (View) Class.forName(twin).getConstructor(Context.class, AttributeSet.class)
                    .newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            throw new InflateException("can't make " + twin + " for " + name, e);
        }
    }
}
