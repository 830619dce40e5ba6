package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.cylerex.skradio.R;

/** View binding of layout/toolbar_layout (written by hand). */
public final class ToolbarLayoutBinding {
    private final View root;
    public final Toolbar toolbar;

    private ToolbarLayoutBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
    }

    /**
     * Binds a view that is already inflated; nothing is inflated here, and toolbar is null if the
     * view has no R.id.toolbar.
     */
    public static ToolbarLayoutBinding bind(View root) {
        return new ToolbarLayoutBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
