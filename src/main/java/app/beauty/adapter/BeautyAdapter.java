/*
 * Binds a list of SkinBeautyType entries to rows that show a name and an icon, and highlights the
 * row at selectedPosition. A tap records that row and posts a matching action string on RxBus. The
 * selection lives only in this adapter and starts at the first row. Each tap rebinds every row,
 * which clears the old highlight.
 */
package app.beauty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;

import java.util.List;

import app.resources.ids.LayoutIds;
import app.beauty.SkinBeautyType;

public class BeautyAdapter extends RecyclerView.Adapter<EffectViewHolder> {

    public List<SkinBeautyType> items;

    /**
     * Index of the highlighted row, starting at 0 so the first item is selected. Within this class
     * only the click listener changes it.
     */
    public int selectedPosition = 0;

    public BeautyAdapter(List<SkinBeautyType> items) {
        this.items = items;
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_mt_des, parent, false);
        return new EffectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, int position) {
        if (position == 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Converts 17 dp to pixels; the added 0.5 rounds before the int cast. At density 2.0,
            // 17 * 2 + 0.5 = 34.5 gives 34, and at 1.5, 25.5 + 0.5 = 26 gives 26.
            int margin = (int)(17 *  holder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5f);
            params.setMargins(margin, 0, 0, 0);
            holder.itemView.requestLayout();
        } else {
            // A recycled holder may earlier have been bound at position 0, so its margin is reset
            // to zero here or the gap would appear mid-list.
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
        } else {
            holder.text.setSelected(false);
            holder.image.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row that is being removed or is not yet laid out has no position, and a tap on
                // it is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                selectedPosition = holder.getAdapterPosition();

                // Maps the tapped type to its action string. Any other type posts nothing but
                // still becomes the selection.
                switch (items.get(holder.getAdapterPosition())) {
                    case WHITENESS:
                        RxBus.get().post("ACTION_WHITENESS");
                        break;
                    case BLURRINESS:
                        RxBus.get().post("ACTION_BLURRINESS");
                        break;
                    case ROSINESS:
                        RxBus.get().post("ACTION_ROSINESS");
                        break;
                    case CLEARNESS:
                        RxBus.get().post("ACTION_CLEARNESS");
                        break;
                    case BRIGHTNESS:
                        RxBus.get().post("ACTION_BRIGHTNESS");
                        break;
                    default:
                        break;
                }
                // Rebinds every row because the previous selection's index is not kept.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
