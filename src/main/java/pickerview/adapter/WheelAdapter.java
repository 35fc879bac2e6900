package pickerview.adapter;

/**
 * WheelView 子项数据接口
 */
public interface WheelAdapter<T> {

    //Gets items count
    int getItemsCount();

    //Gets a WheelView data by the index
    T getItem(int index);
}
