/*
 * Binds an account view model to a sign-in card: it shows the username or a welcome text, a
 * member-since subtitle that is hidden when there is no value, one of two sections depending on
 * whether a model is present, and a gradient on the action button. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later copies those bits and
 * refreshes only the views whose inputs changed. The model's memberSince field and username
 * LiveData are watched in observer slots 0 and 1. Those registrations are redone on each pass that
 * reads them, so replacing the model moves the observers to the new model's values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import auth.TextGradientUtils;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.cnet.R;
import app.session.AccountViewModel;
import tracking2.TrackingLinkMovementMethod;

public class AuthenticationSignInButtonsBinding extends CardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; each id maps to its index in the bindings
     * array that mapBindings fills, which is why the constructor reads indices 6 to 9 but clears
     * no tags on them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.join_or_sign_in_subtitle, 6);
        sViewsWithIds.put(R.id.authentication_sign_in_buttons_edit_account_layout, 7);
        sViewsWithIds.put(R.id.authentication_sign_in_buttons_edit_account_icon, 8);
        sViewsWithIds.put(R.id.authentication_sign_in_buttons_edit_account, 9);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call at once replaces it with
     * only the invalidate-all bit.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AuthenticationSignInButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at index 0, the tagged views at 1 to 5 and the id-only views at 6 to
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AuthenticationSignInButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots, matching the memberSince and username
        // registrations made in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        // Clears the layout tags on the views with binding expressions now that mapBindings has
        // found them.
        this.subtitle.setTag(null);
        this.label.setTag(null);
        this.topSection.setTag(null);
        this.bottomSection.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full binding so every view gets its initial value, including the
        // button gradient that only a full pass sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside each mask that guards a read or a view update, so the next
                // pass recomputes and sets every view; the member-since string is then formatted
                // only if the value read is non-null.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell the variable does not
        // belong to this layout.
        if (56 == variableId) {
            setHandlers((tracking2.TrackingLinkMovementMethod) variable);
        }
        else if (127 == variableId) {
            setModel((app.session.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(tracking2.TrackingLinkMovementMethod Handlers) {
        this.mConfig = Handlers;
    }
    @Override
    public void setModel(app.session.AccountViewModel Model) {
        // Only marks the model bit; the observers on memberSince and username move to the new
        // model during executeBindings, not here.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the memberSince field and slot 1 the username LiveData, as registered in
        // executeBindings; events from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMemberSince((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelUsername((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelMemberSince(androidx.databinding.ObservableField<java.lang.String> MemberSinceObservable, int fieldId) {
        // Only fieldId 0, a change of the whole observed value, marks the bit; returning true lets
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelUsername(androidx.lifecycle.LiveData<java.lang.String> UsernameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /* flag mapping
        0x1L: model.memberSince
        0x2L: model.username
        0x8L: model
        0x10L: invalidate all
        0x20L / 0x40L: model.memberSince.get() == null / != null
        0x80L / 0x100L: model.username.get() == null / != null
    */
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.session.AccountViewModel model = mModel;
        java.lang.String modelMemberSinceGet = null;
        boolean modelMemberSinceGetIsNotNull = false;
        boolean modelMemberSinceGetIsNull = false;
        java.lang.String modelUsernameGet = null;
        boolean modelUsernameGetIsNotNull = false;
        boolean modelIsNotNull = false;
        boolean modelIsNull = false;

        // 0x1b covers every input that affects the memberSince, model-null or username results;
        // the derived bits 0x20 to 0x100 are added only to this local copy, never to mDirtyFlags.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelMemberSince = null;
                if (model != null) {
                    // read model.memberSince
                    modelMemberSince = model.getMemberSince();
                }
                // Re-registers slot 0 on every pass that reads memberSince; passing null when the
                // model is null drops the old observer.
                updateRegistration(0, modelMemberSince);

                if (modelMemberSince != null) {
                    // read model.memberSince.get()
                    modelMemberSinceGet = modelMemberSince.get();
                }

                modelMemberSinceGetIsNotNull = (modelMemberSinceGet) != (null);
                modelMemberSinceGetIsNull = (modelMemberSinceGet) == (null);
                // Records which branch was taken so the format step below runs only for a non-null
                // value; for example, a value v yields the member-since string resource formatted
                // with v.
                if (modelMemberSinceGetIsNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    // read model != null
                    modelIsNotNull = (model) != (null);
                    modelIsNull = (model) == (null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> modelUsername = null;
                if (model != null) {
                    // read model.username
                    modelUsername = model.getUsername();
                }
                // Same refresh as slot 0, but with a LiveData observer.
                updateLiveDataRegistration(1, modelUsername);

                if (modelUsername != null) {
                    // read model.username.getValue()
                    modelUsernameGet = modelUsername.getValue();
                }

                modelUsernameGetIsNotNull = (modelUsernameGet) != (null);
                if (modelUsernameGetIsNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        java.lang.String memberSinceText = null;
        if ((dirtyFlags & 0x40L) != 0) {
            // Formatting is skipped for a null value, so the resource is never filled with null.
            memberSinceText = this.subtitle.getResources().getString(R.string.authentication_member_since, modelMemberSinceGet);
        }
        java.lang.String usernameText = null;
        if ((dirtyFlags & 0x1aL) != 0) {
            // Falls back to the welcome string when the model, its LiveData or the current value
            // is null.
            usernameText = modelUsernameGetIsNotNull
                    ? modelUsernameGet
                    : this.label.getResources().getString(R.string.authentication_welcome_to_cnet);
        }
        java.lang.String subtitleText = null;
        if ((dirtyFlags & 0x19L) != 0) {
            // A null memberSince yields an empty string rather than leaving the previous text; the
            // subtitle is also set gone below.
            subtitleText = modelMemberSinceGetIsNotNull ? memberSinceText : "";
        }

        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            ViewKt.setIsGone(this.subtitle, modelMemberSinceGetIsNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, usernameText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With no model the top section is gone and the bottom section shown; with a model it
            // is the reverse.
            ViewKt.setIsGone(this.topSection, modelIsNull);
            ViewKt.setIsGone(this.bottomSection, modelIsNotNull);
        }
        // The gradient does not depend on the model, so it is applied only on a full invalidation,
        // such as the first binding after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.appcompat.widget.AppCompatButton actionButton = this.actionButton;
            TextGradientUtils.applyGradientColors(actionButton, actionButton.getResources().getIntArray(R.array.colorGradient));
        }
    }
}
