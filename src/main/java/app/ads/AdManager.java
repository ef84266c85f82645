/*
 * Routes ads to loaders by exact runtime class and passes lifecycle calls to every loader. The
 * constructor copies the given loaders into an insertion-ordered set and initializes each one.
 * Later calls walk that set in the same order, so when several loaders support one class, the one
 * that came first wins. preFetch and unloadAds batch ads per loader through groupByLoader, while
 * get resolves a single loader and falls back to invoking the callback with nulls.
 */
package app.ads;

import android.util.Log;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
public final class AdManager {

  public static final AdManagerCompanion Companion = new AdManagerCompanion(null);

  public final Set<AdLoader> loaders = new LinkedHashSet<>();

  public AdManager(Set<? extends AdLoader> loaders) {
    Log.d("Ads::Manager", "initialising...");
    // LinkedHashSet keeps the caller's iteration order and drops duplicate loaders.
    CollectionsKt.addAll(this.loaders, loaders);

    for (AdLoader loader : this.loaders) {
      // A failed initialize is only logged; the loader stays in the set and keeps receiving every
      // later call.
      boolean success = loader.initialize();
      Log.v("Ads::Manager", "  * loader: " + loader.getName() + " initialization: " + (success ? "SUCCESSFUL" : "FAILED"));
    }

    Log.d("Ads::Manager", "... done");
  }

  public final Set<AdLoader> getLoaders() {
    // Returns a copy, so callers cannot change the manager's set through it.
    return CollectionsKt.toSet(loaders);
  }

  public final void clearAllCaches() {
    Log.v("Ads::Manager", "clearCache");

    for (AdLoader adLoader : loaders) {
      adLoader.clearCache();
    }

  }

  public final void destroyAll() {
    Log.v("Ads::Manager", "destroy");

    for (AdLoader adLoader : loaders) {
      adLoader.destroy();
    }

  }

  // Groups the ads by the first loader that supports their class; ads without a loader are left out.
  public final Map<AdLoader, List<Ad>> groupByLoader(List<? extends Ad> ads) {
    Log.v("Ads::Manager", "loadersMap: " + ads);
    Map<AdLoader, List<Ad>> map = new LinkedHashMap<>();

    for (Ad ad : ads) {
      AdLoader loader = null;
      for (AdLoader candidate : loaders) {
        // contains compares Class objects by equality, so an instance of a subclass of a supported
        // class finds no loader.
        if (candidate.getSupportedClasses().contains(ad.getClass())) {
          loader = candidate;
          break;
        }
      }

      if (loader != null) {
        if (map.containsKey(loader)) {
          List<Ad> loaderAds = map.get(loader);
          if (loaderAds != null) {
            loaderAds.add(ad);
          }
          continue;
        }

        // The LinkedHashMap keeps loaders in the order their first ad appeared, and each list
        // keeps the ads in input order.
        map.put(loader, kotlin.collections.CollectionsKt.mutableListOf(new Ad[]{ad}));
      }
    }

    return map;
  }

  public final void preFetch(List<? extends Ad> ads) {
    Log.v("Ads::Manager", "preFetch: " + ads);

    for (Map.Entry<AdLoader, List<Ad>> entry : groupByLoader(ads).entrySet()) {
      // A NoSuchElementException from one loader is logged, and the remaining loaders still get
      // their batch.
      try {
        entry.getKey().preFetch(entry.getValue());
      } catch (NoSuchElementException e) {
        Log.e("Ads::Manager", "get exception: " + e);
      }
    }

  }

  public final void unloadAds(List<? extends Ad> ads) {
    Log.v("Ads::Manager", "unload: " + ads);

    for (Map.Entry<AdLoader, List<Ad>> entry : groupByLoader(ads).entrySet()) {
      // Each loader is isolated the same way as in preFetch.
      try {
        entry.getKey().unload(entry.getValue());
      } catch (NoSuchElementException e) {
        Log.e("Ads::Manager", "get exception: " + e);
      }
    }

  }

  public final void get(Ad ad, Function2<? super AdResult, ? super Integer, Unit> adResultCallback) {
    Log.v("Ads::Manager", "get: " + ad);

    try {
      AdLoader loader = null;
      for (AdLoader candidate : loaders) {
        if (candidate.getSupportedClasses().contains(ad.getClass())) {
          loader = candidate;
          break;
        }
      }

      // With no matching loader, the callback gets a null result and a null code.
      if (loader != null) {
        loader.get(ad, adResultCallback);
      } else {
        adResultCallback.invoke(null, null);
      }
    } catch (NoSuchElementException e) {
      // The exception is answered with the same null, null callback as a missing loader, so the
      // caller is still called back on this path.
      Log.e("Ads::Manager", "get exception: " + e);
      adResultCallback.invoke(null, null);
    }

  }

  public static final class AdManagerCompanion {

    public AdManagerCompanion() {
    }

    public AdManagerCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
