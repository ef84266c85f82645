package app.feed;

import app.content2.ContentListAdapter;
import app.paging.AdsQueryKt;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import ip.r_2;

import ads.dfp.AdFactory;
import ads.googledfp.SessionSelector;

import com.elrito.android.mobileapi.model.Ad;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

import android.view.ViewGroup;

import java.util.Map;

public abstract class RiverFeedAdapter extends ContentListAdapter {
    public so.a_2<Realm> realmProvider;

    public RiverFeedAdapter(
            so.a_2<Realm> realmProvider,
            OrderedRealmCollection<Content> riverData,
            Map<String, ?> campaignInfo,
            AdFactory adFactory,
            SessionSelector dfpAdSession) {
        // Rows come from riverData; the literal arguments are passed to ContentListAdapter
        // unchanged.
        super(riverData, null,  campaignInfo, null,true, adFactory, dfpAdSession, 10, null);
        r_2.g(realmProvider, "realmProvider");
        r_2.g(riverData, "riverData");
        r_2.g(adFactory, "adFactory");
        r_2.g(dfpAdSession, "dfpAdSession");
        // Assigned only after super(...) returns, so any override reached from the super
        // constructor still sees realmProvider as null.
        this.realmProvider = realmProvider;
    }

    /**
     * Special rows and view holders are delegated to the subclass hooks declared below.
     */
    @Override
    public boolean bindSpecial(BindingViewHolder holder, int position) {
        return this.bindRiverItem(holder, position);
    }

    @Override
    public void buildAds(OrderedRealmCollection<Ad> riverData) {
        // The riverData argument is ignored; ads are always queried again from the current Realm
        // through AdsQueryKt.findAds.
        Realm realm = this.realmProvider.get();
        r_2.f(realm, "realmProvider.get()");
        super.buildAds(AdsQueryKt.findAds(realm));
    }

    public abstract boolean bindRiverItem(BindingViewHolder holder, int position);

    public abstract BindingViewHolder createRiverViewHolder(ViewGroup parent, ContentListAdapter.ViewType viewType);

    @Override
    public BindingViewHolder createViewHolder(ViewGroup parent, ContentListAdapter.ViewType viewType) {
        r_2.g(viewType, "viewType");
        return this.createRiverViewHolder(parent, viewType);
    }
}
