/*
 * Defines an AppTheme holding seven colors as long values, returned through the overridden
 * AppTheme getters. The public constructor that takes a mask replaces each color whose mask bit is
 * set with a fixed default, then hands all seven to the private constructor, which stores them as
 * given. equals, hashCode and toString all go through ComposeBridges color helpers over the same
 * seven fields, so themes with matching colors compare equal and hash alike.
 */
package com.cylerex.skradio.viewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.graphics.ColorKt;

import com.cylerex.skradio.activities.ComposeBridges;

public final class ForestTheme extends AppTheme {
    /**
     * These seven fields are what every overridden getter, equals, hashCode and toString read.
     */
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
        // The highlight color is served from highlightPrimaryColor, which the mask constructor
        // defaults to white.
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
     * Compares all seven colors pairwise through Color equality; two themes are equal only when every
     * color matches.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForestTheme)) {
            return false;
        }
        ForestTheme forestTheme = (ForestTheme) obj;
        if (!ComposeBridges.colorEquals(this.primaryColor, forestTheme.primaryColor) || !ComposeBridges.colorEquals(this.secondaryColor, forestTheme.secondaryColor) || !ComposeBridges.colorEquals(this.primaryTextColor, forestTheme.primaryTextColor) || !ComposeBridges.colorEquals(this.secondaryTextColor, forestTheme.secondaryTextColor) || !ComposeBridges.colorEquals(this.highlightPrimaryColor, forestTheme.highlightPrimaryColor) || !ComposeBridges.colorEquals(this.highlightTextPrimaryColor, forestTheme.highlightTextPrimaryColor) || !ComposeBridges.colorEquals(this.borderColor, forestTheme.borderColor)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field's hash is folded in with a factor of 31, giving a*31^6 + b*31^5 + … + g with
        // int wraparound; if all seven color hashes were 1 the result would be 917087137.
        return (((((((((((ComposeBridges.colorHashCode(this.primaryColor) * 31) + ComposeBridges.colorHashCode(this.secondaryColor)) * 31) + ComposeBridges.colorHashCode(this.primaryTextColor)) * 31) + ComposeBridges.colorHashCode(this.secondaryTextColor)) * 31) + ComposeBridges.colorHashCode(this.highlightPrimaryColor)) * 31) + ComposeBridges.colorHashCode(this.highlightTextPrimaryColor)) * 31) + ComposeBridges.colorHashCode(this.borderColor);
    }

    public String toString() {
        // Labels use the field names, so the highlight fields appear as highlightPrimaryColor and
        // highlightTextPrimaryColor rather than the getter names.
        return "ForestTheme(primaryColor=" + ComposeBridges.colorToString(this.primaryColor) + ", secondaryColor=" + ComposeBridges.colorToString(this.secondaryColor) + ", primaryTextColor=" + ComposeBridges.colorToString(this.primaryTextColor) + ", secondaryTextColor=" + ComposeBridges.colorToString(this.secondaryTextColor) + ", highlightPrimaryColor=" + ComposeBridges.colorToString(this.highlightPrimaryColor) + ", highlightTextPrimaryColor=" + ComposeBridges.colorToString(this.highlightTextPrimaryColor) + ", borderColor=" + ComposeBridges.colorToString(this.borderColor) + ")";
    }

    private ForestTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightPrimaryColor, long highlightTextPrimaryColor, long borderColor) {
        // AppTheme gets the same fixed arguments whatever colors are chosen; the color getters are
        // overridden to return this class's fields instead.
        super(0, 0, 0, 0, 0, 0, 0, 127, null);
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.highlightPrimaryColor = highlightPrimaryColor;
        this.highlightTextPrimaryColor = highlightTextPrimaryColor;
        this.borderColor = borderColor;
    }

    // the highlight text color defaults to the (possibly defaulted) primary color
    public /* synthetic */ ForestTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightPrimaryColor, long highlightTextPrimaryColor, long borderColor, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 select defaults for primary, secondary, primary text,
        // secondary text, highlight, highlight text and border, in that order; for example mask 33
        // sets both primary and highlight text to ColorKt.Color(4278206796L), while mask 32 alone
        // copies the passed primaryColor into highlight text.
        this((mask & 1) != 0 ? ColorKt.Color(4278206796L) : primaryColor, (mask & 2) != 0 ? ColorKt.Color(4278212454L) : secondaryColor, (mask & 4) != 0 ? ComposeBridges.colorWhite() : primaryTextColor, (mask & 8) != 0 ? ComposeBridges.colorWhite() : secondaryTextColor, (mask & 16) != 0 ? ComposeBridges.colorWhite() : highlightPrimaryColor, (mask & 32) != 0 ? ((mask & 1) != 0 ? ColorKt.Color(4278206796L) : primaryColor) : highlightTextPrimaryColor, (mask & 64) != 0 ? ComposeBridges.colorLightGray() : borderColor, null);
    }

    public /* synthetic */ ForestTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightPrimaryColor, long highlightTextPrimaryColor, long borderColor, DefaultConstructorMarker marker) {
        // Forwards all seven colors unchanged; no mask is applied, so no defaults are filled in.
        this(primaryColor, secondaryColor, primaryTextColor, secondaryTextColor, highlightPrimaryColor, highlightTextPrimaryColor, borderColor);
    }
}
