/*
 * Runs radio playback as a media browser service. A media session and its MediaSessionCallback own
 * the queue of radios, and an AudioPlayer reports back through PlayerListener, which updates the
 * session, the foreground notification and the home screen widgets. onCreate must create the
 * session, the callback and the player before loadRadios and playDefaultRadio, because both go
 * through the callback and playCurrent dereferences the player. The start of each playing span is
 * kept in lastPlayTimestamp. saveListeningTime turns that span into per-radio listening
 * statistics, which are posted to the API once enough listens build up. Network changes reach
 * WifiNetworkCallback, which is registered in onCreate and removed in onDestroy.
 */
package com.cylerex.skradio.services

import alarm.KeyValueStore
import alarm.Radio
import alarm.RadioTime
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import app.api.ApiClient
import app.api.ApiService
import app.player.AudioPlayer
import app.lorladex.LorlaDexManager
import com.cylerex.skradio.R
import com.cylerex.skradio.network.requestPOJO.RadioTimesPOJO
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notification.ScreenState
import playback.PlaybackController
import playback.PlaybackInfoListener
import playback.isIgnorableException
import app.core.AppPrefs
import app.core.InstallationId
import app.core.RadioUtils

class MusicService : MediaBrowserServiceCompat() {

    /**
     * All known radios, or Radio.getDefaults when the stored list is empty. The same list feeds
     * the session queue and the browser's children.
     */
    private var radios: List<Radio>? = null
    /**
     * Set by selectCurrentRadio from the player's media id. saveListeningTime credits listening
     * time to this radio.
     */
    private var currentRadio: Radio? = null
    private lateinit var session: MediaSessionCompat
    private var player: PlaybackController? = null
    private lateinit var mediaNotificationManager: ScreenState
    /**
     * True after startForeground has been requested. On pause it picks between
     * startForegroundBriefly and leaveForeground, and it stops showForegroundNotification from
     * calling startForegroundService a second time.
     */
    private var isForeground: Boolean = false
    /**
     * elapsedRealtime in milliseconds when the current playing span began. It is null when no span
     * is open.
     */
    private var lastPlayTimestamp: Long? = null

    private lateinit var callback: MediaSessionCallback

