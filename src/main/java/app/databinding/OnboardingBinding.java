/*
 * Holds the onboarding layout's view pager, page indicator, fragment container and skip button as
 * final fields for a subclass that looks them up. There are no bindable values. The constructor
 * takes the views in pager, indicator, container, button order, and a subclass must pass them the
 * same way.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentContainerView;

import com.elrito.android.ui.view.viewpager.PageIndicatorView;
import com.elrito.android.ui.view.viewpager.ViewPager;

public abstract class OnboardingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final AppCompatButton skipButton;
    @NonNull
    public final ViewPager viewPager;

    public OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager, PageIndicatorView pageIndicator, FragmentContainerView fragmentContainer
        , AppCompatButton skipButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.pageIndicator = pageIndicator;
        this.fragmentContainer = fragmentContainer;
        this.skipButton = skipButton;
    }
}
