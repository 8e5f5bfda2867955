// Naf SDK shell replacement: how a channel reports login and logout to the shell.
package ks.sdk.common.abs.innercallbacks;

import java.util.Map;

public interface IloginStateListener {
    void onLoginSuc(Map<String, String> map, String ext);

    void onLoginFailed(String s);

    void onLogout(boolean shouldRelogin);
}
