/*
 * Holds the views of a card layout and its two bindable values for a concrete subclass. The
 * constructor takes nine view references in a fixed order and keeps them in final fields, so a
 * subclass must pass them in exactly the parameter order. Only setModel is abstract. getModel
 * returns the stored model field that a subclass assigns, while mConfig has no accessor here and
 * is reached directly as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.session.AccountViewModel;
import tracking2.TrackingLinkMovementMethod;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topSection;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSection;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badge;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    /**
     * Public and bindable, so layout expressions in a subclass or outside callers read and write
     * it directly.
     */
    @Bindable
    public TrackingLinkMovementMethod mConfig;
    @Bindable
    public AccountViewModel mModel;

    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView title, androidx.appcompat.widget.AppCompatImageView icon
        , LinearLayout container, androidx.appcompat.widget.AppCompatTextView subtitle, androidx.appcompat.widget.AppCompatTextView label
        , androidx.constraintlayout.widget.ConstraintLayout topSection, androidx.constraintlayout.widget.ConstraintLayout bottomSection, androidx.appcompat.widget.AppCompatTextView badge
        , androidx.appcompat.widget.AppCompatButton actionButton
    ) {
        // The local field count is forwarded unchanged, so the subclass decides how many observed
        // slots the base binding manages.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.container = container;
        this.subtitle = subtitle;
        this.label = label;
        this.topSection = topSection;
        this.bottomSection = bottomSection;
        this.badge = badge;
        this.actionButton = actionButton;
    }
    public abstract void setModel(@Nullable AccountViewModel model);
    /**
     * Returns null until a subclass stores a model, or after setModel receives null.
     */
    @Nullable
    public AccountViewModel getModel() {
        return mModel;
    }
}
