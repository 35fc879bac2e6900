/*
 * Holds expression entries and looks one up by key.
 */
package app.beauty;

import java.util.List;

public class ExpressionList
{
    public List<ExpressionItem> items;

    public List<ExpressionItem> getItems()
    {
        return items;
    }

    /**
     * Returns the first match or null; a null key or list throws.
     */
    public ExpressionItem findByKey(String key){
        for(ExpressionItem item : items){
            if(key.equals(item.getKey())){
                return item;
            }
        }
        return null;
    }
}
