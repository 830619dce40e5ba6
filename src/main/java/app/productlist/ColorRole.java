/*
 * Enumerates five colour roles; entries holds the values as an EnumEntries list.
 */
package app.productlist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ColorRole {
    primary_regular_color,
    text_color,
    main_foreground_color,
    button_secondary_color,
    primary_dark_color;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
