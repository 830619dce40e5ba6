package com.cylerex.skradio.viewModel;

import O7.h_2;
import j0.n0_2;
import j0.p0_2;

/**
 * This is a theme in which every defaulted color is fixed and none copies another argument.
 */
public final class BlackLcdTheme extends AppTheme {
    private final long primaryColor;
    private final long secondaryColor;
    private final long primaryTextColor;
    private final long secondaryTextColor;
    private final long highlightColor;
    private final long highlightTextColor;
    private final long borderColor;

    public BlackLcdTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, h_2 defaultConstructorMarker) {
        this(primaryColor, secondaryColor, primaryTextColor, secondaryTextColor, highlightColor, highlightTextColor, borderColor);
    }

    private BlackLcdTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor) {
        // The base is built with mask 127, so it holds only defaults. The getters below return
        // this class's own fields.
        super(0L, 0L, 0L, 0L, 0L, 0L, 0L, 127, null);
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.highlightColor = highlightColor;
        this.highlightTextColor = highlightTextColor;
        this.borderColor = borderColor;
    }

    public BlackLcdTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, int mask, h_2 defaultConstructorMarker) {
        // Unlike BlackAmoledTheme, the primaryText, secondaryText and highlight defaults here are
        // independent constants. Passing primaryText therefore does not change the other two.
        this((mask & 1) != 0 ? n0_2.b.a() : primaryColor, (mask & 2) != 0 ? p0_2.d(4279900698L) : secondaryColor, (mask & 4) != 0 ? p0_2.d(4292336348L) : primaryTextColor, (mask & 8) != 0 ? p0_2.d(4292336348L) : secondaryTextColor, (mask & 16) != 0 ? p0_2.d(4292336348L) : highlightColor, (mask & 32) != 0 ? n0_2.b.a() : highlightTextColor, (mask & 64) != 0 ? n0_2.b.c() : borderColor, null);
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
        return n0_2.o(this.primaryColor, blackLcdTheme.primaryColor) && n0_2.o(this.secondaryColor, blackLcdTheme.secondaryColor) && n0_2.o(this.primaryTextColor, blackLcdTheme.primaryTextColor) && n0_2.o(this.secondaryTextColor, blackLcdTheme.secondaryTextColor) && n0_2.o(this.highlightColor, blackLcdTheme.highlightColor) && n0_2.o(this.highlightTextColor, blackLcdTheme.highlightTextColor) && n0_2.o(this.borderColor, blackLcdTheme.borderColor);
    }

    @Override
    public int hashCode() {
        return (((((((((((n0_2.u(this.primaryColor) * 31) + n0_2.u(this.secondaryColor)) * 31) + n0_2.u(this.primaryTextColor)) * 31) + n0_2.u(this.secondaryTextColor)) * 31) + n0_2.u(this.highlightColor)) * 31) + n0_2.u(this.highlightTextColor)) * 31) + n0_2.u(this.borderColor);
    }

    @Override
    public String toString() {
        // The labels highlightPrimaryColor and highlightTextPrimaryColor here correspond to the
        // highlightColor and highlightTextColor fields.
        return "BlackLcdTheme(primaryColor=" + n0_2.v(this.primaryColor) + ", secondaryColor=" + n0_2.v(this.secondaryColor) + ", primaryTextColor=" + n0_2.v(this.primaryTextColor) + ", secondaryTextColor=" + n0_2.v(this.secondaryTextColor) + ", highlightPrimaryColor=" + n0_2.v(this.highlightColor) + ", highlightTextPrimaryColor=" + n0_2.v(this.highlightTextColor) + ", borderColor=" + n0_2.v(this.borderColor) + ")";
    }
}
