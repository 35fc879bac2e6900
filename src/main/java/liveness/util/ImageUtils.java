/*
 * Bitmap and NV21 byte helpers for scaling, JPEG encoding and decoding, pixel copying, brightness
 * sampling and 90-degree rotation. rotateNv21 writes into the shared buffer returned by
 * obtainBuffer, so the next call with the same size overwrites its result.
 */
package liveness.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.TimingLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ImageUtils {

    /**
     * Width and height are scaled independently, so the aspect ratio changes when the target size
     * does not match it.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int scaledWidth,int scaledHeight){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float)scaledWidth / width, (float)scaledHeight / height);
        Bitmap scaledBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        return scaledBmp;
    }

    /**
     * Converts the frame by encoding it to JPEG at quality 90 and decoding it again; the result is
     * null if the stream throws or the JPEG cannot be decoded.
     */
    @SuppressLint("NewApi")
    public static Bitmap nv21ToBitmap(byte[] data, int width, int height){
        TimingLogger timings = new TimingLogger("STTiming","NV21ToRGBABitmap");
        Rect rectangle = new Rect(0,0,width,height);
        YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        timings.addSplit("NV21 bytes to YuvImage");
        Bitmap bitmap = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            yuvimage.compressToJpeg(rectangle, 90, baos);
            byte[] ret = baos.toByteArray();
            timings.addSplit("YuvImage crop and compress to Jpeg Bytes");

            rectangle.right = rectangle.right - rectangle.left;
            rectangle.left = 0;

            rectangle.bottom = rectangle.bottom - rectangle.top;
            rectangle.top = 0;

            bitmap = BitmapFactory.decodeByteArray(ret, 0, ret.length);
            timings.addSplit("Jpeg Bytes to Bitmap");
            timings.dumpToLog();

            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static byte[] cachedBuffer;

    /**
     * The buffer is reallocated only when the NV21 size width*height*3/2 changes; for example,
     * 640x480 needs 460800 bytes, and every later call with that size gets the same array back.
     */
    public static byte[] obtainBuffer(int width, int height) {
        if (cachedBuffer == null || cachedBuffer.length != width * height * 3 / 2) {
            cachedBuffer = new byte[width * height * 3 / 2];
        }
        return cachedBuffer;
    }

    /**
     * Copies the raw pixels in the bitmap's own config rather than an encoded image; the array
     * length equals getByteCount.
     */
    public static byte [] bitmapToBytes(Bitmap bitmap){
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    // Average of every tenth Y-plane byte; 100 if the data is not width*height*1.5 bytes
    public static long measureBrightness(byte [] bs,int width, int height){
        long size = width*height;
        if (Math.abs(bs.length-size*1.5f)<0.00001f){
            long sum = 0;
            int iter = 10;
            for (int i=0;i<size;i=i+iter){
                sum += bs[i] & 0xffL;
            }
            return sum/(size/iter);
        }else {
            return 100;
        }
    }

    /**
     * Shrinks the bitmap so its longer side equals the threshold while keeping the aspect ratio;
     * for example, 2048x1536 with a threshold of 1024 gives ratio 0.5 and 1024x768. Smaller
     * bitmaps are returned as the same instance.
     */
    public static Bitmap limitBitmapSize(Bitmap bitmap, int threhold_size){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if ((width>=height&&width>threhold_size)||
                (height>width&&height>threhold_size)){
            int longer = (width>=height&&width>threhold_size)?width:height;
            float ratio = (1f*threhold_size)/(longer);
            Matrix matrix = new Matrix();
            matrix.postScale(ratio,ratio);
            return  Bitmap.createBitmap(bitmap,0,0,width,height,matrix,false);
        }else {
            return bitmap;
        }
    }

    /**
     * Caps the longer side at 1024 pixels, then encodes at JPEG quality 50.
     */
    public static byte[] compressToJpeg(Bitmap bitmap){
        final int LIMIT_SZIE = 1024;
        bitmap = limitBitmapSize(bitmap,LIMIT_SZIE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getByteCount());
        int quality = 50;
        bitmap.compress(Bitmap.CompressFormat.JPEG,quality,baos);
        return baos.toByteArray();
    }

    /**
     * Rotates 90 degrees counter-clockwise, so the output is height wide and width tall. Luma
     * columns are read from right to left, each becoming an output row; chroma columns are then
     * taken in VU pairs from the right, keeping V before U, so width must be even.
     */
    public static byte[] rotateNv21(byte[] input, int width, int height){
        byte[] output = ImageUtils.obtainBuffer(width, height);
        int i;
        int x;
        int k = 0;
        for (i = width-1; i >= 0; i--) {
            for (x = 0; x < height; x++) {
                output[k++] = input[x * width + i];
            }
        }
        k = width * height;
        for (i = width-1; i > 0; i -= 2) {
            for (x = 0; x < height/2; x++) {
                output[k++] = input[(width * height) + (x * width) + (i - 1)];
                output[k++] = input[(width * height) + (x * width) + i];
            }
        }
        return output;
    }
}
