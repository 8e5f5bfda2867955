// Stand-in for the 17wan channel SDK (sign-in and billing service): logs each call under the tag 17wan
// and answers through the callbacks it was handed. The account a person would sign in with comes from
// the system property 17wan.account; billing charges nothing and answers unpaid.
package fly.fish.aidl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public class OutFace {
    private static final String TAG = "17wan";
    private static OutFace instance;

    private FlyFishSDK flyFishSDK;
    private String account = "";

    public interface FlyFishSDK {
        void initback(String code) throws RemoteException;

        void loginback(String sign, String uid, String loginState, String extension) throws RemoteException;

        void payback(String payId, String callbackInfo, String payAmount, String sdkExtrasInfo,
                     String payState, String creditsAmount) throws RemoteException;

        void queryback(String payId, String payAmount, String creditsAmount, String queryState) throws RemoteException;
    }

    public static synchronized OutFace getInstance(Context context) {
        if (instance == null) {
            instance = new OutFace();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        Log.i(TAG, "setDebug " + debug);
    }

    public void outInitLaunch(Activity activity, boolean landscape, final CallBackListener listener) {
        Log.i(TAG, "outInitLaunch landscape=" + landscape);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.callback(0, false);
            }
        });
    }

    public void callBack(FlyFishSDK sdk, String gameKey) {
        Log.i(TAG, "callBack " + gameKey);
        flyFishSDK = sdk;
    }

    public void init(String cpId, String gameId, String gameKey, String gameName) {
        Log.i(TAG, "init " + cpId + " " + gameId + " " + gameKey + " " + gameName);
        boolean complete = !TextUtils.isEmpty(cpId) && !TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(gameKey) && !TextUtils.isEmpty(gameName);
        try {
            flyFishSDK.initback(complete ? "0" : "1");
        } catch (RemoteException e) {
            Log.e(TAG, e.toString());
        }
    }

    public void login(Activity activity, String arg, String gameKey) {
        String typed = System.getProperty("17wan.account", "");
        Log.i(TAG, "login " + typed + " " + arg + " " + gameKey);
        try {
            if (typed.isEmpty()) {
                flyFishSDK.loginback("", "", "1", "");
            } else {
                account = typed;
                flyFishSDK.loginback(Integer.toHexString((typed + gameKey).hashCode()), typed, "0", "");
            }
        } catch (RemoteException e) {
            Log.e(TAG, e.toString());
        }
    }

    public void outLogout(Activity activity) {
        Log.i(TAG, "outLogout " + account);
        try {
            flyFishSDK.loginback("", account, "2", "");
        } catch (RemoteException e) {
            Log.e(TAG, e.toString());
        }
    }

    public void pay(Activity activity, String orderId, String notifyUrl, String amount, String productName,
                    String extra, String gameKey) {
        Log.i(TAG, "pay " + orderId + " " + notifyUrl + " " + amount + " " + productName + ": unpaid");
        try {
            flyFishSDK.payback(orderId, extra, amount, "", "1", "0");
        } catch (RemoteException e) {
            Log.e(TAG, e.toString());
        }
    }

    public void outInGame(String json) {
        Log.i(TAG, "outInGame " + json);
    }

    public void outQuit(Activity activity) {
        Log.i(TAG, "outQuit");
    }

    public void outOnCreate(Activity activity) {
        Log.i(TAG, "outOnCreate");
    }

    public void outOnStart(Activity activity) {
        Log.i(TAG, "outOnStart");
    }

    public void outOnPause(Activity activity) {
        Log.i(TAG, "outOnPause");
    }

    public void outOnResume(Activity activity) {
        Log.i(TAG, "outOnResume");
    }

    public void outNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "outNewIntent " + intent);
    }

    public void outActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "outActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }

    public void outOnStop(Activity activity) {
        Log.i(TAG, "outOnStop");
    }

    public void outDestroy(Activity activity) {
        Log.i(TAG, "outDestroy");
    }

    public void outRestart(Activity activity) {
        Log.i(TAG, "outRestart");
    }
}
