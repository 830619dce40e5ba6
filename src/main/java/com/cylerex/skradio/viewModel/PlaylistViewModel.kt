package com.cylerex.skradio.viewModel

import alarm.Radio
import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The station info screen's current playlist: the stations the rank ("position/size") counts. */
class PlaylistViewModel(application: Application) : AndroidViewModel(application) {
    val radios: List<Radio> = Radio.getAllRadios()
}
