/*
 * Keeps one process-wide repository that loads and saves the sticker, expression, mask and
 * atmosphere JSON files under the SDK's directories. Each load call starts a new thread running a
 * loader, which reads the file with readFileContent, parses it into the matching public data field
 * and posts a notifier to handler, so callbacks run on the handler's thread. Saves go through the
 * single writer thread, while copyAssetsToCache seeds all four files from assets on a thread of
 * its own. The data fields stay null until a load succeeds.
 */
package app.beauty.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

import com.zenrovo.sdk.MtSDK;

import app.beauty.AtmosphereItem;
import app.beauty.AtmosphereList;
import app.beauty.ExpressionItem;
import app.beauty.ExpressionList;
import app.beauty.MaskItem;
import app.beauty.MaskList;
import app.beauty.StickerItem;
import app.beauty.StickerList;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 贴纸、表情、面具、氛围数据的 json 文件读写逻辑
 */
public class StickerRepository {
    /** Volatile, so the double-checked lock below publishes the repository whole. */
    public static volatile StickerRepository instance;
    /**
     * These fields are written by the loader threads and read by any caller. Each is replaced
     * whole by a new parse, and a failed or empty read leaves the previous value in place.
     */
    public StickerList stickerData;
    public ExpressionList expressionData;
    public MaskList maskData;
    public AtmosphereList atmosphereData;
    /**
     * Each path is built once, when the single instance is constructed, by asking MtSDK for a
     * directory and appending a fixed file name. Later changes to what MtSDK returns are not seen.
     */
    public final String stickersPath = MtSDK.get().getStickerPath()
            + File.separator + "stickers.json";
    public final String expressionsPath = MtSDK.get().getExpressionPath()
            + File.separator + "expressions.json";
    public final String masksPath = MtSDK.get().getMaskPath()
            + File.separator + "masks.json";
    public final String atmospheresPath = MtSDK.get().getAtmospherePath()
            + File.separator + "atmospheres.json";
    /**
     * The no-argument Handler binds to the Looper of the thread running the constructor. The first
     * getInstance call must therefore come from a thread with a Looper, and every load callback is
     * delivered on that thread.
     */
    public Handler handler = new Handler();
    /** Runs the saves one at a time, in the order they were asked for. */
    public final Executor writer = Executors.newSingleThreadExecutor();

