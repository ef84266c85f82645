// Stand-in for the Airship push SDK (com.urbanairship, not served here): a plain stand-in with no push
// service. Take-off runs the autopilot on the main looper; the action registry runs actions the way the
// SDK does (accept, start, perform, finish), so a push action can be run by hand. Only the members the
// app calls.
package com.urbanairship.push;

public class NotificationInfo {

    private final PushMessage message;

    public NotificationInfo(PushMessage message) {
        this.message = message;
    }

}
