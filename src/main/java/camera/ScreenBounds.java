/*
 * Tests points and boxes against an integer rectangle; when wrapAround is non-zero, a point also
 * matches if it falls inside after a horizontal shift.
 */
package camera;

import android.graphics.Rect;

import com.autonavi.amap.mapcore.IPoint;

public class ScreenBounds
{

    public IPoint[] outline;
    public Rect rect;
    public int wrapAround;

    public ScreenBounds()
    {
        // The Rect starts empty, and Android's Rect.contains returns false for an empty rect, so
        // contains answers false until bounds are set.
        this.rect = new Rect();
        this.wrapAround = 0;
        this.outline = null;
    }

    /**
     * Rect.contains includes the left and top edges but excludes the right and bottom edges.
     */
    public boolean contains(int x, int y)
    {
        if ((this.rect != null) &&
            (this.rect.contains(x, y)))
        {
            return true;
        }

        if ((this.rect != null) &&
            (this.wrapAround != 0))
        {
            // Also test the point shifted by one world width in each direction.
            if (this.rect.contains(x - 268435456, y))
            {
                return true;
            }
            if (this.rect.contains(x + 268435456, y))
            {
                return true;
            }

        }
        return false;
    }

    public IPoint[] getOutline()
    {
        return this.outline;
    }

    public Rect getRect()
    {
        return this.rect;
    }

    /**
     * Strict overlap test: with rect (0,0,10,10), a box at left 10 gives 10 > 10, which is false,
     * so shared edges do not count. A null rect returns false.
     */
    public boolean intersects(int left, int top, int width, int height)
    {
        if (this.rect == null)
        {
            return false;
        }

        return ((this.rect.left + this.rect.width()) > left) && ((left + width) > this.rect.left) && ((this.rect.top + this.rect.height()) > top) && ((top + height) > this.rect.top);
    }
}
