// Stand-in for MarsDaemon's DaemonApplication (com.marswin89.marsdaemon), which no registry here
// serves. The native keep-alive daemon is not rebuilt: this Application takes the app's daemon
// configurations and hands attachBaseContext on to attachBaseContextByDaemon.
package com.marswin89.marsdaemon;

import android.app.Application;
import android.content.Context;

public abstract class DaemonApplication extends Application {
    private DaemonConfigurations daemonConfigurations;

    protected abstract DaemonConfigurations getDaemonConfigurations();

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        daemonConfigurations = getDaemonConfigurations();
        attachBaseContextByDaemon(base);
    }

    public void attachBaseContextByDaemon(Context base) {
    }
}
