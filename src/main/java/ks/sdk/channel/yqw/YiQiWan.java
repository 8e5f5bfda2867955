/*
 * Adapts the 17wan channel SDK, reached through the OutFace singleton, to the AbsChannelSdk
 * contract, and forwards Activity and Application lifecycle events to it. initChannel must run
 * first: it stores the Activity in mActivity, creates outFace and registers one callback object.
 * That object's initback and loginback route results to the init and login listeners. Login,
 * logout, payment, role data and exit calls then all use that stored Activity, and every channel
 * parameter is read from AssetUtil.getSDKParams() by its 17wan_ key.
 */
package ks.sdk.channel.yqw;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.RemoteException;
import android.util.Log;

import fly.fish.aidl.CallBackListener;
import fly.fish.aidl.OutFace;
import fly.fish.asdk.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ks.sdk.common.abs.AbsChannelSdk;
import ks.sdk.common.abs.innercallbacks.IDialogListener;
import ks.sdk.common.abs.innercallbacks.IinitListener;
import ks.sdk.common.abs.innercallbacks.IloginStateListener;
import ks.sdk.common.abs.innercallbacks.IpayListener;
import ks.sdk.common.utils.misc.AssetUtil;
import ks.sdk.common.utils.misc.FLogger;
import ks.sdk.shell.callback.IActivityCallback;
import ks.sdk.shell.callback.IAppication;
import ks.sdk.shell.proxy.NafPayParams;
import ks.sdk.shell.proxy.NafUserExtraData;

import org.json.JSONObject;

/**
 * 17wan渠道sdk
 */
public class YiQiWan extends AbsChannelSdk implements IAppication, IActivityCallback {
    protected static String TAG = "naf_sdk";
    private Activity mActivity;
    /**
     * Set only in initChannel. Every lifecycle forwarder dereferences it, so none of them may run
     * before initChannel.
     */
    private OutFace outFace;//渠道对象
    //用于回调
    private IloginStateListener iloginStateListener;
    IpayListener ipayListener;
    IDialogListener iExitListener;
    private String userId;
    /**
     * Filled from the boolean that outInitLaunch passes to its callback. It stays false until that
     * callback runs, so exitChannel reports false before then.
     */
    private boolean hasExitDialog;

