/*
 * Holds sticker entries and looks one up by key.
 */
package app.beauty;

import java.util.List;

public class StickerList
{
    public List<StickerItem> items;

    public List<StickerItem> getItems()
    {
        return items;
    }
    /**
     * Returns the first match or null; a null key or list throws.
     */
    public StickerItem findByKey(String key){
        for(StickerItem item : items){
            if(key.equals(item.getKey())){
                return item;
            }
        }
        return null;
    }
}
