/*
 * Keeps player settings in memory, loading them when constructed from KeyValueStore and, for
 * background playback, from AppPrefs. Each setter writes its change straight back to storage.
 * Getters only read the fields, so a value changed in storage elsewhere is not seen until a new
 * instance is built. resetDefaults runs setters, so it updates both the fields and the stored
 * values.
 */
package com.cylerex.skradio.viewModel;

import app.core.AppPrefs;
import app.core.RadioUtils;
import alarm.KeyValueStore;
import model.FocusAction;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;

public final class PlayerSettingsViewModel extends AndroidViewModel {

    public PlayerSettingsViewModel(Application application) {
        super(application);
        KeyValueStore.Companion companion = KeyValueStore.Companion;
        autoplayEnabled = companion.getBoolean("key_is_autoplay_enabled");
        wifiOnly = companion.getBoolean("key_is_wifi_only_enabled");
        // On API 34 and up this is always true. Below it follows the stored flag, which the
        // settings switch shows and sets on API 30 to 33.
        mediaNotificationEnabled = RadioUtils.INSTANCE.isApiLevelAtLeast(34) || companion.getBoolean("key_is_media_notification_enabled");
        // Integer.parseInt throws NumberFormatException if a stored value is not a decimal
        // integer, and that failure happens during construction.
        bufferSize = Integer.parseInt(new KeyValueStore("key_buffer_size").getValue());
        FocusAction.Companion companion2 = FocusAction.Companion;
        // The stored number becomes a FocusAction through fromId, matching the toId call that
        // setAudioFocusAction uses when saving.
        audioFocusAction = companion2.fromId(Integer.parseInt(new KeyValueStore("key_audio_focus_action").getValue()));
        widgetTransparency = Integer.parseInt(new KeyValueStore("key_widget_transparency").getValue());
    }

    private boolean autoplayEnabled;
    private int bufferSize;
    /**
     * Field initializers run after super(application) and before the constructor body, so
     * getApplication() already works here. The other fields have no initializer, so the body's
     * assignments are not overwritten.
     */
    private boolean backgroundPlayback = AppPrefs.INSTANCE.isHighQuality(getApplication());
    private boolean mediaNotificationEnabled;
    private boolean wifiOnly;
    private int widgetTransparency;

    private FocusAction audioFocusAction;

    public final FocusAction getAudioFocusAction() {
        return this.audioFocusAction;
    }

    public final int getBufferSize() {
        return this.bufferSize;
    }

    public final int getWidgetTransparency() {
        return this.widgetTransparency;
    }

    public final boolean getAutoplayEnabled() {
        return this.autoplayEnabled;
    }

    public final boolean getBackgroundPlayback() {
        return this.backgroundPlayback;
    }

    public final boolean getMediaNotificationEnabled() {
        return this.mediaNotificationEnabled;
    }

    public final boolean getWifiOnly() {
        return this.wifiOnly;
    }

    public final void resetDefaults() {
        // Each setter also saves, so this persists the defaults as well as setting the fields; the
        // focus action becomes whatever fromId(0) returns.
        setWidgetTransparency(3);
        setAudioFocusAction(FocusAction.Companion.fromId(0));
        setBufferSize(5000);
        setBackgroundPlayback(true);
        setAutoplayEnabled(false);
        setWifiOnly(false);

        // True when isApiLevelAtLeast(33) or isApiLevelBelow(30) reports true, so the default is
        // false only when both checks fail.
        boolean notifEnabled = RadioUtils.INSTANCE.isApiLevelAtLeast(Build.VERSION_CODES.TIRAMISU) ||
                RadioUtils.INSTANCE.isApiLevelBelow(Build.VERSION_CODES.R);
        setMediaNotificationEnabled(notifEnabled);
    }

    public final void setAudioFocusAction(FocusAction focusAction) {
        this.audioFocusAction = focusAction;
        new KeyValueStore("key_audio_focus_action", String.valueOf(FocusAction.Companion.toId(focusAction))).save();
    }

    public final void setAutoplayEnabled(boolean enabled) {
        this.autoplayEnabled = enabled;
        // Booleans are saved as "1" or "0" under the same keys the constructor reads back with
        // getBoolean.
        new KeyValueStore("key_is_autoplay_enabled", enabled ? "1" : "0").save();
    }

    public final void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        new KeyValueStore("key_buffer_size", String.valueOf(bufferSize)).save();
    }

    public final void setBackgroundPlayback(boolean enabled) {
        this.backgroundPlayback = enabled;
        // Background playback is persisted through AppPrefs.setHighQuality, the same value the
        // field is first read from.
        AppPrefs.INSTANCE.setHighQuality(getApplication(), enabled);
    }

    public final void setMediaNotificationEnabled(boolean enabled) {
        this.mediaNotificationEnabled = enabled;
        new KeyValueStore("key_is_media_notification_enabled", enabled ? "1" : "0").save();
    }

    public final void setWidgetTransparency(int transparency) {
        this.widgetTransparency = transparency;
        new KeyValueStore("key_widget_transparency", String.valueOf(transparency)).save();
    }

    public final void setWifiOnly(boolean enabled) {
        this.wifiOnly = enabled;
        new KeyValueStore("key_is_wifi_only_enabled", enabled ? "1" : "0").save();
    }
}
