/*
 * Base for ad slot views. Subclasses expose a placeholder, a template view and a fake-ad frame,
 * and the two final methods hide them in a fixed way.
 */
package com.cylerex.skradio.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cylerex.skradio.ui.TemplateView;

public abstract class AdElementBaseView extends LinearLayout {

    public AdElementBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract View getPlaceholderView();

    public abstract TemplateView getTemplateView();

    public abstract FrameLayout getFakeView();

    public final void hidePlaceholder() {
        getPlaceholderView().setVisibility(View.GONE);
    }

    public final void hideTemplateView() {
        // INVISIBLE keeps the template's space in the layout, while the placeholder above is
        // removed from it.
        getTemplateView().setVisibility(View.INVISIBLE);
    }
}
