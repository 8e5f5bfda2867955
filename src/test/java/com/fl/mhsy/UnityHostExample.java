/*
 * Plays the Unity engine's part: starts MainActivity and calls Connector as the game's scripts
 * would, printing the Log lines and what the calls return. Run it with
 * mvn -q test -Dtest=UnityHostExample [-D17wan.account=NAME]
 */
package com.fl.mhsy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvovia.sdkconnector.Connector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void playUnity() {
        // MyApplication was created before this method ran: print what it logged, then log to the console.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        System.setProperty("17wan.account", System.getProperty("17wan.account", "player001"));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        System.out.println("GetSdkInfo: " + Connector.GetSdkInfo());
        Connector.SdkInit();
        idle();
        controller.start().resume();
        System.out.println("IsInitFinished: " + Connector.IsInitFinished());

        Connector.OpenLogin();
        idle();
        System.out.println("IsLogin: " + Connector.IsLogin() + ", GetUserId: " + Connector.GetUserId());

        Connector.UintyToAndroidChoiceSever("3", "Server 3");
        Connector.UintyToAndroidCreatRole("r1001", "1700000000");
        Connector.UnityToAndroidEnterGame("Hero", "12", "3400", "2", "60", "300", "5000", "8", "Union", "r1001");
        Connector.UnityToAndroidLevelUp("13", "1700003600");
        Connector.PayStartOrder("order-1", "60 diamonds", 600, "60 diamonds", "notify", "r1001|13|Hero|3|Server 3|2|Union|300|p60");

        Connector.Logout();
        idle();
        Connector.OnExit();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