    /**
     * Non-null once a callback has been created. registerNetworkCallback checks it so only one
     * callback is registered, and unregisterNetworkMonitor clears it.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Uses a default NetworkRequest that adds no transport, so callbacks arrive for non-Wi-Fi
     * networks too. WifiNetworkCallback does the Wi-Fi check itself.
     */
    private fun registerNetworkCallback() {
        if (networkCallback == null) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivityManager != null) {
                networkCallback = WifiNetworkCallback(connectivityManager, this)
                try {
                    val request = NetworkRequest.Builder()
                        .build()
                    connectivityManager.registerNetworkCallback(
                        request,
                        networkCallback!!
                    )
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Does nothing while there is no player. With null metadata it reads the player's current
     * metadata, so callers that only change state still show the current title. Title and artist
     * are read on the calling thread. Widget ids are looked up in a new IO coroutine, and
     * WidgetUpdateTask switches to Main to broadcast.
     */
    fun updateWidgets(context: Context, state: Int, metadata: MediaMetadataCompat?) {
        if (player != null) {
            val widgetMetadata = metadata ?: player!!.getMetadata()
            val title = widgetMetadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            val artist = widgetMetadata?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            val widgetManager = AppWidgetManager.getInstance(context)
            CoroutineScope(Dispatchers.IO).launch {
                WidgetUpdateTask(
                    widgetManager,
                    context,
                    title,
                    artist,
                    state
                )
                    .invoke()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Start a new MediaSession
        val mediaButtonReceiver = PendingIntent.getBroadcast(
            this,
            0, Intent(Intent.ACTION_MEDIA_BUTTON), PendingIntent.FLAG_IMMUTABLE
        )
        // The media button PendingIntent lets hardware media buttons reach this session.
        session = MediaSessionCompat(this, MusicService::class.java.simpleName, null, mediaButtonReceiver)
        callback = MediaSessionCallback()
        session.setCallback(callback)
        // Lets controllers send add and remove queue commands, which reach onAddQueueItem and
        // onRemoveQueueItem.
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS)

        // Publishing the token lets browser clients connect to this session.
        sessionToken = session.sessionToken

        // Notification
        mediaNotificationManager = ScreenState(this)

        // The player reports state and metadata changes to PlayerListener.
        player = AudioPlayer(this, PlayerListener())

        // loadRadios must fill the queue before playDefaultRadio runs. Otherwise playQueueItem
        // would find an empty queue and select nothing.
        loadRadios()
        playDefaultRadio()

        startNetworkMonitoring()
    }

    /**
     * Selects the radio stored as the current one.
     */
    private fun playDefaultRadio() {
        // isRemote is true, so playCurrent runs even when the stored id is already at
        // currentIndex. For example, setQueue leaves currentIndex on the last radio, and that
        // radio could be the stored one. An id missing from the queue selects nothing.
        val currentRadioId = AppPrefs.INSTANCE.getCurrentRadioId()
        callback.playQueueItem(currentRadioId, true)
    }

    private fun startNetworkMonitoring() {
        registerNetworkCallback()
    }

    /**
     * Convert radios list to media item list for media browser.
     */
    private fun toMediaItems(localRadios: List<Radio>?): MutableList<MediaBrowserCompat.MediaItem> {
        // Each radio becomes a playable item made from its stream description at the chosen
        // quality. A null list gives an empty list.
        val isHighQuality = AppPrefs.INSTANCE.isHighQuality(applicationContext)
        return localRadios?.map { radioRecord ->
            val description = radioRecord.getStream(isHighQuality).description
            MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        }.orEmpty().toMutableList()
    }

    /**
     * Every client gets the same root id, the app name, which the select_radio action also passes
     * to notifyChildrenChanged. The hints declare content style support for browsable and playable
     * items.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, extras: Bundle?): BrowserRoot? {
        val hints = Bundle()
        hints.putBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED", true)
        hints.putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 1)
        hints.putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1)
        val root = getString(R.string.app_name)
        return BrowserRoot(root, hints)
    }

    /**
     * parentId is not checked, so every parent gets the full radio list.
     */
    override fun onLoadChildren(
        parentId: String,
        result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // Detaching lets the result be sent later, from the sync callback, instead of before this
        // method returns.
        result.detach()
        if (!radios.isNullOrEmpty()) {
            return result.sendResult(toMediaItems(radios))
        }
        // With no radios loaded, a LorlaDexManager sync runs on IO. Its second callback reloads
        // the radios, re-prepares the current item and only then answers the browser. The first
        // callback does nothing.
        CoroutineScope(Dispatchers.IO).launch {
            LorlaDexManager(
                {},
                {
                    loadRadios()
                    callback.playCurrent()
                    result.sendResult(toMediaItems(radios))
                },
                application,
                0
            ).syncWithMinInterval()
        }
    }

    /**
     * The store is tried first, and the defaults are used only when it gives null or nothing.
     */
    private fun loadRadios() {
        radios = Radio.getAllRadios()
        if (radios.isNullOrEmpty()) {
            radios = Radio.getDefaults()
        }
        // On the first load the queue is still empty here, so onPlay reposts itself. By the time
        // that posted retry runs on the main looper, setQueue below has filled the queue.
        applyAutoplay()
        // setQueue replaces the queue, so a reload after a sync lists each radio once.
        callback.setQueue(radios!!)
    }

    /**
     * autoPlayPending stays true until the listener sees a pause or a stop.
     */
    private fun applyAutoplay() {
        if (KeyValueStore.getBoolean("key_is_autoplay_enabled")) {
            autoPlayPending = true
            callback.onPlay()
        }
    }

    /**
     * Sends every stored RadioTime record, together with the installation id and the radio-times
     * id from resources, on an IO coroutine.
     */
    private fun reportRadioTimes() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val service = ApiClient.getInstance(false)
                    .create(ApiService::class.java)
                val radioId = getString(R.string.id_radiotimes)

                val dataPOJO = RadioTimesPOJO(
                    radioId,
                    InstallationId.INSTANCE.getInstallationId(this@MusicService),
                    1,
                    RadioTime.repo.getAll()
                )
                service.sendRadioTimes("aIrTLSYR0044y2p85XgWSE7szpRFcS8WsxxC0ZrDur5oOLE78giz60FBPqzTgVjc", dataPOJO)
                // Listen counts are reset only after sendRadioTimes returns without throwing. A
                // failed send keeps the counts for the next report and records the exception in
                // Crashlytics.
                RadioTime.repo.resetListenCounts()
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(ex)
            }
        }
    }

