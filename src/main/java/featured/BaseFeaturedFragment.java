/*
 * Hosts the featured pager screen: it inflates the binding, sets a parallax transformer, attaches
 * the subclass's adapter and the page indicator, and consumes window insets at the root. The
 * parent passes in a content scroll listener and an overscroll decor through
 * setContentScrollListener and setListener, and both are held weakly. The scroll listener must
 * arrive before child fragments attach, because onAttachFragment forwards it to scroll-aware
 * children, builds an intro animator for receivers and creates the status-icon subscriber.
 * mobileAPIClient and userContext are injected by FeaturedFragmentInjector, and their getters
 * throw until then.
 */
package featured;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import me.everything.android.ui.overscroll.IOverScrollDecor;

import base.BaseFragment;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.responses.ListResponse;
import com.elrito.android.ui.view.viewpager.PageIndicatorView;
import com.elrito.android.ui.view.viewpager.ParallaxPageTransformer;
import com.elrito.android.ui.widget.ContentScrollListener;
import com.elrito.cnet.R;
import com.elrito.cnet.contentrendering.animator.ContentIntroAnimator;
import com.elrito.cnet.contentrendering.animator.ImageContentIntroAnimator;
import com.elrito.cnet.contentrendering.eventsubscriber.EventSubscriberForStatusIcons;

import io.realm.RealmResults;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import app.featured.FeaturedMainBinding;

import scrolling.IntroAnimatorReceiver;
import scrolling.ScrollAwareFragment;

import app.session.UserContext;

import app.sync.RealmApiClient;

