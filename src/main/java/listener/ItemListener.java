/*
 * Tells a list's owner which item string was clicked.
 */
package listener;

public interface ItemListener {
    void onItemClick(String item);
}
