// Forward declaration (../shared/DESIGN.md "Build"): model.FocusAction is written by issue 8.
package model

enum class FocusAction {
    Pause;

    companion object {
        fun fromId(id: Int): FocusAction = Pause

        fun toId(action: FocusAction): Int = 0

        fun fromIndex(index: Int): FocusAction = Pause

        fun toIndex(action: FocusAction): Int = 0
    }
}
