/*
 * Abstract binding for the search_list_item layout, holding typed references to its two text views
 * and the included thumbnail binding, plus the row's two bindable variables, a click handler and a
 * view model. Callers get an instance through inflate, which hands the layout id to the data
 * binding library, while SearchListItemBindingImpl in this package implements the setters.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.content2.ContentViewModel2;
import app.databinding.ImageLoadingBaseBinding;

import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;

public abstract class SearchListItemBinding extends ViewDataBinding {
  public final AppCompatTextView description;

  public final ImageLoadingBaseBinding thumbnailBinding;

  public final AppCompatTextView title;

  /**
   * Hold the last values passed to setContentItem and setViewModel, which the implementation reads
   * when it rebinds.
   */
  public PagedContentActivity.ContentClickHandler mContentItem;

  public ContentViewModel2 mViewModel;

  public SearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, ImageLoadingBaseBinding thumbnailBinding,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.thumbnailBinding = thumbnailBinding;
    this.title = title;
  }

  public abstract void setContentItem(PagedContentActivity.ContentClickHandler contentItem);

  public abstract void setViewModel(ContentViewModel2 viewModel);

  public static SearchListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so the four-argument overload is only needed
    // to pass a different component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SearchListItemBinding>inflateInternal(inflater, R.layout.search_list_item, root, attachToRoot, component);
  }
}
