/*
 * Abstract base for the sign-in buttons binding. It holds the root layout, two buttons and the
 * sign-in text view, plus slots for an AccountViewModel and a link listener. setViewModel is left
 * to the subclass, while getViewModel returns the stored field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.session.AccountViewModel;
import tracking2.TrackingLinkMovementMethod;

public abstract class SignInButtonsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton firstButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton secondButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView signInText;
    public AccountViewModel mViewModel;
    public TrackingLinkMovementMethod mLinkListener;

    /**
     * The parameters take rootLayout before firstButton, unlike the field order. Each is assigned
     * by name, so only the argument order at the call site matters.
     */
    public SignInButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatButton firstButton, androidx.appcompat.widget.AppCompatButton secondButton, androidx.appcompat.widget.AppCompatTextView signInText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.rootLayout = rootLayout;
        this.secondButton = secondButton;
        this.signInText = signInText;
    }

    public abstract void setViewModel(@Nullable AccountViewModel viewModel);

    @Nullable
    public AccountViewModel getViewModel() {
        return mViewModel;
    }
}
