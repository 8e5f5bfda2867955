// Naf SDK shell replacement: loads the SDK params file from the app's assets and serves it.
package ks.sdk.common.utils.misc;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public class AssetUtil {
    private static final String SDK_PARAMS_FILE = "sdk_params.properties";
    private static final Properties sdkParams = new Properties();

    public static void loadSDKParams(Context context) {
        sdkParams.clear();
        try (InputStream in = context.getAssets().open(SDK_PARAMS_FILE)) {
            sdkParams.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SDK_PARAMS_FILE, e);
        }
    }

    public static Map<Object, Object> getSDKParams() {
        return sdkParams;
    }
}
