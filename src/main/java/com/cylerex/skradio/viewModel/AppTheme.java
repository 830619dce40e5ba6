package com.cylerex.skradio.viewModel;

import O7.h_2;
import j0.n0_2;
import j0.p0_2;

/**
 * A theme supplies seven colors. Subclasses keep their own fields and override every getter, so
 * only the subclass values are read.
 */
public abstract class AppTheme {
    private final long primaryColor;
    private final long secondaryColor;
    private final long primaryTextColor;
    private final long secondaryTextColor;
    private final long highlightColor;
    private final long highlightTextColor;
    private final long borderColor;

    public AppTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, h_2 defaultConstructorMarker) {
        this(primaryColor, secondaryColor, primaryTextColor, secondaryTextColor, highlightColor, highlightTextColor, borderColor);
    }

    private AppTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.highlightColor = highlightColor;
        this.highlightTextColor = highlightTextColor;
        this.borderColor = borderColor;
    }

    // Each set bit in mask replaces the matching argument with its default color.
    public AppTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, int mask, h_2 defaultConstructorMarker) {
        this((mask & 1) != 0 ? p0_2.d(4279509871L) : primaryColor, (mask & 2) != 0 ? p0_2.d(4279245910L) : secondaryColor, (mask & 4) != 0 ? n0_2.b.h() : primaryTextColor, (mask & 8) != 0 ? n0_2.b.h() : secondaryTextColor, (mask & 16) != 0 ? n0_2.b.h() : highlightColor, (mask & 32) != 0 ? (mask & 2) != 0 ? p0_2.d(4279245910L) : secondaryColor : highlightTextColor, (mask & 64) != 0 ? n0_2.b.d() : borderColor, null);
    }

    public abstract long getBorderColor();

    public abstract long getHighlightColor();

    public abstract long getHighlightTextColor();

    public abstract long getPrimaryColor();

    public abstract long getPrimaryTextColor();

    public abstract long getSecondaryColor();

    public abstract long getSecondaryTextColor();
}
