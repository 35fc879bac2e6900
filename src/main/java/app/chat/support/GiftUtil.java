/*
 * Looks up a gift by id in the locally cached gift config. It scans every group's item list in
 * stored order and returns the first matching item, or null when nothing matches or the table is
 * empty.
 */
package app.chat.support;

import com.garlenor.love.project.model.data.GiftConfigList;

import app.store.DatabaseManager;

import java.util.List;

public class GiftUtil {
    public static GiftConfigList.ItemListBean findGiftItemById(int giftId) {
        List<GiftConfigList> giftList = DatabaseManager.getInstance().getDatabase().giftConfigDao().getAll();
        if (giftList != null && giftList.size() > 0) {
            for (int i = 0; i < giftList.size(); i++) {
                List<GiftConfigList.ItemListBean> giftItemList = giftList.get(i).getItem_list();

                for (int j = 0; j < giftItemList.size(); j++) {
                    if (giftItemList.get(j).getId() == giftId) {
                        return giftItemList.get(j);
                    }
                }
            }
        }

        return null;
    }
}
