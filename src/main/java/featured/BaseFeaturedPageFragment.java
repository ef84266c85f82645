/*
 * Renders one page of the featured pager. It reads the content_uuid argument, looks up the
 * matching Content in the Realm from getRealmProvider, and binds a ContentViewModel2 and a click
 * handler to the page layout. If the parent has set an intro animator before onCreateView, the
 * page hands it its title as a sliding view and its image as the scaled view. setListener, called
 * by the adapter when the page becomes primary, points the overscroll decor at that animator.
 * userContext is set by BasePageFragmentInjector and is read only when the parent is
 * FeaturedMainFragment.
 */
package featured;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.everything.android.ui.overscroll.IOverScrollDecor;

import base.BaseFragment;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.ui.widget.ContentScrollListener;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.contentrendering.animator.BaseContentIntroAnimator;
import com.elrito.cnet.contentrendering.animator.ContentIntroAnimator;
import com.elrito.cnet.contentrendering.animator.ImageContentIntroAnimator;

import app.content2.ContentViewModel2;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.lang.ref.WeakReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.featured.FeaturedMainFragment;
import app.featured.FeaturedPageBinding;

import scrolling.IntroAnimatorReceiver;
import scrolling.ScrollAwareFragment;

import app.session.UserContext;

import app.shared.ContentExtensionsKt;

public abstract class BaseFeaturedPageFragment extends BaseFragment implements ScrollAwareFragment, IntroAnimatorReceiver {

    public static final Companion Companion = new Companion(null);
    public UserContext userContext;
    public FeaturedPageBinding binding;
    /**
     * Held weakly so the page does not keep the parent's listener alive.
     */
    public WeakReference<ContentScrollListener> scrollListener;
    /**
     * Set by the parent in onAttachFragment, which runs before onCreateView reads it.
     */
    public ContentIntroAnimator introAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder sb = new StringBuilder();
        sb.append("onCreate -> contentUUID: ");
        Bundle arguments = getArguments();
        sb.append(arguments != null ? arguments.getString("content_uuid") : null);
        Log.v("BaseFeaturedPageFragment", sb.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FeaturedPageBinding inflate = FeaturedPageBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // Queries whichever Realm the subclass's provider returns, matching the apiUUID field
        // against the argument. With no arguments, the compared value is null.
        RealmQuery where = getRealmProvider().get().where(Content.class);
        Intrinsics.checkNotNullExpressionValue(where, "this.where(T::class.java)");
        Bundle arguments = getArguments();
        Content content = (Content) where.equalTo("apiUUID", arguments != null ? arguments.getString("content_uuid") : null).findFirst();
        // With no match, such as a null argument or a removed record, the page keeps a binding
        // with no item and no click handler.
        if (content != null) {
            FeaturedPageBinding featuredPageBinding = this.binding;
            if (featuredPageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                featuredPageBinding = null;
            }
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            featuredPageBinding.setItem(new ContentViewModel2(requireContext, content, null, null, null, null, null, 124, null));
            FeaturedPageBinding featuredPageBinding2 = this.binding;
            if (featuredPageBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                featuredPageBinding2 = null;
            }
            PagedContentActivity.DataSource activityCallback = getActivityCallback();
            ContentType contentType = content.getContentType();
            String id = content.getId();
            String slug = content.getSlug();
            String apiUUID = content.getApiUUID();
            // The final flag is true for any parent other than FeaturedMainFragment. Under that
            // parent, it is true only if the content matches one of the user's active interests.
            featuredPageBinding2.setPageHandler(new PagedContentActivity.ContentClickHandler(activityCallback, contentType, id, slug, apiUUID, getParentFragment() instanceof FeaturedMainFragment ? ContentExtensionsKt.hasMatchingInterest(content, getUserContext().getActiveInterests()) : true, null));
        }
        ContentIntroAnimator contentIntroAnimator = this.introAnimator;
        // Only an ImageContentIntroAnimator gets this page's views. Any other type, or none,
        // leaves the title and image unanimated.
        BaseContentIntroAnimator baseContentIntroAnimator = contentIntroAnimator instanceof ImageContentIntroAnimator ? (ImageContentIntroAnimator) contentIntroAnimator : null;
        if (baseContentIntroAnimator != null) {
            FeaturedPageBinding featuredPageBinding3 = this.binding;
            if (featuredPageBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                featuredPageBinding3 = null;
            }
            baseContentIntroAnimator.setSlidingViews(CollectionsKt.listOf(featuredPageBinding3.titleView));
        }
        ContentIntroAnimator contentIntroAnimator2 = this.introAnimator;
        BaseContentIntroAnimator baseContentIntroAnimator2 = contentIntroAnimator2 instanceof ImageContentIntroAnimator ? (ImageContentIntroAnimator) contentIntroAnimator2 : null;
        if (baseContentIntroAnimator2 != null) {
            FeaturedPageBinding featuredPageBinding4 = this.binding;
            if (featuredPageBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                featuredPageBinding4 = null;
            }
            // The image is the view the animator scales. The title set just above is the one it
            // slides.
            baseContentIntroAnimator2.setScaledView(featuredPageBinding4.imageView);
        }
        FeaturedPageBinding featuredPageBinding6 = this.binding;
        if (featuredPageBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            featuredPageBinding6 = null;
        }
        View root = featuredPageBinding6.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public abstract PagedContentActivity.DataSource getActivityCallback();

    public abstract javax.inject.Provider<Realm> getRealmProvider();

    public final UserContext getUserContext() {
        UserContext userContext2 = this.userContext;
        if (userContext2 != null) {
            return userContext2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userContext");
        throw null;
    }

    @Override
    public void setIntroAnimator(ContentIntroAnimator contentIntroAnimator) {
        // Throws on null. Only an animator set before onCreateView receives this page's title and
        // image.
        Intrinsics.checkNotNullParameter(contentIntroAnimator, "contentIntroAnimator");
        this.introAnimator = contentIntroAnimator;
    }

    @Override
    public void setListener(IOverScrollDecor listener) {
        if (listener != null) {
            // Passes the current animator, which is null if the parent never set one.
            listener.setOverScrollUpdateListener(this.introAnimator);
        }
    }

    @Override
    public void setContentScrollListener(ContentScrollListener listener) {
        StringBuilder sb = new StringBuilder();
        sb.append("setContentScrollListener -> contentUUID: ");
        Bundle arguments = getArguments();
        sb.append(arguments != null ? arguments.getString("content_uuid") : null);
        Log.v("BaseFeaturedPageFragment", sb.toString());
        // A null listener is ignored and any earlier reference is kept.
        if (listener != null) {
            this.scrollListener = new WeakReference<>(listener);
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
