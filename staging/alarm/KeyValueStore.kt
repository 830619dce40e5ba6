// Forward declaration (../shared/DESIGN.md "Build"): the real key/value store comes with issue 4.
package alarm

class KeyValueStore(key: String, value: String) {
    constructor(key: String) : this(key, "0")

    fun getValue(): String = "0"

    fun save() {}

    companion object {
        fun hasKey(key: String): Boolean = false
    }
}
