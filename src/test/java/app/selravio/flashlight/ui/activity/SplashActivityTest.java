/*
 * Checks the app start and the splash screen. The application must be FlashApplication, must have
 * installed a CrashHandler as the default uncaught exception handler, and must have set
 * AnalyticsTracker.defaultTracker. The launcher activity is resolved from the manifest by its
 * intent filter instead of being named. It must start FlashLightActivity and finish exactly 800 ms
 * after its creation, and not one millisecond earlier.
 */
package app.selravio.flashlight.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.BeforeClass;
import org.junit.Test;

import app.selravio.flashlight.AppTestBase;
import app.selravio.flashlight.app.FlashApplication;

import com.b.analytics.AnalyticsTracker;
import com.b.crash.CrashHandler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    /** Runs before this test's application is created, so what it finds was set by that start. */
    @BeforeClass
    public static void beforeStart() {
        AnalyticsTracker.defaultTracker = null;
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void launcherOpensMainScreenAfter800ms() throws Exception {
        assertTrue(app instanceof FlashApplication);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertNotNull(AnalyticsTracker.defaultTracker);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        long created = SystemClock.uptimeMillis();
        Activity splash = launch(Class.forName(name).asSubclass(Activity.class), main);
        // created is read just before launch, so idling up to created + 799 stops 1 ms short of
        // the 800 ms mark, however long the launch itself took.
        idle(created + 799 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // One more millisecond reaches 800 ms, when the main screen must be started and the splash
        // screen must be finishing.
        idle(1);
        follow(splash, FlashLightActivity.class);
        assertTrue(splash.isFinishing());
    }
}
