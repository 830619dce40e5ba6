/*
 * Names which ad form AdController shows; preferredDisplay never picks NoPreference.
 */
package app.productlist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DisplayMode {
    DisplayNative,
    DisplayBanner,
    NoPreference;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
