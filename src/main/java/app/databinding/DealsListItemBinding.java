/*
 * Abstract binding for one deals list row. It exposes the date, label, title and subtitle text
 * views and an included thumbnail binding. It also holds the item view model and the click
 * presenter that the concrete class binds. The inflate helpers build it from the deals_list_item
 * layout, using the default binding component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.content2.ContentViewModel2;
import app.deals.ContentViewHolder;
import com.elrito.cnet.R;

public abstract class DealsListItemBinding extends ViewDataBinding {
  /**
   * Set through setItem; getItem returns the last stored value, which may be null.
   */
  public ContentViewModel2 mItem;

  /**
   * Set through setPresenter; the concrete class wraps it into the row's click listener.
   */
  public ContentViewHolder.ContentClickListener mPresenter;

  public final AppCompatTextView dateView;

  public final AppCompatTextView labelView;

  public final ImageLoadingBaseBinding thumbnail;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitleView;

  /**
   * Stores the views that the concrete class found through mapBindings; they are final and stay
   * fixed for the binding's life.
   */
  public DealsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateView, AppCompatTextView labelView, ImageLoadingBaseBinding thumbnail,
      AppCompatTextView title, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.labelView = labelView;
    this.thumbnail = thumbnail;
    this.title = title;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(ContentViewModel2 item);

  public abstract void setPresenter(ContentViewHolder.ContentClickListener presenter);

  public static DealsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.deals_list_item, root, attachToRoot, component);
  }

  public ContentViewModel2 getItem() {
    return mItem;
  }

  public ContentViewHolder.ContentClickListener getPresenter() {
    return mPresenter;
  }
}
