/*
 * Holds one shared PlatformTextStyle, built with false, that getEmpty returns to every caller.
 */
package app.compose.material;

import androidx.compose.ui.text.PlatformTextStyle;

public abstract class DefaultHolder {
    private static final PlatformTextStyle empty = new PlatformTextStyle(false);

    public static final PlatformTextStyle getEmpty() {
        return empty;
    }
}
