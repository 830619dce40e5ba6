package ui

import alarm.Radio
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.skradio.R

/**
 * The station list: favourites first in their order, then the others; a name filter; and, outside
 * the alarm editor's chooser, the rows to find a station and to add an own one. Each row's view
 * (and its edit button) carries its holder as tag, so listeners read the radio from it.
 */
class RadiosAdapter(
    private val activity: Activity,
    radios: List<Radio>,
    private val click: View.OnClickListener,
    private val findClick: View.OnClickListener?,
    private val newRadioClick: View.OnClickListener?,
    private val editClick: View.OnClickListener?,
    private val longClick: View.OnLongClickListener?,
    private val chooser: Boolean
) : RecyclerView.Adapter<RadiosAdapter.BaseRadioHolder>(), Filterable {

    /**
     * Chooser mode: no action rows, no edit buttons, no long-click.
     */
    constructor(radios: List<Radio>, click: View.OnClickListener, activity: Activity) :
        this(activity, radios, click, null, null, null, null, true)

    /**
     * A copy, so later changes to the caller's list do not show here, and the reverse.
     */
    private val all = radios.toMutableList()
    private var query: CharSequence = ""
    /**
     * Must come after all and query, which sorted() reads during initialization.
     */
    private var shown = sorted()

    open class BaseRadioHolder(view: View) : RecyclerView.ViewHolder(view) {
        var radio: Radio? = null
    }

    private fun sorted(): List<Radio> {
        // Case-insensitive substring match; a null name counts as "". An empty query keeps every
        // radio.
        val matching = all.filter { it.name.orEmpty().contains(query, true) }
        // sortedBy is stable, so favourites with equal order keep list order; the others keep
        // insertion order.
        return matching.filter { it.favourite }.sortedBy { it.order } + matching.filterNot { it.favourite }
    }

    private fun refresh() {
        shown = sorted()
        notifyDataSetChanged()
    }

    // The radio given stands for the stored one with its id, whose favourite flag it brings.
    fun addFavorite(activity: Activity, radio: Radio) = replace(radio)

    fun removeFavorite(radio: Radio) = replace(radio)

    private fun replace(radio: Radio) {
        // A radio whose id is not in the list changes nothing.
        all.replaceAll { if (it.id == radio.id) radio else it }
        refresh()
    }

    fun addRadio(activity: Activity, radio: Radio) {
        all.add(radio)
        refresh()
    }

    fun removeRadio(radio: Radio) {
        all.removeAll { it.id == radio.id }
        refresh()
    }

    /**
     * Outside chooser mode, two action rows follow the radios: find, then add.
     */
    override fun getItemCount() = shown.size + if (chooser) 0 else 2

    /**
     * Radios get type 0, the first row after them 1, the second 2. With 5 shown: position 4 → 0, 5
     * → 1, 6 → 2.
     */
    override fun getItemViewType(position: Int) = (position - shown.size + 1).coerceAtLeast(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRadioHolder {
        val inflater = LayoutInflater.from(activity)
        if (viewType == 0) return BaseRadioHolder(inflater.inflate(R.layout.item_radio, parent, false))
        val row = inflater.inflate(R.layout.item_radio_action, parent, false) as TextView
        row.setText(if (viewType == 1) R.string.find_station else R.string.add_own_station)
        row.setOnClickListener(if (viewType == 1) findClick else newRadioClick)
        return BaseRadioHolder(row)
    }

    override fun onBindViewHolder(holder: BaseRadioHolder, position: Int) {
        // Action rows got their text and listener when created; there is nothing to bind.
        if (position >= shown.size) return
        val radio = shown[position]
        holder.radio = radio
        val view = holder.itemView
        // Listeners read holder.radio from this tag.
        view.tag = holder
        view.findViewById<TextView>(R.id.tv_station_name).text = radio.name
        view.findViewById<ImageView>(R.id.iv_station_favourite).visibility = if (radio.favourite) View.VISIBLE else View.GONE
        val edit = view.findViewById<ImageView>(R.id.iv_station_edit)
        edit.visibility = if (radio.own && !chooser) View.VISIBLE else View.GONE
        edit.tag = holder
        edit.setOnClickListener(editClick)
        view.setOnClickListener(click)
        view.setOnLongClickListener(longClick)
    }

    // The filter only keeps the query; the rows are worked out on the main thread from the current
    // list, so stations added meanwhile are not lost.
    override fun getFilter(): Filter = object : Filter() {
        // Runs on a worker thread. A null constraint becomes "", so publishResults always gets a
        // CharSequence.
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply { values = constraint ?: "" }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            query = results.values as CharSequence
            refresh()
        }
    }
}
