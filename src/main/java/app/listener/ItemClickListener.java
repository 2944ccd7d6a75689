/*
 * Callback that receives the position of a tapped list item.
 */
package app.listener;

public interface ItemClickListener {
    void onItemClick(int position);
}
