/*
 * Lets an object expose one title string for display.
 */
package app.productlist;

public interface Titled {
    String getTitle();
}
