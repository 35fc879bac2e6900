/*
 * Converts a list of gift items to and from a JSON array string with Gson. A null input in either
 * direction returns null. The TypeToken keeps the list's element type, so items come back as gift
 * item objects rather than generic maps.
 */
package app.chat.support;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlenor.love.project.model.data.GiftConfigList;

import java.util.List;

public class JsonConverter {
    public String toJson(List<GiftConfigList.ItemListBean> itemList) {
        if (itemList == null) {
            return (null);
        }
        Gson gson = new Gson();
        String json = gson.toJson(itemList);
        return json;
    }

    public List<GiftConfigList.ItemListBean> fromJson(String ItemBeanString) {
        if (ItemBeanString == null) {
            return (null);
        }
        Gson gson = new Gson();
        TypeToken<List<GiftConfigList.ItemListBean>> type = new TypeToken<List<GiftConfigList.ItemListBean>>() {
        };
        List<GiftConfigList.ItemListBean> itemList = gson.fromJson(ItemBeanString, type.getType());
        return itemList;
    }
}
