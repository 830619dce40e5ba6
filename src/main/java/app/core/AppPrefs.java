package app.core;

import alarm.Radio;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylerex.skradio.MyApplication;
import com.cylerex.skradio.R;

import java.util.concurrent.TimeUnit;

public final class AppPrefs {
    public static final AppPrefs INSTANCE = new AppPrefs();

    private AppPrefs() {}

    /**
     * Every accessor here uses the "GrRadioPrefs" file; keys come from string resources, so
     * renaming a resource orphans the stored value.
     */
    public final void setEqualizerPreset(Context context, short preset) {
        SharedPreferences prefs = context.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The short is widened and stored as an int; the getter narrows it back.
        editor.putInt(context.getString(R.string.pref_last_station), preset);
        editor.apply();
    }

    public final void setEqualizerBandLevel(Context ctx, short band, short level) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Key is the resource string with the band number appended, e.g. band 7 gives
        // "<key>7". The level is stored as an int.
        editor.putInt(ctx.getString(R.string.pref_last_station_volume) + (int) band, level);
        editor.apply();
    }

    public final void setEqualizerEnabled(Context ctx, boolean enabled) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(ctx.getString(R.string.pref_tutorial_shown), enabled);
        editor.apply();
    }

    public final void setCurrentRadioId(Context ctx, int id) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(ctx.getString(R.string.saved_theme_id), id);
        editor.apply();
    }

    public final void setAlarmTime(Context ctx, int hour, int minute) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stored zero-padded as "HH:MM", e.g. 7 and 5 give "07:05". String.format uses the default
        // locale.
        editor.putString(ctx.getString(R.string.schedule_time), String.format("%02d:%02d", hour, minute));
        editor.apply();
    }

    public final void setSleepTimerMinutes(Context ctx, int minutes) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(ctx.getString(R.string.snooze_minutes), minutes);
        editor.apply();
    }

    public final void setHighQuality(Context ctx, boolean highQuality) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(ctx.getString(R.string.alarm_enabled), highQuality);
        editor.apply();
    }

    public final void setLastUpdateTime(Context ctx, long time) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(ctx.getString(R.string.prefs_key_last_update), time);
        editor.apply();
    }

    public final short getEqualizerPreset(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        // -1 means no preset has been saved yet.
        return (short) prefs.getInt(ctx.getString(R.string.pref_last_station), -1);
    }

    public final short getEqualizerBandLevel(Context ctx, short band) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        // Uses the same per-band key as setEqualizerBandLevel; defaults to 0 when unset.
        return (short) prefs.getInt(
                ctx.getString(R.string.pref_last_station_volume) + (int) band,
                0
        );
    }

    public final int getCurrentRadioId() {
        Context ctx = MyApplication.Companion.getContext();
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        return prefs.getInt(ctx.getString(R.string.saved_theme_id), 0);
    }

    public final Radio getCurrentRadio() {
        return new Radio(getCurrentRadioId());
    }

    public final String getAlarmTime() {
        Context ctx = MyApplication.Companion.getContext();
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        // Returns null if no alarm time has been saved.
        return prefs.getString(ctx.getString(R.string.schedule_time), null);
    }

    public final int getSleepTimerMinutes(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        return prefs.getInt(ctx.getString(R.string.snooze_minutes), 0);
    }

    public final boolean isHighQuality(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        // High quality is on until it is explicitly turned off.
        return prefs.getBoolean(ctx.getString(R.string.alarm_enabled), true);
    }

    public final long getLastUpdateTime(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        return prefs.getLong(ctx.getString(R.string.prefs_key_last_update), 0L);
    }

    /**
     * Due when no check has been recorded yet (stored 0) or when at least one hour, 3,600,000 ms,
     * has passed since markCheckTime. A wall clock moved backwards delays the next check.
     */
    public final boolean isCheckDue(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        long lastCheck = prefs.getLong(ctx.getString(R.string.prefs_key_last_check), 0L);
        if (lastCheck == 0L) return true;
        return System.currentTimeMillis() - lastCheck >= TimeUnit.HOURS.toMillis(1);
    }

    public final void markCheckTime(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(ctx.getString(R.string.prefs_key_last_check), System.currentTimeMillis());
        editor.apply();
    }

    public final boolean isEqualizerEnabled(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("GrRadioPrefs", Context.MODE_PRIVATE);
        return prefs.getBoolean(ctx.getString(R.string.pref_tutorial_shown), false);
    }
}
