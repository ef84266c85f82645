/*
 * Concrete binding for the authentication layout: it maps eight view slots from the inflated
 * hierarchy, records stale bindings in a bit mask, and applies one expression that turns the terms
 * text into tappable links. Setters and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the mask under the object lock, and re-runs
 * linkify only when bit 0x2 (link listener) or bit 0x8 (full invalidation) is set. The terms and
 * sign-in handlers are stored, but no binding reads them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import auth.AuthViewCallbacks;
import auth.AuthViewModel;
import tracking2.TrackingLinkMovementMethod;

import com.elrito.cnet.R;

public class AuthenticationBindingImpl extends AuthenticationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 0 and 1, the root and the terms
        // text, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.join_or_sign_in_title, 2);
        sViewsWithIds.put(R.id.join_or_sign_in_subtitle, 3);
        sViewsWithIds.put(R.id.sign_in_buttons_container, 4);
        sViewsWithIds.put(R.id.buttons_container, 5);
        sViewsWithIds.put(R.id.email_sign_up_button, 6);
        sViewsWithIds.put(R.id.email_sign_in_button, 7);
    }
    // bit flags of the bindings that must be re-evaluated
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 through 7, which the array constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both views' tags are reset to null once the views are held in fields.
        this.termsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at -1L and is replaced here with 0x8, the full-invalidation
                // bit. executeBindings' 0xa mask includes 0x8, so a full rebind re-runs linkify.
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

    // variable ids are the module's generated binding ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setTermsHandler((AuthViewCallbacks) variable);
        }
        else if (56 == variableId) {
            setLinkListener((TrackingLinkMovementMethod) variable);
        }
        else if (127 == variableId) {
            setSignInHandler((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler only: no flag is set and no rebind is requested, since no expression
     * reads it.
     */
    public void setTermsHandler(@Nullable AuthViewCallbacks TermsHandler) {
        this.mTermsHandler = TermsHandler;
    }
    public void setLinkListener(@Nullable TrackingLinkMovementMethod LinkListener) {
        this.mLinkListener = LinkListener;
        synchronized(this) {
            // Bit 0x2 marks the link listener. After this call alone, 0x2 & 0xa is non-zero, so
            // the next pass runs linkify with the new listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setSignInHandler(@Nullable AuthViewModel SignInHandler) {
        this.mSignInHandler = SignInHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed under the same lock the setters use. A setter running
            // during this pass therefore sets a fresh bit and its change is picked up by another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Passes the terms view, the URL and link-text string arrays from resources, the
                // current listener, the underline flag and the link color resource id.
                com.elrito.android.ui.extensions.TextViewKt.linkify(this.termsText,
                this.termsText.getResources().getStringArray(R.array.authentication_terms_link_urls),
                this.termsText.getResources().getStringArray(R.array.authentication_terms_link_texts),
            mLinkListener,
            this.termsText.getResources().getBoolean(R.bool.authentication_link_underline),
            java.lang.Integer.valueOf(R.color.authenticationSignInButtonsLinkColor
            ));
        }
    }

}
