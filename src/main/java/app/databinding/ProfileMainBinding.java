/*
 * Abstract binding for the profile main screen that gives typed access to its views. These are the
 * coordinator root, the app bar with its collapsing toolbar, and a status offset view. They also
 * include the top container with its title and settings button, the sign-in buttons fragment
 * container, an angle view, and the tabs and pager. It declares no bound variables, and its
 * inflate helpers build it from the profile_main layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elrito.android.ui.view.AngleView;
import com.elrito.android.ui.view.viewpager.ViewPager;
import com.elrito.cnet.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ProfileMainBinding extends ViewDataBinding {
  public final FragmentContainerView authenticationSignInButtons;

  public final AngleView angleView;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinator;

  public final ViewPager pager;

  public final View statusOffset;

  public final TabLayout tabs;

  public final AppCompatTextView title;

  public final AppCompatImageButton settingsButton;

  public final ConstraintLayout topContainer;

  /**
   * The concrete class passes each view from its own binding slot. Arguments are matched by
   * position, and their order here does not follow slot order, so a reorder on either side must be
   * mirrored on the other.
   */
  public ProfileMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView authenticationSignInButtons, AngleView angleView, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, ViewPager pager,
      View statusOffset, TabLayout tabs, AppCompatTextView title,
      AppCompatImageButton settingsButton, ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticationSignInButtons = authenticationSignInButtons;
    this.angleView = angleView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.pager = pager;
    this.statusOffset = statusOffset;
    this.tabs = tabs;
    this.title = title;
    this.settingsButton = settingsButton;
    this.topContainer = topContainer;
  }

  public static ProfileMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; the four-argument form takes an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_main, root, attachToRoot, component);
  }
}
