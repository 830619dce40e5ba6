/*
 * Collects the app's shared helpers: scheduling and cancelling alarm broadcasts, computing the
 * next daily or weekly trigger time, turning durations and weekday sets into display text,
 * matching and normalising radio names, checking connectivity, call state and API level, and
 * opening a mail chooser. The alarm path runs from scheduleAlarmById through setAlarmAt to
 * scheduleClockAlarm, and cancelAlarm must rebuild a matching PendingIntent to undo it. The app
 * numbers weekdays 0 to 6 starting at Monday, and mapDayOfWeek and shortWeekdayName convert that
 * numbering to Calendar's. State lives only in the Android system services the methods reach
 * through MyApplication.context or a passed Context.
 */
package app.core

import alarm.Radio
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import com.cylerex.skradio.MyApplication
import com.cylerex.skradio.R
import com.cylerex.skradio.services.AlarmStartReceiver
import com.google.android.gms.common.GoogleApiAvailability
import java.text.Collator
import java.text.DateFormatSymbols
import java.text.Normalizer
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

object RadioUtils {

    /**
     * The schedule id is both the PendingIntent request code and the extra, so each id owns one
     * alarm, and rescheduling the same id replaces the extra because of FLAG_UPDATE_CURRENT.
     */
    fun scheduleAlarmById(time: Long, id: Int) {
        val appContext = MyApplication.context
        val intent = Intent(appContext, AlarmStartReceiver::class.java).apply {
            putExtra("id_schedule", id)
        }

        setAlarmAt(time, PendingIntent.getBroadcast(appContext, id, intent, withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT))!!)
    }

    fun cancelAlarm(id: Int) {
        val appContext = MyApplication.context
        val alarmMgr = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // The intent carries no extra, but PendingIntent matching ignores extras, so the same
        // receiver class and request code find the alarm set by scheduleAlarmById.
        alarmMgr.cancel(PendingIntent.getBroadcast(
            appContext,
            id,
            Intent(appContext, AlarmStartReceiver::class.java),
            withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        ))
    }

    // A row that leads out of the app: its title is underlined as a link.
    fun applyLinkStyle(view: View) {
        // The flag is ORed in, so existing paint flags are kept; a view without R.id.title is left
        // unchanged.
        view.findViewById<TextView>(R.id.title)?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
    }

    /**
     * The recipient address is read from R.string.mail.
     */
    fun sendEmail(context: Context, subject: String, body: String, chooserTitle: String?) {
        val mailto = context.getString(R.string.mail)
        startEmailChooser(context, subject, body, chooserTitle, mailto)
    }

    /**
     * Each field is cut to its range, and hours wrap at 24: 3,725,000 ms gives 1 h, 2 min, 5 s, so
     * "01:02:05", while 65,000 ms has no hours field and gives "01:05".
     */
    fun formatDuration(durationInMillis: Long): String {
        val seconds = (durationInMillis / 1000).toInt() % 60
        val minutes = ((durationInMillis / (1000 * 60)) % 60).toInt()
        val hours = ((durationInMillis / (1000 * 60 * 60)) % 24).toInt()

        val hoursPart = if (hours > 0) String.format("%02d", hours) + ":" else ResourceStrings.empty(String)
        return hoursPart + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
    }

    /**
     * Uses the app's 0-based weekday numbers; for [4, 0, 2], which is neither weekend nor
     * weekdays, the result is the short names for 0, 2 and 4 joined with ", ".
     */
    fun describeWeekdays(weekdays: Array<Int>?): String {
        val appContext = MyApplication.context

        if (weekdays.isNullOrEmpty()) return appContext.getString(R.string.notification_alarm_text_no_weekday)

        // Seven entries count as every day without checking their values.
        if (weekdays.size == 7) return appContext.getString(R.string.every_day)

        val list = weekdays.toMutableList()

        return when {
            isWeekendOnly(list) -> appContext.getString(R.string.weekend)
            isWeekdaysOnly(list) -> appContext.getString(R.string.weekdays)
            else -> list.sorted().joinToString { weekdayLabel(it) }
        }
    }

    /**
     * The day is set within the calendar's current week, which may already be past, so any result
     * at or before now moves forward one week; e.g. on Wednesday a Monday target lands next
     * Monday.
     */
    fun nextWeeklyTimeMillis(dayValue: Int, hour: Int, minute: Int): Long {
        val now = Calendar.getInstance()

        return now.clone().let { calendar ->
            (calendar as Calendar).apply {
                set(Calendar.DAY_OF_WEEK, mapDayOfWeek(dayValue))
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)

                if (this <= now) {
                    add(Calendar.DATE, 7)
                }

            }.timeInMillis
        }
    }

    /**
     * Seconds are zeroed before the check, so with now at 08:30:15 a target of 08:30 is already
     * past and moves to tomorrow.
     */
    fun nextDailyTimeMillis(hour: Int, minute: Int): Long {
        val now = Calendar.getInstance()

        return now.clone().let { calendar ->
            (calendar as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)

                if (this <= now) {
                    add(Calendar.DATE, 1)
                }
            }.timeInMillis
        }
    }

    /**
     * Slides a window the length of target over source and compares each window with a
     * default-locale Collator at the given strength, so at PRIMARY strength "Radio" is found in
     * "mi rádio". An empty target matches at index 0.
     */
    fun containsWithStrength(source: String, target: String, strength: Int): Boolean {
        if (target.length > source.length) {
            return false
        }

        val collator = Collator.getInstance()
        collator.strength = strength

        for (i in 0 .. (source.length - target.length)) {
            val substring = source.substring(i, i + target.length)
            if (collator.compare(substring, target) == 0) {
                return true
            }
        }

        return false
    }

    /**
     * True when date is strictly later than now minus the given hours; with hour 24 any date from
     * the last day, and any future date, passes.
     */
    fun isDateAfterHoursAgo(date: Date?, hour: Int): Boolean {
        if (date == null) {
            return false
        }

        val hoursAgo = Calendar.getInstance().apply {
            time = Date()
            add(Calendar.HOUR_OF_DAY, -hour)
        }

        return date.after(hoursAgo.time)
    }

    // Removes every radio that is not hidden and reports whether anything was removed.
    fun removeActiveRadios(radios: MutableList<Radio>): Boolean {
        return radios.removeAll(::isActive)
    }

    /**
     * Seconds and milliseconds are cleared before adding, so at 10:15:42 a value of 5 gives
     * 10:20:00.
     */
    fun calendarAfterMinutes(after: Int): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.MINUTE, after)
        }
    }

    fun extractHost(url: String?): String {
        if (url.isNullOrEmpty()) return ResourceStrings.empty(String)

        var host: String = url

        val p = Pattern.compile("^(?:https?://)?(?:www\\.)?([^?]+)")
        val m = p.matcher(url)

        if (m.find()) {
            val group: String = m.group(1)
            host = group.replace("[\\s\\-.,()!':]".toRegex(), ResourceStrings.empty(String))
        }

        return host
    }

    fun logoUrl(radio: Radio): String {
        return "https://assets.radio.example/storage/images/radio-logos/${radio.slug}.png"
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, which are then dropped,
     * so "Rádio Jazz" becomes "RadioJazz" after spaces and punctuation are removed too.
     */
    fun normalizeRadioName(input: String?): String {
        val normalizedString: String = Normalizer.normalize(input, Normalizer.Form.NFD)
        var name: String = normalizedString.replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), ResourceStrings.empty(String))
        name = name.replace("[\\s\\-.,()!':]".toRegex(), ResourceStrings.empty(String))

        return name
    }

    /**
     * Returns the first radio with that id, or null.
     */
    fun findRadioById(id: Int, radios: List<Radio>): Radio? {
        return radios.find { it.id == id }
    }

    fun getStoreLink(context: Context): String {
        return context.getString(R.string.title_settings_advanced)
    }

    fun getStoreName(context: Context): String {
        return context.getString(R.string.title_alarms)
    }

    /**
     * Every lookup that yields null ends in false; only the active network's internet capability
     * is checked.
     */
    fun isNetworkAvailable(ctx: Context): Boolean {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = cm.activeNetwork ?: return false
        val nc = cm.getNetworkCapabilities(network) ?: return false

        return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Needs both Wi-Fi transport and the internet capability on the active network.
     */
    fun isWifiConnected(ctx: Context): Boolean {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = cm.activeNetwork ?: return false
        val nc = cm.getNetworkCapabilities(network) ?: return false

        return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * From API 31 it returns false without asking TelephonyManager.
     */
    fun isInCall(context: Context): Boolean {
        if (isApiLevelAtLeast(Build.VERSION_CODES.S)) {
            return false
        }

        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.callState != TelephonyManager.CALL_STATE_IDLE
    }

    /**
     * Every PendingIntent built here passes through this, so none of them can be modified by the
     * receiving side.
     */
    fun withImmutableFlag(baseFlag: Int): Int {
        return baseFlag or PendingIntent.FLAG_IMMUTABLE
    }

    fun isPlayServicesAvailable(ctx: Context): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx) == 0
    }

    // Shifts the app's weekday index to Calendar's day-of-week numbering.
    fun mapDayOfWeek(day: Int): Int {
        // Maps 0 (Monday) to Calendar.MONDAY (2), 5 to SATURDAY (7) and 6 to SUNDAY (1).
        return (day + 1) % 7 + 1
    }

    // In the app's weekday numbering, 5 and 6 are the weekend days.
    private fun isWeekendOnly(days: List<Int>): Boolean =
        days.size == 2 &&
                days.contains(5) &&
                days.contains(6)

    /**
     * Exactly five entries, none of them 5 or 6.
     */
    private fun isWeekdaysOnly(days: List<Int>): Boolean =
        days.size == 5 &&
                !days.contains(5) &&
                !days.contains(6)

    private fun weekdayLabel(day: Int): CharSequence = shortWeekdayName(day)

    /**
     * Uses the same shift as mapDayOfWeek, because shortWeekdays is indexed by Calendar day
     * constants; the name follows the default locale and is upper-cased.
     */
    fun shortWeekdayName(day: Int): String {
        val dateFormatSymbols = DateFormatSymbols()

        val weekdays = dateFormatSymbols.shortWeekdays
        var index: Int = day + 1
        index %= 7
        index++

        return weekdays[index].trim().uppercase()
    }

    fun isApiLevelAtLeast(apiLevel: Int): Boolean {
        return android.os.Build.VERSION.SDK_INT >= apiLevel
    }

    fun isApiLevelBelow(apiLevel: Int): Boolean {
        return android.os.Build.VERSION.SDK_INT < apiLevel
    }

    /**
     * Uses an exact alarm before API 31 or when exact alarms are allowed, otherwise an inexact
     * one; both may fire in idle mode. A SecurityException from any call is caught and ignored, so
     * the caller gets no signal.
     */
    private fun setAlarmAt(time: Long, pending: PendingIntent) {
        try {
            val appContext = MyApplication.context
            val manager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (isApiLevelBelow(Build.VERSION_CODES.S) || manager.canScheduleExactAlarms()) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pending)
            } else {
                manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pending)
            }

            scheduleClockAlarm(manager, time, pending)
        } catch (_: SecurityException) {

        }
    }

    /**
     * The same PendingIntent is passed both as the AlarmClockInfo show intent and as the
     * operation.
     */
    private fun scheduleClockAlarm(manager: AlarmManager, time: Long, pending: PendingIntent) {
        val info = AlarmManager.AlarmClockInfo(time, pending)
        manager.setAlarmClock(info, pending)
    }

    private fun isActive(radio: Radio): Boolean = !radio.hidden

    /**
     * Matches by name rather than id or identity, returning the first index or -1.
     */
    fun indexOfRadio(radios: List<Radio>, radio: Radio): Int {
        for ((index, item) in radios.withIndex()) {
            if (item.name == radio.name) {
                return index
            }
        }
        return -1
    }

    private fun createEmailIntent(subject: String, body: String, mailTo: String): Intent {
        return Intent(Intent.ACTION_SENDTO).apply {
            type = "message/rfc822"
            data = Uri.Builder().scheme("mailto").build()
            putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
    }

    /**
     * If no activity resolves the intent, nothing happens and nothing is reported.
     */
    private fun startEmailChooser(
        context: Context,
        subject: String,
        body: String,
        chooserTitle: String?,
        mailTo: String,
    ) {
        val intent = createEmailIntent(subject, body, mailTo)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, chooserTitle))
        }
    }
}
