/*
 * Stores one theme's seven colors as immutable longs and returns them through the AppTheme
 * getters. Instances come from the mask constructor, where set bits pick this class's defaults.
 * Two of those defaults are copied from the resolved primary text color rather than being fixed
 * values. equals, hashCode and toString use the same seven fields in the same order.
 */
package com.cylerex.skradio.viewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.graphics.ColorKt;

import com.cylerex.skradio.activities.ComposeBridges;

public final class BlackAmoledTheme extends AppTheme {
    private final long primaryColor;
    private final long secondaryColor;
    private final long primaryTextColor;
    private final long secondaryTextColor;
    private final long highlightColor;
    private final long highlightTextColor;
    private final long borderColor;

    /**
     * Forwards the seven colors to the private constructor; the marker argument is ignored.
     */
    public BlackAmoledTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, DefaultConstructorMarker defaultConstructorMarker) {
        this(primaryColor, secondaryColor, primaryTextColor, secondaryTextColor, highlightColor, highlightTextColor, borderColor);
    }

    private BlackAmoledTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor) {
        // Mask 127 makes the base class store its own defaults, which this class's getters never
        // return because every getter reads the fields below.
        super(0L, 0L, 0L, 0L, 0L, 0L, 0L, 127, null);
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.highlightColor = highlightColor;
        this.highlightTextColor = highlightTextColor;
        this.borderColor = borderColor;
    }

    public BlackAmoledTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 8 and 16 both resolve to the primary text color. With mask 28 (4+8+16), all three
        // slots get the same built-in value; with mask 24 (8+16), both copy the caller's
        // primaryTextColor. Primary and highlight text default to black, the border to gray.
        this((mask & 1) != 0 ? ComposeBridges.colorBlack() : primaryColor, (mask & 2) != 0 ? ColorKt.Color(4278716424L) : secondaryColor, (mask & 4) != 0 ? ColorKt.Color(4292336348L) : primaryTextColor, (mask & 8) != 0 ? (mask & 4) != 0 ? ColorKt.Color(4292336348L) : primaryTextColor : secondaryTextColor, (mask & 16) != 0 ? (mask & 4) != 0 ? ColorKt.Color(4292336348L) : primaryTextColor : highlightColor, (mask & 32) != 0 ? ComposeBridges.colorBlack() : highlightTextColor, (mask & 64) != 0 ? ComposeBridges.colorGray() : borderColor, null);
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
        if (!(obj instanceof BlackAmoledTheme)) {
            return false;
        }
        BlackAmoledTheme blackAmoledTheme = (BlackAmoledTheme) obj;
        // Requires a BlackAmoledTheme, so a theme of another class with the same colors is
        // unequal. Fields are compared pairwise with ComposeBridges.colorEquals, stopping at the
        // first difference.
        return ComposeBridges.colorEquals(this.primaryColor, blackAmoledTheme.primaryColor) && ComposeBridges.colorEquals(this.secondaryColor, blackAmoledTheme.secondaryColor) && ComposeBridges.colorEquals(this.primaryTextColor, blackAmoledTheme.primaryTextColor) && ComposeBridges.colorEquals(this.secondaryTextColor, blackAmoledTheme.secondaryTextColor) && ComposeBridges.colorEquals(this.highlightColor, blackAmoledTheme.highlightColor) && ComposeBridges.colorEquals(this.highlightTextColor, blackAmoledTheme.highlightTextColor) && ComposeBridges.colorEquals(this.borderColor, blackAmoledTheme.borderColor);
    }

    @Override
    public int hashCode() {
        // Combines the seven color hashes in declaration order as total*31 + next; int overflow
        // wraps silently.
        return (((((((((((ComposeBridges.colorHashCode(this.primaryColor) * 31) + ComposeBridges.colorHashCode(this.secondaryColor)) * 31) + ComposeBridges.colorHashCode(this.primaryTextColor)) * 31) + ComposeBridges.colorHashCode(this.secondaryTextColor)) * 31) + ComposeBridges.colorHashCode(this.highlightColor)) * 31) + ComposeBridges.colorHashCode(this.highlightTextColor)) * 31) + ComposeBridges.colorHashCode(this.borderColor);
    }

    @Override
    public String toString() {
        // Uses highlightPrimaryColor and highlightTextPrimaryColor as labels for highlightColor
        // and highlightTextColor, so output text does not match the field names.
        return "BlackAmoledTheme(primaryColor=" + ComposeBridges.colorToString(this.primaryColor) + ", secondaryColor=" + ComposeBridges.colorToString(this.secondaryColor) + ", primaryTextColor=" + ComposeBridges.colorToString(this.primaryTextColor) + ", secondaryTextColor=" + ComposeBridges.colorToString(this.secondaryTextColor) + ", highlightPrimaryColor=" + ComposeBridges.colorToString(this.highlightColor) + ", highlightTextPrimaryColor=" + ComposeBridges.colorToString(this.highlightTextColor) + ", borderColor=" + ComposeBridges.colorToString(this.borderColor) + ")";
    }
}