    /**
     * Adds the time listened since the last playback start to the stats
     * of the current radio and reports the stats when they are due.
     */
    private fun saveListeningTime() {
        // Without an open span there is nothing to add, so pausing twice in a row counts once.
        if (lastPlayTimestamp != null) {
            try {
                // Example: a span of 95,500 ms gives 95 seconds, because the integer division
                // below drops the fraction.
                val elapsed = SystemClock.elapsedRealtime() - lastPlayTimestamp!!
                // A span is counted once; a pause or stop before the next start adds nothing more.
                lastPlayTimestamp = null
                if (currentRadio != null) {
                    // Only spans longer than 10,000 ms (10 s) and shorter than 36,000,000 ms (10
                    // h) are recorded, and only for radios whose stats are not disabled.
                    if (!currentRadio!!.isStatsDisabled() && elapsed > 10000L && elapsed < 36000000L) {
                        val seconds = (elapsed / 1000).toInt()
                        // Listens are grouped under a key of a two-digit year followed by a
                        // two-digit month. A fixed English locale keeps the digits the same
                        // whatever the device language.
                        val format = SimpleDateFormat("yyMM", Locale("en"))
                        RadioTime.repo.recordListen(
                            currentRadio!!.getTimesId()!!,
                            format.format(Calendar.getInstance().time),
                            seconds
                        )
                        // A report is sent only once the repository says enough listens have built
                        // up.
                        if (RadioTime.repo.hasEnoughListens()) {
                            reportRadioTimes()
                            return
                        }
                    }
                }
            } catch (ex: Exception) {
                // lastPlayTimestamp was already cleared above, so a span that failed to record is
                // dropped rather than counted again.
                FirebaseCrashlytics.getInstance()
                    .recordException(ex)
            }
        }
    }

    /**
     * Opens a new listening span before anything else, even when no radio matches afterwards.
     */
    private fun selectCurrentRadio() {
        lastPlayTimestamp = SystemClock.elapsedRealtime()
        if (radios.isNullOrEmpty() || player?.getMetadata() == null) {
            return
        }
        // Finds the radio whose integer id equals the player's media id, makes it current and
        // stores its id in the preferences so playDefaultRadio picks it on the next start.
        for (radio in radios!!) {
            val mediaId = player!!.getMetadata()!!.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            if (!TextUtils.isEmpty(mediaId)) {
                val radioId = Integer.parseInt(mediaId!!)
                if (radioId == radio.getId()) {
                    currentRadio = radio
                    AppPrefs.INSTANCE.setCurrentRadioId(applicationContext, radioId)
                    break
                }
            }
        }
    }

    /**
     * Copies the media id, title, stream URI and icon URI of a queue item into metadata for the
     * player. An absent icon stays null instead of becoming a string.
     */
    private fun MediaSessionCompat.QueueItem.buildMetadata(): MediaMetadataCompat {
        val description = this.description
        val mediaMetadata = MediaMetadataCompat.Builder().putString(
            MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
            description.mediaId
        ).putString(MediaMetadataCompat.METADATA_KEY_TITLE, description.title.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, description.mediaUri.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, if (description.iconUri != null) description.iconUri.toString() else null)
            .build()
        return mediaMetadata
    }

