package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerex.skradio.R;

/** View binding of layout/setting_with_switch, a merge layout (written by hand). */
public final class SettingWithSwitchBinding {
    private final ViewGroup root;
    public final ImageView icon;
    public final TextView title;
    public final TextView caption;
    public final CompoundButton switchButton;

    /**
     * Lookups search the whole parent, the same root the merge layout was added to.
     */
    private SettingWithSwitchBinding(ViewGroup root) {
        this.root = root;
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        caption = root.findViewById(R.id.caption);
        // The field type fixes the view class: another class under this id throws
        // ClassCastException.
        switchButton = root.findViewById(R.id.switchButton);
    }

    public static SettingWithSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Merge layout: its children go straight into parent, which must not be null.
        inflater.inflate(R.layout.setting_with_switch, parent);
        return new SettingWithSwitchBinding(parent);
    }

    public ViewGroup getRoot() {
        return root;
    }
}
