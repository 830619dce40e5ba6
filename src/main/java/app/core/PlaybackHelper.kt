/*
 * Stateless helpers for audio playback. They build media-button PendingIntents and
 * android.resource URIs, read the ICY title and bitrate from a stream over a plain HTTP
 * connection, and classify stream URLs and playback errors. They also build OkHttp clients and
 * convert between volume percentages and stream volume steps. No state is kept between calls, so
 * the methods can be called in any order.
 */
package app.core

import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException
import okhttp3.logging.HttpLoggingInterceptor
import com.cylerex.skradio.R
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlin.math.roundToInt
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException

object PlaybackHelper {

    /**
     * Builds a PendingIntent that dispatches a MEDIA_BUTTON key event to this app's
     * registered receiver.
     */
    fun buildMediaButtonIntent(ctx: Context, actions: Long): PendingIntent? {
        // Returns null unless exactly one matching receiver is found, so no intent is built when
        // the receiver is missing or ambiguous.
        val component: ComponentName = findMediaButtonReceiver(ctx) ?: return null
        // toKeyCode maps a single action such as ACTION_PLAY to KEYCODE_MEDIA_PLAY; combined or
        // unsupported action bits give KEYCODE_UNKNOWN.
        val keyCode = PlaybackStateCompat.toKeyCode(actions)
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) return null
        // The key code is also the PendingIntent request code, so each key gets a distinct
        // PendingIntent instead of replacing another one's extras.
        return Intent(Intent.ACTION_MEDIA_BUTTON).apply {
            setComponent(component)
            putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        }.let { PendingIntent.getBroadcast(ctx, keyCode, it, PendingIntent.FLAG_IMMUTABLE) }
    }

    private fun findMediaButtonReceiver(context: Context): ComponentName? {
        val queryIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        queryIntent.setPackage(context.packageName)
        // The query is limited to this app's own package, so receivers from other apps are never
        // matched.
        val infos = context.packageManager.queryBroadcastReceivers(queryIntent, 0)
        if (infos.size == 1) {
            val info = infos.get(0)
            val ai = info.activityInfo
            return ComponentName(ai.packageName, ai.name)
        }
        return null
    }

    /**
     * Falls back to a bundled raw resource when the device has no default alarm sound.
     */
    fun getDefaultRingtoneUri(ctx: Context): Uri? {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            ?: getResourceUri(ctx, R.raw.error)
    }

    fun getDefaultArtworkUri(ctx: Context): Uri {
        val resId = ThemeManager.INSTANCE.getThemeIconId()
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(ctx.getResources().getResourcePackageName(resId))
            .appendPath(ctx.getResources().getResourceTypeName(resId))
            .appendPath(ctx.getResources().getResourceEntryName(resId))
            .build()
    }

    fun getResourceUri(ctx: Context, resId: Int): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(ctx.getResources().getResourcePackageName(resId))
            .appendPath(ctx.getResources().getResourceTypeName(resId))
            .appendPath(ctx.getResources().getResourceEntryName(resId))
            .build()
    }

    /**
     * Returns a StreamMetadata with only the fields that could be read. Any exception ends parsing
     * silently and keeps whatever was filled in before it.
     */
    fun fetchStreamMetadata(streamUrl: String): StreamMetadata {
        val metadata = StreamMetadata()
        var connection: HttpURLConnection? = null
        try {
            val url = URL(streamUrl)
            connection = url.openConnection() as HttpURLConnection
            // Asking for ICY metadata makes a server insert metadata blocks into the audio and
            // announce their spacing in icy-metaint; without this header no title can be read.
            connection.setRequestProperty("Icy-MetaData", "1")
            connection.setRequestProperty("Connection", "close")
            connection.setRequestProperty("Accept", "*/*")
            connection.connect()
            val intervalStr = connection.getHeaderField("icy-metaint")
            val interval = if (intervalStr != null) intervalStr.toIntOrNull() else null
            val bitrateStr = connection.getHeaderField("icy-br")
            val bitrate = if (bitrateStr != null) bitrateStr.toIntOrNull() else null
            // The icy-br header gives the bitrate; any header that is missing or not numeric
            // leaves the default field untouched.
            if (bitrate != null) metadata.bitrate = bitrate
            if (interval != null) {
                val input = BufferedInputStream(connection.getInputStream())
                // icy-metaint is the number of audio bytes before the first metadata block. Only
                // that first block is read.
                var toSkip: Long = interval.toLong()
                while (toSkip > 0) {
                    val skipped = input.skip(toSkip)
                    // skip may skip fewer bytes than asked, or none; then one byte is read, and -1
                    // means the stream has ended.
                    if (skipped > 0) toSkip -= skipped else if (input.read() < 0) break else toSkip--
                }
                // The ICY length byte counts 16-byte blocks
                val lenByte: Int = input.read() * 16
                if (lenByte > 0) {
                    val buffer = ByteArray(lenByte)
                    // read may return fewer bytes than the block holds; readFully reads them all.
                    DataInputStream(input).readFully(buffer)
                    val metaString = String(buffer, Charsets.UTF_8)
                    // The non-greedy group stops at the first "';", so StreamTitle='A -
                    // B';StreamUrl=''; yields A - B.
                    val matcher = Regex("StreamTitle='(.*?)';").find(metaString)
                    val title = matcher?.groupValues?.get(1)
                    if (title != null) metadata.title = title
                }
            }
        } catch (_: Exception) {
        } finally {
            connection?.disconnect()
        }
        return metadata
    }

    /**
     * Compares the text after the last dot exactly and case-sensitively, so "list.m3u8?x=1" and
     * "LIST.M3U8" are not treated as HLS.
     */
    fun isHlsUrl(uri: String): Boolean {
        val i = uri.lastIndexOf(".")
        return i != -1 && uri.substring(i) == ".m3u8"
    }

    fun isHttp11RequiredError(e: PlaybackException?): Boolean {
        // Only errors whose direct cause is an HttpDataSourceException are examined.
        if (e == null || e.cause !is HttpDataSourceException) return false
        var cause: Throwable? = e.cause
        do {
            // The first step moves past the HttpDataSourceException itself. The walk then
            // continues down the cause chain, and the first StreamResetException found decides the
            // result.
            cause = cause?.cause
            if (cause is StreamResetException) {
                return ErrorCode.HTTP_1_1_REQUIRED == cause.errorCode
            }
        } while (cause != null)
        return false
    }

    fun createHttpClient(addLogging: Boolean, useHttp11: Boolean): OkHttpClient {
        return try {
            val builder = OkHttpClient.Builder()
            // Limiting protocols to HTTP/1.1 stops HTTP/2 negotiation, which is the case
            // isHttp11RequiredError detects.
            if (useHttp11) builder.protocols(listOf(Protocol.HTTP_1_1))
            if (addLogging) builder.addInterceptor(HttpLoggingInterceptor())
            builder.build()
        } catch (_: Exception) {
            val builder = OkHttpClient.Builder()
            if (useHttp11) builder.protocols(listOf(Protocol.HTTP_1_1))
            if (addLogging) builder.addInterceptor(HttpLoggingInterceptor())
            builder.build()
        }
    }

    /**
     * With a maximum of 15, 50 percent gives 7.5, which roundToInt rounds to 8.
     */
    fun percentToVolume(audioManager: AudioManager, percent: Int, streamType: Int): Int {
        val max = audioManager.getStreamMaxVolume(streamType)
        return (max * (percent / 100.0)).roundToInt()
    }

    fun setVolume(audioManager: AudioManager, volume: Int, streamType: Int) {
        try {
            // Flags 0 show no volume UI. A SecurityException is swallowed, leaving the volume
            // unchanged.
            audioManager.setStreamVolume(streamType, volume, 0)
        } catch (_: SecurityException) {}
    }

    fun adjustVolume(audioManager: AudioManager, streamType: Int) {
        try {
            // Raises the stream by one step without showing UI.
            audioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_RAISE, 0)
        } catch (_: SecurityException) {}
    }

    /**
     * Reverses percentToVolume, but rounding can make a round trip drift: 50 percent becomes step
     * 8 of 15, which maps back to 53 percent.
     */
    fun getVolumePercent(audioManager: AudioManager, volume: Int, streamType: Int): Int {
        val max = audioManager.getStreamMaxVolume(streamType)
        return ((volume / max.toDouble()) * 100).roundToInt()
    }

    private fun allowAllHosts(s: String, session: SSLSession): Boolean = true

    class TrustAllManager : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }
}
