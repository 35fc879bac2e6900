/*
 * Holds mask entries and looks one up by key.
 */
package app.beauty;

import java.util.List;

public class MaskList
{
    public List<MaskItem> items;

    public List<MaskItem> getItems()
    {
        return items;
    }

    /**
     * Returns the first match or null; a null key or list throws.
     */
    public MaskItem findByKey(String key){
        for(MaskItem item : items){
            if(key.equals(item.getKey())){
                return item;
            }
        }
        return null;
    }
}
