/*
 * Single-callback interface; onRefresh takes and returns nothing.
 */
package camera.view;

public abstract interface Refreshable
{
    public abstract void onRefresh();
}
