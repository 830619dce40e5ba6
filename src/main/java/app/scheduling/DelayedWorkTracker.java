package app.scheduling;

import androidx.work.impl.Scheduler;

import java.util.HashMap;
import java.util.Map;

import androidx.work.impl.model.WorkSpec;
import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.RunnableScheduler;

/**
 * Schedules work for some time in the future.
 */
public class DelayedWorkTracker {

    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    final Scheduler processor;
    private final RunnableScheduler scheduler;
    private final Map mRunnables;
    private final Clock clock;

    public DelayedWorkTracker(Scheduler processor, RunnableScheduler scheduler,
            Clock clock) {
        this.processor = processor;
        this.scheduler = scheduler;
        this.clock = clock;
        mRunnables = new HashMap();
    }

    /**
     * Schedules work for execution sometime in the future. Replaces existing work if the ID exists.
     * @param workSpec {@link WorkSpec}
     * @param triggerAt Timestamp, in the time base of the {@link Clock}, when the workSpec should be
     *                  enqueued for execution
     */
    public void schedule(final WorkSpec workSpec, long triggerAt) {
        // Any earlier runnable for this id is taken out and cancelled first, so rescheduling
        // replaces it and at most one runnable per id is held here.
        Runnable runnable = (Runnable) mRunnables.remove(workSpec.id);
        if (runnable != null) {
            scheduler.cancel(runnable);
        }

        runnable = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(TAG, "Scheduling work " + workSpec.id);
                processor.schedule(workSpec);
            }
        };

        // Kept by id so that cancel(String) and later schedule calls can find this exact runnable.
        mRunnables.put(workSpec.id, runnable);
        long now = clock.currentTimeMillis();
        // For example, triggerAt 10000 with now 7000 gives a delay of 3000 ms.
        long delay = triggerAt - now;
        scheduler.scheduleWithDelay(delay, runnable);
    }

    /**
     * Cancels the work if it had already been scheduled using
     * {@link #schedule(WorkSpec, long)}.
     *
     * @param workSpecId {@link WorkSpec#id}
     */
    public void cancel(String workSpecId) {
        // An id that was never scheduled finds nothing here, so the call does nothing.
        Runnable runnable = (Runnable) mRunnables.remove(workSpecId);
        if (runnable != null) {
            scheduler.cancel(runnable);
        }
    }
}
