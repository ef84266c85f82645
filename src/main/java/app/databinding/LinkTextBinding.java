/*
 * Abstract binding for a single text view. Its name, text and link movement method are kept in
 * public fields, and a concrete subclass implements the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;

public abstract class LinkTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textView;
    /**
     * These fields are filled only by the subclass setters, since this class declares the setters
     * without bodies.
     */
    public String mName;
    public String mText;
    public LinkHandlingExtension.LinkMovementMethod mLinkMovementMethod;

    public LinkTextBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setLinkMovementMethod(
        @Nullable LinkHandlingExtension.LinkMovementMethod linkMovementMethod);

    public abstract void setName(@Nullable String name);

    public abstract void setText(@Nullable String text);
}
