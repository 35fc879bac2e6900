/*
 * Loads stickers.json off the calling thread and stores the Gson parse in the repository's
 * stickerData. StickerLoadNotifier is posted only after that assignment, so when it reads
 * stickerData on the handler's thread the field is already set.
 */
package app.beauty.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.beauty.StickerItem;
import app.beauty.StickerList;

/**
 * 贴纸加载器，实现Runnable接口以便在单独线程中加载贴纸数据。
 * 该类负责从StickerRepository中读取贴纸数据文件，并将其转换为贴纸列表对象。
 * 加载完成后，会通知回调方法已加载的贴纸数据。
 */
class StickerLoader implements Runnable {
    /**
     * Both fields are read by StickerLoadNotifier through this loader. An empty or unreadable file
     * means no parse, no post and no callback call.
     */
    final StickerRepository repository; // 数据仓库引用
    final Callback<List<StickerItem>> callback; // 加载完成后的回调

    /**
     * 构造方法，初始化贴纸加载器。
     *
     * @param repository 数据仓库。
     * @param callback 贴纸加载完成后的回调接口。
     */
    StickerLoader(
        StickerRepository repository,
        Callback<List<StickerItem>> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    /**
     * 执行加载贴纸数据的操作。
     * 从指定的文件路径读取贴纸数据，并将其转换为贴纸列表对象。
     * 加载完成后，将通知回调接口。
     */
    @Override
    public void run() {
        // 从文件路径读取贴纸数据
        String readData = repository.readFileContent(repository.stickersPath);
        // 检查读取到的贴纸数据是否为空
        if (!TextUtils.isEmpty(readData)) {
            // 将读取到的JSON字符串转换为StickerList对象
            repository.stickerData = new Gson().fromJson(readData, new TypeToken<StickerList>() {
            }.getType());
            // 通过仓库的handler执行回调，通知贴纸加载完成
            repository.handler.post(new StickerLoadNotifier(this));
        }
    }
}
