/*
 * A ConstraintLayout that is tilted by -5 degrees and measured wider than the space it is offered
 * by its overflow factor, so its content can reach past both screen edges. The inner item
 * decoration pulls Default-type items left by half of the extra width, which keeps them centred on
 * screen. It also adds space above the first Default item and below the last item of each Default
 * run. On a 1080px screen the layout is 1350px wide, the shift is 135px and the vertical gap is
 * 67px.
 */
package com.elrito.cnet.sections.products;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.content2.ContentListAdapter;

public final class ProductCategoryConstraintLayout extends ConstraintLayout {
	public final float overFlowFactor;
	
	public final class OverflowItemDecoration extends RecyclerView.ItemDecoration {
		/**
		 * This is computed once, when the decoration is created, from the display width at that
		 * time: (1080 × 1.25 − 1080) / 2 gives 135.
		 */
		public float horizontalOffset = ((float) ((ProductCategoryConstraintLayout.this.getContext().getResources().getDisplayMetrics().widthPixels * ProductCategoryConstraintLayout.this.getOverFlowFactor()) - ((float) ProductCategoryConstraintLayout.this.getContext().getResources().getDisplayMetrics().widthPixels))) / 2;
		
		public final Integer getItemViewTypeOrNull(RecyclerView.Adapter<?> adapter, int position) {
			if (adapter != null) {
				return Integer.valueOf(adapter.getItemViewType(position));
			}
			return null;
		}
		
		public final boolean isDefaultType(RecyclerView.Adapter<?> adapter, int position) {
			Integer itemViewTypeOrNull = getItemViewTypeOrNull(adapter, position);
			// When there is no adapter, the lookup uses ordinal -1.
			return ContentListAdapter.ViewType.Companion.fromOrdinal(itemViewTypeOrNull != null ? itemViewTypeOrNull.intValue() : -1) == ContentListAdapter.ViewType.Default;
		}
		
		public final boolean isNotDefaultType(RecyclerView.Adapter<?> adapter, int position) {
			return !isDefaultType(adapter, position);
		}
		
		@Override
		public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
			int position = recyclerView.getChildAdapterPosition(view);
			// Every item is first shifted left. Items that are not Default get the same amount
			// added back further down, so their net shift is zero.
			rect.left -= (int) this.horizontalOffset;
			RecyclerView.Adapter adapter = recyclerView.getAdapter();
			// This is the index of the last item, or null when there is no adapter.
			Integer valueOf = adapter != null ? Integer.valueOf(adapter.getItemCount() - 1) : null;
			if (isDefaultType(recyclerView.getAdapter(), position)) {
				if (position == 0) {
					// Only the first Default item gets space above it, half of the shift. The int
					// cast turns 67.5 into 67.
					rect.top += (int) (this.horizontalOffset / 2.0f);
					return;
				} else if (((valueOf != null && position == valueOf.intValue()) || isNotDefaultType(recyclerView.getAdapter(), position + 1)) || (valueOf != null && position == valueOf.intValue())) {
					rect.bottom += (int) (this.horizontalOffset / 2.0f);
					return;
				} else {
					return;
				}
			} else {
				rect.left += (int) this.horizontalOffset;
				return;
			}
		}
	}
	
	public ProductCategoryConstraintLayout(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}
	
	public ProductCategoryConstraintLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		this.overFlowFactor = 1.25f;
		// A negative rotation turns the whole layout, its children included, counter-clockwise.
		setRotation(-5.0f);
	}
	
	public final float getOverFlowFactor() {
		return this.overFlowFactor;
	}
	
	public final int getScreenWidth() {
		return getContext().getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * This is the full extra width, not the half used by the decoration. For 1080px it is 270.
	 */
	public final float getOffScreenOffsetWidth() {
		return (((float) getContext().getResources().getDisplayMetrics().widthPixels) * this.overFlowFactor) - ((float) getContext().getResources().getDisplayMetrics().widthPixels);
	}
	
	// Measures the layout wider than offered, by the overflow factor.
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The value 1073741824 is MeasureSpec.EXACTLY, so a width of 1080 offered to this layout
		// becomes exactly 1350.
		super.onMeasure(View.MeasureSpec.makeMeasureSpec((int) (((float) View.MeasureSpec.getSize(widthMeasureSpec)) * this.overFlowFactor), 1073741824), heightMeasureSpec);
	}
}
