// Forward declaration (../shared/DESIGN.md "Build"): the real AmethystTheme.java is still on the staged list.
package com.cylerex.skradio.viewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AmethystTheme extends AppTheme {
    public AmethystTheme(long primaryColor, long secondaryColor, long primaryTextColor, long secondaryTextColor, long highlightColor, long highlightTextColor, long borderColor, int mask, DefaultConstructorMarker marker) {
    }
}
