package app.productlist;

import H7.a_2;
import H7.b_2;

/**
 * Constant names are lower_snake_case, and renaming one changes its name() and any valueOf lookup.
 */
public enum ColorRole {
    primary_regular_color,
    text_color,
    main_foreground_color,
    button_secondary_color,
    primary_dark_color;

    private static final a_2 entries = b_2.a(values());
}
