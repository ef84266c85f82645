/*
 * Contract for an edition, identified only by the string returned from getId.
 */
package com.elrito.android.mobileapi;

public interface Edition {

  String getId();
}
