/*
 * Layer contract: query visibility, toggle enablement and drop all items.
 */
package camera.view;

public abstract interface VisibleLayer
{
    public abstract boolean isVisible();

    public abstract void setEnabled(boolean enabled);

    public abstract void clearItems();
}
