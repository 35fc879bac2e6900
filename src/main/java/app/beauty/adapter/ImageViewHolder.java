/*
 * Holds a row's single image view, looked up once by id so CuteAdapter can set its resource on
 * each bind.
 */
package app.beauty.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ResourceIds;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(ResourceIds.imageIV);
    }
}
