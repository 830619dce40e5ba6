package ui

import app.productlist.Highlightable
import app.productlist.ItemMoveListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drags rows up and down (after a long press) and hands each move to the listener; the dragged
 * row is highlighted until it is dropped.
 */
class ItemMoveCallback(private val listener: ItemMoveListener) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // bindingAdapterPosition is the position within the row's own adapter, and it can be
        // NO_POSITION (-1) during a layout change. Returning true treats every step as done.
        listener.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Highlights when a drag starts. ACTION_STATE_IDLE comes with a null holder, so nothing is
        // highlighted then.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) (viewHolder as? Highlightable)?.highlight()
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Runs when the dropped row has settled; super first resets its drag appearance, then the
        // highlight goes.
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? Highlightable)?.unhighlight()
    }
}
