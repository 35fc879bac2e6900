/*
 * Holds atmosphere entries and looks one up by key.
 */
package app.beauty;

import java.util.List;

public class AtmosphereList
{
    public List<AtmosphereItem> items;

    public List<AtmosphereItem> getItems()
    {
        return items;
    }

    /**
     * Returns the first match or null; a null key or list throws.
     */
    public AtmosphereItem findByKey(String key){
        for(AtmosphereItem item : items){
            if(key.equals(item.getKey())){
                return item;
            }
        }
        return null;
    }
}
