/*
 * Lists fixed watermarks, each with a name, an x and y position, a size and a drawable resource
 * id. getIcon resolves the id through the given Context's resources on each call, and the other
 * getters return the stored fields.
 */
package app.beauty;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources.ids.DrawableRes;

/**
 * 水印类型枚举
 * 该枚举用于定义不同类型的水印，包括它们的名称、位置（X轴和Y轴）、大小以及图标资源ID。
 */
public enum WatermarkType {
    /**
     * Every constant uses size 20. WATERMARK1 and WATERMARK7 share the position 5, 5 and differ
     * only in name and icon.
     */
    WATERMARK1("watermark1", 5, 5, 20, DrawableRes.watermark1),
    WATERMARK2("watermark2", 80, 5, 20, DrawableRes.watermark2),
    WATERMARK3("watermark3", 5, 80, 20, DrawableRes.watermark3),
    WATERMARK4("watermark4", 80, 80, 20, DrawableRes.watermark4),
    WATERMARK5("watermark5", 5, 40, 20, DrawableRes.watermark5),
    WATERMARK6("watermark6", 80, 40, 20, DrawableRes.watermark6),
    WATERMARK7("watermark7", 5, 5, 20, DrawableRes.watermark7);

    // 水印的名称
    public String name;

    // 水印的X轴位置
    public int x;

    // 水印的Y轴位置
    public int y;

    // 水印的大小
    public int size;

    // 水印图标的资源ID
    public int iconRes;

    // 枚举的构造方法
    WatermarkType(String name, int x, int y, int size, int iconRes) {
        // This field is separate from Enum.name(): for WATERMARK1, name() returns WATERMARK1 while
        // getName() returns watermark1.
        this.name = name;
        this.x = x;
        this.y = y;
        this.size = size;
        this.iconRes = iconRes;
    }

    // 获取水印的名称
    public String getName() {
        return name;
    }

    // 获取水印的大小
    public int getSize() {
        return size;
    }

    // 根据上下文获取水印的图标
    public Drawable getIcon(Context context) {
        return context.getResources().getDrawable(iconRes);
    }

    // 获取水印的X轴位置
    public int getX() {
        return x;
    }

    // 获取水印的Y轴位置
    public int getY() {
        return y;
    }
}
