/*
 * Adds no members, so an implementation only has to satisfy OverlayDelegate.
 */
package camera.view;

public abstract interface BasicOverlayDelegate extends OverlayDelegate
{
}
