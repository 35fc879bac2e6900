/*
 * Moves resource files on disk. unzip hands the work to the utility library's ZipUtils, and copy
 * streams one file's bytes to a path or into a folder.
 */
package app.beauty.data;

import com.blankj.utilcode.util.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Unpacks a downloaded resource zip into the SDK's folder, or copies a file there. */
public class FileUtils {
    public static void unzip(File zip, File dir) throws IOException {
        ZipUtils.unzipFile(zip, dir);
    }

    public static void copy(File from, File to) throws IOException {
        // A folder target gets a file of the same name inside it: copy(/a/x.zip, /b) writes
        // /b/x.zip.
        File target = to.isDirectory() ? new File(to, from.getName()) : to;
        // Without this check, copying a file onto itself would truncate it when the output stream
        // opens, before any byte is read.
        if (target.getCanonicalFile().equals(from.getCanonicalFile())) {
            return;
        }
        // Both streams close even when a read or write fails, and an existing target is
        // overwritten.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            in.transferTo(out);
        }
    }
}