    @Override
    public void initChannel(Activity context, IinitListener initListener) {
        mActivity = context;
        //实例化渠道对象

        outFace = OutFace.getInstance(mActivity);
        outFace.setDebug(true);

        // Only the exact SCREEN_ORIENTATION_LANDSCAPE value counts here; sensor or reverse
        // landscape requests yield false.
        final boolean landscape = mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        outFace.outInitLaunch(mActivity, landscape, new CallBackListener() {
            @Override
            public void callback(int code, boolean hasDialog) {
                // Channel init starts only after the launch callback fires, using the cpId,
                // gameId, gameKey and gameName parameters.
                outFace.init((String) AssetUtil.getSDKParams().get("17wan_cpId"),
                        (String) AssetUtil.getSDKParams().get("17wan_gameId"),
                        (String) AssetUtil.getSDKParams().get("17wan_gameKey"),
                        (String) AssetUtil.getSDKParams().get("17wan_gameName"));
                hasExitDialog = hasDialog;
            }
        });
        outFace.callBack(new OutFace.FlyFishSDK() {
            @Override
            public void initback(String code) throws RemoteException {
                // Any code other than "0" counts as a failure, and the code is passed on unchanged
                // as the failure reason.
                if (code.equals("0")) { //初始化成功
                    initListener.initSuc(null);
                } else { //初始化失败
                    initListener.initFailed(code);
                }
            }

            @Override
            public void loginback(String sign, String uid, String loginState, String extension) throws RemoteException {
                //登陆回调
                if (loginState.equals("0")) {//登陆成功回调
                    // The uid becomes accountid and the sign becomes sessionid. loginChannel must
                    // have stored iloginStateListener before any login result arrives.
                    Map<String, String> callBackMap = new HashMap<String, String>();
                    callBackMap.put("accountid", uid);
                    callBackMap.put("sessionid", sign);
                    iloginStateListener.onLoginSuc(callBackMap,null);
                } else if (loginState.equals("1")) { //登陆失败回调
                    // The failure reason is always an empty string, and the extension value is not
                    // forwarded.
                    iloginStateListener.onLoginFailed("");
                } else if (loginState.equals("2")) { //注销
                    // Logout passes true. Any loginState other than "0", "1" or "2" matches no
                    // branch and is dropped.
                    iloginStateListener.onLogout(true);
                }
            }

            @Override
            public void payback(String payId, String callbackInfo, String payAmount,
                                String sdkExtrasInfo, String payState, String creditsAmount) throws RemoteException {
            }

            @Override
            public void queryback(String payId, String payAmount, String creditsAmount, String queryState) throws RemoteException {
                //查询回调
            }
        }, (String) AssetUtil.getSDKParams().get("17wan_gameKey"));
        // outOnCreate is forwarded last, after the launch step and the callback registration have
        // both been set up.
        outFace.outOnCreate(mActivity);

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The base class handles the result before it is forwarded to the channel SDK.
        super.onActivityResult(activity, requestCode, resultCode, data);
        outFace.outActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onStart(Activity activity) {
        outFace.outOnStart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        FLogger.d(TAG, "onPause");
        outFace.outOnPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        FLogger.d(TAG, "onResume");
        outFace.outOnResume(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        outFace.outNewIntent(activity, intent);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        outFace.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onStop(Activity activity) {
        outFace.outOnStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        FLogger.d(TAG, "onDestroy");
        // Base-class teardown runs before the channel SDK is destroyed.
        super.onDestroy(activity);
        outFace.outDestroy(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        outFace.outRestart(activity);
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {

    }

    @Override
    protected void loginChannel(Activity activity, IloginStateListener iloginState) {
        // The listener must be stored before the login call, because loginback reports through it.
        // The login uses mActivity from initChannel rather than the activity argument, with an
        // empty string as the second argument and the gameKey parameter.
        this.iloginStateListener = iloginState;
        //调用登陆渠道sdk的登陆接口,获取对应的渠道账户,session等
        outFace.login(mActivity, "", (String) AssetUtil.getSDKParams().get("17wan_gameKey"));

    }


    /**
     * isResclaimed is ignored; logout always calls outLogout on the Activity stored by
     * initChannel.
     */
    @Override
    protected void logoutChannel(Activity activity, boolean isResclaimed) {
        //调用登出渠道sdk的接口 保证sdk登陆的账号回收了
        outFace.outLogout(mActivity);
    }

    @Override
    protected void submitChannelData(Activity activity, NafUserExtraData userExtraData) {
        try {
            // Fields the role data does not supply (ingot, campId, careerId, experience, payment)
            // are sent as empty strings.
            JSONObject myObj = new JSONObject();
            myObj.put("ingot", "");
            myObj.put("playerId", userExtraData.getRoleId());
            myObj.put("factionName", userExtraData.getPartyName());
            myObj.put("vipLevel", userExtraData.getVip());
            myObj.put("serverName", userExtraData.getServerName());
            myObj.put("playerLevel", userExtraData.getRoleLevel());
            myObj.put("serverId", userExtraData.getServerId());
            myObj.put("playerName", userExtraData.getRoleName());
            myObj.put("campId", "");
            myObj.put("roleSex", userExtraData.getRoleGender());
            myObj.put("careerId", "");
            myObj.put("experience", "");
            myObj.put("coin", userExtraData.getBanlance());
            myObj.put("payment",  "");
            myObj.put("roleCTime", userExtraData.getRoleCreateTime());
            // Data type 2 maps to sceneValue "1", type 3 to "0" and type 4 to "2". Any other type
            // is still sent, but without a sceneValue.
            switch (userExtraData.getDataType()) {
                //角色创建时
                case 2:
                    myObj.put("sceneValue",  "1");
                    break;
                //角色登陆时调用
                case 3:
                    myObj.put("sceneValue",  "0");
                    break;
                //角色升级时调用
                case 4:
                    myObj.put("sceneValue",  "2");
                    break;
                default:
                    break;
            }
            // Reached only if every put succeeded. Any exception skips the report, and the
            // exception is only logged.
            outFace.outInGame(myObj.toString());
        } catch (Exception e) {
            FLogger.e(TAG, e.toString());
        }
    }

    @Override
    protected void payChannel(Activity activity, NafPayParams payParams, IpayListener ipayListener) {
        // The pay call passes the channel order id, a fixed notify address, the total price
        // divided by 100 as a string, the product name, an empty string and the gameKey parameter.
        this.ipayListener = ipayListener;
        //调用支付渠道sdk的接口
        outFace.pay(mActivity, payParams.getNafOrder().getOrder_id(), "http://pay-notify.example/17wan_notify.php", String.valueOf(payParams.getTotalPrice() / 100),
                payParams.getProductName(), "",(String) AssetUtil.getSDKParams().get("17wan_gameKey"));
    }

    @Override
    protected boolean exitChannel(Activity activity, IDialogListener iExitListener) {
        this.iExitListener = iExitListener;
        // Returns true only when the launch callback reported true and outQuit was called.
        // Otherwise no channel call is made and false is returned.
        if(hasExitDialog){
            outFace.outQuit(mActivity);
            return true;
        }else{
            return false;
        }
    }

    @Override
    public int getChannelId() {
        return 572;
    }

    @Override
    public String getChannelName() {
        return "17wan";
    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }
    /**
     * Created in onAttachBaseContext. onCreate, onConfigurationChanged and onTerminate all
     * dereference it, so onAttachBaseContext must be called before any of them.
     */
    MyApplication yqwApplication;
    @Override
    public void onCreate(Application application) {
        FLogger.d(TAG, "onCreate onCreate");
        yqwApplication.onCreate();
    }

    @Override
    public void onAttachBaseContext(Application application, Context context) {
        // A new MyApplication is created on each call and attached to the given Context rather
        // than to the Application argument.
        yqwApplication = new MyApplication();
        yqwApplication.attachBaseContext(context);
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        yqwApplication.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate(Application application) {
        yqwApplication.onTerminate();
    }

    @Override
    public void getCustomerServiceChannelId(String channelId) {
        // The value is only written to the log under the tag channelId.
        Log.i("channelId",channelId);
    }

    @Override
    public List<String> setNeedRequestPermission() {
        // A fresh list is built on each call, holding only WRITE_EXTERNAL_STORAGE.
        List<String> permissions = new ArrayList<String>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions;
    }
}
