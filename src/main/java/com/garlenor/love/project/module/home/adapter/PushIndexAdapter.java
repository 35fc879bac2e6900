/*
 * Binds one recommended user per row: the avatar with a placeholder, the nickname, and a check
 * mark whose selected state follows the bean's checked flag, so changing the flag and notifying
 * the adapter redraws the tick.
 */
package com.garlenor.love.project.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlenor.love.project.model.data.PushIndexListData;
import com.obdalio.app.R;

import app.lib.base.image.ImageLoader;

/**
 * A recommended user in the greeting dialog, ticked while chosen.
 */
public class PushIndexAdapter extends BaseQuickAdapter<PushIndexListData.PushIndexListBean, BaseViewHolder> {
    public PushIndexAdapter() {
        super(R.layout.item_push_index);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushIndexListData.PushIndexListBean item) {
        ImageLoader.loadPlaceholder(mContext, item.getAvatar(), helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nick, item.getNickname());
        // The adapter only reads the checked flag and never changes it; setSelected lets the
        // layout's selector show the ticked or plain state.
        helper.getView(R.id.iv_check).setSelected(item.isChecked());
    }
}
