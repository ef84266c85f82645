/*
 * Deals screen built on the shared news feed fragment. The injected Realm provider and riverData
 * results feed a DealsAdapter: hero rows get touch-through hero holders that span the full grid,
 * and every other row gets a ContentViewHolder. A DealsContentLoader over the same results pages
 * in more items. setupViewBinding makes one page-view GUID that goes into both the analytics
 * context and the ad extra data, and the adapter receives that extra data as its query params.
 * syncNewsData keeps at most one deals sync pending, and its NewsCallback reports an error only if
 * its own call is still the pending one.
 */
package app.deals;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.databinding.DealsListItemBinding;
import app.databinding.HeroItemBinding;

import app.analytics.ChartbeatTracker;
import app.analytics.AnalyticsEvents;
import app.analytics.PageViewEvent;

import ads.googledfp.DfpKeys;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.MetaData;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;
import com.elrito.android.ui.widget.SwipeGesture;
import com.elrito.android.ui.widget.TouchThroughViewHolder;

import tracking.ContextData;

import app.shared.EndlessContentLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import dagger.Lazy;

import app.feed.NewsBaseFragment;
import app.feed.RiverFeedAdapter;

import app.sync.RealmApiClient;

import app.content.FeaturedFragment;

import app.content2.ContentListAdapter;

public final class DealsFragment extends NewsBaseFragment {

  /**
   * Set by DealsInjector; getRealmProvider throws an uninitialized-property exception if this is
   * read before injection.
   */
  public Lazy<Realm> realmProvider;

