/*
 * Drives the forgot-password screen: setters store the handler, view model or success flag, set a
 * dirty bit and request a rebind, and executeBindings later applies only the parts whose bits are
 * set. Bit 0x1 is the handler, 0x4 the success flag and 0x8 a full pass. The click listeners are
 * attached only on a full pass, and each click is routed through _internalCallbackOnClick to
 * whatever handler is current at click time. The visibility of the link and the two buttons
 * depends only on showSuccess.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.cnet.R;

import app.callbacks.ClickListener;
import auth.AuthViewCallbacks;
import auth.AuthViewModel;

public class ForgotPasswordBinding extends ForgotPasswordBaseBinding implements ClickListener.ClickCallback {
  public static final IncludedLayouts includedLayouts = null;
  /**
   * Only the title and description are found by id, at slots 4 and 5; the constructor reads slots
   * 0 to 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.email_sign_in_forgot_password_title, 4);
    sViewsWithIds.put(R.id.email_sign_in_forgot_password_description, 5);
  }

  public final ConstraintLayout rootView;
  public final View.OnClickListener primaryListener;
  public final View.OnClickListener linkListener;
  public final View.OnClickListener secondaryListener;

  public long dirtyFlags = -1l;

  public ForgotPasswordBinding(@NonNull DataBindingComponent root, @NonNull View view) {
    this(root, view, mapBindings(root, view, 6, includedLayouts, sViewsWithIds));
  }

  public ForgotPasswordBinding(DataBindingComponent root, View view, Object[] bindings) {
    // Slot 5 is the description, 2 the link, 3 the primary button, 1 the secondary button and 4
    // the title, matching the base constructor's parameter order.
    super(root, view, 0
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[1]
        , (AppCompatTextView) bindings[4]
    );
    this.linkText.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(view);
    // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for the
    // secondary button, 2 for the link and 3 for the primary button.
    this.secondaryListener = new ClickListener(this, 1);
    this.linkListener = new ClickListener(this, 2);
    this.primaryListener = new ClickListener(this, 3);
    // Must run after the listeners exist, because it schedules the full pass that attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs, dropping the initial all-ones value and leaving only the
      // full-pass bit.
      dirtyFlags = 0x8l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 40, 127 and 103 route to the handler, view model and success setters; a value of another
    // type under those ids throws ClassCastException at the cast.
    if (40 == variableId) {
      setHandler((AuthViewCallbacks) variable);
    } else if (127 == variableId) {
      setViewModel((AuthViewModel) variable);
    } else if (103 == variableId) {
      setShowSuccess((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable AuthViewCallbacks handler) {
    // Stored before the flag is set, so a later click sees the new handler; no branch of
    // executeBindings tests 0x1, so no view is redrawn by this bit alone.
    this.handler = handler;
    synchronized (this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  public void setViewModel(@Nullable AuthViewModel viewModel) {
    // Only stores the reference: no dirty bit, notification or rebind follows, and executeBindings
    // does not read it.
    this.viewModel = viewModel;
  }

  @Override
  public void setShowSuccess(@Nullable Boolean showSuccess) {
    this.showSuccess = showSuccess;
    synchronized (this) {
      dirtyFlags |= 0x4l;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a setter that runs during this pass sets its
    // bit again for the next pass instead of losing it.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean showSuccess = this.showSuccess;
    boolean showSuccessUnboxed = false;
    boolean showSuccessNot = false;
    // 0xc covers the success bit and the full-pass bit; a null showSuccess unboxes to false, so
    // null and false give the same layout.
    if ((dirtyFlags & 0xcl) != 0) {
      showSuccessUnboxed = ViewDataBinding.safeUnbox(showSuccess);
      showSuccessNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!showSuccessUnboxed));
    }
    if ((dirtyFlags & 0x8l) != 0) {
      this.linkText.setOnClickListener(this.linkListener);
      this.primaryButton.setOnClickListener(this.primaryListener);
      this.secondaryButton.setOnClickListener(this.secondaryListener);
    }
    if ((dirtyFlags & 0xcl) != 0) {
      // With showSuccess true, the link and secondary button are gone and the primary button
      // shows; with false or null, the primary button is gone and the other two show.
      ViewKt.setIsGone(this.linkText, showSuccessUnboxed);
      ViewKt.setIsGone(this.primaryButton, showSuccessNot);
      ViewKt.setIsGone(this.secondaryButton, showSuccessUnboxed);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    boolean handlerJavaLangObjectNull = false;
    switch (sourceId) {
      case 1: {
        AuthViewCallbacks handler = this.handler;
        // The handler is read once into a local and checked for null, so a click while no handler
        // is set does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.forgotPasswordBackToSignIn();
        }
        break;
      }
      case 2: {
        AuthViewCallbacks handler = this.handler;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.forgotPasswordBackToCnet();
        }
        break;
      }
      // The primary button calls the same handler method as the link in case 2.
      case 3: {
        AuthViewCallbacks handler = this.handler;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.forgotPasswordBackToCnet();
        }
        break;
      }
    }
  }
}
