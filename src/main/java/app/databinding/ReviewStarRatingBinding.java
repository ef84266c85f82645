/*
 * Abstract binding for the star-rating layout, holding its AppCompatRatingBar and a nullable
 * review view model. ContentIntroAddonBindingImpl2 uses it as an included binding and pushes the
 * review model in through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewStarRatingBinding extends ViewDataBinding {

    @Nullable
    public com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel viewModel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;

    public ReviewStarRatingBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatRatingBar ratingBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ratingBar = ratingBar;
    }


    public abstract void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel ViewModel);
}
