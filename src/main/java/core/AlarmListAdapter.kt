package core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem
import com.cylerex.skradio.R
import com.cylerex.skradio.activities.alarm.AlarmSettingsActivity
import com.cylerex.skradio.ui.TemplateView
import com.cylerex.skradio.ui.customViews.AdElementBaseView
import com.cylerex.skradio.ui.customViews.AdElementViewSmall
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.math.min

/**
 * The alarm rows, with adCount ad slots spread in as ProductListAdapter does it. A row tap opens the
 * editor; the switch activates or deactivates the alarm.
 */
class AlarmListAdapter(
    private val activity: AlarmSettingsActivity,
    alarms: List<ListItem>,
    adCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A copy, so ad slots go in without changing the caller's list.
     */
    private val items = alarms.toMutableList()
    private val adViews = mutableListOf<TemplateView>()

    init {
        // Slots at 1, 7, 13… Example: 8 alarms and 3 ads put slots at 1 and 7; the third is capped
        // to 10 and appended. With no alarms all slots sit together.
        var index = 1
        for (i in 0 until adCount) {
            val pos = min(index, items.size)
            items.add(pos, ListItem.AdItem(null, null))
            index = pos + 6
        }
    }

    // The first free ad slot takes the house ad.
    fun setAdPopulator(populator: (TemplateView, FrameLayout) -> Unit) = fillFreeSlot(ListItem.AdItem(null, populator))

    fun updateNativeAd(ad: NativeAd, activityDestroyed: Boolean) {
        // An ad that arrives after the activity is gone is destroyed, not shown.
        if (activityDestroyed) ad.destroy() else fillFreeSlot(ListItem.AdItem(ad, null))
    }

    private fun fillFreeSlot(item: ListItem.AdItem) {
        // Free means neither a native ad nor a populator. With no free slot, nothing changes.
        val index = items.indexOfFirst { it is ListItem.AdItem && it.ad == null && it.fakeAdCallback == null }
        if (index != -1) {
            items[index] = item
            notifyItemChanged(index)
        }
    }

    /**
     * Destroys every native ad bound into a slot; afterwards those views show no ad.
     */
    fun release() {
        adViews.forEach { it.destroyNativeAd() }
        adViews.clear()
    }

    /**
     * 0 is an alarm row, 1 any ad slot.
     */
    override fun getItemViewType(position: Int) = if (items[position] is ListItem.AlarmItem) 0 else 1

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) LayoutInflater.from(activity).inflate(R.layout.item_alarm, parent, false)
        else AdElementViewSmall(activity, null).apply { orientation = LinearLayout.VERTICAL }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is ListItem.AlarmItem) {
            val alarm = item.alarm
            val row = holder.itemView
            row.findViewById<TextView>(R.id.tvAlarmTime).text = alarm.getTimeText()
            row.findViewById<TextView>(R.id.tvAlarmName).text = alarm.getName()
            row.findViewById<TextView>(R.id.tvAlarmDays).text = alarm.getDaysText()
            row.findViewById<TextView>(R.id.tvTimeUntil).text = if (alarm.isActive()) alarm.getTimeUntilText(activity) else null
            val switch = row.findViewById<CompoundButton>(R.id.switchAlarmActive)
            // Cleared first so setting isChecked on a recycled row does not fire the previous
            // alarm's listener.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = alarm.isActive()
            switch.setOnCheckedChangeListener { _, on ->
                if (on) alarm.activate() else alarm.deactivate()
                // Rebinds the row so the time-until text follows the new state.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            row.setOnClickListener { activity.openEditAlarm(alarm) }
            return
        }
        val ad = item as ListItem.AdItem
        val slot = holder.itemView as AdElementBaseView
        @Suppress("UNCHECKED_CAST")
        val populator = ad.fakeAdCallback as ((TemplateView, FrameLayout) -> Unit)?
        when {
            // A populator is checked before a native ad.
            populator != null -> {
                slot.hidePlaceholder()
                populator(slot.templateView, slot.fakeView)
            }
            ad.ad != null -> {
                slot.hidePlaceholder()
                slot.templateView.setNativeAd(ad.ad)
                slot.templateView.visibility = View.VISIBLE
                // Kept so release can destroy the ad; a recycled slot bound again is added again.
                adViews.add(slot.templateView)
            }
            else -> slot.hideTemplateView()
        }
    }
}
