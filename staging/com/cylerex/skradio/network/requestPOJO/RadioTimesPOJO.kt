// Forward declaration (../shared/DESIGN.md "Build"): the request POJOs come with issue 6.
package com.cylerex.skradio.network.requestPOJO

class RadioTimesPOJO(radioId: String, clientId: String, version: Int, radioTimes: List<*>)
