/*
 * Pairs a TokenResult payload with a string label and writes both into a parcel as tagged fields.
 * writeToParcel opens a header, writes the payload as field 1 and the label as field 2, then
 * closes the header so the span length is recorded. SafeParcelableCreator reads it back.
 */
package app.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelWriter;
import parcel.ParcelableBase;
import token.TokenResult;

public final class SafeParcelable extends ParcelableBase {
    public static final Parcelable.Creator<SafeParcelable> CREATOR = new SafeParcelableCreator();
    public final TokenResult payload;
    public final String label;

    public SafeParcelable(TokenResult payload, String label) {
        this.payload = payload;
        this.label = label;
    }

    public final TokenResult getPayload() {
        return payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.payload, flags, false);
        ParcelWriter.writeString(parcel, 2, this.label, false);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
