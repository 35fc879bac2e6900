/*
 * Declares conversion from an IPoint to a ProjectedPoint, plus a touchable flag.
 */
package camera.view;

import com.autonavi.amap.mapcore.IPoint;

import maps.model.ProjectedPoint;

public abstract interface ProjectionDelegate
{


    public abstract void setTouchable(boolean selectable);

    public abstract ProjectedPoint toScreenPoint(IPoint iPoint);

}
