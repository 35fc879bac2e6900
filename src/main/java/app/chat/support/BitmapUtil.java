/*
 * Bitmap helpers: one draws a small overlay centred on a base image, and the other encodes a
 * string as a black-and-white QR code bitmap with ZXing.
 */
package app.chat.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class BitmapUtil {
    public static Bitmap mergeBitmaps(Bitmap icon, Bitmap newBitmap) {
        // A null base gives null; a null overlay returns the base bitmap itself.
        if (icon == null) {
            return null;
        }

        if (newBitmap == null) {
            return icon;
        }

        int width = icon.getWidth();
        int height = icon.getHeight();
        int w = newBitmap.getWidth();
        int h = newBitmap.getHeight();


        // 覆盖图缩放为底图宽度的 1/4
        float scale = 1f * ((float) width) / 4 / w;
        Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newb);
            canvas.drawBitmap(icon, 0, 0, null);
            // Scaling about the canvas centre and then drawing the overlay at its centred unscaled
            // position keeps it centred after scaling.
            canvas.scale(scale, scale, width / 2, height / 2);
            canvas.drawBitmap(newBitmap, (width - w) / 2, (height - h) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure makes the method return null instead of a half-drawn bitmap.
            newb = null;
            e.getStackTrace();
        }

        return newb;
    }

    /**
     * 生成一个二维码
     */
    public static Bitmap createQrCode(String url, int QR_WIDTH, int QR_HEIGHT) {
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            // H is ZXing's highest error-correction level; a margin of 1 keeps the quiet zone to
            // one module.
            hst.put(EncodeHintType.ERROR_CORRECTION, "H");
            hst.put(EncodeHintType.MARGIN, "1");
            Writer writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            // The fill is row-major: module (x, y) sits at index y * QR_WIDTH + x and is opaque
            // black when set, opaque white otherwise. For example, x 3 and y 2 in a 100-wide code
            // is index 203.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y))
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    else
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // Reached only when encoding throws WriterException.
        return null;
    }
}
