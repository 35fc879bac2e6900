/*
 * Abstract camera callback: onCameraChange receives each change event, and onCameraIdle carries no
 * data.
 */
package camera.listener;

import maps.model.event.CameraChangeEvent;

public abstract class CameraListener implements Cloneable
{
    public abstract void onCameraChange(CameraChangeEvent event);

    public abstract void onCameraIdle();
}
