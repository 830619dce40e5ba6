/*
 * Holds the seven colors of one theme as immutable longs and returns them through the AppTheme
 * getters. Instances are built through the mask constructor. Each set bit there swaps in this
 * class's default for one slot, and ThemeViewModel.createThemeById passes 127, so every slot takes
 * its default. The private constructor stores the resolved values, and equals, hashCode and
 * toString all read the same seven fields in the same order.
 */
package com.cylerex.skradio.viewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.graphics.ColorKt;

import com.cylerex.skradio.activities.ComposeBridges;

public final class AmethystTheme extends AppTheme {
    private final long primaryColor;
    private final long secondaryColor;
    private final long primaryTextColor;
    private final long secondaryTextColor;
    private final long highlightColor;
    private final long highlightTextColor;
    private final long borderColor;

    /**
     * Passes the seven colors unchanged to the private constructor; the marker argument is never
     * read.
     */
    public AmethystTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, DefaultConstructorMarker defaultConstructorMarker) {
        this(primaryColor, secondaryColor, primaryTextColor, secondaryTextColor, highlightColor, highlightTextColor, borderColor);
    }

    private AmethystTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor) {
        // Mask 127 sets all seven bits (1+2+4+8+16+32+64), so the base class fills its own fields
        // with its defaults; the getters below return this class's fields instead.
        super(0L, 0L, 0L, 0L, 0L, 0L, 0L, 127, null);
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.highlightColor = highlightColor;
        this.highlightTextColor = highlightTextColor;
        this.borderColor = borderColor;
    }

    public AmethystTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 32 has no fixed default: highlightTextColor takes the resolved primary color. With
        // mask 33 (bits 1 and 32) both slots get the same built-in value, while mask 32 alone
        // copies the caller's primaryColor. Bits 4, 8 and 16 default to white and bit 64 to light
        // gray.
        this((mask & 1) != 0 ? ColorKt.Color(4283572320L) : primaryColor, (mask & 2) != 0 ? ColorKt.Color(4285081978L) : secondaryColor, (mask & 4) != 0 ? ComposeBridges.colorWhite() : primaryTextColor, (mask & 8) != 0 ? ComposeBridges.colorWhite() : secondaryTextColor, (mask & 16) != 0 ? ComposeBridges.colorWhite() : highlightColor, (mask & 32) != 0 ? (mask & 1) != 0 ? ColorKt.Color(4283572320L) : primaryColor : highlightTextColor, (mask & 64) != 0 ? ComposeBridges.colorLightGray() : borderColor, null);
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
        if (!(obj instanceof AmethystTheme)) {
            return false;
        }
        AmethystTheme amethystTheme = (AmethystTheme) obj;
        // Only another AmethystTheme can match, even against a different AppTheme subclass with
        // identical colors. Each field pair is compared with ComposeBridges.colorEquals, and the
        // chain stops at the first mismatch.
        return ComposeBridges.colorEquals(this.primaryColor, amethystTheme.primaryColor) && ComposeBridges.colorEquals(this.secondaryColor, amethystTheme.secondaryColor) && ComposeBridges.colorEquals(this.primaryTextColor, amethystTheme.primaryTextColor) && ComposeBridges.colorEquals(this.secondaryTextColor, amethystTheme.secondaryTextColor) && ComposeBridges.colorEquals(this.highlightColor, amethystTheme.highlightColor) && ComposeBridges.colorEquals(this.highlightTextColor, amethystTheme.highlightTextColor) && ComposeBridges.colorEquals(this.borderColor, amethystTheme.borderColor);
    }

    @Override
    public int hashCode() {
        // Folds the seven color hashes in field order, multiplying the running total by 31 before
        // each addition. The result is h1·31^6 + h2·31^5 + … + h7 in wrapping int arithmetic.
        return (((((((((((ComposeBridges.colorHashCode(this.primaryColor) * 31) + ComposeBridges.colorHashCode(this.secondaryColor)) * 31) + ComposeBridges.colorHashCode(this.primaryTextColor)) * 31) + ComposeBridges.colorHashCode(this.secondaryTextColor)) * 31) + ComposeBridges.colorHashCode(this.highlightColor)) * 31) + ComposeBridges.colorHashCode(this.highlightTextColor)) * 31) + ComposeBridges.colorHashCode(this.borderColor);
    }

    @Override
    public String toString() {
        // The two highlight slots are labeled highlightPrimaryColor and highlightTextPrimaryColor
        // here rather than by their field names, which matters when searching output for them.
        return "AmethystTheme(primaryColor=" + ComposeBridges.colorToString(this.primaryColor) + ", secondaryColor=" + ComposeBridges.colorToString(this.secondaryColor) + ", primaryTextColor=" + ComposeBridges.colorToString(this.primaryTextColor) + ", secondaryTextColor=" + ComposeBridges.colorToString(this.secondaryTextColor) + ", highlightPrimaryColor=" + ComposeBridges.colorToString(this.highlightColor) + ", highlightTextPrimaryColor=" + ComposeBridges.colorToString(this.highlightTextColor) + ", borderColor=" + ComposeBridges.colorToString(this.borderColor) + ")";
    }
}
