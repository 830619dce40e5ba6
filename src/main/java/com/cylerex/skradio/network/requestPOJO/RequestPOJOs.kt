package com.cylerex.skradio.network.requestPOJO

import alarm.Radio

/** The sync request: the app's catalogue identifier and the local station list. */
data class RadiosPOJO(val museumIdentifier: String, val radios: List<Radio>)

/** A listening-time upload: the app's stats id, the installation id, the format version, the RadioTime rows. */
data class RadioTimesPOJO(val radioId: String, val clientId: String, val version: Int, val radioTimes: List<*>)
