// Naf SDK shell replacement: Activity events that the shell hands to a channel.
package ks.sdk.shell.callback;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public interface IActivityCallback {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onWindowFocusChanged(Activity activity, boolean hasFocus);
}
