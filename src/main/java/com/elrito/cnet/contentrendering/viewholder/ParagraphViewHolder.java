/*
 * Extends the shared paragraph view holder so that link clicks in a paragraph carry tracking
 * parameters. A caller stores the parameters through setTrackingParams, and bind copies whatever
 * is stored at that moment into the binding's link movement method. The parameters must therefore
 * be set before bind for them to apply.
 */
package com.elrito.cnet.contentrendering.viewholder;

import android.text.method.LinkMovementMethod;

import com.elrito.android.ui.contentrendering.TrackingParamsViewHolder;
import com.elrito.android.ui.contentrendering.databinding.ParagraphBinding;
import com.elrito.android.ui.contentrendering.viewmodel.ParagraphViewModel;

import java.util.Map;

import tracking2.TrackingLinkMovementMethod;

import kotlin.collections.MapsKt;

import tracking.ContextData;

public final class ParagraphViewHolder extends com.elrito.android.ui.contentrendering.viewholder.ParagraphViewHolder
    implements TrackingParamsViewHolder {

  private final ParagraphBinding binding;
  /**
   * Null until setTrackingParams is called, and getTrackingParams then returns null as well.
   */
  private Map<String, ?> trackingParams;

  public ParagraphViewHolder(ParagraphBinding binding) {
    super(binding);
    this.binding = binding;
  }

  @Override
  public void bind(ParagraphViewModel viewModel) {
    super.bind(viewModel);

    // Hand the current tracking params to the link movement method so link clicks carry them.
    LinkMovementMethod movementMethod = getBinding().getLinkMovementMethod();
    if (movementMethod instanceof TrackingLinkMovementMethod) {
      TrackingLinkMovementMethod trackingMethod = (TrackingLinkMovementMethod) movementMethod;
      // A null map is replaced by an empty one, so a tracking movement method still receives
      // tracking data, just with no entries.
      ContextData lastTrackData = new ContextData(
          trackingParams != null ? (Map<String, Object>) trackingParams : MapsKt.emptyMap()
      );
      trackingMethod.setLastTrackingData(lastTrackData);
    }
  }

  @Override
  public ParagraphBinding getBinding() {
    return binding;
  }

  @Override
  public Map<String, Object> getTrackingParams() {
    return (Map<String, Object>) trackingParams;
  }

  @Override
  public void setTrackingParams(Map<String, ?> params) {
    this.trackingParams = params;
  }
}
