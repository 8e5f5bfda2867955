// Naf SDK shell replacement: JSON printing of the shell's data objects, handed on to Gson.
package ks.sdk.common.utils.misc;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String GsonToString(Object object) {
        return GSON.toJson(object);
    }
}
