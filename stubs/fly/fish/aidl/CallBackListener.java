// Stand-in for the 17wan channel SDK (sign-in and billing service): the launch step's callback.
package fly.fish.aidl;

public interface CallBackListener {
    void callback(int code, boolean hasExitDialog);
}
