/*
 * Holds option values and acts as a Glide cache Key. updateDiskCacheKey feeds every stored
 * option/value pair into the digest in the map's index order. get falls back to the option's own
 * value when nothing is stored for it. Equality and hashing delegate to the map, so two Options
 * are equal exactly when they store the same pairs.
 */
package app.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A set of {@link Option}s each paired with the object that will be used to update the disk cache
 * key.
 */
public final class Options implements Key {

  /**
   * A Glide map that caches its hash code, which helps because Options is hashed as a cache key.
   */
  public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @SuppressWarnings("unchecked")
  public static <T> void updateOption(
      @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest messageDigest) {
    // Unchecked cast; set is the only typed way in, so a value normally matches its option's type.
    option.updateDigest((T) value, messageDigest);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Options never set do not add to the digest, so their defaults do not change the cache key.
    for (int i = 0; i < values.size(); i++) {
      updateOption(values.keyAt(i), values.valueAt(i), messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public <T> T get(@NonNull Option<T> option) {
    // containsKey is used instead of a null check, so a null stored through set is returned as
    // null rather than replaced by the default.
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  public void putAll(@NonNull Options options) {
    // The cast selects SimpleArrayMap's putAll; incoming values overwrite entries already stored
    // for the same option.
    values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public <T> Options set(@NonNull Option<T> option, @Nullable T value) {
    // A second set on the same option replaces the earlier value and returns this, so calls can be
    // chained.
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
