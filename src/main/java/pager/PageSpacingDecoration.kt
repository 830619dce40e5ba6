package pager

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

// Horizontal margin on each side of a ViewPager2 page.
class PageSpacingDecoration(context: Context, @DimenRes marginRes: Int) : RecyclerView.ItemDecoration() {
    private val margin = context.resources.getDimensionPixelOffset(marginRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The same margin on both sides puts 2 × margin between neighbouring pages; an 8dp margin
        // gives 16dp.
        outRect.left = margin
        outRect.right = margin
    }
}
