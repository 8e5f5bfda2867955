// Naf SDK shell replacement: the shell's logger, on android.util.Log.
package ks.sdk.common.utils.misc;

import android.util.Log;

public class FLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
