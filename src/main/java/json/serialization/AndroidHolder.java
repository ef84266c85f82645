package json.serialization;

import com.google.firebase.FirebaseApp;

/**
 * Holds a single FirebaseApp, set only in the constructor and never reassigned.
 */
public final class AndroidHolder {
    public final FirebaseApp android;

    public AndroidHolder(FirebaseApp android) {
        this.android = android;
    }

    public final FirebaseApp getAndroid() {
        return this.android;
    }
}
