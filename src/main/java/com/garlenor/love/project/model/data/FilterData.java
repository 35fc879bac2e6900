/*
 * A data-free row that reports multi-item type 2 to an adapter.
 */
package com.garlenor.love.project.model.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FilterData implements MultiItemEntity {



    @Override
    public int getItemType() {
        return 2;
    }
}
