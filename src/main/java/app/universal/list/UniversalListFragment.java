/*
 * Pager fragment that shows the content items of one universal list from its Realm database. On
 * the first getPagerAdapter call, the lazy pagingAdapter copies the "universal_list_id" argument
 * into the injected realmFactory, queries that list's content newest first and wraps the results
 * in a ContentPagerAdapter. Each page the adapter creates is a UniversalListPageFragment that
 * carries the same list id. realmFactory must be injected before that first call, or
 * getRealmFactory throws.
 */
package app.universal.list;

import android.os.Bundle;

import app.content2.ContentPageFragment;
import app.content2.ContentPagerFragment;

import com.elrito.android.mobileapi.model.Content;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import io.realm.OrderedRealmCollection;
import io.realm.RealmResults;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UniversalListFragment extends ContentPagerFragment {
  public UniversalListRealmFactory realmFactory;
  /**
   * Computed once per fragment instance, so later changes to the arguments or to the list id do
   * not rebuild the adapter.
   */
  public final Lazy pagingAdapter = LazyKt.lazy(new Function0<ContentPagerAdapter>() {
    @Override
    public ContentPagerAdapter invoke() {
      String id;
      Bundle args = UniversalListFragment.this.getArguments();
      if (args != null) {
        id = args.getString("universal_list_id");
      } else {
        id = null;
      }
      // Without the argument the factory keeps whatever list id it already holds. If it holds
      // none, queryLatestContent returns null and getPagerAdapter returns null.
      if (id != null) {
        UniversalListFragment.this.getRealmFactory().setListId(id);
      }
      RealmResults<Content> content = UniversalListFragment.this.getRealmFactory().queryLatestContent();
      ContentPagerAdapter pagerAdapter = null;
      if (content != null) {
        pagerAdapter = new ContentPagerAdapter(content);
      }
      return pagerAdapter;
    }
  });

  @Override
  public ContentPagerAdapter getPagerAdapter() {
    return (ContentPagerAdapter)pagingAdapter.getValue();
  }

  public final class ContentPagerAdapter extends ContentPagerFragment.ContentPagerAdapter {
    /**
     * @param content the content items that back this adapter.
     */
    public ContentPagerAdapter(OrderedRealmCollection<Content> content) {
      super(UniversalListFragment.this.getChildFragmentManager(), content, true);
    }

    @Override
    public ContentPageFragment createFragment() {
      UniversalListPageFragment fragment = new UniversalListPageFragment();
      fragment.setArguments(new Bundle());
      Bundle args = fragment.getArguments();
      if (args != null) {
        // The arguments were set just above, so args is non-null here; the page reads this id to
        // open the same list's Realm.
        args.putString("universal_list_id", UniversalListFragment.this.getRealmFactory().getListId());
      }
      return fragment;
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final Companion companion = new Companion(null);

  public final UniversalListRealmFactory getRealmFactory() {
    UniversalListRealmFactory universalListRealmFactory = this.realmFactory;
    if (universalListRealmFactory != null) return universalListRealmFactory;
    // Throws UninitializedPropertyAccessException, so the return after it is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("realmFactory");
    return null;
  }
}
