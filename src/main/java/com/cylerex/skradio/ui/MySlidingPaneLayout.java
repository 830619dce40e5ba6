/*
 * Sliding pane layout that hands horizontal swipes to scrollable children when the gesture starts
 * beyond the edge slop and the pane is closed, by feeding the base class a cancelled copy of the
 * move. The constructor sets a 500 px parallax distance and a transparent fade colour. An
 * IllegalArgumentException during interception is recorded to Crashlytics, and the original event
 * still goes to the base class.
 */
package com.cylerex.skradio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.math.MathKt;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public final class MySlidingPaneLayout extends SlidingPaneLayout {
    /**
     * Density-scaled platform edge slop in pixels; a down at a larger x counts as away from the
     * left edge.
     */
    private final float edgeSlop;
    /**
     * Set on each down and kept across calls, so later moves of the same gesture compare against
     * it.
     */
    private float downX;

    public MySlidingPaneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.edgeSlop = (float) ViewConfiguration.get(context).getScaledEdgeSlop();
        this.setParallaxDistance(500);
        this.setSliderFadeColor(ContextCompat.getColor(context, android.R.color.transparent));

    }

    public MySlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x;
        float y;
        try {
            switch (ev.getAction()) {
                // A down event: remember where the gesture started.
                case MotionEvent.ACTION_DOWN:
                    this.downX = ev.getX();
                    break;
                // A move event is checked only when the gesture started past the edge slop.
                case MotionEvent.ACTION_MOVE:
                    x = ev.getX();
                    y = ev.getY();
                    // Edge gestures and moves while the pane is open fall through unchanged, so
                    // the pane can still be dragged from the edge or closed.
                    if (!(this.downX > this.edgeSlop) || this.isOpen()) {
                        break;
                    }

                    int dx = MathKt.roundToInt(x - this.downX);
                    int touchX = MathKt.roundToInt(x);
                    int touchY = MathKt.roundToInt(y);
                    // A scrollable child takes the gesture: cancel the pane's own drag
                    if (canScroll(this, false, dx, touchX, touchY)) {
                        MotionEvent cancelEvent = MotionEvent.obtain(ev);
                        // The base class gets a cancelled copy so it drops its own drag.
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        boolean intercepted = super.onInterceptTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                        return intercepted;
                    }
            }
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return super.onInterceptTouchEvent(ev);
    }
}
