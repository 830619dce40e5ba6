package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerex.skradio.R;
import com.cylerex.skradio.ui.MySlidingPaneLayout;
import com.cylerex.skradio.ui.customViews.AdElementBaseView;
import com.google.android.material.slider.Slider;

/** View binding of layout/activity_main (written by hand). */
public final class ActivityMainBinding {
    /**
     * The same view as slidingLayout.
     */
    private final MySlidingPaneLayout root;
    public final MySlidingPaneLayout slidingLayout;
    public final RadioListBinding radioList;
    public final ToolbarLayoutBinding toolbarLayout;
    public final PlayerBinding player;
    public final View btnPlayPause;
    public final ImageView ivPlayPause;
    public final ImageView ivRadioInfo;
    public final ImageView ivAlarm;
    public final TextView tvAlarm;
    public final ImageView ivSleepTimer;
    public final TextView tvSleepTimer;
    public final ImageView ivFavorite;
    public final ImageView ivDecoration;
    public final Slider volumeSlider;
    public final AdElementBaseView nativeAdLayout;
    public final FrameLayout bannerAdLayout;

    private ActivityMainBinding(MySlidingPaneLayout root) {
        this.root = root;
        slidingLayout = root;
        // The nested bindings wrap the included layouts by id. A missing id passes null, and their
        // constructors throw on findViewById.
        radioList = RadioListBinding.bind(root.findViewById(R.id.radio_list));
        toolbarLayout = ToolbarLayoutBinding.bind(root.findViewById(R.id.toolbar_layout));
        player = PlayerBinding.bind(root.findViewById(R.id.player));
        btnPlayPause = root.findViewById(R.id.btn_play_pause);
        ivPlayPause = root.findViewById(R.id.iv_play_pause);
        ivRadioInfo = root.findViewById(R.id.iv_radio_info);
        ivAlarm = root.findViewById(R.id.iv_alarm);
        tvAlarm = root.findViewById(R.id.tv_alarm);
        ivSleepTimer = root.findViewById(R.id.iv_sleep_timer);
        tvSleepTimer = root.findViewById(R.id.tv_sleep_timer);
        ivFavorite = root.findViewById(R.id.iv_favorite);
        ivDecoration = root.findViewById(R.id.iv_decoration);
        volumeSlider = root.findViewById(R.id.volume_slider);
        // The field type fixes the view class; another class under this id throws
        // ClassCastException.
        nativeAdLayout = root.findViewById(R.id.native_ad_layout);
        bannerAdLayout = root.findViewById(R.id.banner_ad_layout);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a MySlidingPaneLayout, or the cast throws.
        return new ActivityMainBinding((MySlidingPaneLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public MySlidingPaneLayout getRoot() {
        return root;
    }
}
