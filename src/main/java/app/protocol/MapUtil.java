package app.protocol;

import java.util.Iterator;
import java.util.Map;

public final class MapUtil {
    public static final boolean isImmutable(Object map) {
        return !((LinkedHashTreeMap) map).isMutable();
    }

    public static final int getSerializedSize(int fieldNumber, Object map, Object defaultEntry) {
        LinkedHashTreeMap linkedHashTreeMap = (LinkedHashTreeMap) map;
        TreeNode treeNode = (TreeNode) defaultEntry;
        if (!linkedHashTreeMap.isEmpty()) {
            Iterator it = linkedHashTreeMap.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
        return 0;
    }

    public static final Object mergeFrom(Object destination, Object source) {
        LinkedHashTreeMap linkedHashTreeMap = (LinkedHashTreeMap) destination;
        LinkedHashTreeMap linkedHashTreeMap2 = (LinkedHashTreeMap) source;
        if (!linkedHashTreeMap2.isEmpty()) {
            if (!linkedHashTreeMap.isMutable()) {
                linkedHashTreeMap = linkedHashTreeMap.mutableCopy();
            }
            linkedHashTreeMap.mergeFrom(linkedHashTreeMap2);
        }
        return linkedHashTreeMap;
    }
}
