/*
 * Typed handle on the views of the featured_main layout: the title text, the featured pager, the
 * text container and the page indicator. The inflate overload without a component uses the
 * data-binding default component. Both overloads inflate that layout through the data-binding
 * runtime and cast the result; FeaturedMainBindingImpl fills the fields from the views it maps.
 */
package app.featured;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elrito.android.ui.view.viewpager.PageIndicatorView;
import com.elrito.cnet.R;

public abstract class FeaturedMainBinding extends ViewDataBinding {
  public final AppCompatTextView titleView;

  public final ViewPager featuredPager;

  public final ConstraintLayout textContainer;

  public final PageIndicatorView pageIndicator;

  public FeaturedMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, ViewPager pager, ConstraintLayout textContainer,
      PageIndicatorView pageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    // The constructor parameter named pager becomes featuredPager, the field FeaturedMainFragment
    // uses for paging.
    this.featuredPager = pager;
    this.textContainer = textContainer;
    this.pageIndicator = pageIndicator;
  }

  public static FeaturedMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeaturedMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FeaturedMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.featured_main, root, attachToRoot, component);
  }
}
