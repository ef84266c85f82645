/*
 * Contract for an interest known by its string id, which InterestKt joins with commas.
 */
package com.elrito.android.mobileapi;

public interface Interest {

  String getId();
}
