/*
 * Forwards the Android Application lifecycle (base context attach, create, configuration change,
 * terminate) to the NafCommonSdk singleton, always after the superclass call has run.
 */
package com.fl.mhsy;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import ks.sdk.shell.proxy.NafCommonSdk;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        NafCommonSdk.getInstance().onApplicationCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // super runs first so the application already has its base context when the SDK receives
        // both the application and that context.
        super.attachBaseContext(base);

        NafCommonSdk.getInstance().onApplicationAttachBaseContextInApplication(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        NafCommonSdk.getInstance().onApplicationConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        NafCommonSdk.getInstance().onApplicationTerminate(this);
    }
}
