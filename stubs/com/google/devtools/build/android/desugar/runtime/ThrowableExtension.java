// Stand-in for com.google.devtools.build.android.desugar.runtime.ThrowableExtension (desugar runtime, not served here): hands on to java.lang.Throwable.
package com.google.devtools.build.android.desugar.runtime;

/** The desugarer's static form of Throwable.printStackTrace; the platform's Throwable does the work. */
public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
