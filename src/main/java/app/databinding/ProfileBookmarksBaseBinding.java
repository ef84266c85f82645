/*
 * Holds the bookmarks list view and creates the binding for the profile bookmarks layout. The
 * three-argument inflate delegates to the four-argument one with the default binding component.
 * That one expands the layout under root, attaching it only when attachToRoot is true, and returns
 * its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.cnet.R;

public abstract class ProfileBookmarksBaseBinding extends ViewDataBinding {

  /**
   * Set once from the constructor; the base class holds no variables.
   */
  @NonNull public final RecyclerView recyclerView;

  public ProfileBookmarksBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ProfileBookmarksBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ProfileBookmarksBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileBookmarksBaseBinding>inflateInternal(inflater, R.layout.profile_bookmarks_fragment, root, attachToRoot, component);
  }
}
