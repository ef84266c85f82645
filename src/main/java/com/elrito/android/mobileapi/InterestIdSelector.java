/*
 * A one-argument Kotlin function that maps an Interest to its id; InterestKt passes its shared
 * instance, built once in the static block, to joinToString.
 */
package com.elrito.android.mobileapi;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class InterestIdSelector extends Lambda<CharSequence> implements Function1<Interest, CharSequence> {

  static {
    instance = new InterestIdSelector();
  }

  public InterestIdSelector() {
    super(1);
  }

  @Override
  public final CharSequence invoke(Interest it) {
    return it.getId();
  }

  public static final InterestIdSelector instance;
}
