/*
 * A background job that walks the active alarms from Alarm's companion, asks each one to schedule
 * itself again, then reports success.
 */
package com.cylerex.skradio.services;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.Worker;

import alarm.Alarm;

import java.util.Iterator;

public final class RescheduleAlarmsWorker extends Worker {
    public RescheduleAlarmsWorker(Context ctx, WorkerParameters workerParams) {
        super(ctx, workerParams);
    }

    @Override
    public Result doWork() {
        // Schedule every active alarm again
        Iterator it = Alarm.Companion.getActiveAlarms().iterator();

        while (it.hasNext()) {
            ((Alarm) it.next()).scheduleAll();
        }

        // Success is reported whatever the alarms did, so WorkManager will not retry this job.
        return Result.success();
    }
}
