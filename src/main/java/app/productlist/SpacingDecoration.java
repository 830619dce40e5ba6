/*
 * RecyclerView decoration that gives every item the horizontal spacing on its left and right and
 * the vertical spacing below. Only the item at adapter position 0 also gets spacing above, so
 * neighbouring items are one vertical gap apart. For example, with (16, 8), item 0 has top 8 and
 * bottom 8, item 1 has top 0 and bottom 8, and the gap between them is 8.
 */
package app.productlist;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call zeroes the rect, which is why items other than the first keep a top offset
        // of 0.
        super.getItemOffsets(rect, view, parent, state);
        int horizontal = this.horizontalSpacing;
        rect.left = horizontal;
        rect.right = horizontal;
        // Only the first item gets spacing above it.
        if (parent.getChildAdapterPosition(view) == 0) {
            rect.top = this.verticalSpacing;
        }
        rect.bottom = this.verticalSpacing;
    }
}
