/*
 * Spaces grid cells when the RecyclerView uses a GridLayoutManager. Each single-span item gets 8dp
 * on top plus a left/right pair chosen by its span index. Wider items get zero offsets from the
 * base class, and other layout managers get no offsets set here.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Grid通用分割线
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanSize = layoutParams.getSpanSize();
            if (spanSize == 1) {
                outRect.top = SizeUtils.dp2px(8.0F);
                // Even span index gives 8dp left and 4dp right, and odd gives the reverse; in a
                // two-column row that leaves 8dp at each outer edge and 4+4=8dp between the cells.
                if (layoutParams.getSpanIndex() % 2 == 0) {
                    outRect.left = SizeUtils.dp2px(8.0F);
                    outRect.right = SizeUtils.dp2px(4.0F);
                } else {
                    outRect.left = SizeUtils.dp2px(4.0F);
                    outRect.right = SizeUtils.dp2px(8.0F);
                }
            } else {
                super.getItemOffsets(outRect, view, parent, state);
            }
        }
    }
}
