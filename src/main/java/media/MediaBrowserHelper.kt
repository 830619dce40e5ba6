package media

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat

/**
 * A media-browser client of a MediaBrowserServiceCompat: connects from onStart to onStop, keeps a
 * controller of the service's session, subscribes to the browse root's children and passes the
 * session's metadata, state and extras to the callbacks registered here.
 */
open class MediaBrowserHelper(
    private val context: Context,
    private val serviceClass: Class<out MediaBrowserServiceCompat>
) {
    /**
     * Callbacks are only ever added. onStop disconnects without clearing them, so they receive
     * again after the next onStart.
     */
    private val callbacks = ArrayList<MediaControllerCompat.Callback>()
    private var mediaBrowser: MediaBrowserCompat? = null
    private var mediaController: MediaControllerCompat? = null

    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            callbacks.forEach { it.onMetadataChanged(metadata) }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            callbacks.forEach { it.onPlaybackStateChanged(state) }
        }

        override fun onExtrasChanged(extras: Bundle?) {
            callbacks.forEach { it.onExtrasChanged(extras) }
        }
    }

    private val subscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {
            this@MediaBrowserHelper.onChildrenLoaded(parentId, children)
        }
    }

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // A connection that completes after onStop finds mediaBrowser null and is dropped.
            val browser = mediaBrowser ?: return
            val controller = MediaControllerCompat(context, browser.sessionToken)
            mediaController = controller
            controller.registerCallback(controllerCallback)
            // Replays the current metadata and state, so callbacks registered before connecting
            // get them at once instead of on the next change.
            controllerCallback.onMetadataChanged(controller.metadata)
            controllerCallback.onPlaybackStateChanged(controller.playbackState)
            onConnected(controller)
            // The subscription comes after onConnected(controller), so a subclass has the
            // controller before onChildrenLoaded runs.
            browser.subscribe(browser.root, subscriptionCallback)
        }
    }

    fun onStart() {
        // Repeated onStart calls keep the one browser; a new one is made only after onStop has
        // cleared it.
        if (mediaBrowser == null) {
            mediaBrowser = MediaBrowserCompat(context, ComponentName(context, serviceClass), connectionCallback, null)
            mediaBrowser!!.connect()
        }
    }

    fun onStop() {
        // Unregisters before disconnecting and nulls both fields, so the next onStart builds and
        // connects a fresh browser.
        mediaController?.unregisterCallback(controllerCallback)
        mediaController = null
        mediaBrowser?.disconnect()
        mediaBrowser = null
    }

    open fun onConnected(mediaController: MediaControllerCompat) {}

    open fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {}

    fun getMediaController(): MediaControllerCompat? = mediaController

    /** Throws IllegalStateException while not connected. */
    fun getTransportControls(): MediaControllerCompat.TransportControls =
        mediaController?.transportControls ?: throw IllegalStateException("MediaController is not connected")

    fun registerCallback(callback: MediaControllerCompat.Callback) {
        callbacks.add(callback)
    }
}
