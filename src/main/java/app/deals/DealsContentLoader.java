/*
 * Pages the deals list in from the mobile API for a DealsFragment. Each load-more request starts a
 * latest-deals fetch and stores that call as the loader's network call. The fetch's
 * LoadMoreCallback writes the results into Realm and then passes null through trackLoaderCall to
 * clear the stored call.
 */
package app.deals;

import androidx.annotation.Nullable;

import com.elrito.android.mobileapi.model.Content;

import app.shared.EndlessContentLoader;

import kotlin.jvm.functions.Function1;

import io.realm.RealmResults;

import java.util.Date;

import retrofit2.Call;

import kotlin.Unit;

public final class DealsContentLoader extends EndlessContentLoader {
    public final DealsFragment dealsFragment;

    /**
     * Static hook that LoadMoreCallback uses to hand null back to the loader once a load-more
     * request finishes.
     */
    public static final void trackLoaderCall(DealsContentLoader loader, Call call) {
        loader.setNetworkCall(call);
    }

    @Override
    public void implementLoadMore(@Nullable Date date, @Nullable Integer pageSize, @Nullable Function1<? super Boolean, Unit> callback) {
        // The request's page size comes from getPageSize(), not from the pageSize argument, and
        // the date is passed through unchanged.
        setNetworkCall(this.dealsFragment.getMobileAPIClient()
                .fetchLatestDealsList(this.getPageSize(), date
                        , new LoadMoreCallback(this.dealsFragment, callback, this)));
    }

    public DealsContentLoader(DealsFragment dealsFragment,  RealmResults<Content> topicContent) {
        super(topicContent, 5, 40, false, null);
        this.dealsFragment = dealsFragment;
    }
}
