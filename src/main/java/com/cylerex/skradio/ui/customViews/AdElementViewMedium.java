/*
 * Medium ad slot that inflates its generated binding into itself, then returns the binding's
 * native-ad template, placeholder image and fake-ad frame from the base class getters.
 */
package com.cylerex.skradio.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cylerex.skradio.ui.TemplateView;

import databinding.AdElementViewMediumBinding;

public final class AdElementViewMedium extends AdElementBaseView {
    private final AdElementViewMediumBinding binding;

    @Override
    public TemplateView getTemplateView() {
        TemplateView templateView = binding.tvNativeAdMedium;
        return templateView;
    }

    @Override
    protected View getPlaceholderView() {
        ImageView placeholder = binding.ivPlaceholder;
        return placeholder;
    }

    @Override
    public FrameLayout getFakeView() {
        FrameLayout fakeView = binding.llFakeAd;
        return fakeView;
    }

    public AdElementViewMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as parent attaches the inflated views to this view, and the getters read
        // fields of the binding created here.
        AdElementViewMediumBinding inflated = AdElementViewMediumBinding.inflate(LayoutInflater.from(this.getContext()), this);
        this.binding = inflated;
    }

    public AdElementViewMedium(Context context, AttributeSet attrs) {
        // A defStyleAttr of 0 means no default style attribute is applied.
        this(context, attrs, 0);
    }
}
