/*
 * Callbacks from the gift dialog: gift sent, recharge requested, dialog dismissed, dialog shown.
 */
package app.dialog.listener;

import com.garlenor.love.project.model.data.GiftConfigList;

import app.dialog.GiftDialogFragment;

public interface GiftDialogListener {
    public void onGiftSendClicked(GiftDialogFragment v, GiftConfigList.ItemListBean picture, String fromId, String toId, String userId);

    public void charge();

    public void onGiftDisMiss();

    void onShowDialog();
}
