/*
 * Runs on the repository handler's thread after ExpressionLoader has stored the parsed list, and
 * passes the list's items to the loader's callback when one was given.
 */
package app.beauty.data;

/**
 * 表情数据加载完成后的回调通知类
 */
class ExpressionLoadNotifier implements Runnable {
    private final ExpressionLoader loader; // 表情加载器

    /**
     * 构造方法
     *
     * @param loader 表情加载器实例
     */
    ExpressionLoadNotifier(ExpressionLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // 如果设置了回调，则返回表情数据
        if (loader.callback != null)
            loader.callback.onResult(loader.repository.expressionData.getItems());
    }
}
