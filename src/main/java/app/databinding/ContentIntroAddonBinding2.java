/*
 * Abstract binding for the content intro add-on layout. It holds the title, description, author,
 * date and byline text views, the author container, an included star-rating binding and a nullable
 * view model. The static inflate methods inflate R.layout.content_rendering_content_intro_addon
 * through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

public abstract class ContentIntroAddonBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView authorNameView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bylineView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout authorContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView datePublishedView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionView;

    /**
     * The binding of the included rating layout; ContentIntroAddonBindingImpl2 registers it as a
     * contained binding and pushes the review sub-model into it.
     */
    @NonNull
    public final app.databinding.ReviewStarRatingBinding ratingLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * Not final; the concrete setViewModel assigns it and registers it for property changes.
     */
    @Nullable
    public com.elrito.cnet.contentrendering.viewmodel.ContentIntroAddonViewModel viewModel;

    public ContentIntroAddonBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView authorNameView
        , androidx.appcompat.widget.AppCompatTextView bylineView
        , androidx.constraintlayout.widget.ConstraintLayout authorContainer
        , androidx.appcompat.widget.AppCompatTextView datePublishedView
        , androidx.appcompat.widget.AppCompatTextView descriptionView
        , app.databinding.ReviewStarRatingBinding ratingLayout
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.authorNameView = authorNameView;
        this.bylineView = bylineView;
        this.authorContainer = authorContainer;
        this.datePublishedView = datePublishedView;
        this.descriptionView = descriptionView;
        this.ratingLayout = ratingLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static ContentIntroAddonBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentIntroAddonBinding2 inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If the inflated layout produces a binding of another type, the cast throws
        // ClassCastException.
        return (ContentIntroAddonBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.content_rendering_content_intro_addon, root, attachToRoot, component);
    }
}
