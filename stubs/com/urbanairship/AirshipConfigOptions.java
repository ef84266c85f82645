// Stand-in for the Airship push SDK (com.urbanairship, not served here): a plain stand-in with no push
// service. Take-off runs the autopilot on the main looper; the action registry runs actions the way the
// SDK does (accept, start, perform, finish), so a push action can be run by hand. Only the members the
// app calls.
package com.urbanairship;

import android.content.Context;

public class AirshipConfigOptions {

    public final boolean inProduction;

    AirshipConfigOptions(boolean inProduction) {
        this.inProduction = inProduction;
    }

    public static class Builder {
        private boolean inProduction;

        public Builder applyDefaultProperties(Context context) {
            return this;
        }

        public Builder setInProduction(boolean value) {
            inProduction = value;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(inProduction);
        }
    }
}
