/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it gathers
 * package and Build fields into deviceInfo and formats the stack trace together with each cause.
 * It then logs that trace, stores it in the "CrashLog" preferences under "crash", and kills the
 * process. Each init call clears any trace that is still stored. The singleton keeps the Context
 * it was first created with.
 */
package com.b.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    /**
     * Entries persist across calls; collecting again overwrites existing keys and keeps the
     * others.
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private CrashHandler(Context context) {
        init(context);
    }

    /**
     * Locking on the class ensures only one handler is built; a Context passed to any later call
     * is ignored.
     */
    public static CrashHandler getInstance(Context context) {
        synchronized (CrashHandler.class) {
            if (instance == null) {
                instance = new CrashHandler(context);
            }
        }

        return instance;
    }

    /**
     * Replaces any earlier value, so only the most recent crash trace is kept.
     */
    private void saveCrashLog(String log) {
        SharedPreferences settings = context.getSharedPreferences("CrashLog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("crash", log);
        // Written at once, because uncaughtException kills the process right after.
        editor.commit();
    }

    /**
     * Stores an empty string instead of removing the key, and getSavedCrash treats that the same
     * as no crash. apply writes in the background, which is enough here because the process keeps
     * running.
     */
    private void clearCrashLog() {
        SharedPreferences settings = context.getSharedPreferences("CrashLog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("crash", "");
        editor.apply();
    }

    /**
     * Empty when nothing was saved or the log was cleared.
     */
    private String getSavedCrash() {
        SharedPreferences settings = context.getSharedPreferences("CrashLog", Context.MODE_PRIVATE);

        return settings.getString("crash", "");
    }

    /**
     * A null throwable skips both device collection and the report.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        collectDeviceInfo(context);

        buildReport(ex);

        return true;
    }

    /**
     * Prints the throwable, then walks getCause and prints each cause's trace in turn. The text
     * that is logged and saved is the traces only.
     */
    private String buildReport(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
        }

        StringWriter info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Closing flushes the PrintWriter before the StringWriter is read.
        printWriter.close();
        String result = info.toString();
        sb.append(result);
        Log.e("error", result);
        saveCrashLog(result);

        return null;
    }

    /**
     * Keeps the previous default handler, then takes over uncaught exceptions for every thread.
     * Any trace stored by an earlier crash is cleared.
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        if (getSavedCrash().length() != 0) {
            clearCrashLog();
        }
    }

    /**
     * The report is built on the crashing thread. The process is then killed and exits with status
     * 10, and the previous handler is never called.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        handleException(e);

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    private void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                this.deviceInfo.put("packageName", ctx.getPackageName());
                this.deviceInfo.put("density", String.valueOf(this.context.getResources().getDisplayMetrics().density));

                // maxMemory is in bytes, so dividing by 1024 twice gives megabytes; for example,
                // 268435456 becomes "256MB". This is the heap limit, whatever the key name says.
                int nbytes = 1024;
                this.deviceInfo.put("current_heap",Integer.toString((int) (Runtime.getRuntime().maxMemory() / nbytes / nbytes)) + "MB");

                this.deviceInfo.put("versionName", versionName);
                this.deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CrashHandler", "an error occured when collect package info", e);
        }

        // Reads every field of android.os.Build by reflection. get(null) works because these
        // fields are static. A field whose value is null throws in toString; that is logged, and
        // the loop moves on.
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                this.deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d("CrashHandler", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("CrashHandler", "an error occured when collect crash info", e);
            }
        }
    }
}
