// Naf SDK shell replacement: the base class of a channel plug-in, through which the shell runs it.
package ks.sdk.common.abs;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import ks.sdk.common.abs.innercallbacks.IDialogListener;
import ks.sdk.common.abs.innercallbacks.IinitListener;
import ks.sdk.common.abs.innercallbacks.IloginStateListener;
import ks.sdk.common.abs.innercallbacks.IpayListener;
import ks.sdk.common.utils.misc.FLogger;
import ks.sdk.shell.proxy.NafPayParams;
import ks.sdk.shell.proxy.NafUserExtraData;

public abstract class AbsChannelSdk {
    private static final String TAG = "naf_shell";

    public abstract void initChannel(Activity context, IinitListener initListener);

    protected abstract void loginChannel(Activity activity, IloginStateListener iloginState);

    protected abstract void logoutChannel(Activity activity, boolean isResclaimed);

    protected abstract void submitChannelData(Activity activity, NafUserExtraData userExtraData);

    protected abstract void payChannel(Activity activity, NafPayParams payParams, IpayListener ipayListener);

    /**
     * Returns true when the channel shows an exit dialog of its own.
     */
    protected abstract boolean exitChannel(Activity activity, IDialogListener iExitListener);

    public abstract int getChannelId();

    public abstract String getChannelName();

    public abstract String getChannelVersion();

    public abstract void getCustomerServiceChannelId(String channelId);

    public abstract List<String> setNeedRequestPermission();

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        FLogger.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onDestroy(Activity activity) {
        FLogger.d(TAG, "onDestroy");
    }

    public void login(Activity activity, IloginStateListener iloginState) {
        loginChannel(activity, iloginState);
    }

    public void logout(Activity activity, boolean isResclaimed) {
        logoutChannel(activity, isResclaimed);
    }

    public void submitData(Activity activity, NafUserExtraData userExtraData) {
        submitChannelData(activity, userExtraData);
    }

    public void pay(Activity activity, NafPayParams payParams, IpayListener ipayListener) {
        payChannel(activity, payParams, ipayListener);
    }

    public boolean exit(Activity activity, IDialogListener iExitListener) {
        return exitChannel(activity, iExitListener);
    }
}
