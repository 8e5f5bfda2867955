// Naf SDK shell replacement: routes between the game (INafsdkListener) and the channel that the SDK
// params name (AbsChannelSdk), and works out locally what the shell's servers would answer.
package ks.sdk.shell.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ks.sdk.common.abs.AbsChannelSdk;
import ks.sdk.common.abs.innercallbacks.IDialogListener;
import ks.sdk.common.abs.innercallbacks.IinitListener;
import ks.sdk.common.abs.innercallbacks.IloginStateListener;
import ks.sdk.common.abs.innercallbacks.IpayListener;
import ks.sdk.common.utils.misc.AssetUtil;
import ks.sdk.shell.callback.IActivityCallback;
import ks.sdk.shell.callback.IAppication;
import ks.sdk.shell.callback.INafsdkListener;

import org.json.JSONException;
import org.json.JSONObject;

public class NafCommonSdk {
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static NafCommonSdk instance;

    private AbsChannelSdk channel;
    private IAppication appCallback;
    /**
     * Set by nafInit: the channel gets Activity events only once its init has run.
     */
    private IActivityCallback activityCallback;
    private INafsdkListener listener;

    public static synchronized NafCommonSdk getInstance() {
        if (instance == null) {
            instance = new NafCommonSdk();
        }
        return instance;
    }

    public void onApplicationAttachBaseContextInApplication(Application application, Context base) {
        AssetUtil.loadSDKParams(base);
        String channelClass = (String) AssetUtil.getSDKParams().get("naf_channel");
        try {
            channel = (AbsChannelSdk) Class.forName(channelClass).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create channel " + channelClass, e);
        }
        appCallback = channel instanceof IAppication ? (IAppication) channel : null;
        activityCallback = null;
        if (appCallback != null) {
            appCallback.onAttachBaseContext(application, base);
        }
    }

    public void onApplicationCreate(Application application) {
        if (appCallback != null) {
            appCallback.onCreate(application);
        }
    }

    public void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
        if (appCallback != null) {
            appCallback.onConfigurationChanged(application, newConfig);
        }
    }

    public void onApplicationTerminate(Application application) {
        if (appCallback != null) {
            appCallback.onTerminate(application);
        }
    }

    public void nafInit(Activity activity, INafsdkListener nafsdkListener) {
        listener = nafsdkListener;
        List<String> missing = new ArrayList<String>();
        for (String permission : channel.setNeedRequestPermission()) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
        activityCallback = channel instanceof IActivityCallback ? (IActivityCallback) channel : null;
        channel.initChannel(activity, new IinitListener() {
            @Override
            public void initSuc(String s) {
                listener.initSuc(s);
                channel.getCustomerServiceChannelId(String.valueOf(channel.getChannelId()));
            }

            @Override
            public void initFailed(String s) {
                listener.initFailed(s);
            }
        });
    }

    public void nafLogin(final Activity activity) {
        channel.login(activity, new IloginStateListener() {
            @Override
            public void onLoginSuc(Map<String, String> map, String ext) {
                String accountId = map.get("accountid");
                JSONObject data = new JSONObject();
                try {
                    data.put("userId", accountId);
                    data.put("new_sign", map.get("sessionid"));
                    data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    data.put("cp_ext", ext == null ? "" : ext);
                    data.put("guid", channel.getChannelId() + "_" + accountId);
                    data.put("channelId", String.valueOf(channel.getChannelId()));
                    data.put("channelVersion", channel.getChannelVersion());
                    data.put("packageId", activity.getPackageName());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onLoginSuc(data.toString());
            }

            @Override
            public void onLoginFailed(String s) {
                listener.onLoginFailed(s);
            }

            @Override
            public void onLogout(boolean shouldRelogin) {
                listener.onLogout(shouldRelogin);
            }
        });
    }

    public void nafLogout(Activity activity, boolean isResclaimed) {
        channel.logout(activity, isResclaimed);
    }

    public void nafSubmitData(Activity activity, NafUserExtraData userExtraData) {
        channel.submitData(activity, userExtraData);
    }

    public void nafPay(Activity activity, NafPayParams payParams) {
        payParams.setNafOrder(new NafOrder(payParams.getOrderId()));
        channel.pay(activity, payParams, new IpayListener() {
        });
    }

    public void nafExit(Activity activity) {
        boolean channelDialog = channel.exit(activity, new IDialogListener() {
        });
        if (!channelDialog) {
            listener.onExit();
        }
    }

    public void onStart(Activity activity) {
        if (activityCallback != null) {
            activityCallback.onStart(activity);
        }
    }

    public void onRestart(Activity activity) {
        if (activityCallback != null) {
            activityCallback.onRestart(activity);
        }
    }

    public void onResume(Activity activity) {
        if (activityCallback != null) {
            activityCallback.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        if (activityCallback != null) {
            activityCallback.onPause(activity);
        }
    }

    public void onStop(Activity activity) {
        if (activityCallback != null) {
            activityCallback.onStop(activity);
        }
    }

    public void onDestroy(Activity activity) {
        if (activityCallback != null) {
            activityCallback.onDestroy(activity);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        if (activityCallback != null) {
            activityCallback.onNewIntent(activity, intent);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallback != null) {
            activityCallback.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }
}
