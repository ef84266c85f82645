/*
 * Binder proxy for the install referrer service named by descriptor. newRequestParcel starts a
 * request stamped with that interface token, and transactRequest sends it as transaction code 1
 * and returns the reply.
 */
package app.referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public InstallReferrerServiceProxy(final IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    public final Parcel newRequestParcel() {
        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel transactRequest(final Parcel parcel) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        // The request parcel is recycled in every case, so callers must not reuse it; the reply is
        // recycled only on a runtime failure and otherwise belongs to the caller.
        try {
            binder.transact(1, parcel, obtain, 0);
            // Rethrows any exception the service wrote into the reply.
            obtain.readException();
            return obtain;
        } catch (final RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
