/*
 * Joins interest ids with commas, with no prefix, suffix or limit; ids a and b give "a,b", and an
 * empty collection gives "".
 */
package com.elrito.android.mobileapi;

import kotlin.collections.CollectionsKt;

import java.util.Collection;

public final class InterestKt {

  public static final String getIdString(Collection<? extends Interest> collection) {
    return CollectionsKt.joinToString(collection, ",", "", "", -1, "...", InterestIdSelector.instance);
  }
}
