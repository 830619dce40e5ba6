/*
 * Arms a timeout for each start/stop token that, once it elapses, tells the launcher to stop that
 * token's work, and disarms it on request. startTimer records the runnable in the map under the
 * lock and then schedules it. stopTimer removes the runnable under the same lock and cancels it
 * outside the lock. The map is the only state shared between callers.
 */
package app.scheduling;

import androidx.work.RunnableScheduler;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class WorkTimer {
   private final WorkLauncher launcher;
   private final RunnableScheduler scheduler;
   /**
    * Delay applied to every timer this instance starts.
    */
   private final long timeoutMillis;
   /**
    * Guards only the map; scheduler calls run outside it.
    */
   private final Object lock;
   private final Map<StartStopToken, Runnable> timeouts;

   public WorkTimer(RunnableScheduler runnableScheduler, WorkLauncher launcher, long timeoutMillis) {
      this.scheduler = runnableScheduler;
      this.launcher = launcher;
      this.timeoutMillis = timeoutMillis;
      this.lock = new Object();
      this.timeouts = new LinkedHashMap<>();
   }

   // Defaults to a timeout of 90 minutes.
   public WorkTimer(RunnableScheduler runnableScheduler, WorkLauncher launcher) {
      this(runnableScheduler, launcher, TimeUnit.MINUTES.toMillis(90L));
   }

   public final void startTimer(StartStopToken token) {
      // Once the timeout elapses, the work for this token is stopped with reason code 3.
      Runnable runnable = () -> this.launcher.stopWork(token, 3);
      synchronized (this.lock) {
         // A token already present gets its entry replaced, so stopTimer cancels only the newest
         // runnable. An entry stays in the map after its runnable fires, until stopTimer removes
         // it.
         this.timeouts.put(token, runnable);
      }

      this.scheduler.scheduleWithDelay(this.timeoutMillis, runnable);
   }

   public final void stopTimer(StartStopToken token) {
      Runnable runnable;
      synchronized (this.lock) {
         // Returns null for a token never started or already stopped, which makes the cancel below
         // a no-op.
         runnable = this.timeouts.remove(token);
      }

      if (runnable != null) {
         this.scheduler.cancel(runnable);
      }

   }
}
