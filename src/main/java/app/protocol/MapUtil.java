/*
 * Static helpers that take untyped Objects and treat them as protobuf MapFieldLite maps and
 * MapEntryLite default entries. They report whether a map is frozen, sum the wire size of its
 * entries, and merge one map into another. The merge copies first if the destination is frozen, so
 * the map returned by mergeFrom is the one to keep.
 */
package app.protocol;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;

import java.util.Iterator;
import java.util.Map;

public final class MapUtil {
    public static final boolean isImmutable(Object map) {
        // The cast throws ClassCastException for any argument that is not a MapFieldLite.
        return !((MapFieldLite) map).isMutable();
    }

    public static final int getSerializedSize(int fieldNumber, Object map, Object defaultEntry) {
        MapFieldLite linkedHashTreeMap = (MapFieldLite) map;
        MapEntryLite treeNode = (MapEntryLite) defaultEntry;
        int size = 0;
        // An empty map contributes 0. Otherwise each entry's encoded size under the field number
        // is added, so entries of 5 and 7 bytes give 12.
        if (!linkedHashTreeMap.isEmpty()) {
            Iterator it = linkedHashTreeMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                size += treeNode.computeMessageSize(fieldNumber, entry.getKey(), entry.getValue());
            }
        }
        return size;
    }

    public static final Object mergeFrom(Object destination, Object source) {
        MapFieldLite linkedHashTreeMap = (MapFieldLite) destination;
        MapFieldLite linkedHashTreeMap2 = (MapFieldLite) source;
        // An empty source returns the destination object itself, untouched.
        if (!linkedHashTreeMap2.isEmpty()) {
            if (!linkedHashTreeMap.isMutable()) {
                // A frozen destination is never modified. The merge goes into a mutable copy, and
                // that copy is what gets returned.
                linkedHashTreeMap = linkedHashTreeMap.mutableCopy();
            }
            linkedHashTreeMap.mergeFrom(linkedHashTreeMap2);
        }
        return linkedHashTreeMap;
    }
}
