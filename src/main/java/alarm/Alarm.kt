/*
 * Represents one alarm stored as a row of the "alarms" table, with its weekdays kept as rows of
 * the "schedules" table linked by id_alarm. An instance is built either from column values or from
 * an id via loadFromDatabase. insertWithDays and saveWithDays write the alarm row first, then the
 * day rows, then arm the schedules if the alarm is active. computeNextTime walks the schedules to
 * find the next firing, which feeds the "time until" text and the companion's next-alarm text. The
 * linked Radio is built lazily and cached until the radio source id changes.
 */
package alarm

import android.content.ContentValues
import android.content.Context
import app.core.RadioUtils
import app.core.ResourceStrings
import com.cylerex.skradio.MyApplication.Companion as MyApp
import com.cylerex.skradio.R
import java.text.SimpleDateFormat
import java.util.Calendar

class Alarm : Entity {
    private var alarmId: Int = 0
    private var name: String? = null
    private var isActive: Boolean = false
    private var isIncreasingVolume: Boolean = false
    private var isRepeating: Boolean = true
    private var volume: Int = 0
    private var radioSourceId: Int = 0
    private var hour: Int = 0
    private var minute: Int = 0
    private var postponeMins: Int = 0

    /**
     * Filled lazily by getRadioSource and cleared by setRadioSourceId when the id changes.
     */
    private var cachedRadioSource: Radio? = null

    constructor(
        alarmId: Int,
        name: String?,
        isActive: Boolean,
        isIncreasingVolume: Boolean,
        isRepeating: Boolean,
        volume: Int,
        radioSourceId: Int,
        hour: Int,
        minute: Int,
        postponeMins: Int
    ) {
        setId(alarmId)
        this.name = name
        this.isActive = isActive
        this.isIncreasingVolume = isIncreasingVolume
        this.isRepeating = isRepeating
        this.volume = volume
        setRadioSourceId(radioSourceId)
        this.hour = hour
        this.minute = minute
        this.postponeMins = postponeMins
    }

    /**
     * The id is set before loading, since the lookup receives this object and getId returns
     * alarmId.
     */
    constructor(alarmId: Int) {
        setId(alarmId)
        loadFromDatabase()
    }

    fun getVolume(): Int {
        return volume
    }

    fun isActive(): Boolean {
        return isActive
    }

    fun isIncreasingVolume(): Boolean {
        return isIncreasingVolume
    }

    fun isRepeating(): Boolean {
        return isRepeating
    }

    fun setActive(_isActive: Boolean) { isActive = _isActive }

    protected fun loadFromDatabase() {
        val result = MyApp.getComponent().selectEntity(this)
        this.name = result["name"]
        // Booleans are stored as integers: only 1 reads as true, and a missing column throws
        // through the !! operator.
        this.isActive = 1 == result["is_active"]!!.toInt()
        this.isIncreasingVolume = 1 == result["is_increasing_volume"]!!.toInt()
        this.isRepeating = 1 == result["is_repeating"]!!.toInt()
        this.volume = result["volume"]!!.toInt()
        setRadioSourceId(result["id_radio_source"]!!.toInt())
        this.hour = result["hour"]!!.toInt()
        this.minute = result["minute"]!!.toInt()
        this.postponeMins = result["postpone_mins"]!!.toInt()
    }

    fun setHour(_hour: Int) {hour = _hour }

    fun setRadioSourceId(_radioSourceId: Int) {
        // The cache is dropped only when the id actually changes. Calling getRadioSource in the
        // condition may first build and cache a Radio for the current id, and failures there are
        // swallowed.
        if (this.radioSourceId != _radioSourceId && this.getRadioSource() != null) {
            this.cachedRadioSource = null
        }
        this.radioSourceId = _radioSourceId
    }

    fun setIncreasingVolume(_isIncreasingVolume: Boolean) { isIncreasingVolume = _isIncreasingVolume }

    fun setMinute(_minute: Int) {
        minute = _minute
    }

    fun setName(_name: String?) {
        this.name = _name
    }

    fun setPostponeMins(_postponeMins: Int) {
        this.postponeMins = _postponeMins
    }

    fun setRepeating(_isRepeating: Boolean) { isRepeating = _isRepeating }

    fun setVolume(_volume: Int) { volume = _volume }

    /**
     * The order matters: the row is updated, the existing schedules are cancelled, the new day
     * rows are inserted, and only an active alarm is rearmed from what loadSchedules then returns.
     */
    fun saveWithDays(days: Array<Int?>?): Alarm {
        MyApp.getComponent().updateEntity(this)
        cancelSchedules()
        saveSchedules(days)
        if (isActive) scheduleAll()
        return this
    }

