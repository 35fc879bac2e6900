package app.beauty;

import android.content.Context;

import app.beauty.data.StickerRepository;

import com.zenrovo.sdk.MtSDK;

import com.google.gson.Gson;

/**
 * Entry of the sticker list. The fields are public and non-final, so they can be filled in
 * directly from stored list data.
 */
public class StickerItem
{
    public String key;
    public String thumbPath;
    public String zipName;
    public boolean downloaded;
    public String path;

    public String getThumbPath()
    {
        return thumbPath;
    }
    public String getKey()
    {
        return key;
    }
    /**
     * Full URL is the SDK's sticker base URL with path appended directly; no separator is added,
     * so path must fit the base.
     */
    public String getUrl() {
        return MtSDK.get().getStickerUrl() + path;
    }

    /**
     * Archive URL: base URL + zipName + ".zip", for example zipName "a" gives "<base>a.zip".
     */
    public String getZipUrl()
    {
        return MtSDK.get().getStickerUrl()+zipName+".zip";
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
        // When no sticker list is loaded, nothing is marked and nothing is saved.
        StickerList data = StickerRepository.getInstance().getStickerDataOrNull();
        if (data != null) {
            // Changes the entry held in the stored list, not this object; a key with no entry
            // there, as after a refresh of the list, marks nothing.
            StickerItem item = data.findByKey(key);
            if (item != null) {
                item.setDownloaded(true);
            }
            StickerRepository.getInstance().saveStickers(ctx, new Gson().toJson(data));
        }
    }

}
