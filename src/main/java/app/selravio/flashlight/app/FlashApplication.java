/*
 * Sets up the application object for a multi-process app built on a daemon base class. When the
 * base context is attached, it installs MultiDex and initialises the crash handler, but only in
 * the process named after the package. getDaemonConfigurations gives the base class two triples of
 * process, service and receiver. onCreate stores the application as the static context and starts
 * the analytics tracker, so getContext is usable only after onCreate has run in the current
 * process.
 */
package app.selravio.flashlight.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import app.selravio.flashlight.receiver.LibReceiver;
import app.selravio.flashlight.receiver.MainReceiver;
import app.selravio.flashlight.service.LibService;
import app.selravio.flashlight.service.MainService;

import com.b.analytics.AnalyticsTracker;
import com.b.crash.CrashHandler;
import com.marswin89.marsdaemon.DaemonApplication;
import com.marswin89.marsdaemon.DaemonConfigurations;

import java.util.List;

public class FlashApplication extends DaemonApplication {
    /**
     * Set in onCreate, so getContext returns null in any process before its Application.onCreate
     * has run.
     */
    private static Context appContext;
    private final String tag = FlashApplication.class.getSimpleName();

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void attachBaseContextByDaemon(Context base) {
        super.attachBaseContextByDaemon(base);
        // MultiDex is installed before any other setup, so classes in secondary dex files can be
        // loaded by the code that follows.
        MultiDex.install(base);
        // Finds this process's name by matching its pid in the running-process list; a null or
        // empty list skips all per-process setup.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        Log.e(tag, (null == appProcesses ? 0 : appProcesses.size()) + "");
        if (null != appProcesses && !appProcesses.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == pid) {
                    // Only the process whose name is exactly the package name gets the crash
                    // handler; the ':main_process' branch just logs, and any other process, such
                    // as ':lib_process', matches neither check.
                    if (appProcess.processName.equals("app.selravio.flashlight")) {
                        //如果是主进程的话，那么就会在这执行APP的初始化，
                        CrashHandler.getInstance(this).init(this);
                        continue;
                    }
                    if (appProcess.processName.equals("app.selravio.flashlight:main_process")) {
                        //这里就是子进程啦
                        Log.d(tag, "子进程1" + appProcess.processName);
                        continue;
                    }
                }
            }
        }
    }

    @Override
    protected DaemonConfigurations getDaemonConfigurations() {

        // Each configuration passes a process name and the fully qualified names of its service
        // and receiver classes as strings: ':main_process' with MainService and MainReceiver, and
        // ':lib_process' with LibService and LibReceiver.
        DaemonConfigurations.DaemonConfiguration configuration1 = new DaemonConfigurations.DaemonConfiguration(
                "app.selravio.flashlight:main_process",
                MainService.class.getCanonicalName(),
                MainReceiver.class.getCanonicalName());

        DaemonConfigurations.DaemonConfiguration configuration2 = new DaemonConfigurations.DaemonConfiguration(
                "app.selravio.flashlight:lib_process",
                LibService.class.getCanonicalName(),
                LibReceiver.class.getCanonicalName());

        return new DaemonConfigurations(configuration1, configuration2);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // onCreate runs in every process of the app, so each process sets its own static context
        // and initialises the tracker, unlike the crash handler above.
        AnalyticsTracker.init(this, "UA-XXXXXXXX-X");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
