/*
 * Shows beauty filters as a horizontal row of icons and titles with a single selection. A tap
 * stores the new position in the shared FilterSettings field and posts ACTION_FILTER with the
 * filter's name through RxBus. It then redraws only the old and new rows.
 */
package app.beauty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;

import java.util.List;

import app.resources.ids.LayoutIds;
import app.beauty.BeautyFilterType;
import app.beauty.FilterSettings;

/**
 * 滤镜列表适配器
 */
public class BeautyFilterAdapter extends RecyclerView.Adapter<EffectViewHolder> {
    /**
     * Starts from the shared static FilterSettings.beautyFilterPosition, so a new adapter reopens on the
     * last chosen filter.
     */
    public int selectedPosition = FilterSettings.beautyFilterPosition;
    public List<BeautyFilterType> items;

    public BeautyFilterAdapter(List<BeautyFilterType> filterModels) {
        this.items = filterModels;
    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, final int position) {
        //为第一个子项添加margin
        if (position == 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // The first row's 24 dp left margin is converted to pixels and rounded. At density 3.0
            // that is 24 * 3.0 + 0.5 = 72.5, which the cast turns into 72.
            params.setMargins((int) (24 * holder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5f), 0, 0, 0);
            holder.itemView.requestLayout();
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Every other row is reset to zero margin, since a recycled view may still carry the
            // first row's margin.
            params.setMargins(0, 0, 0, 0);
            holder.itemView.requestLayout();
        }

        holder.text.setText(items.get(position).getTitle(holder.itemView.getContext()));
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
                // Example: with filter 1 selected, a tap on row 4 stores 4 both here and in
                // FilterSettings, posts item 4's name, and redraws rows 1 and 4.
                int oldPosition = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                FilterSettings.beautyFilterPosition = selectedPosition;

                // The event carries the filter's name, read with the row's context, rather than
                // its position.
                RxBus.get().post("ACTION_FILTER", items.get(holder.getAdapterPosition()).getName(holder.itemView.getContext()));
                // 保留上次状态：仅修改和处理两个位置即可
                notifyItemChanged(oldPosition);
                notifyItemChanged(selectedPosition);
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
