/*
 * Converts between latitude/longitude degrees and integer pixel coordinates using spherical
 * Mercator with radius 6378137 and one fixed meters-per-unit factor. toPixel and toLatLng invert
 * each other up to integer truncation.
 */
package camera;

import android.graphics.Point;

public class MapProjection
{

    /**
     * Latitude limit applied before projecting, because the log term grows without bound toward
     * ±90.
     */
    private static double BY = 85.0511287798d;

    public static double clamp(double value, double min, double max)
    {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Example: (0, 0) gives x = y = 20037508 / 0.14929106831550598 ≈ 134217728; y shrinks going
     * north. The int cast truncates toward zero.
     */
    public static Point toPixel(double latitude, double longitude, int level)
    {
        Point point = new Point();
        double mercatorX = 6.378137E6D * toRadians(clamp(longitude, -360d, 360d));
        latitude = clamp(latitude, -BY, BY);
        double sin = Math.sin(toRadians(latitude));
        latitude = 6.378137E6D * Math.log((sin + 1.0d) / (1.0d - sin)) / 2.0d;
        point.x = ((int) ((mercatorX + 2.0037508E7D) / 0.14929106831550598D));
        point.y = ((int) ((2.0037508E7D - latitude) / 0.14929106831550598D));
        return point;
    }

    /**
     * Reverses toPixel. result.x receives longitude and result.y receives latitude, computed as
     * asin((e−1)/(e+1)) with e = exp(2·mercatorY/6378137).
     */
    public static MapEventListener toLatLng(long x, long y, int level)
    {
        MapEventListener result = MapEventListener.obtain();
        double mercatorX = x * 0.14929106831550598D;
        double mercatorY = 2.0037508E7D - y * 0.14929106831550598D;
        mercatorX = (mercatorX - 2.0037508E7D) / 6.378137E6D;
        result.x = toDegrees(mercatorX);
        mercatorX = 6.378137E6D;
        x = 2;
        mercatorY = Math.exp(mercatorY / mercatorX * x);
        result.y = toDegrees(Math.asin((mercatorY - 1.0d) / (mercatorY + 1.0d)));
        return result;
    }

    public static double toRadians(double degrees)
    {
        return degrees * 0.017453292519943295d;
    }

    public static double toDegrees(double radians)
    {
        return radians * 57.29577951308232d;
    }
}
