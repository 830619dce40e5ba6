/*
 * Declares the common shape of a color theme: seven color slots read through abstract getters, so
 * each concrete theme decides what it returns. Construction goes through the mask constructor,
 * which resolves defaults and hands the results to the private constructor that stores them.
 */
package com.cylerex.skradio.viewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.graphics.ColorKt;

import com.cylerex.skradio.activities.ComposeBridges;

public abstract class AppTheme {
    private final long primaryColor;
    private final long secondaryColor;
    private final long primaryTextColor;
    private final long secondaryTextColor;
    private final long highlightColor;
    private final long highlightTextColor;
    private final long borderColor;

    /**
     * Passes the colors unchanged to the private constructor; the marker is not read.
     */
    public AppTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, DefaultConstructorMarker defaultConstructorMarker) {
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
    public AppTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 32 falls back to the resolved secondary color rather than a constant. Mask 34 (bits
        // 2 and 32) gives both slots the built-in secondary value, while mask 32 alone copies the
        // caller's secondaryColor. Text and highlight slots default to white, the border to light
        // gray.
        this((mask & 1) != 0 ? ColorKt.Color(4279509871L) : primaryColor, (mask & 2) != 0 ? ColorKt.Color(4279245910L) : secondaryColor, (mask & 4) != 0 ? ComposeBridges.colorWhite() : primaryTextColor, (mask & 8) != 0 ? ComposeBridges.colorWhite() : secondaryTextColor, (mask & 16) != 0 ? ComposeBridges.colorWhite() : highlightColor, (mask & 32) != 0 ? (mask & 2) != 0 ? ColorKt.Color(4279245910L) : secondaryColor : highlightTextColor, (mask & 64) != 0 ? ComposeBridges.colorLightGray() : borderColor, null);
    }

    /**
     * AmethystTheme, BlackAmoledTheme, BlackLcdTheme and DaylightTheme each return their own field
     * from these getters, not the value stored in this class.
     */
    public abstract long getBorderColor();

    public abstract long getHighlightColor();

    public abstract long getHighlightTextColor();

    public abstract long getPrimaryColor();

    public abstract long getPrimaryTextColor();

    public abstract long getSecondaryColor();

    public abstract long getSecondaryTextColor();
}
