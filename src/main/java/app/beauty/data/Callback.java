package app.beauty.data;

/**
 * 泛型回调类，用于处理异步操作的结果。
 *
 * @param <T> 回调方法中结果的类型。
 */
public abstract class Callback<T> {
    /**
     * 当操作完成时调用此方法，并传递结果。
     *
     * @param result 操作的结果，类型为T。
     */
    public abstract void onResult(T result);
}
