/*
 * Converts a collection of uds-model interests into a new list of mobile-API Interest objects.
 * Order follows the source's iteration, and each result carries only the id read from its source.
 */
package app.shared;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import multiplatform.uds.model.Interest;

import kotlin.collections.CollectionsKt;
public final class InterestsKt {
    public static final List<com.elrito.android.mobileapi.Interest> toMobileInterests(Collection<Interest> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // For a Collection, the capacity is its size; the 10 is only a fallback for iterables of
        // unknown size.
        ArrayList<com.elrito.android.mobileapi.Interest> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (final Interest interest : collection) {
            arrayList.add(new com.elrito.android.mobileapi.Interest() {
                public final String id;

                {
                    // The id is read once here, so the wrapper keeps the value returned at
                    // conversion time.
                    this.id = interest.getId();
                }

                @Override
                public String getId() {
                    return this.id;
                }
            });
        }
        return arrayList;
    }
}
