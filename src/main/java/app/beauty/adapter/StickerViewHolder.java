/*
 * Holds the thumbnail, download and loading image views of a sticker row, found by id once when
 * the holder is built, and runs the loading animation on the loading view.
 */
package app.beauty.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.AnimIds;
import app.resources.ids.ResourceIds;

public class StickerViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbView;
    public ImageView downloadView;
    public ImageView loadingView;

    public StickerViewHolder(View itemView) {
        super(itemView);
        thumbView = (ImageView) itemView.findViewById(ResourceIds.thumbIV);
        downloadView = (ImageView) itemView.findViewById(ResourceIds.downloadIV);
        loadingView = (ImageView) itemView.findViewById(ResourceIds.loadingIV);
    }

    /**
     * Each call loads a new animation from AnimIds.loading_animation; stopLoading clears it so
     * that a reused row stops animating.
     */
    public void startLoading() {
        Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), AnimIds.loading_animation);
        loadingView.startAnimation(animation);
    }

    public void stopLoading() {
        loadingView.clearAnimation();
    }
}
