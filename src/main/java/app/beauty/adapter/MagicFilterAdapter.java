/*
 * Shows magic filters with one selected row, whose position is shared through a static
 * FilterSettings field. A tap records the new position and redraws the old and new rows. It then
 * passes the chosen item's filter value straight to the SDK.
 */
package app.beauty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.sdk.MtSDK;

import java.util.List;

import app.resources.ids.LayoutIds;
import app.beauty.FilterSettings;
import app.beauty.MagicFilterType;

/**
 * 滤镜列表适配器
 */
public class MagicFilterAdapter extends RecyclerView.Adapter<EffectViewHolder> {
    /**
     * Starts from the shared static FilterSettings.magicFilterPosition, so reopening keeps the last choice.
     */
    public int selectedPosition = FilterSettings.magicFilterPosition;
    public List<MagicFilterType> items;
    public MtSDK sdk;

    public MagicFilterAdapter(List<MagicFilterType> items, MtSDK sdk) {
        this.items = items;
        this.sdk = sdk;
    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, final int position) {
        //为第一个子项添加margin
        if (position == 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // The first row's 24 dp left margin is converted to pixels and rounded. At density 2.0
            // that is 24 * 2.0 + 0.5 = 48.5, which the cast turns into 48.
            params.setMargins((int) (24 * holder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5f), 0, 0, 0);
            holder.itemView.requestLayout();
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Every other row is reset to zero margin, since a recycled view may still carry the
            // first row's margin.
            params.setMargins(0, 0, 0, 0);
            holder.itemView.requestLayout();
        }

        holder.text.setText(items.get(position).getName(holder.itemView.getContext()));
        holder.image.setImageDrawable(items.get(position).getIcon(holder.itemView.getContext()));
        if (selectedPosition == position) {
            holder.text.setSelected(true);
            holder.image.setSelected(true);
            // The cover view is shown only on the selected row.
            holder.cover.setVisibility(View.VISIBLE);
        } else {
            holder.text.setSelected(false);
            holder.image.setSelected(false);
            holder.cover.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 means the holder no longer maps to an adapter position, so the tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: with row 3 selected, a tap on row 1 stores 1 here and in
                // FilterSettings, redraws rows 3 and 1, then passes item 1's filter to the SDK.
                int oldPosition = selectedPosition;

                selectedPosition = holder.getAdapterPosition();
                FilterSettings.magicFilterPosition = selectedPosition;
                // 保留上次状态：仅修改和处理两个位置即可
                notifyItemChanged(oldPosition);
                notifyItemChanged(selectedPosition);

                // Reads the item at the freshly set selectedPosition, which is the tapped holder's
                // position.
                sdk.setMagicFilterType(items.get(selectedPosition).getFilter());
            }
        });

    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_mt_filter, viewGroup, false);
        return new EffectViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
