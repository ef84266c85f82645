/*
 * Keeps a small per-ad buffer of fetched results for subclasses that supply the actual fetch,
 * getName and getSupportedClasses. Ads enter through register, preFetch or get, which create a
 * BufferEntry keyed by ad id and record the ad in adsById; replenish drops any buffer whose id has
 * no ad there. preFetch and get both end in refresh, which, unless paused, logs stats and runs
 * replenish to start fetches. Each fetch reports back through FetchResultCallback, which stores or
 * delivers the result, counts down retries and unregisters the ad once they run out.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
public abstract class BaseAdLoader implements AdLoader {

  public static final BaseAdLoaderCompanion Companion = new BaseAdLoaderCompanion(null);

  public final Context context;
  public final String configFile;
  public boolean autoPrefetch;
  public boolean enabled;
  /**
   * Filled from configFile by loadConfig during construction, then handed to configure.
   */
  public final Properties properties = new Properties();
  /**
   * Ad per id; replenish looks up here what to fetch for a buffer, unregisterAd removes entries
   * and destroy clears them.
   */
  public final Map<String, Ad> adsById = new LinkedHashMap<>();
  /**
   * One entry per registered ad id, in registration order; register evicts to keep the count
   * around three.
   */
  public final List<BufferEntry> buffers = new ArrayList<>();
  /**
   * While true, refresh does nothing, so get and preFetch still register buffers and hand out
   * stored results but start no fetch.
   */
  public boolean paused;

  public BaseAdLoader(Context context, String configFile, boolean autoPrefetch, boolean enabled) {
    this.context = context;
    this.configFile = configFile;
    this.autoPrefetch = autoPrefetch;
    this.enabled = enabled;
    // loadConfig runs inside this constructor, so configure and getName are called on the subclass
    // before the subclass's own field initializers and constructor body have run.
    loadConfig();
  }

  // Kotlin default-argument constructor: bit 4 defaults autoPrefetch to true, bit 8 defaults enabled to false.
  public BaseAdLoader(Context context, String configFile, boolean autoPrefetch, boolean enabled, int defaultsMask, DefaultConstructorMarker marker) {
    this(context, configFile, (defaultsMask & 4) != 0 ? true : autoPrefetch, (defaultsMask & 8) != 0 ? false : enabled);
  }

  public final Context getContext() {
    return this.context;
  }

  public final void loadConfig() {
    Log.v("Ads::BaseLoader", "(" + this.getName() + ") trying to load config file (" + this.configFile + ")...");

    try {
      // Opens configFile from the app's assets; try-with-resources closes the stream before
      // configure is called.
      try (InputStream in = this.context.getAssets().open(this.configFile)) {
        this.properties.load(in);
      }
      // configure is reached only after a successful load; an exception thrown by configure itself
      // is swallowed by the same catch.
      this.configure(this.properties);
    } catch (Exception e) {
      // A missing or unreadable config file is ignored.
    }

  }

  @Override
  public boolean initialize() {
    Log.v("Ads::BaseLoader", "(" + this.getName() + ") initialize");
    // Always reports success here; AdManager only logs the value.
    return true;
  }

  @Override
  public void clearCache() {
    Log.v("Ads::BaseLoader", "(" + this.getName() + ") clearCache");

    // Only stored results go; each buffer keeps its callback, retry count and flags, so a later
    // replenish can refill it.
    for (BufferEntry buffer : this.buffers) {
      buffer.clearResults();
    }

  }

  @Override
  public void destroy() {
    Log.v("Ads::BaseLoader", "(" + this.getName() + ") destroy");
    // Pending FetchResultCallbacks still hold their own buffer and loader, so they can still run
    // after this and call unregisterAd, which then finds nothing to remove.
    this.adsById.clear();
    this.buffers.clear();
  }

  public final void logBufferStats() {
    // A limit of -1 joins every buffer, each rendered through toString and describe, one per line.
    String stats = CollectionsKt.joinToString(this.buffers, "\n", "", "", -1, "...", BufferStringMapper.INSTANCE);
    Log.v("Ads::BaseLoader", "BUFFERS STATS:\n-------------------------------------------------------------------------\n"
            + stats + "\n-------------------------------------------------------------------------");
  }

  public final void replenish() {
    Log.v("Ads::BaseLoader", "(" + this.getName() + ") replenishIfNeeded");
    List<BufferEntry> selectedBuffers = new ArrayList<>();

    // Buffers that are idle, empty, still have retries and either prefetch automatically or have a waiting callback.
    for (BufferEntry buffer : this.buffers) {
      WeakReference<Function2<AdResult, Integer, Unit>> callbackRef = buffer.getCallbackRef();
      boolean hasCallback = (callbackRef != null ? callbackRef.get() : null) != null;
      // Requiring isEmpty means a buffer is refilled one result at a time whatever its bufferSize;
      // for example an auto-prefetch buffer holding one result is skipped until takeResult empties
      // it.
      if (!buffer.isFetching() && buffer.isEmpty() && buffer.getRetriesLeft() > 0 && (buffer.isAutoPrefetch() || hasCallback)) {
        selectedBuffers.add(buffer);
      }
    }

    // Selecting into a separate list first means buffers is not being iterated while the removal
    // below or unregisterAd from a synchronous fetch callback changes it.
    for (BufferEntry selectedBuffer : selectedBuffers) {
      Log.v("Ads::BaseLoader", "  * selectedBuffer: " + selectedBuffer);
      Ad ad = this.adsById.get(selectedBuffer.getId());
      // The buffer is removed by id and the whole pass ends, so any later selected buffers wait
      // for the next refresh.
      if (ad == null) {
        CollectionsKt.removeAll(this.buffers, new SelectedBufferPredicate(selectedBuffer));
        return;
      }

      Log.v("Ads::BaseLoader", "  [" + selectedBuffer.getId() + "]");
      Log.v("Ads::BaseLoader", "    -> fetching ad: " + ad);
      // Setting fetching before fetch keeps a repeated replenish from starting a second fetch for
      // the same buffer; FetchResultCallback clears it at the end.
      selectedBuffer.setFetching(true);
      this.fetch(ad, new FetchResultCallback(selectedBuffer, this, ad));
    }
  }

  public final void refresh() {
    if (!this.paused) {
      this.logBufferStats();
      this.replenish();
    }
  }

  public final void unregisterAd(Ad ad) {
    Log.v("Ads::BaseLoader", "unRegisterAd: " + ad);
    String id = ad.getId();
    // Removal is by id in both collections, so every buffer with that id goes.
    this.adsById.remove(id);
    CollectionsKt.removeAll(this.buffers, new BufferIdPredicate(id));
  }

  public boolean getAutoPrefetch() {
    return this.autoPrefetch;
  }

  public void setAutoPrefetch(boolean autoPrefetch) {
    this.autoPrefetch = autoPrefetch;
  }

  @Override
  public void unload(List<? extends Ad> ads) {
    List<BufferEntry> unloadedBuffers = new ArrayList<>();

    // Buffers are matched to the requested ads by id; ads with no buffer are ignored.
    for (BufferEntry buffer : this.buffers) {
      boolean requested = false;
      for (Ad ad : ads) {
        if (Intrinsics.areEqual(ad.getId(), buffer.getId())) {
          requested = true;
          break;
        }
      }

      if (requested) {
        unloadedBuffers.add(buffer);
      }
    }

    for (BufferEntry buffer : unloadedBuffers) {
      Log.v("Ads::BaseLoader", "unload -> ad " + buffer.getId());
      // The buffer stays registered with its callback, but with autoPrefetch off replenish refills
      // it only when a callback waits, and FetchResultCallback no longer stores results for it.
      buffer.clearResults();
      buffer.setAutoPrefetch(false);
    }
  }

  @Override
  public void preFetch(List<? extends Ad> ads) {
    List<Ad> unregisteredAds = new ArrayList<>();

    // Splits the ads by id into those that already have a buffer and those that do not.
    for (Ad ad : ads) {
      boolean registered = false;
      for (BufferEntry buffer : this.buffers) {
        if (Intrinsics.areEqual(ad.getId(), buffer.getId())) {
          registered = true;
          break;
        }
      }

      if (!registered) {
        unregisteredAds.add(ad);
      }
    }

    // Ads that already have a buffer switch it to auto prefetch.
    for (Ad ad : CollectionsKt.minus(ads, unregisteredAds)) {
      BufferEntry buffer = null;
      for (BufferEntry candidate : this.buffers) {
        if (Intrinsics.areEqual(candidate.getId(), ad.getId())) {
          buffer = candidate;
          break;
        }
      }

      if (buffer != null) {
        buffer.setAutoPrefetch(true);
      }

      if (buffer != null) {
        // A fresh pollTime moves the buffer to the back of register's eviction order, which picks
        // the lowest pollTime first.
        buffer.setPollTime(System.currentTimeMillis());
      }
    }

    for (Ad ad : unregisteredAds) {
      // Mask 2 defaults bufferSize to 1 and autoPrefetch stays true, so each new buffer is
      // eligible for the refresh below.
      AdLoader.DefaultImpls.register$default(this, ad, 0, true, 2, null);
    }

    // A buffer that is already fetching, already holds a result or has no retries left is not
    // fetched again by this refresh.
    this.refresh();
  }

  @Override
  public void get(Ad ad, Function2<? super AdResult, ? super Integer, Unit> resultCallback) {
    String id = ad.getId();

    BufferEntry buffer = null;
    for (BufferEntry candidate : this.buffers) {
      if (Intrinsics.areEqual(candidate.getId(), id)) {
        buffer = candidate;
        break;
      }
    }

    if (buffer == null) {
      // An unknown ad gets bufferSize 1 and autoPrefetch false, so its buffer is fetched only for
      // the callback set next, and the result goes to that callback without being stored.
      AdLoader.DefaultImpls.register$default(this, ad, 0, false, 2, null);

      BufferEntry registeredBuffer = null;
      for (BufferEntry candidate : this.buffers) {
        if (Intrinsics.areEqual(candidate.getId(), id)) {
          registeredBuffer = candidate;
          break;
        }
      }

      if (registeredBuffer != null) {
        registeredBuffer.setCallback(resultCallback);
      }
    } else {
      Log.v("Ads::BaseLoader", "get -> ad taken from buffer: " + buffer);
      // A stored result is handed over at once with a null code; otherwise the callback waits on
      // the buffer and replaces any earlier one.
      AdResult result = buffer.takeResult();
      if (result != null) {
        resultCallback.invoke(result, null);
      } else {
        buffer.setCallback(resultCallback);
      }

      // Only existing buffers get a new pollTime here; new ones take their creation time from
      // register.
      buffer.setPollTime(System.currentTimeMillis());
    }

    // refresh then starts a fetch for an empty buffer with a waiting callback. Callbacks are held
    // weakly, so the caller must keep its own reference until the result arrives, or it may be
    // collected and the result dropped.
    this.refresh();
  }

  @Override
  public void register(Ad ad, int bufferSize, boolean autoPrefetch) {
    Log.v("Ads::BaseLoader", "(" + this.getName() + ") register: " + ad + " | bufferSize: " + bufferSize + " | autoPrefetch: " + autoPrefetch);
    String id = ad.getId();

    // An id that is already buffered is left unchanged, even when bufferSize or autoPrefetch
    // differ.
    boolean registered = false;
    for (BufferEntry buffer : this.buffers) {
      if (Intrinsics.areEqual(buffer.getId(), id)) {
        registered = true;
        break;
      }
    }

    if (!registered) {
      // With three buffers in use, the oldest buffer without a waiting callback makes room.
      if (this.buffers.size() == 3) {
        List<BufferEntry> idleBuffers = new ArrayList<>();

        for (BufferEntry buffer : this.buffers) {
          WeakReference<Function2<AdResult, Integer, Unit>> callbackRef = buffer.getCallbackRef();
          if ((callbackRef != null ? callbackRef.get() : null) == null) {
            idleBuffers.add(buffer);
          }
        }

        // Sorting the idle buffers by pollTime puts the least recently polled one first. If every
        // buffer has a live callback, firstOrNull gives null, remove(null) removes nothing, and
        // the list grows to four.
        BufferEntry buffersToRemove = (BufferEntry) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(idleBuffers, new BufferTimeComparator()));
        Log.v("Ads::BaseLoader", "(" + this.getName() + ") register: " + ad + " | buffersToRemove: " + buffersToRemove);
        this.buffers.remove(buffersToRemove);
      } else if (this.buffers.size() > 3) {
        // At four or more, every buffer without a live callback is removed at once; as with the
        // eviction above, their ads stay in adsById.
        CollectionsKt.removeAll(this.buffers, ExpiredBufferPredicate.INSTANCE);
      }

      this.adsById.put(id, ad);
      // Mask 36 keeps the default retry limit and fetching flag.
      this.buffers.add(new BufferEntry(id, bufferSize, 0, autoPrefetch, System.currentTimeMillis(), false, 36, null));
    }
  }

  /**
   * Static bridge that FetchResultCallback uses to reach unregisterAd on the loader it captured.
   */
  public static final void unregisterAdInternal(BaseAdLoader loader, Ad ad) {
    loader.unregisterAd(ad);
  }

  public static final class BaseAdLoaderCompanion {

    public BaseAdLoaderCompanion() {
    }

    public BaseAdLoaderCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Per-ad state: a FIFO of stored results, a retry counter, a pollTime used for eviction, a
   * fetching flag and a weakly held callback waiting for the next fetch.
   */
  public static final class BufferEntry {
    public final String id;
    /**
     * Only sets the deque's initial capacity and appears in describe; addResult does not check it.
     */
    public final int bufferSize;
    /**
     * The value retriesLeft returns to when a callback is waiting after a fetch.
     */
    public final int retryLimit;
    public boolean autoPrefetch;
    public long pollTime;
    public boolean fetching;
    public final ArrayDeque<AdResult> results;
    public int retriesLeft;
    /**
     * A callback that is only weakly reachable can be collected, and is then treated as absent by
     * every check in this file.
     */
    public WeakReference<Function2<AdResult, Integer, Unit>> callbackRef;

    public BufferEntry(String id, int bufferSize, int retryLimit, boolean autoPrefetch, long pollTime, boolean fetching) {
      this.id = id;
      this.bufferSize = bufferSize;
      this.retryLimit = retryLimit;
      this.autoPrefetch = autoPrefetch;
      this.pollTime = pollTime;
      this.fetching = fetching;
      this.results = new ArrayDeque<>(bufferSize);
      this.retriesLeft = retryLimit;
    }

    // Kotlin default-argument constructor: each set bit in defaultsMask selects the default for its parameter.
    public BufferEntry(String id, int bufferSize, int retryLimit, boolean autoPrefetch, long pollTime, boolean fetching, int defaultsMask, DefaultConstructorMarker marker) {
      // For example, register's mask 36 = 4 + 32 selects retryLimit 1 and fetching false, while
      // bufferSize, autoPrefetch and pollTime come from the arguments.
      this(id,
              (defaultsMask & 2) != 0 ? 1 : bufferSize,
              (defaultsMask & 4) == 0 ? retryLimit : 1,
              (defaultsMask & 8) != 0 ? false : autoPrefetch,
              (defaultsMask & 16) != 0 ? 0L : pollTime,
              (defaultsMask & 32) == 0 ? fetching : false);
    }

    public final String getId() {
      return this.id;
    }

    public final boolean isAutoPrefetch() {
      return this.autoPrefetch;
    }

    public final long getPollTime() {
      return this.pollTime;
    }

    public final void setPollTime(long pollTime) {
      this.pollTime = pollTime;
    }

    public final boolean isFetching() {
      return this.fetching;
    }

    public final void setFetching(boolean fetching) {
      this.fetching = fetching;
    }

    public final boolean isEmpty() {
      return this.results.isEmpty();
    }

    public final int getRetriesLeft() {
      return this.retriesLeft;
    }

    public final void resetRetries() {
      this.retriesLeft = this.retryLimit;
    }

    public final WeakReference<Function2<AdResult, Integer, Unit>> getCallbackRef() {
      return this.callbackRef;
    }

    // Returns the waiting callback, if still alive, and forgets it.
    public final Function2<AdResult, Integer, Unit> takeCallback() {
      WeakReference<Function2<AdResult, Integer, Unit>> ref = this.callbackRef;
      Function2<AdResult, Integer, Unit> callback = ref != null ? ref.get() : null;
      // The reference is cleared before delivery, so a live callback seen afterwards by
      // FetchResultCallback must have been set during delivery.
      this.callbackRef = null;
      return callback;
    }

    public final void addResult(AdResult result) {
      this.results.addLast(result);
    }

    // Returns the oldest stored result, if any, and removes it from the buffer.
    public final AdResult takeResult() {
      return this.results.pollFirst();
    }

    @SuppressWarnings("unchecked")
    public final void setCallback(Function2<? super AdResult, ? super Integer, Unit> resultCallback) {
      // The unchecked cast only narrows the wildcard type. Only a weak reference is kept, so an
      // inline lambda survives only while something else holds it.
      this.callbackRef = new WeakReference<>((Function2<AdResult, Integer, Unit>) resultCallback);
    }

    public final void setRetriesLeft(int retriesLeft) {
      this.retriesLeft = retriesLeft;
    }

    public final void clearResults() {
      this.results.clear();
    }

    public final void setAutoPrefetch(boolean autoPrefetch) {
      this.autoPrefetch = autoPrefetch;
    }

    public final String describe() {
      return " - " + this.id + " | buffer fill: [ " + this.results.size() + " / " + this.bufferSize + " ] | retry: [ " + this.retriesLeft + " / " + this.retryLimit + " ] | autoPreFetch: " + this.autoPrefetch + " | pollTime: " + this.pollTime + " | callback: " + this.callbackRef;
    }

    @Override
    public String toString() {
      return this.describe();
    }

    @Override
    public int hashCode() {
      // Hashing and equality use id, bufferSize, retryLimit, autoPrefetch, pollTime and fetching;
      // results, retriesLeft and callbackRef take no part. register's remove relies on this
      // equality.
      int result = this.id.hashCode();
      result = result * 31 + this.bufferSize;
      result = result * 31 + this.retryLimit;
      result = result * 31 + (this.autoPrefetch ? 1 : 0);
      result = result * 31 + Long.hashCode(this.pollTime);
      result = result * 31 + (this.fetching ? 1 : 0);
      return result;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof BaseAdLoader.BufferEntry)) {
        return false;
      } else {
        BaseAdLoader.BufferEntry entry = (BaseAdLoader.BufferEntry) other;
        if (!Intrinsics.areEqual(this.id, entry.id)) {
          return false;
        } else if (this.bufferSize != entry.bufferSize) {
          return false;
        } else if (this.retryLimit != entry.retryLimit) {
          return false;
        } else if (this.autoPrefetch != entry.autoPrefetch) {
          return false;
        } else if (this.pollTime != entry.pollTime) {
          return false;
        } else {
          return this.fetching == entry.fetching;
        }
      }
    }
  }

  /**
   * Matches buffers by id for removeAll in unregisterAd.
   */
  static final class BufferIdPredicate extends Lambda<Boolean> implements Function1<BufferEntry, Boolean> {
    private final String bufferId;

    public BufferIdPredicate(String bufferId) {
      super(1);
      this.bufferId = bufferId;
    }

    @Override
    public final Boolean invoke(BufferEntry buffer) {
      return Intrinsics.areEqual(buffer.getId(), this.bufferId);
    }
  }

  static final class BufferStringMapper extends Lambda<CharSequence> implements Function1<BufferEntry, CharSequence> {
    public static final BufferStringMapper INSTANCE = new BufferStringMapper();

    BufferStringMapper() {
      super(1);
    }

    @Override
    public final CharSequence invoke(BufferEntry it) {
      return String.valueOf(it);
    }
  }

  /**
   * Orders buffers by ascending pollTime, oldest first, so register evicts the least recently
   * polled idle buffer.
   */
  public static final class BufferTimeComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((BufferEntry) a).getPollTime(), ((BufferEntry) b).getPollTime());
    }
  }

  /**
   * True for buffers whose callback was never set or has been collected; register's overflow
   * branch removes all of them.
   */
  static final class ExpiredBufferPredicate extends Lambda<Boolean> implements Function1<BufferEntry, Boolean> {
    public static final ExpiredBufferPredicate INSTANCE = new ExpiredBufferPredicate();

    ExpiredBufferPredicate() {
      super(1);
    }

    @Override
    public final Boolean invoke(BufferEntry it) {
      WeakReference<Function2<AdResult, Integer, Unit>> callbackRef = it.getCallbackRef();
      return (callbackRef != null ? callbackRef.get() : null) == null;
    }
  }

  /**
   * Matches every buffer sharing the selected buffer's id, not just that instance.
   */
  static final class SelectedBufferPredicate extends Lambda<Boolean> implements Function1<BufferEntry, Boolean> {
    private final BaseAdLoader.BufferEntry selectedBuffer;

    public SelectedBufferPredicate(BaseAdLoader.BufferEntry selectedBuffer) {
      super(1);

      this.selectedBuffer = selectedBuffer;
    }

    @Override
    public final Boolean invoke(BufferEntry buffer) {
      return Intrinsics.areEqual(buffer.getId(), this.selectedBuffer.getId());
    }
  }

  /**
   * Handles one fetch result for one buffer. It captures the buffer itself, so it updates that
   * entry even after the entry has been removed from buffers.
   */
  static final class FetchResultCallback extends Lambda implements Function2 {
    private final BaseAdLoader.BufferEntry selectedBuffer;
    private final BaseAdLoader this$0;
    private final Ad ad;

    public FetchResultCallback(BaseAdLoader.BufferEntry selectedBuffer, BaseAdLoader loader, Ad ad) {
      super(2);

      this.selectedBuffer = selectedBuffer;
      this.this$0 = loader;
      this.ad = ad;
    }

    public final void invoke(AdResult result, Integer integer) {
      Log.v("Ads::BaseLoader", "  [" + this.selectedBuffer.getId() + "]");
      Log.v("Ads::BaseLoader", "    -> got result: " + result);
      // Only auto-prefetch buffers store results, and a null result is never stored.
      if (this.selectedBuffer.isAutoPrefetch() && result != null) {
        this.selectedBuffer.addResult(result);
      }

      Function2<AdResult, Integer, Unit> callback = this.selectedBuffer.takeCallback();
      if (callback != null) {
        Log.v("Ads::BaseLoader", "    -> delivering using callback " + callback);
        // The waiting callback gets the result and code directly; with autoPrefetch on, the same
        // result is also kept in the buffer.
        callback.invoke(result, integer);
      } else {
        Log.v("Ads::BaseLoader", "    -> no callback waiting");
        // Only a null result with no one waiting costs a retry. With the default retryLimit of 1,
        // the first such failure leaves 0 retries and the ad is unregistered below.
        if (result == null) {
          BufferEntry buffer = this.selectedBuffer;
          buffer.setRetriesLeft(buffer.getRetriesLeft() - 1);
          Log.v("Ads::BaseLoader", "    -> decremented retries left to: " + this.selectedBuffer.getRetriesLeft());
        }
      }

      WeakReference<Function2<AdResult, Integer, Unit>> callbackRef = this.selectedBuffer.getCallbackRef();
      boolean hasCallback = (callbackRef != null ? callbackRef.get() : null) != null;
      Log.v("Ads::BaseLoader", "    -> has result callbacks: " + hasCallback);
      callbackRef = this.selectedBuffer.getCallbackRef();
      // takeCallback cleared the reference, so a live callback here was set during delivery, for
      // example by a get called from inside the callback, and it restores the full retry count.
      if ((callbackRef != null ? callbackRef.get() : null) != null) {
        Log.v("Ads::BaseLoader", "    -> reset retries left");
        this.selectedBuffer.resetRetries();
      } else {
        Log.v("Ads::BaseLoader", "    -> nothing more to do");
        // replenish only fetches buffers with retries above zero, so the count is checked for
        // exactly zero.
        if (this.selectedBuffer.getRetriesLeft() == 0) {
          BaseAdLoader.unregisterAdInternal(this.this$0, this.ad);
        }
      }

      // fetching is cleared last, so the buffer becomes selectable again only after this
      // bookkeeping. No refresh starts here, so the next fetch waits for a later get or preFetch.
      this.selectedBuffer.setFetching(false);
    }

    @Override
    public Object invoke(Object result, Object code) {
      invoke((AdResult) result, (Integer) code);
      return Unit.INSTANCE;
    }
  }
}
