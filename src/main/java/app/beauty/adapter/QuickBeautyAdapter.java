/*
 * Shows the quick-beauty styles in a RecyclerView and reports a tap by posting the style's default
 * on RxBus. The selected index starts from the static FilterSettings.quickBeautyPosition, and each
 * tap writes it back there, so an adapter built later opens on the same style.
 */
package app.beauty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;

import app.beauty.BeautyStyleType;
import app.beauty.FilterSettings;
import app.resources.ids.LayoutIds;

import java.util.List;

/**
 * Row of quick-beauty styles; the selection is shared through the static FilterSettings.quickBeautyPosition.
 */
public class QuickBeautyAdapter extends RecyclerView.Adapter<EffectViewHolder> {

    private List<BeautyStyleType> items;
    /**
     * Read once at construction; later changes to the static field by other code do not reach this
     * adapter.
     */
    private int selectedPosition = FilterSettings.quickBeautyPosition;

    public QuickBeautyAdapter(List<BeautyStyleType> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, int position) {
        // Only the first row gets a 24 dp left margin, converted with the display density and
        // rounded by adding 0.5 before the cast: at density 2.75, 24 × 2.75 = 66, plus 0.5 gives
        // 66.5, which is cast to 66 px. The else branch resets recycled rows to zero.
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
        // A selected row marks its text and image as selected and shows the cover view; the else
        // branch undoes this for recycled holders.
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
                // The tap stores the position in both fields, posts the style's default on the
                // bus, and redraws the old and new rows. A holder without a position (-1) is
                // ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                int last = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                FilterSettings.quickBeautyPosition = holder.getAdapterPosition();
                RxBus.get().post("ACTION_QUICK_BEAUTY", items.get(holder.getAdapterPosition()).getDefaultStyle());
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
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
