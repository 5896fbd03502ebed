/*
 * Throws an IllegalStateException through the process's default uncaught-exception handler. The
 * test checks that the handler saves the trace under "crash" in the CrashLog preferences and exits
 * with status 10, and that CrashHandler.init on the next start empties that entry.
 */
package com.b.crash;

import android.content.SharedPreferences;

import org.junit.Test;

import java.security.Permission;

import app.selravio.flashlight.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class CrashHandlerTest extends AppTestBase {

    @Test
    public void crashIsSavedProcessExitsAndNextStartClearsIt() {
        int[] exit = {-1};
        SecurityManager previous = System.getSecurityManager();
        // Allows every permission but vetoes System.exit: it records the status and throws, so the
        // handler's exit call does not end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException();
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            fail();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(10, exit[0]);
        SharedPreferences log = app.getSharedPreferences("CrashLog", 0);
        assertTrue(log.getString("crash", "").startsWith("java.lang.IllegalStateException: boom"));
        CrashHandler.getInstance(app).init(app);
        assertEquals("", log.getString("crash", null));
    }
}
