/*
 * Checks the application's daemon setup against the manifest, and checks which services start from
 * the main screen. The persistent and assistant daemon configurations each name a service and a
 * receiver, and the manifest must declare both to run in that configuration's own process.
 * Together the two configurations must cover exactly the ":main_process" and ":lib_process"
 * processes of the package. Setting up FlashLightActivity must start both MainService and
 * NotificationService. A second test only requires that attaching the daemon base context returns
 * without throwing when the activity manager lists no processes.
 */
package app.selravio.flashlight.app;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.marswin89.marsdaemon.DaemonConfigurations;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.selravio.flashlight.AppTestBase;
import app.selravio.flashlight.service.MainService;
import app.selravio.flashlight.service.NotificationService;
import app.selravio.flashlight.ui.activity.FlashLightActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FlashApplicationTest extends AppTestBase {

    @Test
    public void daemonProcessesMatchManifestAndMainScreenStartsServices() throws Exception {
        DaemonConfigurations configs = ((FlashApplication) app).getDaemonConfigurations();
        PackageManager pm = app.getPackageManager();
        Set<String> processes = new HashSet<>();
        for (DaemonConfigurations.DaemonConfiguration c : Arrays.asList(configs.persistentConfig, configs.daemonAssistantConfig)) {
            // Components are looked up by class name. getServiceInfo and getReceiverInfo throw
            // NameNotFoundException when the manifest lacks the component, which fails the test
            // before the process name is even compared.
            assertEquals(c.processName, pm.getServiceInfo(new ComponentName(app, c.serviceName), 0).processName);
            assertEquals(c.processName, pm.getReceiverInfo(new ComponentName(app, c.receiverName), 0).processName);
            processes.add(c.processName);
        }
        String p = app.getPackageName();
        assertEquals(new HashSet<>(Arrays.asList(p + ":main_process", p + ":lib_process")), processes);

        Robolectric.buildActivity(FlashLightActivity.class).setup();
        Set<String> started = new HashSet<>();
        // Exactly two starts are read into a set, so their order does not matter. If fewer than
        // two services started, getNextStartedService returns null and the getComponent call fails
        // the test.
        for (int i = 0; i < 2; i++) {
            started.add(shadowOf(app).getNextStartedService().getComponent().getClassName());
        }
        assertEquals(new HashSet<>(Arrays.asList(MainService.class.getName(), NotificationService.class.getName())), started);
    }

    @Test
    public void startsWhenTheSystemListsNoProcesses() {
        // The test passes as long as the call below returns normally with the empty process list.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        ((FlashApplication) app).attachBaseContextByDaemon(app);
    }
}
