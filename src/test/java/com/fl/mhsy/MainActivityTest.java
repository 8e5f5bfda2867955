/*
 * Runs MainActivity and its Application under Robolectric and reads the lines logged under the tag
 * 17wan to check which events reach the channel and in what order. The Application test expects
 * the two startup events, attachBaseContext and onCreate, ahead of the two it triggers itself. The
 * Activity test creates the activity, runs Connector.SdkInit and idles the main looper so that
 * init's posted work finishes. It then clears the log, so only the events driven afterwards are
 * counted.
 */
package com.fl.mhsy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;

import com.zalvovia.sdkconnector.Connector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void applicationEventsReachTheChannelApplication() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        application.onConfigurationChanged(new Configuration());
        application.onTerminate();

        List<String> events = channelEvents();
        assertEquals(Arrays.asList("attachBaseContext", "onCreate", "onConfigurationChanged", "onTerminate"), events);
    }

    @Test
    public void activityEventsReachTheChannelOnceItIsInitialized() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        Connector.SdkInit();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();

        controller.start().resume().pause().stop().restart().newIntent(new Intent("again"));
        MainActivity activity = controller.get();
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        controller.destroy();

        // restart() yields outRestart and then a second outOnStart, because Android calls onStart
        // after onRestart; the permission result keeps the channel member's own name.
        assertEquals(Arrays.asList("outOnStart", "outOnResume", "outOnPause", "outOnStop", "outRestart", "outOnStart",
                "outNewIntent", "outActivityResult", "onRequestPermissionsResult", "outDestroy"), channelEvents());
    }

    /** The first word of each line that 17wan's stand-in logged: the member that was called. */
    private static List<String> channelEvents() {
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("17wan")) {
            // split keeps the text before the first space, and a message with no space, such as
            // onCreate, is kept whole.
            events.add(item.msg.split(" ")[0]);
        }
        return events;
    }
}
