/*
 * Keeps a checked flag and exposes it through the view's drawable states, so state-list drawables
 * can react to state_checked. Each change to the flag calls refreshDrawableState, which leads back
 * into onCreateDrawableState to rebuild the state array.
 */
package com.elrito.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout that implements Checkable and reflects its checked state in its drawable
 * state.
 */
public final class CheckableConstraintLayout extends ConstraintLayout implements Checkable {
  // View states
  private boolean checked;

  public CheckableConstraintLayout(Context context) {
    this(context, null, 0);
  }

  public CheckableConstraintLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CheckableConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is requested so that the checked state fits into the array the parent
    // creates.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    // Use the extra slot for the checked state.
    if (isChecked()) mergeDrawableStates(drawableState, new int[]{android.R.attr.state_checked});
    return drawableState;
  }

  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    refreshDrawableState();
  }

  @Override
  public void toggle() {
    // Flips the flag directly rather than going through setChecked, so the state refresh is
    // repeated here.
    checked = !this.checked;
    refreshDrawableState();
  }
}
