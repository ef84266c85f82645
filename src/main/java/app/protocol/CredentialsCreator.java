/*
 * Rebuilds a Credentials object from a parcel that holds tagged fields inside a validated span.
 * Headers are read until the span ends: ids 1 to 3 fill three strings, id 4 fills a long, and any
 * other id is skipped. The parcel position is then checked before the object is built, and
 * newArray supplies typed arrays.
 */
package app.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

public final class CredentialsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field absent from the parcel keeps its default here: null for the strings and zero for
        // the number.
        String third = null;
        String second = null;
        String first = null;
        long number = 0L;
        int end = ParcelReader.validateHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    first = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    second = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    third = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    number = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Skipping by header lets a parcel that carries extra field ids still decode.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Credentials(first, second, third, number);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Credentials[size];
    }
}
