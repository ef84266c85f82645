/*
 * Pages through a set of related content items. On first access the pager adapter is built lazily.
 * It reads the related_content_ids string array from the fragment arguments and queries Realm for
 * Content objects whose apiUUID is in that array. The results are wrapped in an adapter whose
 * pages are ContentListFragment instances. The adapter is cached after that first build, even when
 * the build produced null.
 */
package app.related;

import android.os.BaseBundle;

import com.elrito.android.mobileapi.model.Content;

import app.content2.ContentPageFragment;
import app.content2.ContentPagerFragment;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RelatedContentFragment extends ContentPagerFragment {
   public static final RelatedContentFragment.Companion companion = new RelatedContentFragment.Companion((DefaultConstructorMarker)null);
   public javax.inject.Provider<Realm> realmProvider;
   /**
    * Cached after the first getPagerAdapter call, so arguments changed later have no effect on it.
    */
   public final Lazy<RelatedContentFragment.RelatedContentAdapter> relatedContent$delegate;

   public RelatedContentFragment() {
      final class RelatedContentInitializer extends Lambda<RelatedContentFragment.RelatedContentAdapter> implements Function0<RelatedContentFragment.RelatedContentAdapter> {
         RelatedContentInitializer() {
            super(0);
         }

         @Override
         public final RelatedContentFragment.RelatedContentAdapter invoke() {
            BaseBundle arguments = RelatedContentFragment.this.getArguments();
            if (arguments != null) {
               // If there are no arguments or no ids array, the initializer returns null, and
               // getPagerAdapter keeps returning that null.
               String[] relatedIds = arguments.getStringArray("related_content_ids");
               if (relatedIds != null) {
                  Object realm = RelatedContentFragment.this.getRealmProvider().get();
                  Intrinsics.checkNotNullExpressionValue(realm, "realmProvider.get()");
                  RealmQuery query = ((Realm)realm).where(Content.class);
                  Intrinsics.checkNotNullExpressionValue(query, "this.where(T::class.java)");
                  // Keeps each stored Content whose apiUUID equals any id in the array. Ids with
                  // no stored match simply yield no page, so three ids with two matches give two
                  // pages.
                  RealmResults results = query.in("apiUUID", relatedIds).findAll();
                  if (results != null) {
                     // Created as an inner instance bound to this fragment, so its constructor can
                     // reach this fragment's child fragment manager.
                     return RelatedContentFragment.this.new RelatedContentAdapter(results);
                  }
               }
            }

            return null;
         }
      }
      this.relatedContent$delegate = LazyKt.lazy(new RelatedContentInitializer());
   }

   public final javax.inject.Provider<Realm> getRealmProvider() {
      javax.inject.Provider<Realm> provider = this.realmProvider;
      if (provider != null) {
         return provider;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
         return null;
      }
   }

   @Override
   public RelatedContentFragment.RelatedContentAdapter getPagerAdapter() {
      return (RelatedContentFragment.RelatedContentAdapter)this.relatedContent$delegate.getValue();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public final class RelatedContentAdapter extends ContentPagerFragment.ContentPagerAdapter {
      public RelatedContentAdapter(OrderedRealmCollection<Content> data) {
         // Pages are managed by this fragment's child fragment manager, so their lifecycle follows
         // this fragment.
         super(RelatedContentFragment.this.getChildFragmentManager(), data, false);
         Intrinsics.checkNotNullParameter(data, "data");
      }

      @Override
      public ContentPageFragment createFragment() {
         // Every page is created as a new ContentListFragment.
         return new ContentListFragment();
      }
   }
}
