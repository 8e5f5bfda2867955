// Naf SDK shell replacement: the game's listener for what the shell reports back.
package ks.sdk.shell.callback;

public interface INafsdkListener {
    void initSuc(String s);

    void initFailed(String s);

    void onLoginSuc(String data);

    void onLoginFailed(String s);

    void onLogout(boolean shouldRelogin);

    void onPaySuc(String s);

    void onPayFail(String s);

    void onExit();

    void onResult(int i, String s);
}
