/*
 * Declares only onBind, so starting it runs Service's default lifecycle and does no work of its
 * own.
 */
package app.selravio.flashlight.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service paired with lib_process in FlashApplication's daemon setup. It only holds its
 * process and cannot be bound.
 */
public class LibService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
