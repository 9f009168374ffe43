/*
 * Shows a toast with CommVars.isConnected for each broadcast it receives. When the screen turns
 * off, it starts AnimationActivityk.
 */
package com.renrorel.exp_anim.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.renrorel.exp_anim.AnimationActivityk;

public class LockBroadCastReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, CommVars.isConnected + "", Toast.LENGTH_SHORT).show();
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

            Intent ilock = new Intent(context, AnimationActivityk.class);
            // Starting an activity from a receiver's non-activity context needs
            // FLAG_ACTIVITY_NEW_TASK.
            ilock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(ilock);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

        }
    }
}
