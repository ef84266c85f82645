package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.viewpager.ViewPager;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Base binding for the onboarding screen (activity_onboarding): the pages' pager over a background
 * player and its translucent overlay. The layout has no variables.
 */
public abstract class OnboardBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager onboardMainViewPager;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout translucentOverlay;

  public OnboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager onboardMainViewPager, ConstraintLayout rootLayout, PlayerView playerView,
      ConstraintLayout translucentOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardMainViewPager = onboardMainViewPager;
    this.rootLayout = rootLayout;
    this.playerView = playerView;
    this.translucentOverlay = translucentOverlay;
  }
}
