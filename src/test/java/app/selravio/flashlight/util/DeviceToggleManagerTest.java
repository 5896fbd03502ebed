/*
 * Checks DeviceToggleManager's torch blinking: a second start while already blinking is ignored,
 * and a start after stopBlink begins a fresh blink.
 */
package app.selravio.flashlight.util;

import org.junit.Test;

import app.selravio.flashlight.AppTestBase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DeviceToggleManagerTest extends AppTestBase {

    @Test
    public void secondStartIsIgnoredAndARestartBlinksFromOn() {
        DeviceToggleManager manager = DeviceToggleManager.getInstance(app);
        manager.startBlink(1000);
        // This second start must be ignored. The torch is still off at 500 ms and first turns on
        // at 1000 ms, a pattern that fits only the 1000 ms period.
        manager.startBlink(100);
        idle(500);
        assertFalse(torchOn());
        idle(500);
        assertTrue(torchOn());
        manager.stopBlink();
        // stopBlink must turn the torch off at once.
        assertFalse(torchOn());
        manager.startBlink(1000);
        idle(1000);
        // After the restart the torch is on at 1000 ms and off at 2000 ms.
        assertTrue(torchOn());
        idle(1000);
        assertFalse(torchOn());
    }
}
