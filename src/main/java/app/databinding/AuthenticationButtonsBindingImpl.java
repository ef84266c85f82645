/*
 * Binds the authentication buttons layout. The constructor captures five views, and the only bound
 * behaviour turns the sign-in text into tappable links. Setting the link listener marks dirty bit
 * 0x1 and requests a rebind. executeBindings then runs linkify with the terms URL and link-text
 * string arrays, the underline flag and the link colour, all read from resources. The flag word is
 * read and cleared under the instance lock, so a flag set by a setter while a rebind is running is
 * kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.session.AccountViewModel;
import tracking2.TrackingLinkMovementMethod;
import com.elrito.cnet.R;

public class AuthenticationButtonsBindingImpl extends SignInButtonsBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the three views that carry ids to binding slots 2, 3 and 4. Slot 0 (the root) and slot
     * 1 (the sign-in text) are filled without this table, which is why mapBindings is asked for 5
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttons_container, 2);
        sViewsWithIds.put(R.id.sign_up_button, 3);
        sViewsWithIds.put(R.id.sign_in_button, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public AuthenticationButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AuthenticationButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the id order: slot 2 is the buttons container, slot 4 the
        // sign_in_button, slot 3 the sign_up_button and slot 1 the sign-in text. The local field
        // count is 0 because nothing observable is registered.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.signInText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag word with 0x4, so the first executeBindings applies
        // the links even if no listener was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x5 mask that executeBindings tests, so a full invalidation
                // re-applies the links.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 56 routes to setLinkListener and id 127 to setViewModel. Any other id returns false,
        // which tells the caller this layout has no such variable.
        if (56 == variableId) {
            setLinkListener((TrackingLinkMovementMethod) variable);
        }
        else if (127 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x1 under the lock, notifies property 56 and schedules a
     * rebind. A null listener is passed to linkify as it is.
     */
    public void setLinkListener(TrackingLinkMovementMethod LinkListener) {
        this.mLinkListener = LinkListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a setter running during this
            // pass sets fresh bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackingLinkMovementMethod linkListener = this.mLinkListener;

        // Mask 0x5 covers a new listener (0x1) and a full invalidation (0x4). For example, after
        // setLinkListener alone the word is 0x1, and 0x1 & 0x5 = 0x1, so linkify runs again.
        if ((dirtyFlags & 0x5L) != 0) {
            com.elrito.android.ui.extensions.TextViewKt.linkify(this.signInText, this.signInText.getResources().getStringArray(R.array.authentication_terms_link_urls), this.signInText.getResources().getStringArray(R.array.authentication_terms_link_texts), linkListener
                    , this.signInText.getResources().getBoolean(R.bool.authentication_link_underline), Integer.valueOf(R.color.authenticationSignInButtonsLinkColor));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linkListener
        flag 2 (0x4L): null
    flag mapping end*/
}
