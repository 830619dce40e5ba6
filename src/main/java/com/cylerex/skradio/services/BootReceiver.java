/*
 * On a boot-completed broadcast, queues one background job that reschedules the stored alarms; any
 * other action is ignored.
 */
package com.cylerex.skradio.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context ctx, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            // WorkManager runs the job outside onReceive, so the rescheduling is not bound to the
            // receiver's short lifetime.
            OneTimeWorkRequest rebootReceiverWorkRequest =
                    new OneTimeWorkRequest.Builder(RescheduleAlarmsWorker.class).build();
            WorkManager.getInstance(ctx).enqueue(rebootReceiverWorkRequest);
        }
    }
}
