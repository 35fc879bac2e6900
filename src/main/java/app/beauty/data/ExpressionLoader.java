/*
 * Reads expressions.json on the thread that runs it, which loadExpressions makes a new thread, and
 * stores the Gson parse in expressionData. It then posts ExpressionLoadNotifier so the callback
 * runs on the handler's thread.
 */
package app.beauty.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.beauty.ExpressionItem;
import app.beauty.ExpressionList;

/**
 * 异步加载表情数据的类
 */
class ExpressionLoader implements Runnable {
    final StickerRepository repository; // 数据仓库对象
    final Callback<List<ExpressionItem>> callback; // 加载数据后的回调接口

    /**
     * 构造函数
     *
     * @param repository 数据仓库对象，用于读取和存储数据
     * @param callback 加载数据完成后的回调接口
     */
    ExpressionLoader(StickerRepository repository, Callback<List<ExpressionItem>> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void run() {
        // 从文件中读取表情数据
        String readData = repository.readFileContent(repository.expressionsPath);
        // A failed or empty read skips both steps, so the old expressionData stays and the
        // callback is never called.
        if (!TextUtils.isEmpty(readData)) {
            // 将读取的数据设置到数据仓库中
            repository.expressionData = new Gson().fromJson(readData, new TypeToken<ExpressionList>() {
            }.getType());
            // 通过仓库的handler处理加载完成后的通知
            repository.handler.post(new ExpressionLoadNotifier(this));
        }
    }
}
