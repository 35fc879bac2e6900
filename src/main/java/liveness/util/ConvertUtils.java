/*
 * Helpers that convert pixel lengths to density-independent units and crop a region out of an NV21
 * camera frame.
 */
package liveness.util;

import android.content.Context;

public class ConvertUtils {


    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics()
                .density;
        // Adding 0.5 before truncating rounds to the nearest integer for positive input: 45 px at
        // density 2 gives 22.5 + 0.5, which becomes 23.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 在原始NV21的图片数据上进行裁剪
     *
     * @param src       原始数据
     * @param left      左边框起始位置
     * @param top       上边框起始位置
     * @param clipWidth 裁剪宽
     * @param clipHeight 裁剪高
     * @param width     原始图片宽
     * @param height    原始图片高
     * @return 裁剪得到的新NV21数据
     */
    public static byte[] cropNv21(byte[] src, int left, int top, int clipWidth, int clipHeight, int width, int height) {
        // This is where the crop starts in the full-width luma plane; each of the clipHeight rows
        // then advances by the full frame width.
        int inputOffset = (width * top) + left;
        int outputOffset = 0;
        byte[] clip_y = new byte[clipWidth * clipHeight];
        byte[] clip_uv = new byte[clip_y.length / 2];
        int inputY = width * height;
        for (int y = top; y < top + clipHeight; y++) {
            System.arraycopy(src, inputOffset, clip_y, outputOffset * clipWidth, clipWidth);
            ++outputOffset;
            inputOffset = inputOffset + width;
        }
        outputOffset = 0;
        // The interleaved VU plane begins after width*height luma bytes and has one width-byte row
        // for every two luma rows; with width 640, height 480, top 100 and clipHeight 200, copying
        // covers VU rows 50 to 149.
        inputOffset = inputY + (top / 2) * width + left;
        for (int h = top / 2; h < (top + clipHeight) / 2; h++) {
            System.arraycopy(src, inputOffset, clip_uv, outputOffset * clipWidth, clipWidth);
            ++outputOffset;
            inputOffset = inputOffset + width;
        }
        // The result is the Y crop followed by the VU crop, clipWidth*clipHeight*3/2 bytes in
        // total.
        byte[] result = new byte[clip_y.length + clip_uv.length];
        outputOffset = 0;
        System.arraycopy(clip_y, 0, result, outputOffset, clip_y.length);
        outputOffset += clip_y.length;
        System.arraycopy(clip_uv, 0, result, outputOffset, clip_uv.length);
        return result;
    }
}
