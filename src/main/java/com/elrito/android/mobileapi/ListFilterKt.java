/*
 * Builds one OR query from the fq strings of every value in every filter, or returns null when
 * there are none.
 */
package com.elrito.android.mobileapi;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ListFilterKt {

  public static final String getFilterString(final Collection<? extends ListFilter> collection) {
    Iterator iterator = collection.iterator();
    // The set drops duplicates while keeping first-seen order, so fq "a", "b", "a" across filters
    // gives "(a OR b)".
    Set set = SetsKt.emptySet();
    while (iterator.hasNext()) {
      Collection allFilterValues = ((ListFilter) iterator.next()).getFilterValues();
      Iterator valueIterator = allFilterValues.iterator();
      Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(allFilterValues, 10));
      while (valueIterator.hasNext()) {
        arrayList.add(((ListFilter.Value) valueIterator.next()).getFq());
      }
      set = SetsKt.plus(set, arrayList);
    }
    // This is the same as !set.isEmpty(); no filters, or filters with no values, reach the null
    // return.
    if (true ^ set.isEmpty()) {
      return "(" + CollectionsKt.joinToString(set, " OR ", "", "", -1, "...", null) + ')';
    }
    return null;
  }
}
