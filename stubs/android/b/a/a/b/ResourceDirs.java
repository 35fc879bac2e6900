// Stand-in for the beauty SDK's resource installer (the SDK is not served): copies an asset
// folder, if the app ships one, into the SDK's folder.
package b.a.a.b;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ResourceDirs {
    public static void prepare(Context context, String assetDir, String targetDir) {
        AssetManager assets = context.getAssets();
        new File(targetDir).mkdirs();
        try {
            String[] names = assets.list(assetDir);
            for (String name : names == null ? new String[0] : names) {
                File target = new File(targetDir, name);
                if (target.exists()) {
                    continue;
                }
                try (InputStream in = assets.open(assetDir + "/" + name); OutputStream out = new FileOutputStream(target)) {
                    in.transferTo(out);
                } catch (IOException folder) {
                    prepare(context, assetDir + "/" + name, target.getAbsolutePath());
                }
            }
        } catch (IOException none) {
        }
    }
}
