package com.cylerex.skradio.viewModel

import alarm.RadioRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The station info screen's current playlist: the stations the rank ("position/size") counts. */
class PlaylistViewModel(application: Application) : AndroidViewModel(application) {
    val radios: List<RadioRepository> = RadioRepository.getAllRadios()
}
