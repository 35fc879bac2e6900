/*
 * Caches the text, image and cover views of one effect row so they are not looked up on each bind.
 * BeautyAdapter uses text and image, and EffectFilterAdapter also toggles cover.
 */
package app.beauty.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ResourceIds;

public class EffectViewHolder extends RecyclerView.ViewHolder {

    public TextView text;
    public ImageView image;
    public ImageView cover;

    public EffectViewHolder(View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(ResourceIds.textTV);
        image = (ImageView) itemView.findViewById(ResourceIds.imageIV);
        cover = (ImageView) itemView.findViewById(ResourceIds.coverIV);
    }
}
