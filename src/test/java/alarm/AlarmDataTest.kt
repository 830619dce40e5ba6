package alarm

import android.content.ContentValues
import android.database.sqlite.SQLiteConstraintException
import com.cylerex.skradio.MyApplication.Companion as MyApp
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.DayOfWeek
import kotlin.concurrent.thread

/**
 * Robolectric supplies the Android framework and a working SQLite database.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmDataTest {
    @Test
    fun alarmWithWeekdaysArmsEachNextTimeAndDeactivateCancels() {
        // Monday and Saturday (0 = Monday .. 6 = Sunday).
        val alarm = Alarm(0, "Wake", true, false, true, 50, 0, 7, 30, 10).insertWithDays(arrayOf(0, 5))
        assertEquals(listOf(0, 5), Alarm(alarm.getId()).getDays().toList())
        // One trigger time per chosen weekday. The check uses sets, so order does not matter.
        assertEquals(setOf(nextAt(DayOfWeek.MONDAY, 7, 30), nextAt(DayOfWeek.SATURDAY, 7, 30)), armed().values.toSet())
        assertEquals(2, armed().size)

        alarm.deactivate()
        // Deactivating cancels every trigger and clears the active flag, both stored and in
        // activeAlarms.
        assertTrue(armed().isEmpty())
        assertFalse(Alarm(alarm.getId()).isActive())
        assertFalse(Alarm.activeAlarms.any { it.getId() == alarm.getId() })
    }

    @Test
    fun snoozeRearmsTheScheduleMinutesFromNow() {
        val alarm = Alarm(0, "Nap", true, false, true, 50, 0, 6, 0, 10).insertWithDays(arrayOf(2))
        // single() fails unless exactly one schedule is armed.
        val id = armed().keys.single()
        val before = System.currentTimeMillis()
        Schedule(id).postpone()
        val at = armed().getValue(id)
        // Now plus 10 minutes with the seconds dropped.
        assertTrue(at - before > 9 * 60_000 && at - before <= 10 * 60_000 && at % 60_000 == 0L)
        assertEquals(at, Schedule(id).getPostponedTime())
        alarm.delete()
        assertTrue(armed().isEmpty())
    }

    @Test
    fun listeningStatisticsAddUpAndReset() {
        val stats = RadioTime.repo
        stats.resetListenCounts()
        stats.recordListen("radio-b", "2501", 10)
        stats.recordListen("radio-a", "2501", 30)
        stats.recordListen("radio-a", "2501", 45)
        val json = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(stats.getAll())
        // radio-a's two listens add up: 30 + 45 = 75. It comes first though recorded second. Only
        // @Expose fields appear.
        assertEquals("""[{"radio_name":"radio-a","month_code":"2501","time":75},{"radio_name":"radio-b","month_code":"2501","time":10}]""", json)
        assertFalse(stats.hasEnoughListens())
        // Three records were not enough and ten are, so the threshold lies between them.
        repeat(7) { stats.recordListen("radio-c", "2502", 1) }
        assertTrue(stats.hasEnoughListens())

        stats.resetListenCounts()
        assertTrue(stats.getAll().isEmpty())
        assertFalse(stats.hasEnoughListens())
    }

    @Test
    fun aFailedUpdateLeavesTheStatisticsToOtherThreads() {
        RadioTime.repo.recordListen("radio-z", "2412", 30)
        // time is NOT NULL: the update fails and rolls back
        assertThrows(SQLiteConstraintException::class.java) {
            MyApp.getComponent().updateTable("radio_times", ContentValues().apply { putNull("time") })
        }
        // a listen recorded on another thread still gets the database
        val writer = thread(isDaemon = true) { RadioTime.repo.recordListen("radio-z", "2412", 15) }
        writer.join(5000)
        assertFalse(writer.isAlive)
    }
}
