/*
 * Binds EffectFilterType entries to rows with a name and an icon, and marks the selected row with
 * its cover view. On a tap it posts the chosen type on RxBus under ACTION_EFFECT_FILTER and
 * redraws only the old and new rows.
 */
package app.beauty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;

import java.util.List;

import app.resources.ids.LayoutIds;
import app.beauty.EffectFilterType;
import app.beauty.FilterSettings;

/**
 * Adapter for the effect filter list. The selection is kept in FilterSettings.effectFilterPosition.
 */
public class EffectFilterAdapter extends RecyclerView.Adapter<EffectViewHolder> {

    public List<EffectFilterType> items;

    /**
     * Copied from the static field once, when the adapter is built; a later change to
     * FilterSettings made elsewhere is not seen here.
     */
    public int selectedPosition = FilterSettings.effectFilterPosition;

    public EffectFilterAdapter(List<EffectFilterType> items) {
        this.items = items;
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_mt_filter, parent, false);
        return new EffectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, int position) {
        if (position == 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Converts 24 dp to pixels with rounding: at density 2.75, 66 + 0.5 = 66.5, which
            // truncates to 66.
            int margin = (int)(24 *  holder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5f);
            params.setMargins(margin, 0, 0, 0);
            holder.itemView.requestLayout();
        } else {
            // Other rows need the margin cleared, since a recycled holder may still carry the
            // first row's 24 dp.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            int margin = 0;
            params.setMargins(margin, 0, 0, 0);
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
            public void onClick(View v) {
                // -1 means the holder no longer maps to an adapter position, so the tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The previous index is saved before it is overwritten, so its row can be redrawn
                // without the highlight.
                int lastSelectedPosition = selectedPosition;
                selectedPosition = holder.getAdapterPosition();

                FilterSettings.effectFilterPosition = holder.getAdapterPosition();

                // Posts the EffectFilterType object itself, so listeners receive the type rather
                // than an index.
                RxBus.get().post(
                        "ACTION_EFFECT_FILTER", items.get(holder.getAdapterPosition()));

                // Only these two rows change, so only they are rebound.
                notifyItemChanged(lastSelectedPosition);
                notifyItemChanged(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