    /**
     * Callback called on the services to streams events.
     *
     * This responds to changes in the state of the player and provides metadata
     * for the current radio and notifications.
     */
    private inner class PlayerListener : PlaybackInfoListener() {
        /**
         * Shares the service's isForeground flag and the notification id 412 across all of its
         * methods.
         */
        private val notificationController = NotificationController()

        /**
         * The session and the widgets mirror the player's metadata. The widgets get the player's
         * current state along with it.
         */
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            session.setMetadata(metadata)
            updateWidgets(applicationContext, player!!.getState(), metadata)
        }

        /**
         * The listener expects a non-null state. States other than paused, playing and stopped
         * only update the session and the widgets.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            session.setPlaybackState(state)
            when (state!!.state) {
                // On pause, a service that is not in the foreground enters it and leaves it again
                // at once. A service that is in the foreground detaches and keeps a paused
                // notification.
                PlaybackStateCompat.STATE_PAUSED -> {
                    autoPlayPending = false
                    if (!isForeground) {
                        this.notificationController.startForegroundBriefly(state)
                    } else {
                        this.notificationController.leaveForeground(state)
                    }
                }
                PlaybackStateCompat.STATE_PLAYING -> {
                    this.notificationController.showForegroundNotification(state)
                }
                // The notification is hidden and the service stopped unless
                // PlaybackController.stoppedForFocus is set.
                PlaybackStateCompat.STATE_STOPPED -> {
                    autoPlayPending = false
                    if (!PlaybackController.stoppedForFocus) {
                        this.notificationController.hideNotification()
                    }
                }
            }
            // Null metadata makes updateWidgets read the player's current metadata.
            updateWidgets(applicationContext, state.state, null)
        }

        override fun onStatusChanged(state: PlaybackStateCompat, status: String?) {
            this.notificationController.updateNotification(state, status)
        }

        /**
         * Controllers read the audio session id from the session extras. setExtras replaces the
         * whole bundle, so an earlier toast error extra is gone.
         */
        override fun onAudioSessionId(sessionID: Int) {
            val bundle = Bundle()
            bundle.putInt("com.cylerex.radio.EXTRA.AUDIO_SESSION_ID", sessionID)
            session.setExtras(bundle)
        }

