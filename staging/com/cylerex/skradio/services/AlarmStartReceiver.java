// Forward declaration (../shared/DESIGN.md "Build"): the real AlarmStartReceiver comes with issue 10.
package com.cylerex.skradio.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmStartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
