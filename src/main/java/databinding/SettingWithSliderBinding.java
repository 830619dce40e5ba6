package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerex.skradio.R;
import com.google.android.material.slider.Slider;

/** View binding of layout/setting_with_slider, a merge layout (written by hand). */
public final class SettingWithSliderBinding {
    private final ViewGroup root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final Slider sSlider;
    public final TextView sliderLabel;

    /**
     * Lookups search the whole parent, the same root the merge layout was added to.
     */
    private SettingWithSliderBinding(ViewGroup root) {
        this.root = root;
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        // The field type fixes the view class: another class under this id throws
        // ClassCastException.
        sSlider = root.findViewById(R.id.sSlider);
        sliderLabel = root.findViewById(R.id.sliderLabel);
    }

    public static SettingWithSliderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Merge layout: its children go straight into parent, which must not be null.
        inflater.inflate(R.layout.setting_with_slider, parent);
        return new SettingWithSliderBinding(parent);
    }

    public ViewGroup getRoot() {
        return root;
    }
}
