package com.cylerex.skradio.model

/** A station's social-network link. */
data class Social(val name: String?, val url: String?)
