/*
 * Abstract binding for one product category list item, holding the category image, the name
 * container, the bound ContentViewModel2 and a click listener. The concrete class implements both
 * setters. The getters return the last stored values, null before they are set, and the static
 * inflate methods create the binding from products_category_list_item.
 */
package app.fenmetra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.content2.ContentViewModel2;
import com.elrito.cnet.R;

public abstract class ProductCategoryListItemBinding extends ViewDataBinding {
  public final LinearLayoutCompat categoryNameContainer;

  public final AppCompatImageView categoryImage;

  public ContentViewModel2 mCategory;

  /**
   * Receives item clicks through the root view once the implementation binds it.
   */
  public ProductArticleViewHolder.ProductArticleClickListener mClickListener;

  public ProductCategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat categoryNameContainer, AppCompatImageView categoryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryNameContainer = categoryNameContainer;
    this.categoryImage = categoryImage;
  }

  public abstract void setCategory(ContentViewModel2 category);

  public abstract void setClickListener(
      ProductArticleViewHolder.ProductArticleClickListener clickListener);

  public static ProductCategoryListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCategoryListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies layout parameters; the view is added to root only when attachToRoot is true.
    return (ProductCategoryListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.products_category_list_item, root, attachToRoot, component);
  }

  public ContentViewModel2 getCategory() {
    return mCategory;
  }

  public ProductArticleViewHolder.ProductArticleClickListener getClickListener() {
    return mClickListener;
  }
}
