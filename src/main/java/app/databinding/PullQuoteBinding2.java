/*
 * Abstract base for the pull-quote content binding. It holds the double-quote glyph view and the
 * quote text view, plus slots for a link movement method and a PullQuoteViewModel, which
 * PullQuoteBindingImpl2 fills and reads when rendering. The static inflate methods create it from
 * the content_rendering_pull_quote layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.cnet.R;

public abstract class PullQuoteBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView doubleQuote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView quoteText;
    /**
     * The subclass's executeBindings reads this and passes it to setHtmlText, so links inside the
     * quote are handled by it.
     */
    public com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod mLinkMovementMethod;
    public com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel mViewModel;

    public PullQuoteBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView doubleQuote, androidx.appcompat.widget.AppCompatTextView quoteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doubleQuote = doubleQuote;
        this.quoteText = quoteText;
    }

    /**
     * Declared abstract so that code holding only this base type can set the link handler.
     * PullQuoteBindingImpl2 marks it dirty and requests a rebind.
     */
    public abstract void setLinkMovementMethod(@Nullable LinkHandlingExtension.LinkMovementMethod linkMovementMethod);

    @NonNull
    public static PullQuoteBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PullQuoteBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PullQuoteBinding2>inflateInternal(inflater, R.layout.content_rendering_pull_quote, root, attachToRoot, component);
    }
}
