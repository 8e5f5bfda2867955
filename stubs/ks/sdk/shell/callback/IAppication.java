// Naf SDK shell replacement: Application events that the shell hands to a channel.
package ks.sdk.shell.callback;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IAppication {
    void onCreate(Application application);

    void onAttachBaseContext(Application application, Context context);

    void onConfigurationChanged(Application application, Configuration newConfig);

    void onTerminate(Application application);
}
