package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerex.skradio.R;

/** View binding of layout/setting_basic, a merge layout (written by hand). */
public final class SettingBasicBinding {
    private final ViewGroup root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Lookups search the whole parent, the same root the merge layout was added to.
     */
    private SettingBasicBinding(ViewGroup root) {
        this.root = root;
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
    }

    public static SettingBasicBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Merge layout: its children go straight into parent, which must not be null.
        inflater.inflate(R.layout.setting_basic, parent);
        return new SettingBasicBinding(parent);
    }

    public ViewGroup getRoot() {
        return root;
    }
}
