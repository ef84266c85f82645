/*
 * Pads the cells of a staggered-grid RecyclerView so that each item gets extra horizontal space on
 * one side, depending on its column. The two padding sizes are read once from dimension resources
 * in the constructor and reused for every item.
 */
package app.ui.news;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elrito.cnet.R;

public final class GridItemDecoration extends RecyclerView.ItemDecoration {
    public final int additionalHorizontalPadding;
    public final int horizontalPadding;

    public GridItemDecoration(Context context) {
        this.additionalHorizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.news_list_item_additional_horizontal_padding);
        this.horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.news_list_item_horizontal_padding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // -1 is RecyclerView.NO_POSITION, which a view has when it is no longer tied to an adapter
        // item.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = null;
        StaggeredGridLayoutManager.LayoutParams layoutParams3 = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams) layoutParams : null;
        // Views with no adapter position, views without staggered layout params, and full-span
        // items keep their padding unchanged.
        if (childAdapterPosition != -1 && layoutParams3 != null && !layoutParams3.isFullSpan()) {
            layoutParams2 = layoutParams3;
        }
        if (layoutParams2 != null) {
            // The outRect stays empty; the view's own padding changes instead. Example with
            // horizontalPadding 16 and additional 8: span 0 gets left 24, right 16; any other span
            // gets left 16, right 24.
            if (layoutParams2.getSpanIndex() == 0) {
                view.setPadding(this.additionalHorizontalPadding + this.horizontalPadding, view.getPaddingTop(), this.horizontalPadding, view.getPaddingBottom());
            } else {
                view.setPadding(this.horizontalPadding, view.getPaddingTop(), this.additionalHorizontalPadding + this.horizontalPadding, view.getPaddingBottom());
            }
        }
    }
}
