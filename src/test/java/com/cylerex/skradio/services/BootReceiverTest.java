package com.cylerex.skradio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.startup.InitializationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import alarm.Alarm;

import java.util.Collections;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    @Test
    public void aBootRearmsTheActiveAlarmsOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The database outlives a test, so earlier alarms are removed first.
        for (Alarm alarm : Alarm.Companion.getAllAlarms()) alarm.delete();
        Alarm on = new Alarm(0, "On", true, false, true, 50, 0, 7, 0, 10).insertWithDays(new Integer[]{4});
        new Alarm(0, "Off", false, false, true, 50, 0, 8, 0, 10).insertWithDays(new Integer[]{5});
        // Only the active alarm is armed on insert. Its trigger time is kept to compare after
        // rescheduling.
        long onAt = alarms.getScheduledAlarms().get(0).getTriggerAtMs();
        // A reboot drops every alarm.
        while (alarms.getNextScheduledAlarm() != null) {
        }

        // The device's part: Android creates the manifest's androidx.startup provider (WorkManager) as the process starts.
        if (!WorkManager.isInitialized()) {
            // The authority is the package name plus ".androidx-startup", as androidx.startup
            // declares it. The guard avoids initializing WorkManager twice in one process.
            Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        }
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The receiver only enqueues work tagged with the worker's class name. The re-arming
        // happens in doWork.
        assertFalse(WorkManager.getInstance(app).getWorkInfosByTag(RescheduleAlarmsWorker.class.getName()).get().isEmpty());
        // The work as WorkManager runs it.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, EmptyCoroutineContext.INSTANCE, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new RescheduleAlarmsWorker(app, params).doWork());

        // Only the active alarm is armed again, and at the same time as before the reboot.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(onAt, alarms.getScheduledAlarms().get(0).getTriggerAtMs());
        on.delete();
    }
}
