package com.cylerex.skradio.viewModel

import android.app.Application
import android.media.audiofx.Equalizer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.robolectric.RuntimeEnvironment
import app.core.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional

// The device's equalizer: Robolectric's has no level range, so every band would stay at 0.
@Implements(Equalizer::class)
class DeviceEqualizer : ShadowEqualizer() {
    /**
     * The first int of the buffer is the parameter id; duplicate() reads it without moving the
     * caller's position.
     */
    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> =
        if (parameter.duplicate().order(ByteOrder.nativeOrder()).getInt() == Equalizer.PARAM_LEVEL_RANGE)
            /**
             * Two native-order shorts, -1500 and 1500, the level range in millibels that the bands
             * can take.
             */
            Optional.of(ByteBuffer.wrap(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder())
                .putShort(-1500).putShort(1500).array()))
        else super.getDefaultParameter(parameter)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceEqualizer::class])
class EqualizerViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aBandChangeIsSavedAndAppliedToANewSession() {
        AppPrefs.INSTANCE.setEqualizerPreset(app, (-1).toShort())
        val first = EqualizerViewModel(app)
        assertTrue(first.initEqualizer(1))
        val band = first.bands[1]
        // The assertion below expects the band to start at 0, so +300 reads back 300, inside the
        // ±1500 range.
        first.setBandLevel(band, (band.level + 300).toShort())
        val level = band.level
        assertEquals(300, level.toInt())

        // The next player session starts with the saved level.
        val next = EqualizerViewModel(app)
        assertTrue(next.initEqualizer(2))
        assertEquals(level, next.bands[1].level)
    }

    @Test
    fun theEffectIsReleasedWithTheViewModel() {
        AppPrefs.INSTANCE.setEqualizerPreset(app, (-1).toShort())
        val store = ViewModelStore()
        // Made through a ViewModelProvider so that store.clear() calls onCleared, where the effect
        // has to be released.
        val model = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[EqualizerViewModel::class.java]
        assertTrue(model.initEqualizer(1))
        store.clear()
        // a released effect refuses every call
        assertThrows(IllegalStateException::class.java) { model.isEnabled }
    }
}
