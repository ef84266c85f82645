/*
 * Holds key/value pairs for tracking calls and can travel through a Parcel. Each instance keeps
 * the map it was built from in data, plus a separate insertion-ordered copy in values. put, merge
 * and the parcel path change only values, while equals, hashCode and toString look only at data.
 * Instances rebuilt from a Parcel or copied from another ContextData start with an empty data map
 * and then fill values.
 */
package tracking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContextData implements Parcelable {
    /**
     * Rebuilds through the Parcel constructor, which expects writeValues' layout: an int flag,
     * then the map only when the flag is 1.
     */
    public static final Parcelable.Creator<ContextData> CREATOR = new Parcelable.Creator<ContextData>() {
        @Override
        public ContextData createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            return new ContextData(parcel);
        }

        @Override
        public ContextData[] newArray(final int size) {
            return new ContextData[size];
        }
    };
    public static final ContextDataCompanion Companion = new ContextDataCompanion(null);
    /**
     * The map given at construction, kept as the same reference; this class never changes it
     * afterwards.
     */
    public final Map<String, Object> data;
    /**
     * The working copy that getValue, put, merge and writeValues use.
     */
    public final Map<String, Object> values;

    /**
     * Delegates with mask 1, so data and values both start empty.
     */
    public ContextData() {
        this(null, 1, null);
    }

    public ContextData(final Map<String, ? extends Object> data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = (Map<String, Object>)data;
        this.values = new LinkedHashMap<String, Object>();
        // Copying into values means later puts never write into the caller's map.
        this.values.putAll(data);
    }

    // Uses an empty map for data when bit 0 of mask is set.
    public ContextData(final Map<String, ? extends Object> data, final int mask, final DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? MapsKt.<String, Object>emptyMap() : data);
    }

    /**
     * A flag of zero or below means no map follows and values stays empty. The flag must be read
     * before the map, matching writeValues' order.
     */
    public ContextData(final Parcel parcel) {
        this(null, 1, null);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        if (this.readHasData(parcel)) {
            this.values.putAll(this.readValues(parcel));
        }
    }

    /**
     * Only values are copied from contextData; data stays the empty map.
     */
    public ContextData(final ContextData contextData) {
        this(null, 1, null);
        Intrinsics.checkNotNullParameter(contextData, "contextData");
        this.merge(contextData);
    }

    public final boolean readHasData(final Parcel parcel) {
        return parcel.readInt() > 0;
    }

    public final Map<String, Object> readValues(final Parcel parcel) {
        final Map<String, Object> map = new LinkedHashMap<String, Object>();
        // Entries are read into a fresh LinkedHashMap, using the class loader of Map.
        parcel.readMap(map, Map.class.getClassLoader());
        return map;
    }

    public final void writeValues(final Parcel parcel) {
        // Flag read back by readHasData before the map.
        parcel.writeInt(this.values.isEmpty() ? 0 : 1);
        if (!this.values.isEmpty()) {
            // A copy of values is written rather than the live map.
            parcel.writeMap(MapsKt.toMutableMap(this.values));
        }
    }

    /**
     * Returns a new mutable map, so callers can change it without affecting values.
     */
    public final Map<String, Object> copyValues() {
        return MapsKt.toMutableMap(this.values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        // Only data is compared, so two instances with equal data but different values are equal.
        return this == o || (o instanceof ContextData && Intrinsics.areEqual(this.data, ((ContextData)o).data));
    }

    @androidx.annotation.Nullable
    public final Object getValue(final String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.values.get(key);
    }

    @Override
    public int hashCode() {
        // Hashes data alone, matching equals.
        final Map<String, Object> data = this.data;
        int hashCode;
        if (data != null) {
            hashCode = data.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }

    /**
     * Entries from contextData overwrite keys already in values, and a null argument is ignored.
     * Example: values {a=1} merged with {a=2, b=3} becomes {a=2, b=3}.
     */
    public final void merge(final ContextData contextData) {
        if (contextData != null) {
            this.values.putAll(contextData.copyValues());
        }
    }

    /**
     * A null value is dropped rather than stored, so put never clears an existing key.
     */
    public final void put(final String key, final Object o) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (o == null) {
            return;
        }
        this.values.put(key, o);
    }

    @Override
    public String toString() {
        // Shows data only; entries added to values later do not appear.
        return "ContextData(data=" + this.data + ')';
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.writeValues(parcel);
    }

    public static final class ContextDataCompanion
    {
        public ContextDataCompanion() {
        }

        public ContextDataCompanion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
