package com.cylerex.skradio.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cylerex.skradio.R;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native-ad template view: inflates the template layout named by gnt_template_type (small or medium) and shows the
 * ad's headline in it.
 */
public final class TemplateView extends FrameLayout {
    private final TextView primaryView;
    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TemplateView);
        int templateLayout = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view);
        attributes.recycle();
        LayoutInflater.from(context).inflate(templateLayout, this);
        primaryView = findViewById(R.id.primary);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        primaryView.setText(nativeAd.getHeadline());
    }

    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