        private inner class NotificationController {

            /**
             * Starts this service in the foreground, then leaves the
             * foreground and removes the notification.
             */
            fun startForegroundBriefly(state: PlaybackStateCompat) {
                try {
                    // A service started with startForegroundService must call startForeground soon
                    // after, so startForeground follows at once.
                    ContextCompat.startForegroundService(this@MusicService, Intent(
                        this@MusicService,
                        MusicService::class.java
                    ))

                    isForeground = true

                    val notification = mediaNotificationManager.buildNotification(
                        null, state,
                        null, sessionToken
                    )

                    // Every notification here uses id 412, so showForegroundNotification and
                    // updateNotification replace this same notification.
                    startForeground(412, notification)
                    stopForeground(STOP_FOREGROUND_REMOVE)
                } catch (e: Exception) {
                    // From API level 31 every failure is recorded. Below it, exceptions accepted
                    // by isIgnorableException are not. In either case the service then stops
                    // through hideNotification.
                    if (RadioUtils.isApiLevelAtLeast(31) || !isIgnorableException(e)) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    hideNotification()
                }
            }

            /**
             * Shows the playback notification and keeps the service in the foreground.
             */
            fun showForegroundNotification(state: PlaybackStateCompat) {
                try {
                    // Each move into STATE_PLAYING opens a new listening span and resolves
                    // currentRadio.
                    selectCurrentRadio()

                    // Build  notification
                    val metadata = player!!.getMetadata()
                    val notification = mediaNotificationManager.buildNotification(
                        metadata,
                        state,
                        null,
                        sessionToken
                    )

                    // startForegroundService is called only on the first entry into the
                    // foreground. startForeground runs every time, which refreshes the
                    // notification.
                    if (!isForeground) {
                        ContextCompat.startForegroundService(this@MusicService, Intent(
                            this@MusicService,
                            MusicService::class.java
                        ))
                        isForeground = true
                    }

                    startForeground(412, notification)
                } catch (e: Exception) {
                    if (RadioUtils.isApiLevelAtLeast(31) || !isIgnorableException(e)) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    hideNotification()
                }
            }

            /**
             * Posts the rebuilt notification under the same id without changing foreground state.
             * It is skipped when there is no player.
             */
            fun updateNotification(state: PlaybackStateCompat, status: String?) {
                if (player != null) {
                    val notification = mediaNotificationManager.buildNotification(
                        player!!.getMetadata(),
                        state,
                        status,
                        sessionToken
                    )

                    mediaNotificationManager.getNotificationManager().notify(412, notification)
                }
            }

            fun hideNotification() {
                // The open listening span is closed before the service stops itself.
                saveListeningTime()

                // Cancel the notification
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
                isForeground = false
            }

            /**
             * Leaves the foreground but keeps the notification, then updates it.
             */
            fun leaveForeground(state: PlaybackStateCompat) {
                saveListeningTime()

                // STOP_FOREGROUND_DETACH leaves the notification on screen, detached from the
                // service, so the next line can refresh it with the paused state.
                stopForeground(STOP_FOREGROUND_DETACH)
                updateNotification(state, null)
            }
        }
    }

    private inner class MediaSessionCallback : MediaSessionCompat.Callback() {
        /**
         * Null means the current item has not been handed to the player yet. onPlay prepares it in
         * that case, and playCurrent clears it to force a rebuild.
         */
        private var currentMetadata: MediaMetadataCompat? = null
        private val queueItems = ArrayList<MediaSessionCompat.QueueItem>()
        /**
         * -1 means no item is selected, and onPrepare ignores it. setQueue and onAddQueueItem move
         * it to the last item.
         */
        private var currentIndex = -1

        override fun onPlay() {
            val isWifiEnabled = RadioUtils.isWifiConnected(applicationContext)
            val isWifiOnlyEnabled = KeyValueStore.getBoolean("key_is_wifi_only_enabled")
            // With Wi-Fi-only on and no Wi-Fi, playback is refused. The error text goes to
            // controllers through the session extras.
            if (!isWifiEnabled && isWifiOnlyEnabled) {
                val bundle = Bundle()
                val error = getString(R.string.is_wifi_turned_off, getString(R.string.wifi))
                bundle.putString("com.cylerex.radio.EXTRA.TOAST_ERROR", error)
                session.setExtras(bundle)
                return
            }
            // Retries every 100 ms on the main looper until some queue exists.
            if (! this.hasQueue()) {
                // Playlist may be loading. Try playing again later.
                Handler(Looper.getMainLooper())
                    .postDelayed(this::onPlay, 100)
                return
            }
            ScreenState.setPlaybackActive(true)
            if (this.currentMetadata == null) {
                this.onPrepare()
            }
            player!!.play()
        }

        override fun onPause() {
            player!!.pause()
        }

        /**
         * Marks the session inactive. onPrepare activates it again on the next play.
         */
        override fun onStop() {
            ScreenState.setPlaybackActive(false)
            player!!.stop(false)
            session.setActive(false)
        }

        override fun onSkipToNext() {
            if (this.queueItems.isEmpty()) {
                return
            }
            // Wraps around. With 3 items and currentIndex 2, (2 + 1) % 3 = 0 selects the first
            // item.
            val nextIndex = (this.currentIndex + 1) % this.queueItems.size
            val mediaId = this.queueItems[nextIndex].description.mediaId!!
            playQueueItem(mediaId.toInt(), false)
        }

        override fun onSkipToPrevious() {
            if (this.queueItems.isEmpty()) {
                return
            }
            // Wraps the other way. currentIndex 0, or -1, selects the last item.
            val previousIndex = if (this.currentIndex > 0) this.currentIndex - 1 else this.queueItems.size - 1
            val mediaId = this.queueItems[previousIndex].description.mediaId!!
            this.playQueueItem(mediaId.toInt(), false)
        }

        /**
         * Queue ids are the description hash codes given in setQueue, rebuildQueue and
         * onAddQueueItem. The match is then played by its media id.
         */
        override fun onSkipToQueueItem(id: Long) {
            if (this.queueItems.isNotEmpty()) {
                for (index in 0 until queueItems.size) {
                    if (id == this.queueItems[index].queueId) {
                        val mediaId = this.queueItems[index].description.mediaId!!
                        playQueueItem(mediaId.toInt(), false)
                        break
                    }
                }
            }
        }

        /**
         * A media id that is not an integer is ignored, and so is any request while the queue is
         * empty.
         */
        override fun onPlayFromMediaId(mediaId: String, extras: Bundle) {
            if (this.queueItems.isNotEmpty()) {
                try {
                    playQueueItem(mediaId.toInt(), false)
                } catch (_: NumberFormatException) { }
            }
        }

        /**
         * The query is not used. This only resumes the current item.
         */
        override fun onPlayFromSearch(query: String, extras: Bundle) {
            onPlay()
        }

        /**
         * Hands the current item's metadata to the player and activates the session. It does
         * nothing while no item is selected or the queue is empty.
         */
        override fun onPrepare() {
            if (this.currentIndex >= 0 && this.queueItems.isNotEmpty()) {
                this.currentMetadata = this.queueItems[this.currentIndex].buildMetadata()
                player!!.setMetadata(this.currentMetadata)
                if (!session.isActive) {
                    session.setActive(true)
                }
            }
        }

        /**
         * Matches by media id and removes the first match. Example: removing index 1 while
         * currentIndex is 3 gives 2, so the same item stays current. Removing index 0 while
         * currentIndex is 0 gives -1, which resets to 0 if items remain.
         */
        override fun onRemoveQueueItem(description: MediaDescriptionCompat) {
            var indexToRemove = -1
            var index = 0
            while (index < this.queueItems.size) {
                if (this.queueItems[index].description.mediaId == description.mediaId) {
                    indexToRemove = index
                    break
                }
                index++
            }
            if (indexToRemove > -1) {
                this.queueItems.removeAt(indexToRemove)
                if (indexToRemove <= this.currentIndex) {
                    this.currentIndex = currentIndex - 1
                }
                if (this.currentIndex < 0 && this.queueItems.isNotEmpty()) {
                    this.currentIndex = 0
                }
                session.setQueue(this.queueItems)
            }
        }

        fun hasQueue() = queueItems.isNotEmpty()

        /**
         * Queue items are made from each radio's stream description at the stored quality, with
         * the description's hash code as the queue id.
         */
        fun setQueue(tracks: List<Radio>) {
            val isHighQuality = AppPrefs.INSTANCE.isHighQuality(applicationContext)
            this.queueItems.clear()
            for (trackData in tracks) {
                val metadata = trackData.getStream(isHighQuality)
                val description = metadata.description
                val item = MediaSessionCompat.QueueItem(description, description.hashCode().toLong())
                this.queueItems.add(item)
            }
            // The last item becomes current until playQueueItem selects another.
            this.currentIndex = this.queueItems.size - 1
            session.setQueue(this.queueItems)
        }

        /**
         * A media id already in the queue is ignored. A new item is appended, becomes current and
         * is played through playCurrent.
         */
        override fun onAddQueueItem(description: MediaDescriptionCompat) {
            var found = false
            for (index in 0 until this.queueItems.size) {
                if (this.queueItems[index].description.mediaId == description.mediaId) {
                    found = true
                }
            }
            if (!found) {
                this.queueItems.add(
                    MediaSessionCompat.QueueItem(
                        description,
                        description.hashCode().toLong()
                    )
                )
                this.currentIndex = this.queueItems.size - 1
                session.setQueue(this.queueItems)
                playCurrent()
            }
        }

        /**
         * @param isHighQuality user preference for high quality streaming.
         */
        fun rebuildQueue(isHighQuality: Boolean) {
            // Requires radios to be non-null. An empty list keeps the old queue. currentIndex
            // follows the radio whose id equals the current metadata's media id. If no radio
            // matches, currentIndex is left as it was.
            if (radios!!.isNotEmpty()) {
                val queue = queueItems
                queue.clear()
                var index = 0
                for (radio in radios!!) {
                    val stream = radio.getStream(isHighQuality)
                    val description = stream.description
                    val item = MediaSessionCompat.QueueItem(description, description.hashCode().toLong())
                    queue.add(item)
                    if (currentMetadata != null) {
                        val mediaId = currentMetadata!!.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                        if (mediaId != null && mediaId.toInt() == radio.getId()) {
                            currentIndex = index
                        }
                    }
                    index++
                }
                session.setQueue(queue)
            }
        }

        /**
         * Prepares the item at the current index and resumes playback
         * if the player is playing.
         */
        fun playCurrent() {
            // Clearing the metadata makes onPrepare rebuild it from the item at currentIndex.
            currentMetadata = null
            onPrepare()
            // Only while the player is active does switching close the old listening span, open
            // one for the new radio and resume playback. Otherwise the widgets are just told the
            // state is paused.
            if (player!!.isActive()) {
                saveListeningTime()
                selectCurrentRadio()
                onPlay()
                return
            }
            updateWidgets(applicationContext, PlaybackStateCompat.STATE_PAUSED, null)
        }

        /**
         * Does nothing for an id that is not in the queue. Without isRemote, selecting the item
         * that is already current does nothing either.
         */
        fun playQueueItem(clickedId: Int, isRemote: Boolean) {
            if (this.queueItems.isNotEmpty()) {
                // Queue media ids are the radio id as a plain integer, so the lookup builds the
                // same form.
                val mediaId = clickedId.toString()
                for (index in 0 until this.queueItems.size) {
                    if (this.queueItems[index].description.mediaId == mediaId) {
                        if (this.currentIndex == index && !isRemote) {
                            break
                        }
                        this.currentIndex = index
                        this.playCurrent()
                        break
                    }
                }
            }
        }

        override fun onCustomAction(action: String, extras: Bundle) {
            super.onCustomAction(action, extras)

            when (action) {
                "select_radio" -> {
                    // Reloads from the store without the defaults fallback and tells browsers
                    // under the root id to refresh before selecting the radio.
                    radios = Radio.getAllRadios()
                    notifyChildrenChanged(getString(R.string.app_name))
                    rebuildQueue(AppPrefs.INSTANCE.isHighQuality(applicationContext))
                    val radioId = extras.getInt("id_radio")
                    playQueueItem(radioId, false)
                }
                "reorder_radios" -> {
                    // Only the order changes. The current item and playback are kept.
                    radios = Radio.getAllRadios()
                    val isHighQuality = AppPrefs.INSTANCE.isHighQuality(applicationContext)
                    rebuildQueue(isHighQuality)
                }
                "change_quality" -> {
                    // The quality comes from the extras, not the stored preference. playCurrent
                    // then hands the player the stream URI for the new quality.
                    val isHighQuality = extras.getBoolean("quality")
                    rebuildQueue(isHighQuality)
                    playCurrent()
                }
                "change_buffer_size" -> {
                    if (player != null) {
                        val bufferSize = extras.getInt("buffer_size")
                        player!!.setBufferSize(bufferSize)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Service is being killed, so make sure we release our resources
        ScreenState.setPlaybackActive(false)
        // Stops the player before releasing the session that its listener writes to.
        player?.stop(true)
        session.release()
        unregisterNetworkMonitor()
    }

    /**
     * Swiping the app's task away stops the service.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)

        stopSelf()
    }

    /**
     * Any exception from unregistering is ignored. networkCallback is cleared only when
     * unregistering succeeds.
     */
    private fun unregisterNetworkMonitor() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        try {
            networkCallback?.let {
                connectivityManager?.unregisterNetworkCallback(it)
                networkCallback = null
            }
        } catch (_: Exception) { }
    }

    companion object {
        @JvmField
        var qualityChanged: Boolean = false
        /**
         * Shared by every service instance. applyAutoplay sets it, and the player listener clears
         * it on pause or stop.
         */
        @JvmField
        var autoPlayPending: Boolean = false
    }
}
