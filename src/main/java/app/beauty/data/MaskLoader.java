/*
 * Loads the mask list off the calling thread. run reads masks.json through the repository, stores
 * the Gson parse in maskData and posts MaskLoadNotifier to the handler, which reads maskData back
 * and passes its items to the callback on the handler's thread.
 */
package app.beauty.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.beauty.MaskItem;
import app.beauty.MaskList;

/**
 * MaskLoader类，实现了Runnable接口，用于加载面具数据。
 * 它负责从StickerRepository中读取面具数据，并将其转换为MaskList对象。
 * 加载完成后，会通知回调接口，提供加载的面具数据列表。
 */
class MaskLoader implements Runnable {
    /**
     * These fields are package-visible rather than private because MaskLoadNotifier reads both
     * through this loader. The callback may be null, in which case the data is still stored.
     */
    final StickerRepository repository;
    final Callback<List<MaskItem>> callback;

    /**
     * MaskLoader的构造函数。
     *
     * @param repository StickerRepository的实例，用于读取面具数据文件。
     * @param callback 回调接口，用于在面具数据加载完成后通知结果。
     */
    MaskLoader(StickerRepository repository, Callback<List<MaskItem>> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    /**
     * 执行面具数据的加载操作。
     * 从StickerRepository读取面具数据文件，并将其转换为MaskList对象。
     * 加载完成后，将触发回调通知。
     */
    @Override
    public void run() {
        // 从文件路径读取面具数据
        String readData = repository.readFileContent(repository.masksPath);
        // 检查读取到的数据是否为空
        if (!TextUtils.isEmpty(readData)) {
            // 将读取到的数据转换为MaskList对象
            repository.maskData = new Gson().fromJson(readData, new TypeToken<MaskList>() {
            }.getType());
            // 通过仓库的handler处理加载完成通知
            repository.handler.post(new MaskLoadNotifier(this));
        }
    }
}
