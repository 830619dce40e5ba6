package app.productlist;

import H7.a_2;
import H7.b_2;

/**
 * AdController switches only on DisplayBanner; DisplayNative and NoPreference take the same
 * default path.
 */
public enum DisplayMode {
    DisplayNative,
    DisplayBanner,
    NoPreference;

    private static final a_2 entries = b_2.a(values());
}
