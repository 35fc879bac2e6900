/*
 * Empty interface; implementing it adds no obligations.
 */
package camera.view;

public abstract interface MarkerTag
{
}
