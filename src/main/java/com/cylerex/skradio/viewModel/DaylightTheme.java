/*
 * Keeps one theme's seven colors as immutable longs and serves them through the AppTheme getters.
 * The mask constructor resolves defaults: set bits choose this class's values, and two of those
 * copy the resolved primary color. The private constructor stores the results. equals, hashCode
 * and toString read the same seven fields.
 */
package com.cylerex.skradio.viewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.graphics.ColorKt;

import com.cylerex.skradio.activities.ComposeBridges;

public final class DaylightTheme extends AppTheme {
    private final long primaryColor;
    private final long secondaryColor;
    private final long primaryTextColor;
    private final long secondaryTextColor;
    private final long highlightColor;
    private final long highlightTextColor;
    private final long borderColor;

    /**
     * Hands the colors to the private constructor without change; the marker is not used.
     */
    public DaylightTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, DefaultConstructorMarker defaultConstructorMarker) {
        this(primaryColor, secondaryColor, primaryTextColor, secondaryTextColor, highlightColor, highlightTextColor, borderColor);
    }

    private DaylightTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor) {
        // With mask 127 the base class stores its own defaults, but every getter here returns this
        // class's fields, so those base values are never returned.
        super(0L, 0L, 0L, 0L, 0L, 0L, 0L, 127, null);
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.highlightColor = highlightColor;
        this.highlightTextColor = highlightTextColor;
        this.borderColor = borderColor;
    }

    public DaylightTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 8 and 32 both copy the resolved primary color. Mask 41 (1+8+32) gives three slots
        // the same built-in value, while mask 40 copies the caller's primaryColor into both.
        // Primary text and highlight default to white, the border to light gray.
        this((mask & 1) != 0 ? ColorKt.Color(4280761116L) : primaryColor, (mask & 2) != 0 ? ColorKt.Color(4293783021L) : secondaryColor, (mask & 4) != 0 ? ComposeBridges.colorWhite() : primaryTextColor, (mask & 8) != 0 ? (mask & 1) != 0 ? ColorKt.Color(4280761116L) : primaryColor : secondaryTextColor, (mask & 16) != 0 ? ComposeBridges.colorWhite() : highlightColor, (mask & 32) != 0 ? (mask & 1) != 0 ? ColorKt.Color(4280761116L) : primaryColor : highlightTextColor, (mask & 64) != 0 ? ComposeBridges.colorLightGray() : borderColor, null);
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
        if (!(obj instanceof DaylightTheme)) {
            return false;
        }
        DaylightTheme daylightTheme = (DaylightTheme) obj;
        // Another class's theme with equal colors is still unequal because of the instanceof
        // check. Pairs are compared via ComposeBridges.colorEquals, and the first mismatch ends
        // the check.
        return ComposeBridges.colorEquals(this.primaryColor, daylightTheme.primaryColor) && ComposeBridges.colorEquals(this.secondaryColor, daylightTheme.secondaryColor) && ComposeBridges.colorEquals(this.primaryTextColor, daylightTheme.primaryTextColor) && ComposeBridges.colorEquals(this.secondaryTextColor, daylightTheme.secondaryTextColor) && ComposeBridges.colorEquals(this.highlightColor, daylightTheme.highlightColor) && ComposeBridges.colorEquals(this.highlightTextColor, daylightTheme.highlightTextColor) && ComposeBridges.colorEquals(this.borderColor, daylightTheme.borderColor);
    }

    @Override
    public int hashCode() {
        // Builds the hash as a base-31 polynomial of the seven color hashes in field order,
        // wrapping on int overflow.
        return (((((((((((ComposeBridges.colorHashCode(this.primaryColor) * 31) + ComposeBridges.colorHashCode(this.secondaryColor)) * 31) + ComposeBridges.colorHashCode(this.primaryTextColor)) * 31) + ComposeBridges.colorHashCode(this.secondaryTextColor)) * 31) + ComposeBridges.colorHashCode(this.highlightColor)) * 31) + ComposeBridges.colorHashCode(this.highlightTextColor)) * 31) + ComposeBridges.colorHashCode(this.borderColor);
    }

    @Override
    public String toString() {
        // The highlight fields print as highlightPrimaryColor and highlightTextPrimaryColor, not
        // under their own names.
        return "DaylightTheme(primaryColor=" + ComposeBridges.colorToString(this.primaryColor) + ", secondaryColor=" + ComposeBridges.colorToString(this.secondaryColor) + ", primaryTextColor=" + ComposeBridges.colorToString(this.primaryTextColor) + ", secondaryTextColor=" + ComposeBridges.colorToString(this.secondaryTextColor) + ", highlightPrimaryColor=" + ComposeBridges.colorToString(this.highlightColor) + ", highlightTextPrimaryColor=" + ComposeBridges.colorToString(this.highlightTextColor) + ", borderColor=" + ComposeBridges.colorToString(this.borderColor) + ")";
    }
}
