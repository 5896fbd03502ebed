/*
 * Passes every broadcast it receives, with its context and intent, to ReferrerTracker together
 * with a fixed endpoint string and an id string.
 */
package app.selravio.flashlight.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.b.tracking.ReferrerTracker;

public class InstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ReferrerTracker.trackReferrer(context, intent, "http://tracker.example/dzzb", "190");
    }
}
