/*
 * Builds its one instance lazily under the class lock. addActivity pushes on top, and nothing here
 * removes or reads entries, so every pushed screen stays referenced while the process lives.
 */
package app.selravio.flashlight.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Process-wide stack of the screens that IBaseActivity created, newest on top.
 */
public class ActivityStack {
    private static ActivityStack instance;
    private final Stack<Activity> activities = new Stack<>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
