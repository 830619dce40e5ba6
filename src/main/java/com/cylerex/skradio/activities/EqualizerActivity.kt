package com.cylerex.skradio.activities

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.core.ThemeManager
import com.cylerex.skradio.R
import com.cylerex.skradio.viewModel.EqualizerViewModel
import es.dmoral.toasty.Toasty

/**
 * The equalizer of the player's audio session (extra_audio_session_id): on/off, the device's presets and one slider
 * a band. Choices are saved by EqualizerViewModel, and the player applies them to each new session.
 */
class EqualizerActivity : AppCompatActivity() {

    private val viewModel: EqualizerViewModel by viewModels()
    private val sliders = mutableListOf<SeekBar>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.INSTANCE.applyTheme(this)
        setContentView(R.layout.activity_equalizer)
        findViewById<View>(R.id.backButton).setOnClickListener { finish() }

        // A missing extra gives session 0. When initEqualizer refuses the session, the screen
        // shows an error and closes. The return stops the rest of onCreate from building presets
        // and sliders.
        if (!viewModel.initEqualizer(intent.getIntExtra("extra_audio_session_id", 0))) {
            Toasty.error(this, R.string.equalizer_unavailable).show()
            finish()
            return
        }

        val enabled = findViewById<CompoundButton>(R.id.equalizerSwitch)
        enabled.isChecked = viewModel.isEnabled
        enabled.setOnCheckedChangeListener { _, isChecked -> viewModel.isEnabled = isChecked }

        val presetGroup = findViewById<RadioGroup>(R.id.presetGroup)
        for (preset in viewModel.presets) {
            presetGroup.addView(RadioButton(this).apply {
                // Each button gets a unique id, because RadioGroup tracks and clears its checked
                // button by id.
                id = View.generateViewId()
                text = preset.name
                isChecked = preset.isSelected
                setOnClickListener {
                    viewModel.selectPreset(preset)
                    showLevels()
                }
            })
        }

        val bandsLayout = findViewById<LinearLayout>(R.id.bandsLayout)
        for (band in viewModel.bands) {
            val slider = SeekBar(this)
            // SeekBar progress starts at 0, so each band's range is shifted by minLevel. For
            // example, levels -1500..1500 give max 3000, and progress 1500 stands for level 0.
            slider.max = band.maxLevel - band.minLevel
            slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress set in showLevels arrives with fromUser false. Redrawing therefore
                    // neither clears the preset nor writes levels back.
                    if (fromUser) {
                        // A band moved by hand leaves the preset.
                        if (viewModel.clearPreset(false)) presetGroup.clearCheck()
                        viewModel.setBandLevel(band, (progress + band.minLevel).toShort())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            sliders.add(slider)
            bandsLayout.addView(slider)
        }
        showLevels()
    }

    private fun showLevels() {
        // Sliders were added in the order of bands, so index i is the same band in both lists.
        viewModel.bands.forEachIndexed { i, band -> sliders[i].progress = band.level - band.minLevel }
    }
}
