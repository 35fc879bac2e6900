/*
 * Shows the tone filters in a RecyclerView and reports a tap by posting the chosen ToneFilter
 * itself on RxBus under ACTION_TONE_FILTER. The bound selection starts from the static
 * FilterSettings.toneFilterPosition, and every tap writes back there, so the choice outlives this
 * adapter.
 */
package app.beauty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;

import app.beauty.FilterSettings;
import app.beauty.ToneFilter;
import app.resources.ids.LayoutIds;

import java.util.List;

/**
 * Row of tone filters; the selection is shared through the static FilterSettings.toneFilterPosition.
 */
public class ToneFilterAdapter extends RecyclerView.Adapter<EffectViewHolder> {

    private List<ToneFilter> items;
    private int selectedPosition = FilterSettings.toneFilterPosition;

    public ToneFilterAdapter(List<ToneFilter> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, int position) {
        // The first row is pushed in by 24 dp, rounded to pixels by adding 0.5 before truncating:
        // at density 3, 72 + 0.5 = 72.5, which gives 72 px. Other rows are reset to zero because a
        // recycled holder may still carry that margin.
        if (position == 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            params.setMargins((int) (24f * holder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5f), 0, 0, 0);
            holder.itemView.requestLayout();
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            holder.itemView.requestLayout();
        }
        holder.text.setText(items.get(position).getName(holder.itemView.getContext()));
        holder.image.setImageDrawable(items.get(position).getIcon(holder.itemView.getContext()));
        // Selection is drawn by the selected state of text and image plus the visible cover; both
        // branches are needed since holders are reused across positions.
        if (selectedPosition == position) {
            holder.text.setSelected(true);
            holder.image.setSelected(true);
            holder.cover.setVisibility(View.VISIBLE);
        } else {
            holder.text.setSelected(false);
            holder.image.setSelected(false);
            holder.cover.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap redraws the old and new rows after posting the chosen filter on the bus.
                // -1 means the holder no longer maps to an adapter position, so the tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                int last = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                FilterSettings.toneFilterPosition = holder.getAdapterPosition();
                RxBus.get().post("ACTION_TONE_FILTER", items.get(holder.getAdapterPosition()));
                // The previous row is redrawn first; when the same row is tapped again, both calls
                // redraw that one row.
                notifyItemChanged(last);
                notifyItemChanged(selectedPosition);
            }
        });
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_mt_filter, parent, false);
        EffectViewHolder holder = new EffectViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }
}
