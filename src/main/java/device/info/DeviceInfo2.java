/*
 * Describes a device by type, platform, OS and screen scale, and turns a chosen list of those
 * properties into a comma-separated query string. Implementations delegate queryString to
 * DeviceInfoQueries, which reads each requested part from the device in list order.
 * queryStringDefault is the entry point used when the scale argument is left out.
 */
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

    String queryString(List<? extends QueryPart> parts, Integer scale);

    enum QueryPart {
        TYPE,
        PLATFORM,
        SCALE;

        /**
         * Returns a fresh array on each call, in declaration order.
         */
        public static final QueryPart[] all() {
            return new QueryPart[]{TYPE, PLATFORM, SCALE};
        }
    }

    final class DeviceInfoQueries {
        // Default-argument bridge: bit 2 of the mask means the scale was omitted.
        public static String queryStringDefault(DeviceInfo2 thisRef, List parts, Integer scale, int mask, Object marker) {
            // A non-null marker signals a super call, which this bridge rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryString");
            }
            // When bit 2 of the mask is set, the given scale is discarded and the device's own
            // scale is used later.
            if ((mask & 2) != 0) {
                scale = null;
            }
            return thisRef.queryString(parts, scale);
        }

        public static String queryString(DeviceInfo2 deviceInfo, List<? extends QueryPart> parts, Integer scale) {
            Intrinsics.checkNotNullParameter(parts, "parts");
            // Presized to the list's size when it is a Collection, otherwise to 10.
            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (QueryPart part : parts) {
                String value;
                switch (part) {
                    case PLATFORM:
                        value = deviceInfo.getPlatform();
                        break;
                    case SCALE:
                        // An explicit scale overrides the device's own. For example, a phone with
                        // scale 300 and parts TYPE, PLATFORM, SCALE gives "phone,android,s300", or
                        // "phone,android,s200" when scale is 200.
                        value = 's' + String.valueOf(scale != null ? scale.intValue() : deviceInfo.getScreenScale());
                        break;
                    case TYPE:
                        value = deviceInfo.getType();
                        break;
                    default:
                        // No current part reaches this branch; a new enum constant without its own
                        // case would land here.
                        throw new NoWhenBranchMatchedException();
                }
                results.add(value);
            }
            // Joins with no limit (-1) and no prefix or suffix, so an empty parts list gives "".
            return CollectionsKt.joinToString(results, ",", "", "", -1, "...", null);
        }
    }
}
