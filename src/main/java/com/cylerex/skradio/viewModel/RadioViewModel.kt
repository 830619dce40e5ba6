package com.cylerex.skradio.viewModel

import alarm.GenreEntity
import alarm.Radio
import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.core.PlaybackHelper
import app.core.RadioUtils
import app.core.ResourceStrings
import com.cylerex.skradio.model.Social
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lorladex.RadioInfoSync

class RadioViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Read only after isInitialized checks in toggleFavorite and loadRadio; loadRadioData
     * assigns it on the IO dispatcher.
     */
    lateinit var radio: Radio
    private var highQuality = true
    private var loadJob: Job? = null

    // Mutable state is kept private and only exposed read-only below
    private val position = mutableIntStateOf(0)
    private val isPlaying = mutableStateOf(false)
    private val isPaused = mutableStateOf(false)
    private val isEnabled = mutableStateOf(true)
    private val isMuted = mutableStateOf(false)
    private val isFavorite = mutableStateOf(false)
    private val title = mutableStateOf(ResourceStrings.empty(String))
    private val news = mutableStateOf(ResourceStrings.empty(String))
    private val newsLink = mutableStateOf(ResourceStrings.empty(String))
    private val country = mutableStateOf(ResourceStrings.empty(String))
    private val categories = mutableStateOf<List<String>>(emptyList())
    private val socials = mutableStateOf<List<Social>>(emptyList())
    private val website = mutableStateOf(ResourceStrings.empty(String))
    private val description = mutableStateOf(ResourceStrings.empty(String))
    private val imageUrl = mutableStateOf(ResourceStrings.empty(String))
    private val streamUrl = mutableStateOf(ResourceStrings.empty(String))
    private val bitrate = mutableStateOf("loading")
    private val nowPlaying = mutableStateOf(ResourceStrings.empty(String))
    private val listData = mutableStateOf<List<Radio>>(emptyList())
    private val isStreamUrlHidden = mutableStateOf(false)
    private val isVerified = mutableStateOf(false)
    private val isRanked = mutableStateOf(false)
    private val isCustom = mutableStateOf(false)

    // Read-only state exposed to the UI
    val positionState: State<Int> = position
    val playingState: State<Boolean> = isPlaying
    val pausedState: State<Boolean> = isPaused
    val enabledState: State<Boolean> = isEnabled
    val mutedState: State<Boolean> = isMuted
    val favoriteState: State<Boolean> = isFavorite
    val titleState: State<String> = title
    val newsState: State<String> = news
    val newsLinkState: State<String> = newsLink
    val countryState: State<String> = country
    val categoriesState: State<List<String>> = categories
    val socialsState: State<List<Social>> = socials
    val websiteState: State<String> = website
    val descriptionState: State<String> = description
    val imageUrlState: State<String> = imageUrl
    val streamUrlState: State<String> = streamUrl
    val bitrateState: State<String> = bitrate
    val nowPlayingState: State<String> = nowPlaying
    val listState: State<List<Radio>> = listData
    val streamUrlHiddenState: State<Boolean> = isStreamUrlHidden
    val verifiedState: State<Boolean> = isVerified
    val rankedState: State<Boolean> = isRanked
    val customState: State<Boolean> = isCustom

    // Loads the station on the IO dispatcher and publishes each result on the main thread
    private fun loadRadioData(radioId:Int) {
        // An earlier load still running is cancelled, so it cannot publish its station over this one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO){
            // Every call replaces the station, so refresh always rebuilds state for the given
            // station id.
            radio = Radio(radioId)
            withContext(Dispatchers.Main) {
                this@RadioViewModel.isFavorite.value = radio.favourite
                this@RadioViewModel.website.value = radio.website ?: ResourceStrings.empty(String)
                this@RadioViewModel.imageUrl.value = if(!radio.logoUrl.isNullOrEmpty()) RadioUtils.logoUrl(radio) else ResourceStrings.empty(String)
                // highQuality picks the primary stream, otherwise the secondary one; a station
                // without that URL shows an empty one.
                streamUrl.value = (if(highQuality) radio.url else radio.streamUrl) ?: ResourceStrings.empty(String)
                this@RadioViewModel.country.value = radio.country ?: ResourceStrings.empty(String)
                this@RadioViewModel.title.value = radio.name ?: ResourceStrings.empty(String)
                this@RadioViewModel.isCustom.value = radio.own
                publishInfo()
                this@RadioViewModel.position.intValue = radio.position
                // Clears the previous station's list until listData is loaded further down.
                listData.value = emptyList()
            }

            // Station info is only re-synced when the last update is older than one hour
            if(!RadioUtils.isDateAfterHoursAgo(radio.lastUpdated,1)){
                val response = RadioInfoSync(radio,getApplication()).fetchRadioInfo()
                withContext(Dispatchers.Main){
                    // A null response leaves the values published above unchanged.
                    if(response != null){
                        publishInfo()
                        // A missing position in the response keeps the stored one.
                        this@RadioViewModel.position.intValue = response.data?.position ?: radio.position
                    }
                }
            }

            val list = similarRadios()
            withContext(Dispatchers.Main) {
                this@RadioViewModel.listData.value = list
            }

            // Runs on the IO dispatcher
            val streamMetadata = PlaybackHelper.fetchStreamMetadata(streamUrl.value)
            withContext(Dispatchers.Main) {
                this@RadioViewModel.nowPlaying.value = streamMetadata.title ?: ResourceStrings.empty(String)
                // Example: a bitrate of 128 shows "128 kb/s"; a bitrate of 0 or below shows "na".
                if(streamMetadata.bitrate > 0){
                    this@RadioViewModel.bitrate.value = "${streamMetadata.bitrate} kb/s"
                }
                else{
                    this@RadioViewModel.bitrate.value = "na"
                }
            }
        }
    }

    // The station's info as the database holds it: description, news, genres, socials and rank.
    private fun publishInfo() {
        description.value = radio.description ?: ResourceStrings.empty(String)
        news.value = radio.news ?: ResourceStrings.empty(String)
        newsLink.value = radio.newsLink ?: ResourceStrings.empty(String)
        val genreNames = GenreEntity.getAll().associate { it.id to it.name }
        categories.value = radio.getRadioGenres().mapNotNull { genreNames[it.genreId] }
        socials.value = radio.getSocialEntities().map { Social(it.name, it.url) }
        isRanked.value = radio.position > 0
    }

    // The other stations that share a genre with this one.
    private fun similarRadios(): List<Radio> {
        val genreIds = radio.getRadioGenres().map { it.genreId }
        return Radio.getAllRadios().filter { other ->
            other.id != radio.id && other.getRadioGenres().any { it.genreId in genreIds }
        }
    }

    /**
     * Toggles the "Favorite" state of the current radio station.
     * 
     * Does nothing until [radio] has been set. Otherwise the favorite flag is inverted
     * in the [Radio] and the `isFavorite` state is flipped for the UI.
     */
    fun toggleFavorite() {
        if(this@RadioViewModel::radio.isInitialized){
            radio.favourite = !radio.favourite
            radio.save()
            // Flips the UI state alone rather than reading back from the repository, so both stay
            // in step only if setFavorite takes effect.
            isFavorite.value = !isFavorite.value
        }
    }

    /**
     * Loads the given radio station via [loadRadioData], unless a station has already been loaded.
     * 
     * @param radioId Passed to the [Radio] that is created.
     * @param highQuality Selects which of the station's stream URLs is used.
     */
    fun loadRadio(radioId:Int,highQuality:Boolean) {
        // Later calls are ignored, including a different radioId or highQuality; use refresh to load
        // another station.
        if(!this@RadioViewModel::radio.isInitialized){
            this.highQuality = highQuality
            loadRadioData(radioId)
        }
    }

    fun refresh(radioId:Int){
        // Keeps the highQuality value from the first loadRadio, or true when it was never called.
        loadRadioData(radioId)
    }
}
