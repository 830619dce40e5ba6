package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cylerex.skradio.R;
import com.cylerex.skradio.ui.TemplateView;

/**
 * View binding of ad_element_view_medium.xml (a merge layout: inflated into its parent).
 */
public final class AdElementViewMediumBinding {
    private final ViewGroup rootView;
    public final TemplateView tvNativeAdMedium;
    public final ImageView ivPlaceholder;
    public final FrameLayout llFakeAd;

    private AdElementViewMediumBinding(ViewGroup rootView) {
        // The binding's root is the parent passed to inflate, not a view of its own.
        this.rootView = rootView;
        this.tvNativeAdMedium = rootView.findViewById(R.id.tv_native_ad_medium);
        this.ivPlaceholder = rootView.findViewById(R.id.iv_placeholder);
        this.llFakeAd = rootView.findViewById(R.id.ll_fake_ad);
    }

    public static AdElementViewMediumBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout needs a parent to attach to; its children are added straight to the
        // parent.
        inflater.inflate(R.layout.ad_element_view_medium, parent);
        // Lookups search the whole parent, so ids the parent already holds could resolve first.
        return new AdElementViewMediumBinding(parent);
    }

    public View getRoot() {
        return rootView;
    }
}
