/*
 * Lists face shape adjustments with one selected row. A tap makes that row current, posts an RxBus
 * event naming the adjustment, and redraws the whole list. The selection starts at 0 for each new
 * adapter and is stored nowhere else, unlike the filter adapters. Each item's getValue also serves
 * as its view type and picks between a small dot layout and the standard description layout.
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
import app.beauty.FaceShapeType;

/**
 * 美型
 */
public class FaceShapeAdapter extends RecyclerView.Adapter<EffectViewHolder> {
    /**
     * Starts at row 0 for every new adapter, and no settings store reads or writes it.
     */
    public int selectedPosition = 0;
    public List<FaceShapeType> items;

    public FaceShapeAdapter(List<FaceShapeType> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, final int position) {
        //为第一个子项添加margin
        if (position == 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // The first row's left margin is 20 dp converted to pixels and rounded. At density 2.0
            // that is 20 * 2.0 + 0.5 = 40.5, which the cast turns into 40.
            params.setMargins((int) (20 * holder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5f), 0, 0, 0);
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
        // The choice is shown only through the selected state of the text and image; this adapter
        // never touches a cover view.
        if (selectedPosition == position) {
            holder.text.setSelected(true);
            holder.image.setSelected(true);
        } else {
            holder.text.setSelected(false);
            holder.image.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                // The selection is set before the switch, so an item with no matching case still
                // becomes selected and is redrawn, but it posts nothing.
                selectedPosition = holder.getAdapterPosition();
                // Each case posts one string event whose text names the same adjustment; for
                // example, CHEEK_THINNING posts "ACTION_CHEEK_THINNING". Listeners tell the
                // adjustments apart by that string alone.
                switch (items.get(holder.getAdapterPosition())) {
                    case EYE_ENLARGING:
                        RxBus.get().post("ACTION_EYE_ENLARGING");
                        break;
                    case CHEEK_THINNING:
                        RxBus.get().post("ACTION_CHEEK_THINNING");
                        break;
                    case CHEEK_NARROWING:
                        RxBus.get().post("ACTION_CHEEK_NARROWING");
                        break;
                    case CHEEK_BONE_THINNING:
                        RxBus.get().post("ACTION_CHEEK_BONE_THINNING");
                        break;
                    case JAW_BONE_THINNING:
                        RxBus.get().post("ACTION_JAW_BONE_THINNING");
                        break;
                    case TEMPLE_ENLARGING:
                        RxBus.get().post("ACTION_TEMPLE_ENLARGING");
                        break;
                    case HEAD_LESSENING:
                        RxBus.get().post("ACTION_HEAD_LESSENING");
                        break;
                    case FACE_LESSENING:
                        RxBus.get().post("ACTION_FACE_LESSENING");
                        break;
                    case CHIN_TRIMMING:
                        RxBus.get().post("ACTION_CHIN_TRIMMING");
                        break;
                    case PHILTRUM_TRIMMING:
                        RxBus.get().post("ACTION_PHILTRUM_TRIMMING");
                        break;
                    case FOREHEAD_TRIMMING:
                        RxBus.get().post("ACTION_FOREHEAD_TRIMMING");
                        break;
                    case EYE_SPACING:
                        RxBus.get().post("ACTION_EYE_SPACING");
                        break;
                    case EYE_CORNER_TRIMMING:
                        RxBus.get().post("ACTION_EYE_CORNER_TRIMMING");
                        break;
                    case EYE_CORNER_ENLARGING:
                        RxBus.get().post("ACTION_EYE_CORNER_ENLARGING");
                        break;
                    case NOSE_ENLARGING:
                        RxBus.get().post("ACTION_NOSE_ENLARGING");
                        break;
                    case NOSE_THINNING:
                        RxBus.get().post("ACTION_NOSE_THINNING");
                        break;
                    case NOSE_APEX_LESSENING:
                        RxBus.get().post("ACTION_NOSE_APEX_LESSENING");
                        break;
                    case NOSE_ROOT_ENLARGING:
                        RxBus.get().post("ACTION_NOSE_ROOT_ENLARGING");
                        break;
                    case MOUTH_TRIMMING:
                        RxBus.get().post("ACTION_MOUTH_TRIMMING");
                        break;
                    case MOUTH_SMILING:
                        RxBus.get().post("ACTION_MOUTH_SMILING");
                        break;
                }

                // All rows are redrawn, not just two, because the previous position is not kept.
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView;
        // View type 2, which comes from getItemViewType, inflates the small dot layout; any other
        // value inflates the description layout.
        if (viewType == 2) {   //小点
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_mt_critical_point, viewGroup, false);
        } else {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_mt_des, viewGroup, false);
        }

        return new EffectViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own getValue result, and onCreateViewHolder reads it to pick
        // the layout.
        return items.get(position).getValue();
    }
}