public abstract class BaseFeaturedFragment extends BaseFragment implements ScrollAwareFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Built in onAttachFragment for a child that takes intro animations. It lists this fragment's
     * own text container, so the binding must exist when children attach.
     */
    public ContentIntroAnimator introAnimator;
    public RealmApiClient mobileAPIClient;
    public UserContext userContext;
    public EventSubscriberForStatusIcons statusIconsSubscriber;
    public FeaturedMainBinding binding;
    /**
     * Pending featured-list request, set by subclasses through setListCall. It is cancelled and
     * cleared in onDestroyView.
     */
    public Call<ListResponse<Content>> listCall;
    /**
     * Weak so this fragment does not keep the parent's listener alive. Reads must handle a cleared
     * reference.
     */
    public WeakReference<ContentScrollListener> scrollListener;
    public WeakReference<IOverScrollDecor> listener;

    /**
     * Consumed insets are not passed on to the root's children. The view argument is not read.
     */
    public static final WindowInsets consumeWindowInsets(View view, WindowInsets insets) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(insets, "insets");
        return insets.consumeSystemWindowInsets();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FeaturedMainBinding inflate = FeaturedMainBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        setBinding(inflate);
        getBinding().featuredPager.setClipToPadding(false);
        getBinding().featuredPager.setPadding(0, 0, 0, 0);
        // Pairs R.id.main_image with the factor -0.8f for the parallax transformer. The true
        // argument reverses the pages' drawing order.
        getBinding().featuredPager.setPageTransformer(true, new ParallaxPageTransformer(CollectionsKt.listOf(Integer.valueOf(R.id.main_image)), CollectionsKt.listOf(Float.valueOf(-0.8f))));
        getBinding().featuredPager.setAdapter(createAdapter());
        // getLastIndex gives size minus one: for five featured items it passes 4, and for an empty
        // result -1.
        getBinding().pageIndicator.setIndicatorColorGradient(CollectionsKt.getLastIndex(getFeaturedData()), R.array.solidDarkGradient);
        // Subclass hook that runs after the adapter is set and before the indicator is bound to
        // the pager.
        setupViewPager();
        PageIndicatorView pageIndicatorView = getBinding().pageIndicator;
        ViewPager viewPager = getBinding().featuredPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.featuredPager");
        pageIndicatorView.setViewPager(viewPager);
        getBinding().getRoot().setOnApplyWindowInsetsListener((view, insets) -> consumeWindowInsets(view, insets));
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a request that is still running from delivering into a destroyed view.
        // Clearing the field lets a new request be set later.
        Call<ListResponse<Content>> call = this.listCall;
        if (call != null) {
            call.cancel();
        }
        this.listCall = null;
    }

    public abstract void setupViewPager();

    public abstract BaseFeaturedAdapter createAdapter();

    /**
     * Throws UninitializedPropertyAccessException if read before onCreateView sets the binding.
     */
    public final FeaturedMainBinding getBinding() {
        FeaturedMainBinding featuredMainBinding = this.binding;
        if (featuredMainBinding != null) {
            return featuredMainBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public abstract RealmResults<Content> getFeaturedData();

    /**
     * Throws until FeaturedFragmentInjector has set the client.
     */
    public final RealmApiClient getMobileAPIClient() {
        RealmApiClient realmApiClient = this.mobileAPIClient;
        if (realmApiClient != null) {
            return realmApiClient;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mobileAPIClient");
        throw null;
    }

    public final Call<ListResponse<Content>> getListCall() {
        return this.listCall;
    }

    public final UserContext getUserContext() {
        UserContext userContext2 = this.userContext;
        if (userContext2 != null) {
            return userContext2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userContext");
        throw null;
    }

    public final WeakReference<IOverScrollDecor> getListenerRef() {
        return this.listener;
    }

    @Override
    public void setListener(IOverScrollDecor listener2) {
        // A null argument keeps the earlier reference instead of clearing it.
        if (listener2 != null) {
            this.listener = new WeakReference<>(listener2);
        }
    }

    public final void setBinding(FeaturedMainBinding featuredMainBinding) {
        Intrinsics.checkNotNullParameter(featuredMainBinding, "<set-?>");
        this.binding = featuredMainBinding;
    }

    public final void setListCall(Call<ListResponse<Content>> call) {
        this.listCall = call;
    }

    @Override
    public void setContentScrollListener(ContentScrollListener listener2) {
        // As with setListener, null leaves any earlier listener in place.
        if (listener2 != null) {
            this.scrollListener = new WeakReference<>(listener2);
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        ContentScrollListener contentScrollListener;
        Intrinsics.checkNotNullParameter(childFragment, "childFragment");
        StringBuilder sb = new StringBuilder();
        sb.append("onAttachFragment -> childFragment: ");
        sb.append(childFragment);
        Log.v("BaseFeaturedFragment", sb.toString());
        // A child that attaches before setContentScrollListener, or after the listener is
        // collected, gets no scroll listener.
        ScrollAwareFragment scrollAwareFragment = childFragment instanceof ScrollAwareFragment ? (ScrollAwareFragment) childFragment : null;
        if (scrollAwareFragment != null) {
            Reference<ContentScrollListener> reference = this.scrollListener;
            ContentScrollListener contentScrollListener1 = reference != null ? (ContentScrollListener) reference.get() : null;
            if (contentScrollListener1 != null) {
                scrollAwareFragment.setContentScrollListener(contentScrollListener1);
            }
        }
        IntroAnimatorReceiver introAnimatorReceiver = childFragment instanceof IntroAnimatorReceiver ? (IntroAnimatorReceiver) childFragment : null;
        if (introAnimatorReceiver != null) {
            Reference<ContentScrollListener> reference2 = this.scrollListener;
            ContentScrollListener contentScrollListener2 = reference2 != null ? (ContentScrollListener) reference2.get() : null;
            if (contentScrollListener2 != null) {
                // Each receiving child gets a fresh animator while the listener is alive, and it
                // replaces the field's earlier one.
                this.introAnimator = new ImageContentIntroAnimator(contentScrollListener2, null, CollectionsKt.listOf(getBinding().textContainer), null, null, 0.0f, null, null, 250, null);
            }
            // If the listener is gone, the last animator built, if any, is handed to this child
            // instead.
            ContentIntroAnimator contentIntroAnimator2 = this.introAnimator;
            if (contentIntroAnimator2 != null) {
                introAnimatorReceiver.setIntroAnimator(contentIntroAnimator2);
            }
        }
        Reference<ContentScrollListener> reference3 = this.scrollListener;
        if (!(reference3 == null || (contentScrollListener = (ContentScrollListener) reference3.get()) == null)) {
            // Recreated on every child attach while the listener lives, replacing the previous
            // subscriber.
            this.statusIconsSubscriber = new EventSubscriberForStatusIcons(contentScrollListener, getActivity());
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
