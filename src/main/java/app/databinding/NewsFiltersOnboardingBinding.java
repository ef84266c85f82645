/*
 * Base binding for the news filter onboarding layout, exposing its angle view, arrow image, two
 * text lines and text container as final fields. It has no variables: a subclass fills the fields
 * from mapped views, and inflate loads R.layout.news_filters_onboarding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.AngleView;
import com.elrito.cnet.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class NewsFiltersOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final AngleView angle;
    @NonNull
    public final AppCompatImageView filterArrow;
    @NonNull
    public final AppCompatTextView filterOnBoardingLine1;
    @NonNull
    public final AppCompatTextView filterOnBoardingLine2;
    @NonNull
    public final ConstraintLayout textContainer;

    // Each view is stored as given, in the order the subclass passes its mapped views, and none is
    // checked for null here.
    public NewsFiltersOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AngleView angle, AppCompatImageView filterArrow, AppCompatTextView filterOnBoardingLine1, AppCompatTextView filterOnBoardingLine2, ConstraintLayout textContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.angle = angle;
        this.filterArrow = filterArrow;
        this.filterOnBoardingLine1 = filterOnBoardingLine1;
        this.filterOnBoardingLine2 = filterOnBoardingLine2;
        this.textContainer = textContainer;
    }

    @NonNull
    public static NewsFiltersOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsFiltersOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result type is inferred from this method's return type, so the layout must be bound
        // to this class or a subclass.
        return ViewDataBinding.inflateInternal(inflater, R.layout.news_filters_onboarding, root, attachToRoot, component);
    }

}
