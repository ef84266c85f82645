package com.elrito.android.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PreloadingLinearLayoutManager
    extends LinearLayoutManager {

  /**
   * Enabling pre-loading of views that are ahead of the user.
   *
   * @param preloadAhead         number of pixels of layout space to have as buffer for pre-loading of views that are
   *                             scrolling in future.
   */
  public PreloadingLinearLayoutManager(Context context, int preloadAhead) {
    super(context);
    this.preloadAhead = preloadAhead;
  }

  private final int preloadAhead;

  @Override
  public int getExtraLayoutSpace(RecyclerView.State state) {
    // Extra pixels laid out beyond the visible area, so views are built before they scroll in.
    return preloadAhead;
  }
}
