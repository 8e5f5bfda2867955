// Naf SDK shell replacement: how a channel reports the end of its init to the shell.
package ks.sdk.common.abs.innercallbacks;

public interface IinitListener {
    void initSuc(String s);

    void initFailed(String s);
}
