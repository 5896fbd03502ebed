/*
 * Broadcast receiver named in the ':main_process' daemon configuration; onReceive does nothing
 * with the broadcast.
 */
package app.selravio.flashlight.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MainReceiver  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
