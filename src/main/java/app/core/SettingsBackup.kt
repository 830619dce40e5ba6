/*
 * Copies user settings and radio lists into a flat map and writes such a map back into
 * preferences, the key-value store and the radio database. Export reads AppPrefs, several
 * KeyValueStore keys whose stored strings must parse as integers, and the own and favourite radio
 * lists. Import walks the map, switches on each known key and ignores unknown ones. It expects
 * every numeric value as a Double, so a value of another type, or null, makes its cast throw.
 */
package app.core

import alarm.KeyValueStore
import alarm.Radio
import android.content.Context
import com.cylerex.skradio.MyApplication.Companion as MyApp

object SettingsBackup {

    /**
     * The lists are added only when non-empty, and every name and url must be non-null or the !!
     * throws.
     */
    fun exportSettings(ctx: Context): MutableMap<String, Any> {
        val items = mutableMapOf<String, Any>()

        items["quality"] = AppPrefs.INSTANCE.isHighQuality(ctx)
        items["timerMinutes"] = AppPrefs.INSTANCE.getSleepTimerMinutes(ctx)
        items["themeId"] = KeyValueStore("key_theme_id").getValue().toInt()
        items["autoplay"] = KeyValueStore("key_is_autoplay_enabled").getValue().toInt()
        items["wifiOnly"] = KeyValueStore("key_is_wifi_only_enabled").getValue().toInt()
        items["audioFocusAction"] = KeyValueStore("key_audio_focus_action").getValue().toInt()
        items["bufferSize"] = KeyValueStore("key_buffer_size").getValue().toInt()
        items["widgetTransparency"] = KeyValueStore("key_widget_transparency").getValue().toInt()
        items["timerVolumeDecreasing"] = KeyValueStore("key_is_timer_volume_decreasing").getValue().toInt()

        val ownRadios = Radio.getOwnRadios().map {
            mapOf("name" to it.name!!, "url" to it.url!!)
        }
        if (ownRadios.isNotEmpty()) items["ownRadios"] = ownRadios

        val favouriteRadios = Radio.getFavouriteRadios().map { it.name!! }
        if (favouriteRadios.isNotEmpty()) items["favouriteRadios"] = favouriteRadios

        return items
    }

    fun importSettings(ctx: Context, items: Map<String, Any?>) {

        // Entries apply in map iteration order, and each one writes through at once, so an
        // exception leaves the earlier entries already saved.
        if (items.isNotEmpty()) {
            for (item in items) {
                when(item.key) {
                    "quality" -> {
                        val value = item.value as Boolean
                        AppPrefs.INSTANCE.setHighQuality(ctx, value)
                    }
                    "timerMinutes" -> {
                        val value = item.value as Double
                        AppPrefs.INSTANCE.setSleepTimerMinutes(ctx, value.toInt())
                    }
                    "themeId" -> {
                        val value = item.value as Double
                        ThemeManager.INSTANCE.setThemeId(value.toInt())
                    }
                    "autoplay" -> {
                        val value = item.value as Double
                        // Only a value that truncates to 1 stores "1"; 2.0 or 0.5 stores "0".
                        KeyValueStore("key_is_autoplay_enabled", if (value.toInt() == 1) "1" else "0").save()
                    }
                    "audioFocusAction" -> {
                        val value = item.value as Double
                        // The Double is truncated, so 2.7 is saved as "2".
                        KeyValueStore("key_audio_focus_action", value.toInt().toString()).save()
                    }
                    "wifiOnly" -> {
                        val value = item.value as Double
                        KeyValueStore("key_is_wifi_only_enabled", if (value.toInt() == 1) "1" else "0").save()
                    }
                    "bufferSize" -> {
                        val value = item.value as Double
                        KeyValueStore("key_buffer_size", value.toInt().toString()).save()
                    }
                    "widgetTransparency" -> {
                        val value = item.value as Double
                        KeyValueStore("key_widget_transparency", value.toInt().toString()).save()
                    }
                    "timerVolumeDecreasing" -> {
                        val value = item.value as Double
                        KeyValueStore("key_is_timer_volume_decreasing", if (value.toInt() == 1) "1" else "0").save()
                    }
                    "ownRadios" -> {
                        // Existing own radios are matched by name; a match gets the new url as
                        // both url and streamUrl, and an unmatched name is inserted as a new own
                        // radio. A value that is not an ArrayList skips this key.
                        val radios = Radio.getOwnRadios()
                        val savedRadios = item.value as? ArrayList<*>

                        savedRadios?.forEach { entry ->
                            val map = entry as Map<*, *>
                            val name = map["name"] as String
                            val url = map["url"] as String

                            val radio = radios.firstOrNull { it.name == name }

                            if (radio != null) {
                                radio.url = url
                                radio.streamUrl = url
                                MyApp.getComponent().updateEntity(radio)
                            } else {
                                MyApp.getComponent().insertEntity(Radio(name, url, url, ResourceStrings.empty(String), true))
                            }
                        }
                    }
                    "favouriteRadios" -> {
                        // Only radios that are not hidden can match, the first by name wins, and
                        // unknown names are skipped. Favourites are only switched on, so radios
                        // already marked stay favourite.
                        val radios = Radio.getAllRadios()
                        val savedFavouriteRadios = item.value as ArrayList<*>

                        savedFavouriteRadios.forEach { entry ->
                            val radio = radios.firstOrNull { !it.hidden && it.name == entry }

                            radio?.favourite = true
                            radio?.update()
                        }
                    }
                }
            }
        }
    }
}