    /**
     * 单例模式实现，确保StickerRepository类只有一个实例
     *
     * @return StickerRepository实例
     */
    public static StickerRepository getInstance() {
        // The unlocked first check skips the lock once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (StickerRepository.class) {
                if (instance == null) {
                    instance = new StickerRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取表情数据，如果表情数据不存在则返回null
     *
     * @return 表情数据或null
     */
    public ExpressionList getExpressionDataOrNull() {
        if (expressionData != null) {
            return expressionData;
        } else {
            return null;
        }
    }

    /**
     * 异步加载表情数据
     *
     * @param context  应用上下文
     * @param callback 回调函数，用于处理加载完成后的逻辑
     */
    public void loadExpressions(Context context, Callback<List<ExpressionItem>> callback) {
        // Fills expressionData from expressions.json. The callback receives List<ExpressionItem>.
        new Thread(new ExpressionLoader(this, callback)).start();
    }

    /**
     * 同步读取文件内容
     *
     * @param path 文件路径
     * @return 文件内容字符串
     */
    public final String readFileContent(String path) {
        // Reads the whole file line by line into one string. On any IOException it logs the stack
        // trace and returns whatever was read before the error; for a missing file that is an
        // empty string, which the loaders treat as nothing to load.
        String readData;
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(fis));
            String tmp;
            // readLine drops line terminators and nothing puts them back, so the lines "ab" and
            // "cd" come back as "abcd". Text is decoded with the platform default charset.
            while ((tmp = reader.readLine()) != null) {
                sb.append(tmp);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        readData = sb.toString();
        return readData;
    }

    /**
     * 从assets文件夹读取文件内容
     *
     * @param context 应用上下文
     * @param path    assets文件夹下的文件路径
     * @return 文件内容字符串
     */
    public final String readAssetContent(Context context, String path) {
        // Uses the same reading rules as readFileContent, but the path is relative to the app's
        // assets, as in "mask/masks.json".
        String readData;
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            reader = new BufferedReader(new InputStreamReader(am.open(path)));
            String tmp;
            while ((tmp = reader.readLine()) != null) {
                sb.append(tmp);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        readData = sb.toString();
        return readData;
    }

    /**
     * 获取面具数据，如果不存在则返回null
     *
     * @return 面具数据或null
     */
    public MaskList getMaskDataOrNull() {
        if (maskData != null) {
            return maskData;
        } else {
            return null;
        }
    }

    /**
     * 异步加载面具数据
     *
     * @param context  应用上下文
     * @param callback 回调函数，用于处理加载完成后的逻辑
     */
    public void loadMasks(Context context, Callback<List<MaskItem>> callback) {
        // Each call starts its own thread. Two overlapping calls both parse and assign maskData,
        // and each posts a notifier that fires its own callback.
        new Thread(new MaskLoader(this, callback)).start();
    }

    /**
     * 异步保存面具数据
     *
     * @param context 应用上下文
     * @param data    要保存的数据字符串
     */
    public void saveMasks(Context context, String data) {
        // Saves run in order on the writer, so a later save is never overwritten by an earlier one.
        writer.execute(new Runnable() {
            @Override
            public void run() {
                writeFileContent(data, masksPath);
            }
        });
    }

    /**
     * 写入文件内容
     *
     * @param data 要写入的数据字符串
     * @param path 文件路径
     */
    public final void writeFileContent(String data, String path) {
        try {
            // Passing false truncates an existing file or creates a new one. FileWriter does not
            // create missing parent directories, so a missing directory ends in the logged
            // IOException and nothing is written.
            FileWriter fw = new FileWriter(path, false);
            BufferedWriter out = new BufferedWriter(fw);
            // The text is encoded with the platform default charset, matching how readFileContent
            // decodes it.
            out.append(data);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将assets中的json文件写入SDK对应的目录
     *
     * @param context 应用上下文
     */
    public void copyAssetsToCache(Context context) {
        // Uses a fresh thread rather than writer, so these writes are not ordered against pending
        // saves; within the thread they run stickers first and atmospheres last. A missing asset
        // reads as an empty string that is still written, leaving an empty file that later loads
        // skip.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String data = readAssetContent(context, "sticker/stickers.json");
                writeFileContent(data, stickersPath);
                data = readAssetContent(context, "expression/expressions.json");
                writeFileContent(data, expressionsPath);
                data = readAssetContent(context, "mask/masks.json");
                writeFileContent(data, masksPath);
                data = readAssetContent(context, "atmosphere/atmospheres.json");
                writeFileContent(data, atmospheresPath);
            }
        }).start();
    }

    /**
     * 异步保存贴纸数据
     *
     * @param context 应用上下文
     * @param data    要保存的数据字符串
     */
    public void saveStickers(Context context, String data) {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                writeFileContent(data, stickersPath);
            }
        });
    }

    /**
     * 异步保存氛围数据
     *
     * @param context 应用上下文
     * @param data    要保存的数据字符串
     */
    public void saveAtmospheres(Context context, String data) {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                writeFileContent(data, atmospheresPath);
            }
        });
    }

    /**
     * 异步保存表情数据
     *
     * @param context 应用上下文
     * @param data    要保存的数据字符串
     */
    public void saveExpressions(Context context, String data) {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                writeFileContent(data, expressionsPath);
            }
        });
    }

    /**
     * 获取氛围列表，如果数据不存在则返回null
     *
     * @return 氛围列表或null
     */
    public List<AtmosphereItem> getAtmosphereList() {
        // Returns the parsed items, or null when no atmosphere data has been loaded. The three
        // methods below do the same for their own data.
        return atmosphereData != null ? atmosphereData.getItems() : null;
    }
    public List<StickerItem> getStickerList() {
        return stickerData != null ? stickerData.getItems() : null;
    }

    public List<ExpressionItem> getExpressionList() {
        return expressionData != null ? expressionData.getItems() : null;
    }

    public List<MaskItem> getMaskList() {
        return maskData != null ? maskData.getItems() : null;
    }

    /**
     * 获取氛围数据，如果不存在则返回null
     *
     * @return 氛围数据或null
     */
    public AtmosphereList getAtmosphereDataOrNull() {
        if (atmosphereData != null) {
            return atmosphereData;
        } else {
            return null;
        }
    }

    /**
     * 异步加载氛围数据
     *
     * @param context  应用上下文
     * @param callback 回调函数，用于处理加载完成后的逻辑
     */
    public void loadAtmospheres(Context context, Callback<List<AtmosphereItem>> callback) {
        new Thread(new AtmosphereLoader(this, callback)).start();
    }

    /**
     * 获取贴纸数据，如果不存在则返回null
     *
     * @return 贴纸数据或null
     */
    public StickerList getStickerDataOrNull() {
        if (stickerData != null) {
            return stickerData;
        } else {
            return null;
        }
    }

    /**
     * 异步加载贴纸数据
     *
     * @param context  应用上下文
     * @param callback 回调函数，用于处理加载完成后的逻辑
     */
    public void loadStickers(Context context, Callback<List<StickerItem>> callback) {
        // Fills stickerData from stickers.json. The callback receives List<StickerItem>.
        new Thread(new StickerLoader(this, callback)).start();
    }
}
