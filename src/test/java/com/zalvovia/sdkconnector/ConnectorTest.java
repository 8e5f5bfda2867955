/*
 * Drives Connector as the game's scripts would and checks two logs: messages to Unity objects
 * under the tag Unity, and calls into the channel under 17wan. Before each test MainActivity is
 * set up and the sign-in account is set to player001. Every test but sdkInfoHoldsTheIdentity runs
 * init, and each call that answers through the main looper is followed by idling it. Unity
 * messages are decoded from Connector's key/value encoding, and channel calls are split off at the
 * member name.
 */
package com.zalvovia.sdkconnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.fl.mhsy.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ks.sdk.common.utils.misc.AssetUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Calls Connector as Unity's scripts do, and reads what reached Unity and 17wan from their log lines. */
@RunWith(RobolectricTestRunner.class)
public class ConnectorTest {
    /**
     * Nine fields separated by '|'; the pay test shows that a three-field string fails before the
     * channel is called.
     */
    private static final String ROLE = "r1001|13|Hero|3|Server 3|2|Union|300|p60";
    private MainActivity activity;

    @Before
    public void startGame() {
        // System properties outlive a test in the same JVM, so the account is set again here in
        // case an earlier test cleared it.
        System.setProperty("17wan.account", "player001");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void sdkInfoHoldsTheIdentity() {
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("SdkName", "QianXi");
        expected.put("CpId", "");
        expected.put("GameId", "73");
        expected.put("AppId", "YOUR_APP_ID");
        expected.put("AppKey", Connector.AppKey);
        assertEquals(expected, decode(Connector.GetSdkInfo()));
    }

    @Test
    public void initReportsToLauncherAndAsksForThePermission() {
        init();

        assertEquals("1", sentToUnity("Launcher.CBCheckUpdateFinish").get("isSuccess"));
        assertTrue(Connector.IsInitFinished());
        // The permission is asked for because Robolectric starts with none granted, and the
        // activity's shadow keeps the last request.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void initFailsWithoutGameKeyAndLoginThenDoesNothing() {
        // getSDKParams returns the loaded Properties object itself, so this edit is what the
        // following init reads.
        AssetUtil.getSDKParams().put("17wan_gameKey", "");
        init();
        Connector.OpenLogin();
        idle();

        assertFalse(Connector.IsInitFinished());
        // After the failed init nothing reaches Unity, and the later OpenLogin never reaches the
        // channel's login member.
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
        assertTrue(channelCalls("login").isEmpty());
    }

    @Test
    public void loginReportsTheAccount() {
        init();
        login();

        Map<String, String> sent = sentToUnity("GameManager.GetSdkLoginSuccess");
        assertEquals("player001", sent.get("SdkAccountID"));
        assertEquals("572", sent.get("channelId"));
        assertEquals("1.0", sent.get("channelVersion"));
        assertEquals("7", sent.get("SdkID"));
        assertTrue(Connector.IsLogin());
        assertEquals("player001", Connector.GetUserId());
    }

    @Test
    public void emptyAccountLogsNobodyInAndLogoutThenDoesNothing() {
        init();
        // The account is cleared only after init, so init is unaffected and only the sign-in sees
        // an empty account, which the channel answers as a failed login.
        System.setProperty("17wan.account", "");
        login();
        Connector.Logout();
        idle();

        assertNull(sentToUnity("GameManager.GetSdkLoginSuccess"));
        assertFalse(Connector.IsLogin());
        assertEquals("", Connector.GetUserId());
        assertNull(sentToUnity("GameManager.CBDidLogout"));
        assertTrue(channelCalls("outLogout").isEmpty());
    }

    @Test
    public void logoutAndSwitchAccountResetTheRoleData() {
        init();
        GameSdk game = GameSdk.getInstance();
        // Each pass logs in, enters the game and clears the log, so the checks see only what that
        // way out produced; both ways out must reset the same fields.
        for (Runnable leave : new Runnable[] {
                new Runnable() { public void run() { Connector.Logout(); } },
                new Runnable() { public void run() { Connector.SwitchAccount(); } }}) {
            login();
            Connector.UnityToAndroidEnterGame("Hero", "12", "3400", "2", "60", "300", "5000", "8", "Union", "r1001");
            ShadowLog.clear();
            leave.run();
            idle();

            // CBDidLogout carries an empty message, which decode turns into a single entry with an
            // empty key and an empty value.
            assertEquals("", sentToUnity("GameManager.CBDidLogout").get(""));
            assertFalse(Connector.IsLogin());
            // These reset values differ from those EnterGame set (Hero, level 12, Union), so stale
            // role data would fail here.
            assertEquals("1", game.rolename);
            assertEquals(1, game.rolelevel);
            assertEquals(0, game.jinbi);
            assertEquals("nil", game.unionname);
        }
    }

    @Test
    public void roleReportsCarryTheirSceneAndCoins() throws Exception {
        init();
        Connector.UintyToAndroidChoiceSever("3", "Server 3");
        Connector.UintyToAndroidCreatRole("r1001", "1700000000");
        Connector.UnityToAndroidEnterGame("Hero", "12", "3400", "2", "60", "300", "5000", "8", "Union", "r1001");
        Connector.UnityToAndroidJinBi("777");
        Connector.UnityToAndroidZuanShi("88", "70");
        Connector.UnityToAndroidVipLevel("4");
        Connector.UnityToAndroidLevelUp("13", "1700003600");

        List<JSONObject> reports = new ArrayList<JSONObject>();
        // Only four calls log outInGame: the server choice, role creation, entering the game and
        // the level-up; the coin, diamond and VIP calls only feed the next report.
        for (String call : channelCalls("outInGame")) {
            reports.add(new JSONObject(call));
        }
        assertEquals(4, reports.size());
        assertFalse(reports.get(0).has("sceneValue"));
        assertEquals("Server 3", reports.get(0).getString("serverName"));
        assertEquals("1", reports.get(1).getString("sceneValue"));
        // The creation time "1700000000" is reported as 1700000, a thousandth of the value passed.
        assertEquals(1700000, reports.get(1).getInt("roleCTime"));
        JSONObject enter = reports.get(2);
        assertEquals("0", enter.getString("sceneValue"));
        assertEquals("Hero", enter.getString("playerName"));
        assertEquals("Union", enter.getString("factionName"));
        assertEquals(3, enter.getInt("serverId"));
        JSONObject levelUp = reports.get(3);
        assertEquals("2", levelUp.getString("sceneValue"));
        assertEquals(13, levelUp.getInt("playerLevel"));
        assertEquals(4, levelUp.getInt("vipLevel"));
        // Diamonds come before gold, with amounts from ZuanShi's first argument, 88, and JinBi's,
        // 777; ZuanShi's second argument, 70, does not appear in coin.
        assertEquals("[{\"balanceid\":\"1\",\"balancename\":\"钻石\",\"balancenum\":\"88\"},"
                + "{\"balanceid\":\"2\",\"balancename\":\"金币\",\"balancenum\":\"777\"}]", levelUp.getString("coin"));

        try {
            // A non-numeric level throws NumberFormatException before any report is logged, so the
            // count stays at four.
            Connector.UnityToAndroidLevelUp("fourteen", "1700007200");
            fail("a non-numeric level was accepted");
        } catch (NumberFormatException expected) {
            assertEquals(4, channelCalls("outInGame").size());
        }
    }

    @Test
    public void payHandsTheOrderToTheChannel() {
        init();
        Connector.PayStartOrder("order-7", "60 diamonds", 600.0, "60 diamonds", "notify", ROLE);

        // The 600.0 price reaches the channel as 6, a hundredth of it, and the notify URL is not
        // the "notify" argument.
        assertEquals(Arrays.asList("order-7 http://pay-notify.example/17wan_notify.php 6 钻石: unpaid"),
                channelCalls("pay"));

        try {
            // Three fields instead of nine throw ArrayIndexOutOfBoundsException before the
            // channel's pay is called a second time.
            Connector.PayStartOrder("order-8", "60 diamonds", 600.0, "60 diamonds", "notify", "r1001|13|Hero");
            fail("a short role string was accepted");
        } catch (ArrayIndexOutOfBoundsException expected) {
            assertEquals(1, channelCalls("pay").size());
        }
    }

    @Test
    public void exitReportsToUnity() {
        init();
        Connector.OnExit();
        idle();

        assertEquals("", sentToUnity("GameManager.CBExit").get(""));
    }

    /**
     * SdkInit's results arrive through work posted to the main looper, so the looper is idled
     * before anything is read.
     */
    private static void init() {
        Connector.SdkInit();
        idle();
    }

    private static void login() {
        Connector.OpenLogin();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The parameters of the last message that reached the Unity method object.method, or null. */
    private static Map<String, String> sentToUnity(String objectMethod) {
        Map<String, String> sent = null;
        // Later matches overwrite earlier ones, so the last message wins; the substring drops the
        // name and the ": " that UnitySendMessage puts after object.method.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith(objectMethod + ": ")) {
                sent = decode(item.msg.substring(objectMethod.length() + 2));
            }
        }
        return sent;
    }

    /** Reads Connector's key#=#equal#=#value#&#and#&#... encoding. */
    private static Map<String, String> decode(String param) {
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : param.split("#&#and#&#")) {
            // A pair with no separator, such as the empty message, maps its whole text to ""; only
            // the first value after the separator is kept.
            String[] keyValue = pair.split("#=#equal#=#", -1);
            map.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return map;
    }

    /** The arguments of each call of 17wan's member, in order. */
    private static List<String> channelCalls(String member) {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("17wan")) {
            // The trailing space keeps a member from matching a longer name, and a member logged
            // with no arguments, such as outQuit, never matches.
            if (item.msg.startsWith(member + " ")) {
                calls.add(item.msg.substring(member.length() + 1));
            }
        }
        return calls;
    }
}
