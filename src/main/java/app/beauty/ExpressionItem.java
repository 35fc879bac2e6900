package app.beauty;

import android.content.Context;

import app.beauty.data.StickerRepository;

import com.zenrovo.sdk.MtSDK;

import com.google.gson.Gson;

/**
 * Entry of the expression list. The fields are public and non-final, so they can be filled in
 * directly from stored list data.
 */
public class ExpressionItem
{
    public String key;
    public boolean downloaded;
    public String zipName;
    public String path;
    public String thumbPath;


    public String getThumbPath()
    {
        return thumbPath;
    }

    public String getKey()
    {
        return key;
    }

    /**
     * Full URL is the SDK's expression base URL with path appended directly; no separator is
     * added, so path must fit the base.
     */
    public String getUrl() {
        return MtSDK.get().getExpressionUrl() + path;
    }
    /**
     * Archive URL: base URL + zipName + ".zip", for example zipName "a" gives "<base>a.zip".
     */
    public String getZipUrl()
    {
        return MtSDK.get().getExpressionUrl()+ zipName+ ".zip";
    }

    public boolean isDownloaded()
    {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded)
    {
        this.downloaded = downloaded;
    }

    // Marks this entry as downloaded in the stored list and saves the list again.
    public void apply(Context ctx){
        // When no expression list is loaded, nothing is marked and nothing is saved.
        ExpressionList data = StickerRepository.getInstance().getExpressionDataOrNull();
        if (data != null) {
            // Changes the entry held in the stored list, not this object; a key with no entry
            // there, as after a refresh of the list, marks nothing.
            ExpressionItem item = data.findByKey(key);
            if (item != null) {
                item.setDownloaded(true);
            }
            StickerRepository.getInstance().saveExpressions(ctx, new Gson().toJson(data));
        }
    }
}
