/*
 * Concrete binding for a search result row that copies a ContentViewModel2's title, description,
 * content type and thumbnail URL into the row's views and attaches a click listener built from a
 * ContentClickHandler. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. View model changes reach onChangeViewModel because setViewModel
 * registers the view model as local field 0.
 */
package app.search;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextViewAdapter;

import app.content2.ContentViewModel2;
import app.databinding.ImageLoadingBaseBinding;
import app.shared.ContentImageBinder;

import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;

public class SearchListItemBindingImpl extends SearchListItemBinding {
  /**
   * Declares that the view at binding index 0 includes template_list_item_thumbnail, whose binding
   * fills index 4 of the five-slot bindings array; no views are looked up by id.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout mboundView1;

  public final AppCompatImageView mboundView5;

  public ItemClickListener mContentItemContentClickHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * Pending-work bits are 0x1 view model, 0x2 thumbnail binding, 0x4 click handler, 0x8 thumbnail
   * URL, 0x10 content type, 0x20 title, 0x40 description and 0x80 everything; the initial value
   * has every bit set.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"template_list_item_thumbnail"}, new int[] {4}, new int[] {R.layout.template_list_item_thumbnail});
    sViewsWithIds = null;
  }

  public SearchListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public SearchListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the count of local observable fields: 0 for the view model and 1 for the thumbnail
    // binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (AppCompatTextView) bindings[3]
        , (ImageLoadingBaseBinding) bindings[4]
        , (AppCompatTextView) bindings[2]
        );
    this.description.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[0];
    this.mboundView1.setTag(null);
    this.mboundView5 = (AppCompatImageView) bindings[1];
    this.mboundView5.setTag(null);
    // Links the included thumbnail binding to this one as its container.
    setContainedBinding(this.thumbnailBinding);
    this.title.setTag(null);
    setRootTag(root);
    // invalidateAll runs last because it uses thumbnailBinding and schedules a rebind, so every
    // field above must already be set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 alone requests a full rebind, because every mask tested in executeBindings includes
      // that bit.
      mDirtyFlags = 128L;
    }
    thumbnailBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included thumbnail binding counts even when this binding has none.
    if (thumbnailBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // 40 and 127 are the binding variable ids of contentItem and viewModel
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (40 == variableId) {
      setContentItem((PagedContentActivity.ContentClickHandler) variable);
    }
    else if (127 == variableId) {
      setViewModel((ContentViewModel2) variable);
    }
    else {
      // Any other id returns false, which tells the caller that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContentItem(PagedContentActivity.ContentClickHandler ContentItem) {
    this.mContentItem = ContentItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public void setViewModel(ContentViewModel2 ViewModel) {
    // Registering as local field 0 routes the view model's property changes to onFieldChange and
    // replaces any earlier registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 makes every view model property be read again, since all four view model masks
      // contain it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included thumbnail binding observes the same lifecycle.
    this.thumbnailBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ContentViewModel2) object, fieldId);
      case 1 :
        return onChangeBinding((ImageLoadingBaseBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeBinding(ImageLoadingBaseBinding Binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Records a full change of the thumbnail binding as bit 0x2, and the true return lets
          // the library schedule a rebind.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  // field id 0 means all properties changed; the others map to the single properties read below
  public final boolean onChangeViewModel(ContentViewModel2 ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 116) {
      // thumbnail image URL
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 20) {
      // content type
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 62) {
      // list title
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 59) {
      // list description
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // Any other field id is not shown by this row, so returning false avoids a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a change that arrives during this pass
      // sets fresh bits for the next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PagedContentActivity.ContentClickHandler contentItem = mContentItem;
    ItemClickListener contentItemContentClickHandlerOnClickAndroidViewViewOnClickListener = null;
    ContentViewModel2 viewModel = mViewModel;
    java.lang.String viewModelSubtitle = null;
    ContentType viewModelContentType = null;
    String ViewModelThumbnailUrl = null;
    java.lang.String viewModelTitle = null;

    // Mask 0x84 is true when the click handler changed or a full rebind was requested.
    if ((dirtyFlags & 0x84L) != 0) {
        if (contentItem != null) {
            // reuse one click listener and point it at the current content item
            if (mContentItemContentClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mContentItemContentClickHandlerOnClickAndroidViewViewOnClickListener = new ItemClickListener();
            }
            contentItemContentClickHandlerOnClickAndroidViewViewOnClickListener = mContentItemContentClickHandlerOnClickAndroidViewViewOnClickListener.setItem(contentItem);
        }
    }
    // 0xf9 is the union of the four view model masks below, so the getters are skipped when only
    // the click handler changed.
    if ((dirtyFlags & 0xf9L) != 0) {



        if ((dirtyFlags & 0x91L) != 0) {
            if (viewModel != null) {
                viewModelContentType = viewModel.getContentType();
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            if (viewModel != null) {
                ViewModelThumbnailUrl = viewModel.getThumbnailImageUrl();
            }
        }
        // For example, 0xc1 is 0x80, 0x40 and 0x1, so the description is read again on a full
        // rebind, on a change to field 59 or when a new view model is set.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                viewModelSubtitle = viewModel.getListDescription();
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getListTitle();
            }
        }
    }
    // Each view is written under the same mask that read its value, so a null view model passes
    // null to the view.
    if ((dirtyFlags & 0xc1L) != 0) {

        TextViewAdapter.setTextIfChanged(this.description, viewModelSubtitle);
    }
    if ((dirtyFlags & 0x84L) != 0) {

        // When no handler is set, the listener is null here, which clears the row's click
        // listener.
        this.mboundView1.setOnClickListener(contentItemContentClickHandlerOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x91L) != 0) {

        ContentImageBinder.setContentTypeIcon(this.mboundView5, viewModelContentType);
    }
    if ((dirtyFlags & 0x89L) != 0) {
        this.thumbnailBinding.setImageUrl(ViewModelThumbnailUrl);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

        TextViewAdapter.setTextIfChanged(this.title, viewModelTitle);
    }
    // Runs the thumbnail binding's pending work now, after its URL has been set above.
    ViewDataBinding.executeBindingsOn(thumbnailBinding);
  }
      // Listener Stub Implementations
  public static class ItemClickListener implements android.view.View.OnClickListener {
    public PagedContentActivity.ContentClickHandler item;
    public ItemClickListener setItem(PagedContentActivity.ContentClickHandler item) {
      this.item = item;
      return this.item == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.item.onClick(arg0);
    }}
}
