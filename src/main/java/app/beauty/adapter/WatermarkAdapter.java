/*
 * Lists the watermark types in the sticker row layout and applies the tapped one through
 * sdk.setWatermark with its name, x, y and size. The selected index starts from SettingsStore's
 * saved watermark position, and each tap saves the item's toString() text with its position.
 * clearSelection passes an empty name with zeros and stores -1.
 */
package app.beauty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.zenrovo.sdk.MtSDK;

import app.beauty.WatermarkType;
import app.beauty.data.SettingsStore;
import app.resources.ids.LayoutIds;

import java.util.List;

public class WatermarkAdapter extends RecyclerView.Adapter<StickerViewHolder> {

    private List<WatermarkType> items;

    private MtSDK sdk;
    /**
     * This is -1 after clearSelection, so no row is drawn selected.
     */
    private int selectedPosition = SettingsStore.getInstance().getWatermarkPosition();

    public WatermarkAdapter(List<WatermarkType> items, MtSDK sdk) {
        this.items = items;
        this.sdk = sdk;
    }

    public void clearSelection() {
        selectedPosition = -1;
        sdk.setWatermark("", 0, 0, 0);
        SettingsStore.getInstance().saveWatermark("", selectedPosition);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final StickerViewHolder holder, int i) {
        final WatermarkType item = items.get(holder.getAdapterPosition());
        if (selectedPosition == i) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        // Watermarks need no download, so the download icon is always hidden, and the thumbnail
        // comes from the item's own icon rather than a loaded URL.
        holder.downloadView.setVisibility(View.GONE);
        holder.thumbView.setImageDrawable(items.get(i).getIcon(holder.itemView.getContext()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means the holder no longer maps to an adapter position, so the tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                sdk.setWatermark(item.getName(),
                        item.getX(),
                        item.getY(),
                        item.getSize());
                SettingsStore.getInstance().saveWatermark(item.toString(), holder.getAdapterPosition());
                // Old and new rows are redrawn separately, after the sdk and store already hold
                // the new watermark; the ACTION_ENABLE_CANCEL event carries an empty string.
                int last = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(selectedPosition);
                notifyItemChanged(last);
                RxBus.get().post("ACTION_ENABLE_CANCEL", "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_mt_sticker, parent, false);
        StickerViewHolder holder = new StickerViewHolder(itemView);
        return holder;
    }
}
