// Forward declaration (../shared/DESIGN.md "Build"): the real app/lorladex/LorlaDexManager.kt is still on the staged list.
package app.lorladex

import android.app.Application

class LorlaDexManager(onUpdating: () -> Unit, onFinish: () -> Unit, application: Application, minIntervalMs: Int) {
    suspend fun syncWithMinInterval() {}
}
