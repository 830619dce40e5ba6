package com.cylerex.skradio.viewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import j0.n0_2;
import j0.p0_2;

/**
 * Immutable theme whose seven colors are set by its own constructor; the base class gets zeros
 * with mask 127, so all seven of its defaults are used there.
 */
public final class OceanTheme extends AppTheme {
    private final long primaryColor;
    private final long secondaryColor;
    private final long primaryTextColor;
    private final long secondaryTextColor;
    private final long highlightPrimaryColor;
    private final long highlightTextPrimaryColor;
    private final long borderColor;

    @Override // com.cylerex.skradio.viewModel.AppTheme
    public long getBorderColor() {
        return this.borderColor;
    }

    @Override // com.cylerex.skradio.viewModel.AppTheme
    public long getHighlightColor() {
        return this.highlightPrimaryColor;
    }

    @Override // com.cylerex.skradio.viewModel.AppTheme
    public long getHighlightTextColor() {
        return this.highlightTextPrimaryColor;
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

    /**
     * Compares all seven colors pairwise through n0_2.o; two themes are equal only when every
     * color matches.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OceanTheme)) {
            return false;
        }
        OceanTheme oceanTheme = (OceanTheme) obj;
        if (!n0_2.o(this.primaryColor, oceanTheme.primaryColor) || !n0_2.o(this.secondaryColor, oceanTheme.secondaryColor) || !n0_2.o(this.primaryTextColor, oceanTheme.primaryTextColor) || !n0_2.o(this.secondaryTextColor, oceanTheme.secondaryTextColor) || !n0_2.o(this.highlightPrimaryColor, oceanTheme.highlightPrimaryColor) || !n0_2.o(this.highlightTextPrimaryColor, oceanTheme.highlightTextPrimaryColor) || !n0_2.o(this.borderColor, oceanTheme.borderColor)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the seven color hashes in field order with factor 31, matching the fields compared
     * in equals.
     */
    public int hashCode() {
        return (((((((((((n0_2.u(this.primaryColor) * 31) + n0_2.u(this.secondaryColor)) * 31) + n0_2.u(this.primaryTextColor)) * 31) + n0_2.u(this.secondaryTextColor)) * 31) + n0_2.u(this.highlightPrimaryColor)) * 31) + n0_2.u(this.highlightTextPrimaryColor)) * 31) + n0_2.u(this.borderColor);
    }

    public String toString() {
        return "OceanTheme(primaryColor=" + n0_2.v(this.primaryColor) + ", secondaryColor=" + n0_2.v(this.secondaryColor) + ", primaryTextColor=" + n0_2.v(this.primaryTextColor) + ", secondaryTextColor=" + n0_2.v(this.secondaryTextColor) + ", highlightPrimaryColor=" + n0_2.v(this.highlightPrimaryColor) + ", highlightTextPrimaryColor=" + n0_2.v(this.highlightTextPrimaryColor) + ", borderColor=" + n0_2.v(this.borderColor) + ")";
    }

    private OceanTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightPrimaryColor, long highlightTextPrimaryColor, long borderColor) {
        // Mask 127 is 0b1111111, one bit per base parameter, so the zero arguments are never used
        // as colors.
        super(0, 0, 0, 0, 0, 0, 0, 127, null);
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.highlightPrimaryColor = highlightPrimaryColor;
        this.highlightTextPrimaryColor = highlightTextPrimaryColor;
        this.borderColor = borderColor;
    }

    // the highlight text color defaults to the (possibly defaulted) secondary color
    public /* synthetic */ OceanTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightPrimaryColor, long highlightTextPrimaryColor, long borderColor, int mask, DefaultConstructorMarker marker) {
        // Each mask bit, from 1 up to 64, replaces one argument in order with its default; unlike
        // ForestTheme, bit 32 follows secondaryColor, so mask 34 (2 + 32) gives both fields the
        // default secondary color. Bit 32 checks bit 2 again because the parameter still holds the
        // caller's value.
        this((mask & 1) != 0 ? p0_2.d(4279509871L) : primaryColor, (mask & 2) != 0 ? p0_2.d(4279245910L) : secondaryColor, (mask & 4) != 0 ? n0_2.b.h() : primaryTextColor, (mask & 8) != 0 ? n0_2.b.h() : secondaryTextColor, (mask & 16) != 0 ? n0_2.b.h() : highlightPrimaryColor, (mask & 32) != 0 ? ((mask & 2) != 0 ? p0_2.d(4279245910L) : secondaryColor) : highlightTextPrimaryColor, (mask & 64) != 0 ? n0_2.b.d() : borderColor, null);
    }

    /**
     * Passes all seven colors through unchanged, so no defaults are applied.
     */
    public /* synthetic */ OceanTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightPrimaryColor, long highlightTextPrimaryColor, long borderColor, DefaultConstructorMarker marker) {
        this(primaryColor, secondaryColor, primaryTextColor, secondaryTextColor, highlightPrimaryColor, highlightTextPrimaryColor, borderColor);
    }
}
