/*
 * Wraps an Android Equalizer effect for one audio session and mirrors its presets and bands into
 * lists of Preset and Band objects that callers read through the getters. initEqualizer must
 * succeed before any other method that touches the effect, since those use the equalizer field
 * without a null check. Selecting a preset, enabling the effect or changing a band level writes
 * the choice to AppPrefs, and initEqualizer reads those values back to restore either the saved
 * preset or the saved band levels. currentPreset tracks the preset marked as selected, and
 * applyPreset unmarks the previous one before marking the new one.
 */
package com.cylerex.skradio.viewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import model.Band;
import model.Preset;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import app.core.AppPrefs;

import android.app.Application;
import android.media.audiofx.Equalizer;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;

public final class EqualizerViewModel extends AndroidViewModel {
  public static final Companion Companion = new Companion(null);
  public static final int MAX_BANDS = 8;
  private Equalizer equalizer;
  private final List<Band> bands = new ArrayList<>();
  private final List<Preset> presets = new ArrayList<>();
  private Preset currentPreset;
  /**
   * Built only on first use, which in this class happens only when initEqualizer fails.
   */
  private final Lazy errorReporter = LazyKt.lazy(() -> new AnalyticsFactory().create(getApplication()));

  public EqualizerViewModel(@NonNull Application application) {
    super(application);
  }

  @NonNull
  public List<Band> getBands() {
    return bands;
  }

  @NonNull
  public List<Preset> getPresets() {
    return presets;
  }

  private Analytics getErrorReporter() {
    return (Analytics) errorReporter.getValue();
  }

  /**
   * Moves the selection flag, switches the effect to the preset, then reads each band's level back
   * from the effect so the Band objects show what the preset set; band levels are not written to
   * prefs here.
   */
  private void applyPreset(final Preset preset) {
    if (this.currentPreset != null) {
      this.currentPreset.setSelected(false);
    }
    preset.setSelected(true);
    this.currentPreset = preset;
    // The preset index is the position given in initEqualizer's loop, so it matches the effect's
    // own preset numbering.
    this.equalizer.usePreset(preset.getIndex());
    for (final Band band : this.bands) {
      band.setLevel(this.equalizer.getBandLevel(band.getIndex()));
    }
  }

  /**
   * Returns true only when a preset was selected; with resetBands each band goes to 0 through
   * setBandLevel, which also saves each 0 to prefs.
   */
  public boolean clearPreset(boolean resetBands) {
    if(this.currentPreset != null) {
      // -1 marks that no preset is selected
      AppPrefs.INSTANCE.setEqualizerPreset(getApplication(), (short)-1);
      this.currentPreset.setSelected(false);
      this.currentPreset = null;
      if(resetBands) {
        for (Band band : bands) {
          setBandLevel(band, (short) 0);
        }
      }
      return true;
    }
    return false;
  }

  public void selectPreset(@NonNull final Preset preset) {
    // An already selected preset is left alone, so selecting it again neither rewrites prefs nor
    // reapplies band levels.
    if(!preset.isSelected()) {
      AppPrefs.INSTANCE.setEqualizerPreset(getApplication(), preset.getIndex());
      applyPreset(preset);
    }
  }

  public boolean isEnabled() {
    return this.equalizer.getEnabled();
  }

  public void setEnabled(boolean enabled) {
    // Comparing first means prefs are written only when the state actually changes.
    if (this.equalizer.getEnabled() != enabled) {
      this.equalizer.setEnabled(enabled);
      AppPrefs.INSTANCE.setEqualizerEnabled(getApplication(), enabled);
    }
  }

  public void setBandLevel(@NonNull final Band band, final short level) {
    band.setLevel(level);
    // The effect and prefs both receive band.getLevel() read after setLevel, so they store exactly
    // the value the Band holds.
    this.equalizer.setBandLevel(band.getIndex(), band.getLevel());
    AppPrefs.INSTANCE.setEqualizerBandLevel(getApplication(), band.getIndex(), band.getLevel());
  }

  public boolean initEqualizer(int audioSessionId) {
    if (equalizer != null) {
      // An existing effect is kept, so a later call with another session id still returns true for
      // the first session.
      return true;
    }
    Equalizer equalizer = null;
    try {
      equalizer = new Equalizer(0, audioSessionId);
      equalizer.setEnabled(AppPrefs.INSTANCE.isEqualizerEnabled(getApplication()));
      final short[] bandRange = equalizer.getBandLevelRange();
      bands.clear();
      presets.clear();
      final short numPresets = equalizer.getNumberOfPresets();
      for (short i = 0; i < numPresets; i++) {
        presets.add(new Preset(i, equalizer.getPresetName(i)));
      }
      final short numBands = equalizer.getNumberOfBands();
      for (short i = 0; i < numBands; i++) {
        // Each band takes the device's level range, where index 0 is the minimum and index 1 the
        // maximum, and starts at 0 until restored below.
        bands.add(new Band(i, bandRange[0], bandRange[1], equalizer.getCenterFreq(i), (short) 0));
      }
      // Assigned only after the lists are built; if a call above or below throws, the field is
      // left null and a later call can try again.
      this.equalizer = equalizer;
      short presetIndex = AppPrefs.INSTANCE.getEqualizerPreset(getApplication());
      if(presetIndex > -1){
        // A saved index past the end of presets throws IndexOutOfBoundsException, which the catch
        // turns into a false result.
        applyPreset(presets.get(presetIndex));
      }else {
        // no saved preset: restore the saved level of each band
        for (Band band : bands) {
          // setBandLevel also writes each restored level back to prefs.
          setBandLevel(band, AppPrefs.INSTANCE.getEqualizerBandLevel(getApplication(), band.getIndex()));
        }
      }
      return true;
    } catch (Exception e) {
      // The native effect is released, also when the field already held it.
      if (equalizer != null) {
        equalizer.release();
      }
      this.equalizer = null;
      // The failing session id is logged as a parameter of the event.
      getErrorReporter().logEvent(getApplication(), "equalizer_error", "audioSessionId", audioSessionId);
      return false;
    }
  }

  @Override
  protected void onCleared() {
    // The view model owns the effect, so it is released with it.
    if (equalizer != null) {
      equalizer.release();
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }
  }
}
