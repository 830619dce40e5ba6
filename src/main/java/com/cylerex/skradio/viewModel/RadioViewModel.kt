package com.cylerex.skradio.viewModel

import alarm.RadioRepository
import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.core.PlaybackHelper
import app.core.RadioUtils
import core.StringExtensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lorladex.RadioInfoSync

class RadioViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Read only after isInitialized checks in toggleFavorite and startPlayback; loadRadioData
     * assigns it on the IO dispatcher.
     */
    lateinit var radio: RadioRepository
    private var autoPlay = true

    // Mutable state is kept private and only exposed read-only below
    private val position = mutableIntStateOf(0)
    private val isPlaying = mutableStateOf(false)
    private val isPaused = mutableStateOf(false)
    private val isEnabled = mutableStateOf(true)
    private val isMuted = mutableStateOf(false)
    private val isFavorite = mutableStateOf(false)
    private val title = mutableStateOf(with(StringExtensions) { String.empty() })
    private val subtitle = mutableStateOf(with(StringExtensions) { String.empty() })
    private val genre = mutableStateOf(with(StringExtensions) { String.empty() })
    private val country = mutableStateOf(with(StringExtensions) { String.empty() })
    private val categories = mutableStateOf<List<String>>(emptyList())
    private val items = mutableStateOf<List<Any>>(emptyList())
    private val website = mutableStateOf(with(StringExtensions) { String.empty() })
    private val description = mutableStateOf(with(StringExtensions) { String.empty() })
    private val streamUrl = mutableStateOf(with(StringExtensions) { String.empty() })
    private val loadingMessage = mutableStateOf("loading")
    private val bitrateText = mutableStateOf(with(StringExtensions) { String.empty() })
    private val listData = mutableStateOf<List<Any>>(emptyList())

    // Read-only state exposed to the UI
    val positionState: State<Int> = position
    val playingState: State<Boolean> = isPlaying
    val pausedState: State<Boolean> = isPaused
    val enabledState: State<Boolean> = isEnabled
    val mutedState: State<Boolean> = isMuted
    val favoriteState: State<Boolean> = isFavorite
    val titleState: State<String> = title
    val subtitleState: State<String> = subtitle
    val genreState: State<String> = genre
    val countryState: State<String> = country
    val categoriesState: State<List<String>> = categories
    val itemsState: State<List<Any>> = items
    val websiteState: State<String> = website
    val descriptionState: State<String> = description
    val streamUrlState: State<String> = streamUrl
    val loadingMessageState: State<String> = loadingMessage
    val bitrateState: State<String> = bitrateText
    val listState: State<List<Any>> = listData

    // Loads the station on the IO dispatcher and publishes each result on the main thread
    private fun loadRadioData(position:Int) {
        viewModelScope.launch(Dispatchers.IO){
            // Every call replaces the repository, so refresh always rebuilds state for the given
            // position.
            radio = RadioRepository(position)
            withContext(Dispatchers.Main) {
                this@RadioViewModel.isPlaying.value = radio.isPlaying()
                this@RadioViewModel.isPaused.value = radio.isPaused()
                this@RadioViewModel.isEnabled.value = radio.isEnabled()
                this@RadioViewModel.isMuted.value = radio.isMuted()
                this@RadioViewModel.isFavorite.value = radio.isFavorite()
                this@RadioViewModel.website.value = radio.website() ?: with(StringExtensions) { String.empty() }
                this@RadioViewModel.description.value = if(radio.hasLogo()) RadioUtils.logoUrl(radio) else with(StringExtensions) { String.empty() }
                // autoPlay picks the primary stream, otherwise the secondary one; a null URL
                // throws here and ends the coroutine.
                streamUrl.value = (if(autoPlay) radio.primaryStreamUrl() else radio.secondaryStreamUrl())!!
                this@RadioViewModel.country.value = radio.country() ?: with(StringExtensions) { String.empty() }
                this@RadioViewModel.title.value = radio.title() ?: with(StringExtensions) { String.empty() }
                this@RadioViewModel.subtitle.value = radio.subtitle() ?: with(StringExtensions) { String.empty() }
                this@RadioViewModel.genre.value = radio.genre() ?: with(StringExtensions) { String.empty() }
                this@RadioViewModel.position.intValue = radio.position()
                this@RadioViewModel.categories.value = radio.categories().map { it.name() }
                this@RadioViewModel.items.value = radio.items()
                // Clears the previous station's list until listData is loaded further down.
                listData.value = emptyList()
            }

            // Station info is only re-synced when the last update is older than one hour
            if(!RadioUtils.isDateAfterHoursAgo(radio.lastUpdate(),1)){
                val response = RadioInfoSync(radio,getApplication()).fetchRadioInfo()
                withContext(Dispatchers.Main){
                    // A null response leaves the values published above unchanged.
                    if(response != null){
                        this@RadioViewModel.title.value = radio.title() ?: with(StringExtensions) { String.empty() }
                        this@RadioViewModel.subtitle.value = radio.subtitle() ?: with(StringExtensions) { String.empty() }
                        this@RadioViewModel.genre.value = radio.genre() ?: with(StringExtensions) { String.empty() }
                        this@RadioViewModel.categories.value = radio.categories().map { it.name() }
                        this@RadioViewModel.items.value = radio.items()
                        // A missing position in the response resets the position to 0 instead of
                        // keeping the stored one.
                        this@RadioViewModel.position.intValue = response.data?.position ?: 0
                    }
                }
            }

            val list = radio.listData()
            withContext(Dispatchers.Main) {
                this@RadioViewModel.listData.value = list
            }

            // Runs on the IO dispatcher
            val qualityResult = PlaybackHelper.fetchStreamMetadata(streamUrl.value)
            withContext(Dispatchers.Main) {
                this@RadioViewModel.bitrateText.value = qualityResult.label ?: with(StringExtensions) { String.empty() }
                // Example: an index of 128 shows "128 kb/s"; an index of 0 or below shows "na".
                if(qualityResult.index > 0){
                    this@RadioViewModel.loadingMessage.value = "${qualityResult.index} kb/s"
                }
                else{
                    this@RadioViewModel.loadingMessage.value = "na"
                }
            }
        }
    }

    /**
     * Toggles the "Favorite" state of the current radio station.
     * 
     * Does nothing until [radio] has been set. Otherwise the favorite flag is inverted
     * in the [RadioRepository] and the `isFavorite` state is flipped for the UI.
     */
    fun toggleFavorite() {
        if(this@RadioViewModel::radio.isInitialized){
            radio.setFavorite(!radio.isFavorite())
            // Flips the UI state alone rather than reading back from the repository, so both stay
            // in step only if setFavorite takes effect.
            isFavorite.value = !isFavorite.value
        }
    }

    /**
     * Loads the given radio station via [loadRadioData], unless a station has already been loaded.
     * 
     * @param position Passed to the [RadioRepository] that is created.
     * @param autoPlay Selects which of the station's stream URLs is used.
     */
    fun startPlayback(position:Int,autoPlay:Boolean) {
        // Later calls are ignored, including a different position or autoPlay; use refresh to load
        // another station.
        if(!this@RadioViewModel::radio.isInitialized){
            this.autoPlay = autoPlay
            loadRadioData(position)
        }
    }

    fun refresh(position:Int){
        // Keeps the autoPlay value from the first startPlayback, or true when it was never called.
        loadRadioData(position)
    }
}
