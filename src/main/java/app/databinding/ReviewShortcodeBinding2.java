/*
 * Abstract base binding for layout content_rendering_review_shortcode, exposing a title text view
 * and an included ImageLoadingBinding along with handler and view model variables. A subclass
 * supplies the views through the constructor and implements setContentInteractionHandler, and the
 * inflate methods build it from that layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.cnet.R;

public abstract class ReviewShortcodeBinding2 extends androidx.databinding.ViewDataBinding {
    // views
    public final ImageLoadingBinding interactionBar;
    public final androidx.appcompat.widget.AppCompatTextView title;
    // variables
    public com.elrito.android.ui.contentrendering.ContentInteractionViewHolder.Handler handler;
    public com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel viewModel;


    /**
     * title comes before interactionBar here, so subclasses must pass them in that order.
     */
    public ReviewShortcodeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView title
        , ImageLoadingBinding interactionBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.interactionBar = interactionBar;
        this.title = title;
    }

    public abstract void setContentInteractionHandler(@Nullable com.elrito.android.ui.contentrendering.ContentInteractionViewHolder.Handler ContentInteractionHandler);

    @NonNull
    public static ReviewShortcodeBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReviewShortcodeBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ReviewShortcodeBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.content_rendering_review_shortcode, root, attachToRoot, bindingComponent);
    }
}
