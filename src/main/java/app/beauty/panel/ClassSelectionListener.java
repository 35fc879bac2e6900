/*
 * Single-method callback for receiving a selected class index, implemented by ClassBeautyPanel.
 */
package app.beauty.panel;

public interface ClassSelectionListener {
    void onClassSelected(int tabIndex);
}
