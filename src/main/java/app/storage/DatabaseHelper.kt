package app.storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's SQLite schema. Values are read back as strings and parsed, and where clauses bind
 * their arguments as text, so numbers and flags (0/1) are INTEGER columns.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "skradio.db", null, 1) {

    /**
     * Runs only when the file is first created. With version 1 and an empty onUpgrade, existing
     * installs keep the tables they already have.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE alarms (id_alarm INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, is_active INTEGER NOT NULL, is_increasing_volume INTEGER NOT NULL, is_repeating INTEGER NOT NULL, volume INTEGER NOT NULL, id_radio_source INTEGER NOT NULL, hour INTEGER NOT NULL, minute INTEGER NOT NULL, postpone_mins INTEGER NOT NULL)")
        // day: 0 = Monday .. 6 = Sunday; postponed_time: epoch ms of a pending snooze, 0 for none.
        db.execSQL("CREATE TABLE schedules (id_schedule INTEGER PRIMARY KEY AUTOINCREMENT, id_alarm INTEGER NOT NULL, day INTEGER NOT NULL, postponed_time INTEGER)")
        db.execSQL("CREATE TABLE radio_times (id_radio_time INTEGER PRIMARY KEY AUTOINCREMENT, radio_name TEXT NOT NULL, month_code TEXT NOT NULL, time INTEGER NOT NULL, listen_count INTEGER NOT NULL)")
        // Because pref_key is UNIQUE, inserting a key that already exists fails, and
        // SQLiteDatabase.insert returns -1; changes go through the row id instead.
        db.execSQL("CREATE TABLE preferences (id_preference INTEGER PRIMARY KEY AUTOINCREMENT, pref_key TEXT NOT NULL UNIQUE, pref_value TEXT NOT NULL)")
        // Stations: "radios" holds the stored ones, "default_radios" the list used while none are
        // stored.
        for (table in arrayOf("radios", "default_radios")) {
            // Both tables share one column list so Radio.load reads either one. AUTOINCREMENT
            // never reuses the id of a deleted row.
            db.execSQL("CREATE TABLE $table (id_radio INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, name TEXT, url TEXT, stream_url TEXT, slug TEXT, logo_url TEXT, website TEXT, country TEXT, language TEXT, codec TEXT, bitrate INTEGER NOT NULL DEFAULT 0, tags TEXT, description TEXT, city TEXT, news TEXT, news_link TEXT, position INTEGER NOT NULL DEFAULT 0, sort_order INTEGER NOT NULL DEFAULT 0, hidden INTEGER NOT NULL DEFAULT 0, favourite INTEGER NOT NULL DEFAULT 0, own INTEGER NOT NULL DEFAULT 0, last_updated INTEGER, times_id TEXT, stats_disabled INTEGER NOT NULL DEFAULT 0, stream_id TEXT)")
        }
        // There is no AUTOINCREMENT here: the id is the API's genre id, supplied on insert.
        db.execSQL("CREATE TABLE genres (id_genre INTEGER PRIMARY KEY, name TEXT NOT NULL)")
        // id_radio holds a radios row id, but no constraint ties the two tables together.
        db.execSQL("CREATE TABLE radio_genres (id_radio_genre INTEGER PRIMARY KEY AUTOINCREMENT, id_radio INTEGER NOT NULL, id_genre INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE socials (id_social INTEGER PRIMARY KEY AUTOINCREMENT, id_radio INTEGER NOT NULL, name TEXT, url TEXT)")
        // The settings whose default is not "0" (what PlayerSettingsViewModel.resetDefaults sets).
        for ((key, value) in arrayOf("key_buffer_size" to "5000", "key_widget_transparency" to "3", "key_is_media_notification_enabled" to "1")) {
            // With these rows seeded, KeyValueStore finds the keys stored and reads "5000", "3" or
            // "1" instead of the "0" default.
            db.insert("preferences", null, ContentValues().apply { put("pref_key", key); put("pref_value", value) })
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
