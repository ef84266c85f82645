/*
 * A filter is a collection of values, each exposing an fq string that ListFilterKt joins with OR.
 */
package com.elrito.android.mobileapi;

import java.util.Collection;

public interface ListFilter  {

  Collection<Value> getFilterValues();

  interface Value  {

    String getFq();
  }
}