  /**
   * Set by DealsInjector and read through getNewsItems, which throws while it is null; the adapter
   * and each content loader share these same results.
   */
  public RealmResults<Content> riverData;

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so returning to the screen dispatches another deals page view.
    this.getTrackingContext().dispatch(PageViewEvent.class, ChartbeatTracker.Companion.createContextData("/deals", "Deals", "deals"));
  }

  @Override
  public void setupViewBinding() {
    // One GUID per view binding, written into both the analytics context data and the ad key map,
    // so both carry the same page-view id.
    String guid = UUID.randomUUID().toString();
    String name = "randomUUID().toString()";
    Intrinsics.checkNotNullExpressionValue(guid, name);
    // Replaces any earlier context data with a fresh object before merging in the deals page
    // params, so no keys from a previous binding remain.
    this.setContextData(new ContextData(null, 1, null));
    this.getContextData().merge(new ContextData(AnalyticsEvents.PageDestination.Deals.toPageParams()));
    this.getContextData().put(AnalyticsEvents.DataKey.PageViewGUID.toString(), guid);

    // DealsAdapter's constructor reads this map through getQueryParams, so the adapter only sees
    // the GUID if this has already run.
    this.setExtraData(MapsKt.mapOf(TuplesKt.to(DfpKeys.DfpKey.PageViewGUID.toString(), guid)) );
  }

  @Override
  public RiverFeedAdapter createAdapter() {
    // The featured container becomes the touch target for hero rows, so touches on a hero item can
    // reach the featured content behind it.
    ConstraintLayout featuredContainer = this.getBinding().featuredContainer;
    Intrinsics.checkNotNullExpressionValue(featuredContainer, "binding.featuredContainer");
    return new DealsAdapter(featuredContainer);
  }

  @NonNull
  @Override
  public EndlessContentLoader getFeedSource() {
    // Builds a new loader on every call; all loaders share the injected riverData results and page
    // through this fragment's API client.
    return new DealsContentLoader(this, this.getNewsItems());
  }

  @Override
  public RealmResults<Content> getNewsItems() {
    RealmResults realmResults = this.riverData;
    if (realmResults == null) {
      Intrinsics.throwUninitializedPropertyAccessException("riverData");
    }

    return (RealmResults)realmResults;
  }

  /**
   * Static accessor that DealsAdapter's constructor uses to pass the ad extra data as query
   * params.
   */
  public static final Map getQueryParams(DealsFragment dealsFragment) {
    return dealsFragment.getExtraData();
  }

  @Override
  public void syncFeaturedData(boolean forceRefresh) {
    // The featured fragment is added once; afterwards only its data is synced again.
    if (this.getBinding().featuredContainer.getChildCount() == 0) {
      Bundle args = new Bundle();
      // forceRefresh reaches the FeaturedFragment only through this argument, because the fragment
      // is created once.
      args.putBoolean("force_featured_resync", forceRefresh);
      FeaturedFragment fragment = new FeaturedFragment();
      fragment.setArguments(args);
      FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
      int containerId = this.getBinding().featuredContainer.getId();
      // replace then commit schedules the transaction rather than running it immediately, so the
      // container may still have no children for a short time.
      transaction.replace(containerId, (Fragment)fragment).commit();
    } else {
      // The result of this resync is ignored through NoOpCallback, so featured-deals sync errors
      // are not shown to the user.
      RealmApiClient.syncFeaturedDealsListDefault(this.getMobileAPIClient(), null, null, true, NoOpCallback.INSTANCE, 3, null);
    }

  }

  /**
   * Static accessor that NewsCallback uses to compare its own call with the fragment's current
   * pending call.
   */
  public static final Call getCurrentCall(DealsFragment dealsFragment) {
    return dealsFragment.getPendingCall();
  }

  @Override
  public void syncNewsData(@Nullable Function1<? super Boolean, Unit> callback) {
    // Any earlier sync is cancelled and cleared before a new one starts, so a late error from the
    // old call finds a different pending call and is not toasted.
    Call currentCall = this.getPendingCall();
    if (currentCall != null) {
      currentCall.cancel();
    }

    this.setPendingCall((Call)null);
    NewsCallback newsCallback = new NewsCallback(callback);
    Call newCall = RealmApiClient.syncLatestDealsListDefault(this.getMobileAPIClient(), null, null, true, newsCallback, 3, null);
    // The callback must exist before the request starts, so it learns its call only afterwards. If
    // it ran before these assignments, it would see no pending call and treat an error as stale.
    newsCallback.call = newCall;
    this.setPendingCall(newCall);
  }

  /**
   * Throws an uninitialized-property exception until DealsInjector has set the field; DealsAdapter
   * calls this in its constructor.
   */
  public Lazy<Realm> getRealmProvider() {
    Lazy<Realm> realmProvider = this.realmProvider;
    if (realmProvider == null) {
      Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
    }

    return realmProvider;
  }

  /**
   * River adapter for the deals feed that picks hero or list holders by view type and binds
   * content rows itself.
   */
  public final class DealsAdapter extends RiverFeedAdapter {
    public final View touchTarget;

    @Override
    public BindingViewHolder createRiverViewHolder(@NonNull ViewGroup parent, @NonNull ContentListAdapter.ViewType viewType) {
      Intrinsics.checkNotNullParameter(viewType, "viewType");
        // Only Hero gets the touch-through holder; every other view type, including any the base
        // adapter adds, is inflated as a deals list item.
        switch (viewType) {
        case Hero:
          HeroItemBinding heroBinding = HeroItemBinding.inflate(LayoutInflater.from(this.getContext()), parent, false);
          Intrinsics.checkNotNullExpressionValue(heroBinding, "inflate(\n               \u2026lse\n                    )");
          View target = this.touchTarget;

          return new DealsFragment.DealsAdapter.HeroViewHolder(heroBinding, target);

        default:

          DealsListItemBinding listBinding = DealsListItemBinding.inflate(LayoutInflater.from(this.getContext()), parent, false);
          Intrinsics.checkNotNullExpressionValue(listBinding, "inflate(LayoutInflater.f\u2026(context), parent, false)");

          return new ContentViewHolder(listBinding);
      }
    }

    @Override
    public boolean bindRiverItem(@NonNull BindingViewHolder viewHolder, int position) {
      boolean special;

      if (viewHolder instanceof ContentViewHolder) {
        RealmModel item = this.getItem(position);
        Content content;

        // A Realm model that is not Content leaves content null, so the holder keeps its previous
        // binding.
        if (item instanceof Content) {
                content = (Content)item;
        } else {
              content = null;
        }

        if (content != null) {
              ((ContentViewHolder)viewHolder).bind(content, position);
        }
        special = true;
      } else {
        special = false;
      }

      return special ;
    }

    public DealsAdapter(View touchTarget) {
      // Both getRealmProvider and getNewsItems throw if injection has not run, so the adapter can
      // only be built after DealsInjector has set both fields. The provider is passed as a method
      // reference, so a Realm is fetched only when the base adapter calls it.
      super(DealsFragment.this.getRealmProvider()::get, DealsFragment.this.getNewsItems(), DealsFragment.getQueryParams(DealsFragment.this), DealsFragment.this.getAdFactory(), DealsFragment.this.getDfpAdSession());
      Intrinsics.checkNotNullParameter(touchTarget, "touchTarget");
      this.touchTarget = touchTarget;
    }

    /**
     * Hero row holder that hands touches through to the featured container, using vertical swipe
     * detection.
     */
    public final class HeroViewHolder extends TouchThroughViewHolder {
      public HeroViewHolder(HeroItemBinding binding, View touchTarget) {
        super(binding, touchTarget, SwipeGesture.Direction.Vertical);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(touchTarget, "touchTarget");

        // Hero items span all columns of a staggered grid.
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams staggeredParams;

        // Full span is set only when the item view already has staggered-grid layout params; with
        // null or other params the hero row keeps the default span.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
          staggeredParams = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
        } else {
          staggeredParams = null;
        }

        StaggeredGridLayoutManager.LayoutParams fullSpanParams = staggeredParams;
        if (fullSpanParams != null) {
                fullSpanParams.setFullSpan(true);
        }
      }
    }
  }

  /**
   * Three-argument result handler for the latest-deals sync. It turns the outcome into a Boolean
   * for the optional caller callback, and an error that is no longer current counts as success.
   */
  public final class NewsCallback extends Lambda implements Function3 {
    public final Function1<Boolean, Unit> callback;

    /**
     * Set by syncNewsData after the request starts and compared by identity with the fragment's
     * pending call.
     */
    private Call call;

    public final void onResult(@Nullable List<? extends Content> newslist, @Nullable MetaData metaData, @Nullable Throwable throwable) {
      Function1<Boolean, Unit> resultCallback;
      // Example: call A is pending and a refresh cancels it and starts B. When A's error arrives,
      // the pending call is B, not A, so no toast is shown and the callback gets true.
      if (throwable != null) {
        Call pendingCall = DealsFragment.getCurrentCall(DealsFragment.this);
        boolean active;
        // A cleared, replaced or cancelled pending call counts as inactive.
        if (pendingCall != null && pendingCall == this.call && !pendingCall.isCanceled()) {
          active = true;
        } else {
          active = false;
        }

        // Errors are only reported while the request is still active.
        if (active) {
          // A null context means the fragment is detached; the toast is skipped, but the callback
          // still receives false.
          Context context = DealsFragment.this.getContext();
          if (context != null) {
                  // The duration value 1 is Toast.LENGTH_LONG.
                  Toast.makeText(context, (CharSequence)throwable.getMessage(), 1).show();
          }

          resultCallback = this.callback;
          if (resultCallback != null) {
                  resultCallback.invoke(false);
          }

          return;
        }
      }
      // Reached on success and on errors from stale or cancelled calls, so the caller sees true in
      // both cases.
      resultCallback = this.callback;
      if (resultCallback != null) {
              resultCallback.invoke(true);
      }
    }

    @Override
    public Object invoke(Object items, Object meta, Object error) {
        // Entry point used by the API client; arguments of any other type make these casts throw
        // ClassCastException.
        this.onResult((List)items, (MetaData)meta, (Throwable)error);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public NewsCallback(Function1<? super Boolean, Unit> callback) {
      // Arity 3 matches the Function3 interface.
      super(3);
      // Unchecked narrowing of the wildcard type; this class only ever invokes the callback with a
      // Boolean.
      this.callback = (Function1<Boolean, Unit>) callback;

    }
  }
}
