package device.info;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public interface DeviceInfo2 {
    String getType();

    String getPlatform();

    String getOsName();

    String getOsVersion();

    int getScreenScale();

    String queryString(List<? extends QueryPart> list, Integer num);

    /**
     * Order of all() is TYPE, PLATFORM, SCALE.
     */
    enum QueryPart {
        TYPE,
        PLATFORM,
        SCALE;

        public static final QueryPart[] all() {
            return new QueryPart[]{TYPE, PLATFORM, SCALE};
        }
    }

    final class DeviceInfoQueries {
        // Default-argument bridge: bit 2 of the mask means the scale was omitted.
        public static String queryStringDefault(DeviceInfo2 thisRef, List list, Integer num, int i, Object obj) {
            // A non-null last argument comes only from super calls, which are rejected.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryString");
            }
            // When the scale is omitted, the device's own screen scale is used.
            if ((i & 2) != 0) {
                num = null;
            }
            return thisRef.queryString(list, num);
        }

        /**
         * Example: parts [TYPE, PLATFORM, SCALE], null scale, a phone with scale 300 gives phone,
         * android and s300, joined in list order with commas. Duplicates in the list repeat.
         */
        public static String queryString(DeviceInfo2 deviceInfo, List<? extends QueryPart> list, Integer num) {
            Intrinsics.checkNotNullParameter(list, "parts");
            // Only sets the initial capacity; the size of the result always equals the size of the
            // list.
            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (QueryPart part : list) {
                String str;
                switch (part) {
                    case PLATFORM:
                        str = deviceInfo.getPlatform();
                        break;
                    case SCALE:
                        // char plus String is concatenation, so a scale of 200 gives s200.
                        str = 's' + String.valueOf(num != null ? num.intValue() : deviceInfo.getScreenScale());
                        break;
                    case TYPE:
                        str = deviceInfo.getType();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                results.add(str);
            }
            return CollectionsKt.joinToString(results, ",", "", "", -1, "...", null);
        }
    }
}
