/*
 * Lets a row switch a visual highlight on and off.
 */
package app.productlist;

public interface Highlightable {
    void highlight();

    void unhighlight();
}
