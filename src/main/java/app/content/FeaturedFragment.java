/*
 * Shows featured content in a pager. It starts a featured-deals sync when the stored results are
 * empty or the arguments set force_featured_resync. createAdapter hands the child fragment
 * manager, the featured results and the overscroll listener reference to a FeaturedAdapter.
 * setupViewPager cancels any stored call, starts a new sync and stores it. The callback gets that
 * same call, so errors from a cancelled request stay silent.
 */
package app.content;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.MetaData;
import com.elrito.android.mobileapi.responses.ListResponse;

import app.sync.RealmApiClient;
import featured.BaseFeaturedAdapter;
import featured.BaseFeaturedFragment;
import io.realm.RealmResults;
import me.everything.android.ui.overscroll.IOverScrollDecor;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;

public final class FeaturedFragment extends BaseFeaturedFragment {
    /**
     * Set by FeaturedFragmentInjector and read through getFeaturedData, which throws while the
     * field is still null.
     */
    public RealmResults<Content> featuredData;

    /**
     * Static accessor that reads whichever call is stored on the fragment.
     */
    public static final Call currentCall(FeaturedFragment fragment) {
        return fragment.getListCall();
    }

    @Override
    public BaseFeaturedAdapter createAdapter() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        RealmResults<Content> featuredData2 = getFeaturedData();
        WeakReference<IOverScrollDecor> listenerRef = getListenerRef();
        return new FeaturedAdapter(childFragmentManager, featuredData2, listenerRef);
    }

    @Override
    public void setupViewPager() {
        // Existing data is only resynced when the arguments force it.
        if (!getFeaturedData().isEmpty()) {
            Bundle forceArguments = getArguments();
            // Missing arguments count as no force, so existing data is kept.
            if (forceArguments == null || !forceArguments.getBoolean("force_featured_resync")) {
                return;
            }
        }
        Call<ListResponse<Content>> listCall = getListCall();
        if (listCall != null) {
            // The earlier request is cancelled first, so when its callback reports an error it
            // sees isCanceled and shows nothing.
            listCall.cancel();
        }
        setListCall(null);
        RealmApiClient mobileAPIClient = getMobileAPIClient();
        Bundle arguments = getArguments();
        Boolean force;
        // force stays null when there are no arguments; otherwise it carries the true or false
        // resync flag into the sync call.
        if (arguments != null) {
            force = Boolean.valueOf(arguments.getBoolean("force_featured_resync"));
        } else {
            force = null;
        }
        // Adapts the three-argument function the sync call expects; only the error argument is
        // acted on, while contents and metadata are ignored.
        final class FeaturedResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            Call ownCall;

            FeaturedResultCallback() {
                super(3);
            }

            public final void onResult(List<? extends Content> contents, MetaData metaData, Throwable error) {
                if (error != null) {
                    // ownCall is assigned only after the sync method returns, so an error
                    // delivered before then finds it null and is not shown.
                    Call currentCall = ownCall;
                    // Errors of cancelled calls are not shown.
                    if (currentCall != null && !currentCall.isCanceled()) {
                        Context it = FeaturedFragment.this.getContext();
                        if (it != null) {
                            // A duration of 1 is Toast.LENGTH_LONG; nothing is shown when the
                            // fragment has no context.
                            Toast.makeText(it, error.getMessage(), 1).show();
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object contents, Object metaData, Object error) {
                onResult((List) contents, (MetaData) metaData, (Throwable) error);
                return kotlin.Unit.INSTANCE;
            }
        }
        FeaturedResultCallback callback = new FeaturedResultCallback();
        Call<ListResponse<Content>> newCall = RealmApiClient.syncFeaturedDealsListDefault(mobileAPIClient, null, null, force, callback, 3, null);
        // Set here because the call object exists only once the sync method has returned.
        callback.ownCall = newCall;
        setListCall(newCall);
    }

    @Override
    public RealmResults<Content> getFeaturedData() {
        RealmResults<Content> realmResults = this.featuredData;
        if (realmResults == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("featuredData");
        }
        return realmResults;
    }
}
