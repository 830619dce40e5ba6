/*
 * Stores one theme's seven colors as immutable longs and exposes them through the AppTheme
 * getters. Instances come from the mask constructor, where each set bit picks a constant default
 * for its slot. The private constructor holds the resolved values. equals, hashCode and toString
 * all walk the same seven fields.
 */
package com.cylerex.skradio.viewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.graphics.ColorKt;

import com.cylerex.skradio.activities.ComposeBridges;

public final class BlackLcdTheme extends AppTheme {
    private final long primaryColor;
    private final long secondaryColor;
    private final long primaryTextColor;
    private final long secondaryTextColor;
    private final long highlightColor;
    private final long highlightTextColor;
    private final long borderColor;

    /**
     * Forwards the colors as given; the marker parameter is unused in the body.
     */
    public BlackLcdTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, DefaultConstructorMarker defaultConstructorMarker) {
        this(primaryColor, secondaryColor, primaryTextColor, secondaryTextColor, highlightColor, highlightTextColor, borderColor);
    }

    private BlackLcdTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor) {
        // All seven mask bits are set, so the base class keeps its own defaults, while this
        // class's getters read only the fields assigned below.
        super(0L, 0L, 0L, 0L, 0L, 0L, 0L, 127, null);
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.highlightColor = highlightColor;
        this.highlightTextColor = highlightTextColor;
        this.borderColor = borderColor;
    }

    public BlackLcdTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Every default here is a constant, so no slot depends on another. Mask 4 replaces only
        // primaryTextColor, leaving the other six as passed. The three text and highlight slots
        // share one built-in value, primary and highlight text use black, and the border uses
        // gray.
        this((mask & 1) != 0 ? ComposeBridges.colorBlack() : primaryColor, (mask & 2) != 0 ? ColorKt.Color(4279900698L) : secondaryColor, (mask & 4) != 0 ? ColorKt.Color(4292336348L) : primaryTextColor, (mask & 8) != 0 ? ColorKt.Color(4292336348L) : secondaryTextColor, (mask & 16) != 0 ? ColorKt.Color(4292336348L) : highlightColor, (mask & 32) != 0 ? ComposeBridges.colorBlack() : highlightTextColor, (mask & 64) != 0 ? ComposeBridges.colorGray() : borderColor, null);
    }

    @Override // com.cylerex.skradio.viewModel.AppTheme
    public long getBorderColor() {
        return this.borderColor;
    }

    @Override // com.cylerex.skradio.viewModel.AppTheme
    public long getHighlightColor() {
        return this.highlightColor;
    }

    @Override // com.cylerex.skradio.viewModel.AppTheme
    public long getHighlightTextColor() {
        return this.highlightTextColor;
    }

    @Override // com.cylerex.skradio.viewModel.AppTheme
    public long getPrimaryColor() {
        return this.primaryColor;
    }

    @Override // com.cylerex.skradio.viewModel.AppTheme
    public long getPrimaryTextColor() {
        return this.primaryTextColor;
    }

    @Override // com.cylerex.skradio.viewModel.AppTheme
    public long getSecondaryColor() {
        return this.secondaryColor;
    }

    @Override // com.cylerex.skradio.viewModel.AppTheme
    public long getSecondaryTextColor() {
        return this.secondaryTextColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlackLcdTheme)) {
            return false;
        }
        BlackLcdTheme blackLcdTheme = (BlackLcdTheme) obj;
        // Matches only a BlackLcdTheme, never another AppTheme subclass. The seven pairs are
        // checked with ComposeBridges.colorEquals, and evaluation ends at the first pair that
        // differs.
        return ComposeBridges.colorEquals(this.primaryColor, blackLcdTheme.primaryColor) && ComposeBridges.colorEquals(this.secondaryColor, blackLcdTheme.secondaryColor) && ComposeBridges.colorEquals(this.primaryTextColor, blackLcdTheme.primaryTextColor) && ComposeBridges.colorEquals(this.secondaryTextColor, blackLcdTheme.secondaryTextColor) && ComposeBridges.colorEquals(this.highlightColor, blackLcdTheme.highlightColor) && ComposeBridges.colorEquals(this.highlightTextColor, blackLcdTheme.highlightTextColor) && ComposeBridges.colorEquals(this.borderColor, blackLcdTheme.borderColor);
    }

    @Override
    public int hashCode() {
        // With color hashes h1 to h7 in field order, the result is h1·31^6 + … + h6·31 + h7,
        // computed in int so large values wrap.
        return (((((((((((ComposeBridges.colorHashCode(this.primaryColor) * 31) + ComposeBridges.colorHashCode(this.secondaryColor)) * 31) + ComposeBridges.colorHashCode(this.primaryTextColor)) * 31) + ComposeBridges.colorHashCode(this.secondaryTextColor)) * 31) + ComposeBridges.colorHashCode(this.highlightColor)) * 31) + ComposeBridges.colorHashCode(this.highlightTextColor)) * 31) + ComposeBridges.colorHashCode(this.borderColor);
    }

    @Override
    public String toString() {
        // highlightColor and highlightTextColor appear under the labels highlightPrimaryColor and
        // highlightTextPrimaryColor.
        return "BlackLcdTheme(primaryColor=" + ComposeBridges.colorToString(this.primaryColor) + ", secondaryColor=" + ComposeBridges.colorToString(this.secondaryColor) + ", primaryTextColor=" + ComposeBridges.colorToString(this.primaryTextColor) + ", secondaryTextColor=" + ComposeBridges.colorToString(this.secondaryTextColor) + ", highlightPrimaryColor=" + ComposeBridges.colorToString(this.highlightColor) + ", highlightTextPrimaryColor=" + ComposeBridges.colorToString(this.highlightTextColor) + ", borderColor=" + ComposeBridges.colorToString(this.borderColor) + ")";
    }
}
