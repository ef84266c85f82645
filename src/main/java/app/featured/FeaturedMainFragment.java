/*
 * Main featured screen. createAdapter gives the base class a FeaturedMainAdapter over the injected
 * results, and this class adds the title line and the fetching of the featured list. A page-change
 * listener shows, for the selected content, the best-matching name among the user's active
 * interests; the first page gets the same treatment through a posted call. setupViewPager starts a
 * featured-list sync when the results are empty or the arguments force a resync. It cancels any
 * call still stored, keeps the new one, and reports a failure of that call with a toast.
 * getFeaturedData fails until FeaturedMainFragmentInjector has set the results.
 */
package app.featured;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.shared.ContentExtensionsKt;
import app.sync.RealmApiClient;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.MetaData;

import featured.BaseFeaturedAdapter;
import featured.BaseFeaturedFragment;

import kotlin.jvm.functions.Function3;

import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import retrofit2.Call;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * A fragment responsible for rendering the featured content
 */
public class FeaturedMainFragment extends BaseFeaturedFragment {

    public RealmResults<Content> featuredData;

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override public void onPageScrollStateChanged(int state) { }
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) {
            // getOrNull gives null when the position is past the end of the results, for example
            // position 5 with five items, and the title is then cleared.
            Content content = CollectionsKt.getOrNull(getFeaturedData(), position);
            getBinding().titleView.setText(
                    content != null
                            ? ContentExtensionsKt.getTopMatchingInterestName(
                                    content,
                                    getUserContext().getActiveInterests()
                            )
                            : null
            );
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getBinding().featuredPager.addOnPageChangeListener(pageChangeListener);
        // Fills the title for the page already showing, because the listener is only called when
        // the page changes.
        getBinding().featuredPager.post(() -> pageChangeListener.onPageSelected(getBinding().featuredPager.getCurrentItem()));

        // Hand back the root of the view hierarchy rather than the inflated view
        return view.getRootView();
    }

    @Override
    public void setupViewPager() {
        // && binds tighter than ||: empty results always sync, and non-empty ones sync only when
        // arguments exist and force_featured_resync is true. For example, five items and no
        // arguments means no sync.
        if (getFeaturedData().isEmpty() || getArguments() != null && getArguments().getBoolean("force_featured_resync")) {
            // A call still running from an earlier setup is cancelled, so its later error cannot
            // show a toast.
            if (this.getListCall() != null) {
                this.getListCall().cancel();
            }

            this.setListCall(null);

            // The callback checks its own call, not a newer one stored since.
            final Call[] ownCall = new Call[1];
            ownCall[0] = RealmApiClient.syncFeaturedListDefault(
                        getMobileAPIClient(),
                        null,
                        null,
                        getUserContext().getActiveInterests(),
                        getArguments() != null ? Boolean.valueOf(getArguments().getBoolean("force_featured_resync")) : null,
                        new Function3<List<? extends Content>, MetaData, Throwable, Unit>() {
                            @Override
                            public Unit invoke(List<? extends Content> content, MetaData metaData, Throwable throwable) {
                                // The error toast appears only for this call while uncancelled,
                                // and only while a context exists.
                                if (throwable != null && ownCall[0] != null && !ownCall[0].isCanceled()) {
                                    Context ctx = getContext();
                                    if (ctx != null) {
                                        Toast.makeText(ctx, throwable.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                return Unit.INSTANCE;
                            }
                        },
                        3,
                        null
            );
            setListCall(ownCall[0]);
        }
    }

    @Override
    public BaseFeaturedAdapter createAdapter() {
        return new FeaturedMainAdapter(getChildFragmentManager(), getFeaturedData(), getListenerRef());
    }

    /**
     * Returns the injected results; otherwise Intrinsics.x is called with the field name and null is
     * returned.
     */
    @Override
    public RealmResults<Content> getFeaturedData() {
        RealmResults<Content> realmResults = featuredData;
        if (realmResults != null) {
            return realmResults;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("featuredData");
            return null;
        }
    }

}
