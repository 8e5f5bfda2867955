/*
 * Approves a TLS hostname only when it exactly matches the host string given at construction. The
 * session argument is never consulted.
 */
package com.solnelia;

import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class HostVerifier implements HostnameVerifier {
    private String host = "";

    public HostVerifier(String host) {
        this.host = host;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        boolean result = false;
        // This is a case-sensitive character comparison, so a name that differs only in letter
        // case is rejected.
        if (hostname.contentEquals(this.host)) {
            Log.i("HYHttpsVerifier", "Approving certificate for host " + hostname);
            result = true;
        }
        return result;
    }

}
