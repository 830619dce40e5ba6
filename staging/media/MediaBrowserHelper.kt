// Forward declaration (../shared/DESIGN.md "Build"): the media-browser client comes with issue 8.
package media

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.media.MediaBrowserServiceCompat

open class MediaBrowserHelper(context: Context, serviceClass: Class<out MediaBrowserServiceCompat>) {
    fun onStart() {}

    fun onStop() {}

    open fun onConnected(mediaController: MediaControllerCompat) {}

    open fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {}

    fun getMediaController(): MediaControllerCompat? = null

    fun getTransportControls(): MediaControllerCompat.TransportControls = throw IllegalStateException()

    fun registerCallback(callback: MediaControllerCompat.Callback) {}
}
