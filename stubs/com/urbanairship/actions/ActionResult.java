// Stand-in for the Airship push SDK (com.urbanairship, not served here): a plain stand-in with no push
// service. Take-off runs the autopilot on the main looper; the action registry runs actions the way the
// SDK does (accept, start, perform, finish), so a push action can be run by hand. Only the members the
// app calls.
package com.urbanairship.actions;

public class ActionResult {

    public static final int STATUS_COMPLETED = 1;
    public static final int STATUS_REJECTED_ARGUMENTS = 2;

    private final int status;

    ActionResult(int status) {
        this.status = status;
    }

    public static ActionResult newEmptyResult() {
        return new ActionResult(STATUS_COMPLETED);
    }
}
