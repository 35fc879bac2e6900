/*
 * Binds a list of resource ids to image rows. On a tap it posts the tapped adapter position on
 * RxBus under the ACTION_CUTE_CLASS_SELECTED tag. It keeps no selection of its own, so a tap
 * redraws nothing.
 */
package app.beauty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;

import java.util.List;

import app.resources.ids.LayoutIds;

public class CuteAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    public List<Integer> items;

    public CuteAdapter(List<Integer> items) {
        this.items = items;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_mt_cute, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        if (position == 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Converts 14 dp to pixels, rounded by the + 0.5f before truncation; at density 3.0
            // that is 42.5, so 42.
            int margin = (int)(14 *  holder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5f);
            params.setMargins(margin, 0, 0, 0);
            holder.itemView.requestLayout();
        } else {
            // Clears any first-row margin left on a recycled holder.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            int margin = 0;
            params.setMargins(margin, 0, 0, 0);
            holder.itemView.requestLayout();
        }

        holder.image.setImageResource(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it follows
                // later inserts or removals.
                RxBus.get().post("ACTION_CUTE_CLASS_SELECTED", holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
