/*
 * Media file helpers. One resolves a content Uri to a filesystem path through the media store's
 * DATA column. The other writes a bitmap as a JPEG into the public DCIM folder and then asks the
 * media scanner to index it.
 */
package app.chat.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtil {
    static {
        String imagePath = Environment.getExternalStorageDirectory() + "/sampleapp/image";
        String musicPath = Environment.getExternalStorageDirectory() + "/sampleapp/music";
    }

    /**
     * Gets the file path of the given Uri.
     */
    //获取文件真实路径
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String filePath;
        Cursor cursor = null;
        try {
            LogUtil.log("getRealPathFromUri: " + contentUri);
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
            // A null cursor, or one with no columns, yields an empty string, as does any exception
            // below, so callers get "" rather than an exception.
            if (cursor == null || cursor.getColumnCount() <= 0) {
                LogUtil.log("getRealPathFromUri: invalid cursor=" + cursor + ", contentUri=" + contentUri);
                return "";
            }
            // Only the first row is read; an empty result makes getString throw, which the catch
            // turns into "".
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            filePath = cursor.getString(column_index);
            LogUtil.log("getRealPathFromUri: column_index=" + column_index + ", path=" + filePath);
        } catch (Exception e) {
            LogUtil.log("getRealPathFromUri failed: " + e + ", contentUri=" + contentUri, e);
            filePath = "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    public static void saveBitmapToAlbum(Activity context, Bitmap newBitmap, String fileName, boolean notice) {
        String saveDir = "";
        // One device brand saves into DCIM/Camera and every other brand saves directly into DCIM;
        // the file extension comes only from fileName.
        if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
            saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {
            saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        File file = new File(saveDir);
        // An existing file with the same name is deleted first, so saving overwrites it.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The stream is closed whatever compression gives; the success toast shows only when
            // it succeeds.
            if (newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                if (notice) {
                    ToastUtils.show("保存成功：" + file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveDir)));
    }
}
