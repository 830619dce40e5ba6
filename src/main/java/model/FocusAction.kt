package model

/**
 * What playback does when another app takes the audio focus. The id is the value stored under
 * key_audio_focus_action, the index the position in the settings picker; an unknown id pauses.
 */
enum class FocusAction {
    Pause, Stop, Nothing;

    companion object {
        /**
         * Ids are ordinals (0 Pause, 1 Stop, 2 Nothing), so reordering the entries changes stored
         * values. -1 or 3 gives Pause.
         */
        fun fromId(id: Int): FocusAction = entries.getOrElse(id) { Pause }

        fun toId(action: FocusAction): Int = action.ordinal

        fun fromIndex(index: Int): FocusAction = fromId(index)

        fun toIndex(action: FocusAction): Int = toId(action)
    }
}
