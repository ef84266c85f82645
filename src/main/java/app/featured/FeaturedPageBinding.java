/*
 * Typed handle on the featured_page layout: the image, the loading indicator and the title text,
 * plus two bound variables, a page click handler and a ContentViewModel2 item. The setters are
 * abstract so that FeaturedPageBindingImpl can mark what changed and schedule a rebind. The
 * inflate overload without a component uses the data-binding default component; both overloads
 * inflate featured_page and cast the result.
 */
package app.featured;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.content2.ContentViewModel2;

import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;

public abstract class FeaturedPageBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final LoadingIndicator loadingIndicator;

  public final AppCompatTextView titleView;

  /**
   * Read when bindings run: the item supplies the title and image URL, and the handler supplies
   * the click action.
   */
  public PagedContentActivity.ContentClickHandler mPageHandler;

  public ContentViewModel2 mItem;

  public FeaturedPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, LoadingIndicator loadingIndicator,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.loadingIndicator = loadingIndicator;
    this.imageView = imageView;
  }

  public abstract void setPageHandler(PagedContentActivity.ContentClickHandler pageHandler);

  public abstract void setItem(ContentViewModel2 item);

  public static FeaturedPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeaturedPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FeaturedPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.featured_page, root, attachToRoot, component);
  }
}
