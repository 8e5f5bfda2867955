/*
 * The game's launcher activity: Unity's player activity, which hands each Activity event that the
 * channel acts on to the NafCommonSdk singleton, always after the superclass call has run.
 */
package com.fl.mhsy;

import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

import ks.sdk.shell.proxy.NafCommonSdk;

/**
 * Only the forwarded events are overridden; onCreate is left to UnityPlayerActivity, so nothing
 * here tells the channel that the activity was created.
 */
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onStart() {
        // Unity's player handles each event before the channel hears of it, and every method below
        // keeps that order.
        super.onStart();

        NafCommonSdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        NafCommonSdk.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        NafCommonSdk.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        NafCommonSdk.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        NafCommonSdk.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        NafCommonSdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        NafCommonSdk.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data may be null when a result carries no Intent, and it is handed on without a check.
        NafCommonSdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Unlike the other overrides this one is public, because Activity declares this callback
     * public and an override cannot narrow it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        NafCommonSdk.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