    override fun getId(): Int {
        return alarmId
    }

    override fun getTableName(): String {
        return "alarms"
    }

    override fun getIdColumn(): String {
        return "id_alarm"
    }

    override fun getContentValues(): ContentValues {
        val values = ContentValues()
        values.put("name", name)
        values.put("is_active", if (isActive) 1 else 0)
        values.put("is_increasing_volume", if (isIncreasingVolume) 1 else 0)
        values.put("is_repeating", if (isRepeating) 1 else 0)
        values.put("volume", volume)
        values.put("id_radio_source", radioSourceId)
        values.put("hour", hour)
        values.put("minute", minute)
        values.put("postpone_mins", postponeMins)
        return values
    }

    override fun setId(_id: Int) {
        alarmId = _id
    }

    /**
     * Schedules are built with getId(), so the alarm row is inserted before them.
     */
    fun insertWithDays(days: Array<Int?>?): Alarm {
        MyApp.getComponent().insertEntity(this)
        saveSchedules(days)
        if (isActive) scheduleAll()
        return this
    }

    /**
     * Schedules are cancelled while the alarm row still exists, because loadSchedules looks them
     * up by this alarm's id.
     */
    override fun delete() {
        cancelSchedules()
        MyApp.getComponent().deleteEntity(this)
    }

    /**
     * This does nothing if the alarm is already inactive, so repeated calls cause no database
     * write; activate mirrors this.
     */
    fun deactivate() {
        if (isActive) {
            isActive = false
            MyApp.getComponent().updateEntity(this)
            deactivateSchedules()
        }
    }

    fun activate() {
        if (!isActive) {
            isActive = true
            MyApp.getComponent().updateEntity(this)
            scheduleAll()
        }
    }

    fun scheduleAll() {
        for (schedule: Schedule in loadSchedules()) schedule.scheduleAlarm()
    }

    /**
     * Days come back in the row order of the schedules query, since no ordering is requested.
     */
    fun getDays(): Array<Int?> =
        loadSchedules().map { it.getDay() }.toTypedArray()

    /**
     * requireNoNulls would throw on a null day, but loadSchedules always yields a non-null Int
     * day.
     */
    fun getDaysText() = RadioUtils.describeWeekdays(getDays().requireNoNulls())

    fun getHour(): Int {
        return hour
    }

    fun getMinute(): Int {
        return minute
    }

    fun getName(): String? {
        return name
    }

    override fun toString(): String {
        // This throws if the name is null.
        return name!!
    }

    fun getTimeUntilText(ctx: Context): String? {
        val time: Calendar? = computeNextTime()
        if (time != null) {
            val now = Calendar.getInstance()
            // Integer division truncates at each step. For example, 1 day, 3 hours and 5 minutes
            // ahead gives diffSecs 97500, diffMins 1625, diffHours 27, days 1, hours 3 and minutes
            // 5. The text is null when there are no schedules.
            val diffSecs: Long = (time.timeInMillis - now.timeInMillis) / 1000
            val diffMins: Long = diffSecs / 60
            val diffHours: Long = diffMins / 60
            val days: Long = diffHours / 24
            val hours: Int = (diffHours % 24).toInt()
            val minutes: Int = (diffMins % 60).toInt()

            val r = ctx.resources
            val days_str = r.getQuantityString(R.plurals.next_alarm_time_days, days.toInt(), days.toInt())
            val hours_str = r.getQuantityString(R.plurals.next_alarm_time_hours, hours, hours)
            val mins_str = r.getQuantityString(R.plurals.next_alarm_time_minutes, minutes, minutes)

            return if (days > 0) {
                ctx.getString(R.string.next_alarm_time, days_str, hours_str, mins_str)
            } else if (diffHours > 0) {
                ctx.getString(R.string.next_alarm_time_hours_mins, hours_str, mins_str)
            } else {
                ctx.getString(R.string.next_alarm_time_mins, mins_str)
            }
        }
        return null
    }

    fun getPostponeMins(): Int {
        return postponeMins
    }

    fun getRadioSource(): Radio? {
        // If constructing the Radio throws, the cache stays null and the next call tries again.
        if (cachedRadioSource == null) try {
            cachedRadioSource = Radio(radioSourceId)
        } catch (e: Exception) {
            // ignore
        }
        return cachedRadioSource
    }

    fun getTimeText(): String {
        // The time is zero-padded to 24-hour form, so hour 7 and minute 5 give "07:05".
        return String.format("%02d:%02d", hour, minute)
    }

