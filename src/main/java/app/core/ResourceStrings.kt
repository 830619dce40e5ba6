package app.core

// The app's string helpers.
object ResourceStrings {
    // The empty string.
    fun resolve(string: String.Companion): String = ""

    // The next-alarm text when no alarm is set: empty, so the main screen shows its own label.
    fun String.Companion.noAlarmText(): String = ""
}
