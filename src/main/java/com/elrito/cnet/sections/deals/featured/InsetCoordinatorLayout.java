/*
 * A ConstraintLayout that passes the window insets it receives to each of its children in turn,
 * then returns them unchanged to its own caller.
 */
package com.elrito.cnet.sections.deals.featured;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InsetCoordinatorLayout extends ConstraintLayout {
	public InsetCoordinatorLayout(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}
	
	public InsetCoordinatorLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
	}
	
	// Hands the same insets to every child instead of consuming them here.
	@Override
	public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			// Every child gets the same insets object, so whatever one child does with its insets
			// does not change what the next child sees.
			getChildAt(i).dispatchApplyWindowInsets(windowInsets);
		}
		return windowInsets;
	}
}