    private fun saveSchedules(days: Array<Int?>?) {
        // Each day becomes a new Schedule with id 0, this alarm's id and no postponed time. A null
        // element throws, and a null array inserts an empty list.
        MyApp.getComponent().insertEntities(
            days?.map { Schedule(0, getId(), it!!, 0) }?.toList() ?: emptyList<Schedule>()
        )
    }

    private fun cancelSchedules() {
        for (schedule: Schedule in loadSchedules()) schedule.cancel()
    }

    private fun deactivateSchedules() {
        for (schedule: Schedule in loadSchedules()) schedule.deactivate()
    }

    // Earliest upcoming occurrence over all schedule days, including postponed times
    private fun computeNextTime(): Calendar? {
        // Returns null if the alarm has no schedules.
        val now: Calendar = Calendar.getInstance()
        var time: Calendar? = null
        for (schedule: Schedule in loadSchedules()) {
            var t: Calendar = Calendar.getInstance()
            // Setting DAY_OF_WEEK moves within the current calendar week. For example, if it is
            // now Wednesday at 10:00, a Monday 08:00 schedule lands on a past Monday and is pushed
            // one week ahead.
            t[Calendar.DAY_OF_WEEK] = RadioUtils.mapDayOfWeek(schedule.getDay())
            t[Calendar.HOUR_OF_DAY] = hour
            t[Calendar.MINUTE] = minute
            t[Calendar.SECOND] = 0
            t[Calendar.MILLISECOND] = 0
            // Using <= means a time equal to now is also moved to next week.
            if (t <= now) {
                t.add(Calendar.DAY_OF_MONTH, 7)
            }
            if (time == null || t <= time) {
                time = t.clone() as Calendar
            }

            val postponedTime = schedule.getPostponedTime()
            // A postponed time wins only if it is not in the past and not later than the best time
            // so far. time!! is non-null here because it was assigned just above.
            if (postponedTime > 0) {
                t = Calendar.getInstance()
                t.timeInMillis = postponedTime
                if (now <= t && t <= time!!) {
                    time = t.clone() as Calendar
                }
            }
        }
        return time
    }

    private fun loadSchedules(): List<Schedule> {
        val rows = MyApp.getComponent().selectAll(
            "schedules", getIdColumn() + " = ?",
            arrayOf(
                getId().toString()
            ), null
        )
        return rows.map { row ->
            val id = row["id_schedule"]!!.toInt()
            val alarmId = row[getIdColumn()]!!.toInt()
            val day = row["day"]!!.toInt()
            // A null postponed_time reads as 0, which computeNextTime treats as not postponed.
            val postponeTime = row["postponed_time"]?.toLong() ?: 0L

            Schedule(id, alarmId, day, postponeTime)
        }
    }

    companion object {
        // Earliest upcoming time among the active alarms
        private val nextAlarmTime: Calendar?
            get() {
                var alarmTime: Calendar? = null
                val alarms = activeAlarms
                for (alarm in alarms) {
                    val t: Calendar? = alarm.computeNextTime()
                    if (t != null && (alarmTime == null || t <= alarmTime)) {
                        alarmTime = t
                    }
                }
                return alarmTime
            }

        /**
         * Rows are ordered by hour, then minute, then name, and a null where clause returns every
         * alarm.
         */
        private fun queryAlarms(
            where: String?,
            args: Array<String>?
        ): List<Alarm> {
            val result = MyApp.getComponent().selectAll(
                "alarms", where, args,
                "hour, minute, name"
            )
            return result.map { row ->
                Alarm(
                    row["id_alarm"]!!.toInt(),
                    row["name"],
                    1 == row["is_active"]!!.toInt(),
                    1 == row["is_increasing_volume"]!!.toInt(),
                    1 == row["is_repeating"]!!.toInt(),
                    row["volume"]!!.toInt(),
                    row["id_radio_source"]!!.toInt(),
                    row["hour"]!!.toInt(),
                    row["minute"]!!.toInt(),
                    row["postpone_mins"]!!.toInt()
                )
            }
        }

        fun getNextAlarmText() : String {
            val nextAlarmTime: Calendar? = this.nextAlarmTime
            return if (nextAlarmTime != null) {
                // The pattern gives an abbreviated weekday and a 24-hour time in the default
                // locale.
                SimpleDateFormat("E, HH:mm").format(nextAlarmTime.time)
            } else {
                with(ResourceStrings) { String.noAlarmText() }
            }
        }

        /**
         * This is a fresh query on each access, matching rows whose is_active is stored as 1.
         */
        val activeAlarms: List<Alarm>
            get() = queryAlarms("is_active = ?", arrayOf("1"))

        val allAlarms: List<Alarm>
            get() = queryAlarms(null, null)
    }
}
