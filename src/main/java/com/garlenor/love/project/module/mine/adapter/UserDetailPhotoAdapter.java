/*
 * Fills a photo grid from UserDetailPhotoData: ordinary items load their URL with a placeholder
 * and show a delete button, while the add-photo slot shows a fixed icon without one.
 */
package com.garlenor.love.project.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.UserDetailPhotoData;

import app.lib.base.image.ImageLoader;

import java.util.List;

public class UserDetailPhotoAdapter extends BaseQuickAdapter<UserDetailPhotoData, BaseViewHolder> {

    public UserDetailPhotoAdapter(List<UserDetailPhotoData> data) {
        super(R.layout.item_user_detail_photo, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserDetailPhotoData item) {
        // type 2 is the "add photo" slot
        if (item.getType() == 2) {
            helper.setImageResource(R.id.iv, R.drawable.icon_add_photo);
            helper.setGone(R.id.iv_delete, false);
        } else {
            // Passing true to setGone makes the delete view visible, and the add branch passes
            // false to remove it.
            helper.setGone(R.id.iv_delete, true);
            ImageLoader.loadPlaceholder(mContext,item.getUrl(),helper.<ImageView>getView(R.id.iv));
        }
        // Both views are registered for child clicks on every bind, including the add slot.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv);
    }
}
