// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): an adapter whose rows carry their
// own view type.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    public BaseMultiItemQuickAdapter(List<T> data) {
        // Rows get view type 0 here unless a delegate is set; the library takes each row's
        // getItemType().
        super(0, data);
    }
}
