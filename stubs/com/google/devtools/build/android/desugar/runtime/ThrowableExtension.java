// Small working replacement for the desugar runtime's ThrowableExtension (added by the Android
// build tools, not served by any registry): only printStackTrace, which prints the trace.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
