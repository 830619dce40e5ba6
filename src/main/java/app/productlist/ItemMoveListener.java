/*
 * Receives a request to move one list item between two positions.
 */
package app.productlist;

public interface ItemMoveListener {
    void onItemMove(int from, int to);
}
