package device;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtilsKt {

    /**
     * Gets the byte array value of a parcelable.
     */
    public static final byte[] toByteArray(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);

        byte[] bytes = parcel.marshall();
        // The parcel goes back to the pool only after marshall has copied its contents out.
        parcel.recycle();
        return bytes;
    }

    /**
     * Reads back a parcelable written by toByteArray, with its creator.
     */
    public static final <T> T fromByteArray(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T value = creator.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }
}
