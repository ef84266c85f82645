/*
 * Binds a LeadButtonViewModel to the lead button layout. The view model's title goes into the
 * button text, and the container is hidden while no view model is set. A click on the text calls
 * onLeadOutClick with the current link movement method. Setters and the view model's change events
 * only set bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those
 * bits and updates only the views whose masks they hit. The bits are 0x1 for the view model, 0x2
 * for the link movement method, 0x4 for view model field 117, and 0x8 for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel;
import com.elrito.android.ui.extensions.android.view.ViewKt;

import adapters.TextViewAdapter;

public class LeadButtonBindingImpl2 extends LeadButtonBinding2 implements app.callbacks.ClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback5;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x8 before any
   * binding runs. Every read and write happens under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public LeadButtonBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the layout's 3 views into an array indexed 0 to 2, which the next
    // constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public LeadButtonBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: a single observed slot, which setViewModel fills with the view model.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Clears the tags the views were located by. setRootTag then attaches this binding to the root
    // so it can be looked up from that view.
    this.buttonText.setTag(null);
    this.container.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new app.callbacks.ClickListener(this, 1);
    // The initial 0x8 makes the first executeBindings apply every view, including the click
    // listener created just above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x8 alone selects every block in executeBindings (0xd,
        // 0x9 and 0x8 all contain it).
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids other than 56 and 127 make this return false, telling the caller the variable does not
      // belong to this layout.
      if (56 == variableId) {
        setLinkMovementMethod((LinkHandlingExtension.LinkMovementMethod) variable);
      }
      else if (127 == variableId) {
        setViewModel((LeadButtonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setLinkMovementMethod(@Nullable LinkHandlingExtension.LinkMovementMethod LinkMovementMethod) {
        this.mLinkMovementMethod = LinkMovementMethod;
        synchronized(this) {
            // Bit 0x2 is in none of executeBindings' masks (0xd, 0x9, 0x8), so this setter changes
            // no view. The value only matters when the click callback reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LeadButtonViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model so its change events reach
        // onFieldChange. Passing null just stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((LeadButtonViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModel(LeadButtonViewModel ViewModel, int fieldId) {
      // fieldId 0 sets the same bit as a new view model, which refreshes both title and
      // visibility. Field 117 sets 0x4, which in executeBindings only re-reads the title.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      else if (fieldId == 117) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are taken and zeroed under the lock. A change that arrives while the views are
      // being updated therefore sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LeadButtonViewModel viewModel = mViewModel;
    java.lang.String viewModelTitle = null;
    boolean viewModelJavaLangObjectNull = false;

    // 0xd is 0x1|0x4|0x8. Example: after only a field 117 event, dirtyFlags is 0x4, so the title
    // is read and set. Because 0x4 & 0x9 is 0, visibility is left alone and the listener is not
    // reattached.
    if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        if ((dirtyFlags & 0x9L) != 0) {
                // the container is hidden while there is no view model
                viewModelJavaLangObjectNull = (viewModel) == (null);
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // With a null view model the title stays null and the container is gone. A later
        // setViewModel shows it again through bit 0x1.
        ViewKt.setIsGone(this.container, viewModelJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Runs only on a full refresh. The listener object never changes, so data updates skip
        // this step.
        this.buttonText.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewAdapter.setTextIfChanged(this.buttonText, viewModelTitle);
    }
  }
  // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // linkMovementMethod
        LinkHandlingExtension.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        // viewModel
        LeadButtonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Both fields are read at click time. The click does nothing without a view model, and it
        // may pass a null link movement method. sourceId is not checked because this binding
        // creates only one listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onLeadOutClick(linkMovementMethod);
        }
    }
}
