/*
 * Kotlin property delegate that stores one value in SharedPreferences under a fixed key. Reads go
 * through PreferenceExtensionsKt.getPreference with the default value. Writes go through
 * putPreference and then report the change to the optional onChange callback.
 */
package app.prefs.delegate;

import android.content.SharedPreferences;

import app.prefs.PreferenceExtensionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import kotlin.Unit;

public final class SharedPreferenceDelegate<R, T> implements ReadWriteProperty<R, T> {
  public final SharedPreferences preferences;
  public final String key;
  public final T defaultValue;
  public final Function2<T, T, Unit> onChange;

  public SharedPreferenceDelegate(SharedPreferences sharedPreferences, String key, T defaultValue, Function2<? super T, ? super T, Unit> onChange) {
    this.preferences = sharedPreferences;
    this.key = key;
    this.defaultValue = defaultValue;
    this.onChange = (Function2<T, T, Unit>) onChange;
  }

  // Default-argument constructor: mask bit 8 means onChange was left out and defaults to null.
  public SharedPreferenceDelegate(SharedPreferences sharedPreferences, String key, Object defaultValue, Function2 onChange, int mask, DefaultConstructorMarker marker) {
    this(sharedPreferences, key, (T) defaultValue, (mask & 8) != 0 ? null : onChange);
  }

  @Override
  public T getValue(R thisRef, KProperty<?> property) {
    return PreferenceExtensionsKt.getPreference(preferences, key, defaultValue);
  }

  @Override
  public void setValue(R thisRef, KProperty<?> property, T value) {
    // The previous value is read before the write so that onChange receives (old, new). The
    // callback fires on every set, even when both values are equal, because they are never
    // compared.
    T oldValue = getValue(thisRef, property);
    PreferenceExtensionsKt.putPreference(preferences, key, value);
    if (this.onChange != null) {
      this.onChange.invoke(oldValue, value);
    }
  }
}
