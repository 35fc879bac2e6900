/*
 * Exposes two read-only boolean states, checked and pressed.
 */
package camera.view;

public abstract interface TileSet
{
    public abstract boolean isChecked();

    public abstract boolean isPressed();
}
