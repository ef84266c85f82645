/*
 * Concrete binding for a universal list row. Changes to the item, the listener and the included
 * thumbnail binding become bits in one dirty-flag word, and executeBindings then applies only the
 * view updates those bits select. Setters and change callbacks OR their bits in under the object
 * lock and request a rebind. executeBindings reads the word and clears it in one locked step, so a
 * change that arrives mid-bind stays pending for the next pass. The included thumbnail binding is
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package app.universal.list;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.content2.ContentViewModel2;
import app.databinding.ImageLoadingBaseBinding;
import app.shared.ContentImageBinder;

import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;

public class UniversalListItemBindingImpl extends UniversalListItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are seven bound views; index 0, the root layout, includes the thumbnail template as
    // binding index 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"template_list_item_thumbnail"}, new int[] {6}, new int[] {R.layout.template_list_item_thumbnail});
    sViewsWithIds = null;
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatImageView thumbnailView;
  public ClickHandler clickHandler;
  // Dirty flags, see the flag mapping at the end of the class.
  public long dirtyFlags = -1L;

  public UniversalListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings locates the seven views and returns them by index for the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public UniversalListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index mapping: 1 is the content-type icon, 2 the title, 3 the interest label text, 4 the
    // label container, 5 the date and 6 the included thumbnail binding; 2 is the count of observed
    // local fields, item and thumbnail.
    super(bindingComponent, root, 2
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (ImageLoadingBaseBinding) bindings[6]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.dateText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thumbnailView = (AppCompatImageView) bindings[1];
    this.thumbnailView.setTag(null);
    this.interestLabelContainer.setTag(null);
    setContainedBinding(thumbnailBinding);
    this.titleText.setTag(null);
    this.interestLabelText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs because the invalidate-all bit alone is part of every mask in
      // executeBindings.
      dirtyFlags = 0x100L;
    }
    thumbnailBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (thumbnailBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only ids 40 and 127 are handled, matching the ids the two setters notify; any other id
      // returns false.
      if (40 == variableId) {
        setListener((PagedContentActivity.ContentClickHandler) variable);
      }
      else if (127 == variableId) {
        setItem((ContentViewModel2) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }
    @Override
    public void setListener(@Nullable PagedContentActivity.ContentClickHandler Listener) {
      this.listener = Listener;
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(40);
      super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thumbnailBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setItem(@Nullable ContentViewModel2 Item) {
      // Registers the item as observed local field 0, so its property changes come back through
      // onFieldChange into onChangeItem.
      updateRegistration(0, Item);
      this.item = Item;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(127);
      super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((ContentViewModel2) object, fieldId);
      case 1 :
        return onChangeThumbnail((ImageLoadingBaseBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 marks the whole item dirty. Each other recognized id sets the bit of one item
   * property from the flag mapping, so only that property's view is rebound. Unknown ids return
   * false and leave the flags unchanged.
   */
  public final boolean onChangeItem(ContentViewModel2 Item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 116) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == 20) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == 62) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    } else if (fieldId == 123) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    } else if (fieldId == 24) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeThumbnail(ImageLoadingBaseBinding Thumbnail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PagedContentActivity.ContentClickHandler listener = this.listener;
    ContentViewModel2 item = this.item;
    // 0x104 is the listener bit plus invalidate-all, so the click listener is reinstalled only
    // when one of those has changed.
    long listenerDirtyFlags = dirtyFlags & 0x104L;
    ClickHandler listenerClickHandler = null;
    boolean interestLabelGone = false;
    ContentType itemContentType = null;
    String itemUserInterestLabel = null;
    String itemThumbnailImageUrl = null;
    CharSequence itemDatePublishedRelative = null;
    CharSequence itemListTitle = null;

    // A null listener leaves listenerClickHandler null, so the step below clears the root's click
    // listener. The ClickHandler is created once and reused; only its target is swapped.
    if (listenerDirtyFlags != 0 && listener != null) {
      ClickHandler clickHandler = this.clickHandler;
      if (clickHandler == null) {
        clickHandler = new ClickHandler();
        this.clickHandler = clickHandler;
      }
      listenerClickHandler = clickHandler.setListener(listener);
    }
    // 0x1f9 covers the item bit, every item property bit and invalidate-all. Each inner mask is
    // the item bit, one property bit and invalidate-all. After setItem (0x1), all five item values
    // are read. A change to listTitle alone (0x20) matches only 0x121, so only the title is read
    // and set.
    if ((dirtyFlags & 0x1f9L) != 0) {
      if ((dirtyFlags & 0x111L) != 0 && item != null) {
        itemContentType = item.getContentType();
      }
      if ((dirtyFlags & 0x141L) != 0) {
        if (item != null) {
          itemUserInterestLabel = item.getUserInterestLabel();
        }
        // A null item also leaves the label null, so the label is hidden both when there is no
        // item and when the item has no interest label.
        if (itemUserInterestLabel == null) {
          interestLabelGone = true;
        }
      }
      if ((dirtyFlags & 0x109L) != 0 && item != null) {
        itemThumbnailImageUrl = item.getThumbnailImageUrl();
      }
      if ((dirtyFlags & 0x181L) != 0 && item != null) {
        itemDatePublishedRelative = item.getDatePublishedRelative();
      }
      if ((dirtyFlags & 0x121L) != 0 && item != null) {
        itemListTitle = item.getListTitle();
      }
    }
    if ((dirtyFlags & 0x181L) != 0) {
      TextViewBindingAdapter.setText(this.dateText, itemDatePublishedRelative);
    }
    if (listenerDirtyFlags != 0) {
      this.rootLayout.setOnClickListener(listenerClickHandler);
    }
    if ((dirtyFlags & 0x111L) != 0) {
      ContentImageBinder.setContentTypeIcon(this.thumbnailView, itemContentType);
    }
    if ((dirtyFlags & 0x141L) != 0) {
      ViewKt.setIsGone(this.interestLabelContainer, interestLabelGone);
      TextViewBindingAdapter.setText(this.interestLabelText, itemUserInterestLabel);
      ViewKt.setIsGone(this.interestLabelText, interestLabelGone);
    }
    if ((dirtyFlags & 0x109L) != 0) {
      this.thumbnailBinding.setImageUrl(itemThumbnailImageUrl);
    }
    if ((dirtyFlags & 0x121L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, itemListTitle);
    }
    // Runs the included thumbnail binding's pending work on every pass, whatever the flags.
    executeBindingsOn(thumbnailBinding);
  }
  /**
   * Adapts View.OnClickListener to the row's ContentClickHandler. setListener returns null for a
   * null target, so callers can pass its result straight to setOnClickListener.
   */
  public static class ClickHandler implements android.view.View.OnClickListener{
    public PagedContentActivity.ContentClickHandler value;
    public ClickHandler setListener(PagedContentActivity.ContentClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): thumbnailBinding
      flag 2 (0x4L): listener
      flag 3 (0x8L): item.thumbnailImageUrl
      flag 4 (0x10L): item.contentType
      flag 5 (0x20L): item.listTitle
      flag 6 (0x40L): item.userInterestLabel
      flag 7 (0x80L): item.datePublishedRelative
      flag 8 (0x100L): invalidate all
    flag mapping end*/
}
