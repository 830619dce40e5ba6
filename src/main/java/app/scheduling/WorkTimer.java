package app.scheduling;

import androidx.work.impl.A_2;
import androidx.work.impl.N_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import work.RunnableScheduler;

public final class WorkTimer {
   private final N_2 launcher;
   private final RunnableScheduler scheduler;
   private final long timeoutMillis;
   private final Object lock;
   private final Map<A_2, Runnable> timeouts;

   public WorkTimer(RunnableScheduler runnableScheduler, N_2 launcher, long timeoutMillis) {
      this.scheduler = runnableScheduler;
      this.launcher = launcher;
      this.timeoutMillis = timeoutMillis;
      this.lock = new Object();
      this.timeouts = new LinkedHashMap<>();
   }

   // Defaults to a timeout of 90 minutes.
   public WorkTimer(RunnableScheduler runnableScheduler, N_2 launcher) {
      // 90 minutes is 5400000 ms.
      this(runnableScheduler, launcher, TimeUnit.MINUTES.toMillis(90L));
   }

   public final void startTimer(A_2 token) {
      // Once the timeout elapses, the work for this token is stopped with reason code 3.
      Runnable runnable = () -> this.launcher.c(token, 3);
      // Only access to the map is guarded by the lock. The scheduler calls are made outside it.
      synchronized (this.lock) {
         this.timeouts.put(token, runnable);
      }

      this.scheduler.scheduleWithDelay(this.timeoutMillis, runnable);
   }

   public final void stopTimer(A_2 token) {
      Runnable runnable;
      synchronized (this.lock) {
         // The entry is removed under the lock, so a given runnable is handed to cancel at most
         // once.
         runnable = this.timeouts.remove(token);
      }

      // Null when the token was never started or was already stopped. Then nothing is cancelled.
      if (runnable != null) {
         this.scheduler.cancel(runnable);
      }

   }
}
