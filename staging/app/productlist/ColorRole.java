// Forward declaration (../shared/DESIGN.md "Build"): the real ColorRole.java comes off the staged list with issue 9.
package app.productlist;

public enum ColorRole {
    primary_regular_color,
    main_foreground_color,
    button_secondary_color,
    primary_dark_color
}
