package consent

import android.app.Activity

/**
 * Holds no state.
 */
class ConsentHelperFactory {
    /**
     * Each call returns a new ConsentHelper; the instances are interchangeable.
     */
    fun create(activity: Activity): ConsentHelper = ConsentHelper()
}
