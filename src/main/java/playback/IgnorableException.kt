package playback

/**
 * A foreground start the system refuses (the service started while the app is in the background)
 * ends in IllegalStateException; it is expected and not reported.
 */
fun isIgnorableException(e: Exception): Boolean = e is IllegalStateException
