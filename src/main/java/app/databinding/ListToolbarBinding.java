/*
 * Abstract binding that exposes four views of a list screen: the recycler list, the toolbar, its
 * back button and the title text. They are final fields set once by the constructor, and the class
 * declares no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListToolbarBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final Toolbar toolbar;

  public final AppCompatImageButton backButton;

  public final AppCompatTextView titleView;

  public ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, Toolbar toolbar, AppCompatImageButton backButton,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.titleView = titleView;
  }
}
