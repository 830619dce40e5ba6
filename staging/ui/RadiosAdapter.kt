// Forward declaration (../shared/DESIGN.md "Build"): the real ui.RadiosAdapter comes with issue 9.
package ui

import alarm.RadioRepository as Radio
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView

class RadiosAdapter(radios: List<Radio>, click: View.OnClickListener, activity: Activity) :
    RecyclerView.Adapter<RadiosAdapter.BaseRadioHolder>(), Filterable {

    open class BaseRadioHolder(view: View) : RecyclerView.ViewHolder(view) {
        var radio: Radio? = null
    }

    override fun getItemCount() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRadioHolder = BaseRadioHolder(parent)

    override fun onBindViewHolder(holder: BaseRadioHolder, position: Int) {}

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults()

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {}
    }
}
