/*
 * Content list adapter for river feeds that hands binding and view-holder creation to subclass
 * hooks and builds its ads from a Realm query. The constructor forwards the river data, campaign
 * info, ad factory and ad session to ContentListAdapter with fixed null and true arguments. It
 * keeps the Realm provider for buildAds, which queries ads from the provider's Realm.
 */
package app.feed;

import app.content2.ContentListAdapter;
import app.paging.AdsQueryKt;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

import ads.dfp.AdFactory;
import ads.googledfp.SessionSelector;

import com.elrito.android.mobileapi.model.Ad;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

import android.view.ViewGroup;

import java.util.Map;

public abstract class RiverFeedAdapter extends ContentListAdapter {
    public javax.inject.Provider<Realm> realmProvider;

    public RiverFeedAdapter(
            javax.inject.Provider<Realm> realmProvider,
            OrderedRealmCollection<Content> riverData,
            Map<String, ?> campaignInfo,
            AdFactory adFactory,
            SessionSelector dfpAdSession) {
        // The superclass receives the arguments before they are null-checked below; campaignInfo
        // is never checked.
        super(riverData, null,  campaignInfo, null,true, adFactory, dfpAdSession);
        Intrinsics.checkNotNullParameter(realmProvider, "realmProvider");
        Intrinsics.checkNotNullParameter(riverData, "riverData");
        Intrinsics.checkNotNullParameter(adFactory, "adFactory");
        Intrinsics.checkNotNullParameter(dfpAdSession, "dfpAdSession");
        this.realmProvider = realmProvider;
    }

    @Override
    public boolean bindSpecial(BindingViewHolder holder, int position) {
        // Every special binding is delegated to the subclass's bindRiverItem.
        return this.bindRiverItem(holder, position);
    }

    @Override
    public void buildAds(OrderedRealmCollection<Ad> riverData) {
        Realm realm = this.realmProvider.get();
        Intrinsics.checkNotNullExpressionValue(realm, "realmProvider.get()");
        // The riverData argument is ignored; ads always come from AdsQueryKt.findAds on the
        // provider's Realm.
        super.buildAds(AdsQueryKt.findAds(realm));
    }

    public abstract boolean bindRiverItem(BindingViewHolder holder, int position);

    public abstract BindingViewHolder createRiverViewHolder(ViewGroup parent, ContentListAdapter.ViewType viewType);

    @Override
    public BindingViewHolder createViewHolder(ViewGroup parent, ContentListAdapter.ViewType viewType) {
        // Only viewType is checked; parent goes to the hook unchecked.
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        return this.createRiverViewHolder(parent, viewType);
    }
}
