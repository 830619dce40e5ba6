/*
 * Holds the selected theme id as Compose snapshot state, maps ids to theme objects, and stores
 * five click listeners for callers to fetch later. applyStoredTheme copies the saved id into the
 * state, which observers read through getThemeIdFlow. createThemeById turns an id into a theme
 * with every color at its class default.
 */
package com.cylerex.skradio.viewModel;

import alarm.KeyValueStore;

import android.app.Application;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.AndroidViewModel;

public final class ThemeViewModel extends AndroidViewModel {

    public ThemeViewModel(Application application) {
        super(application);
    }

    /**
     * Each of the five listeners stays null until its setter is called, and its getter returns it
     * exactly as set.
     */
    private android.view.View.OnClickListener onClickRate;
    private android.view.View.OnClickListener onClickThemes;
    private android.view.View.OnClickListener onClickSettings;
    private android.view.View.OnClickListener onClickAbout;
    private android.view.View.OnClickListener onClickRestore;

    /**
     * Starts at 0 until applyStoredTheme runs, and createThemeById maps 0 to OceanTheme.
     */
    private final MutableIntState themeIdState = SnapshotIntStateKt.mutableIntStateOf(0);

    /**
     * This is the same object as themeIdState, exposed only through the State type so callers
     * observe it rather than set it.
     */
    private final State<Integer> themeIdFlow = this.themeIdState;

    public final android.view.View.OnClickListener getOnClickRate() {
        return this.onClickRate;
    }

    public final android.view.View.OnClickListener getOnClickThemes() {
        return this.onClickThemes;
    }

    public final android.view.View.OnClickListener getOnClickSettings() {
        return this.onClickSettings;
    }

    public final android.view.View.OnClickListener getOnClickAbout() {
        return this.onClickAbout;
    }

    public final android.view.View.OnClickListener getOnClickRestore() {
        return this.onClickRestore;
    }

    public final AppTheme createThemeById(int id) {
        return switch (id) {
            // Mask 127 sets all seven default bits, so the zero color arguments are ignored.
            case 2 -> new ForestTheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 127, null);
            case 3 -> new BlackAmoledTheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 127, null);
            case 4 -> new BlackLcdTheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 127, null);
            case 5 -> new DaylightTheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 127, null);
            case 6 -> new AmethystTheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 127, null);
            // Ids 0, 1 and anything outside 2 to 6, including negatives, land here.
            default -> new OceanTheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 127, null);
        };
    }

    public final State<Integer> getThemeIdFlow() {
        return this.themeIdFlow;
    }

    public final void applyStoredTheme() {
        // parseInt throws NumberFormatException if the stored value is not a decimal integer.
        // Setting the int state updates what readers of themeIdFlow observe.
        this.themeIdState.setIntValue(Integer.parseInt(new KeyValueStore("key_theme_id").getValue()));
    }

    public final void setOnClickRate(android.view.View.OnClickListener onClickListener) {
        this.onClickRate = onClickListener;
    }

    public final void setOnClickThemes(android.view.View.OnClickListener onClickListener) {
        this.onClickThemes = onClickListener;
    }

    public final void setOnClickSettings(android.view.View.OnClickListener onClickListener) {
        this.onClickSettings = onClickListener;
    }

    public final void setOnClickAbout(android.view.View.OnClickListener onClickListener) {
        this.onClickAbout = onClickListener;
    }

    public final void setOnClickRestore(android.view.View.OnClickListener onClickListener) {
        this.onClickRestore = onClickListener;
    }
}
