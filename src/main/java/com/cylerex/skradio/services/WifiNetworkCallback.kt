/*
 * Turns network changes into a CONNECTIVITY_CHANGE broadcast to ConnectivityReceiver, and does so
 * only while the Wi-Fi-only setting is on. Each broadcast says whether Wi-Fi is usable, so the
 * receiver can act on playback. onAvailable judges the network that just appeared by its own
 * capabilities. onLost instead asks RadioUtils about the device's current Wi-Fi, since the network
 * that went away is no longer the one that matters. MusicService creates and registers this
 * callback and unregisters it in onDestroy.
 */
package com.cylerex.skradio.services

import alarm.KeyValueStore
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.cylerex.skradio.receivers.ConnectivityReceiver
import app.core.RadioUtils

class WifiNetworkCallback(
    private val manager: ConnectivityManager,
    private val service: MusicService
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        if (KeyValueStore.getBoolean("key_is_wifi_only_enabled")) {
            val networkCapabilities = manager.getNetworkCapabilities(network)
            // Wi-Fi counts only with both Wi-Fi transport and internet capability. Example: a
            // cellular network with internet gives false, and missing capabilities also give
            // false.
            val isWifiAvailable = (networkCapabilities != null
                    && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            val broadcast = Intent("com.cylerex.skradio.ACTION.CONNECTIVITY_CHANGE").apply {
                setClass(service.applicationContext, ConnectivityReceiver::class.java)
                // Both callbacks set the USE_CONSTANT extra to true next to the Wi-Fi result.
                putExtra("com.cylerex.skradio.EXTRA.USE_CONSTANT", true)
                putExtra("com.cylerex.skradio.EXTRA.IS_WIFI", isWifiAvailable)
            }
            service.sendBroadcast(broadcast)
        }
    }

    override fun onLost(network: Network) {
        if (KeyValueStore.getBoolean("key_is_wifi_only_enabled")) {
            val hasWifi = RadioUtils.isWifiConnected(service.applicationContext)
            val broadcast = Intent("com.cylerex.skradio.ACTION.CONNECTIVITY_CHANGE").apply {
                setClass(service.applicationContext, ConnectivityReceiver::class.java)
                putExtra("com.cylerex.skradio.EXTRA.USE_CONSTANT", true)
                putExtra("com.cylerex.skradio.EXTRA.IS_WIFI", hasWifi)
            }
            service.sendBroadcast(broadcast)
        }
    }
}
