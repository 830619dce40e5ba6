package alarm

import android.app.AlarmManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

// Trigger time of each armed schedule, by its "id_schedule".
fun armed(): Map<Int, Long> = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms
    .associate { shadowOf(it.operation).savedIntent.getIntExtra("id_schedule", -1) to it.triggerAtTime }

// The next time at this weekday, hour and minute, from now.
fun nextAt(day: DayOfWeek, hour: Int, minute: Int): Long {
    val now = ZonedDateTime.now()
    // Seconds and nanoseconds are dropped so the time matches a trigger set to the minute.
    var t = now.with(TemporalAdjusters.nextOrSame(day)).withHour(hour).withMinute(minute).truncatedTo(ChronoUnit.MINUTES)
    // nextOrSame can give today at an hour already passed, or this very minute; such a time rolls
    // a week on, so the result is always in the future.
    if (!t.isAfter(now)) t = t.plusWeeks(1)
    return t.toInstant().toEpochMilli()
}
