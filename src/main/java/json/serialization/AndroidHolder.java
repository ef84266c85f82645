package json.serialization;

import platform.AndroidInfo;

/**
 * Holds a single AndroidInfo, set only in the constructor and never reassigned.
 */
public final class AndroidHolder {
    public final AndroidInfo android;

    public AndroidHolder(AndroidInfo android) {
        this.android = android;
    }

    public final AndroidInfo getAndroid() {
        return this.android;
    }
}
