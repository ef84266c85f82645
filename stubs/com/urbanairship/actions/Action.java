// Stand-in for the Airship push SDK (com.urbanairship, not served here): a plain stand-in with no push
// service. Take-off runs the autopilot on the main looper; the action registry runs actions the way the
// SDK does (accept, start, perform, finish), so a push action can be run by hand. Only the members the
// app calls.
package com.urbanairship.actions;

public abstract class Action {

    public boolean acceptsArguments(ActionArguments arguments) {
        return true;
    }

    public abstract ActionResult perform(ActionArguments arguments);

    public void onStart(ActionArguments arguments) {
    }

    public void onFinish(ActionArguments arguments, ActionResult result) {
    }

    /** Runs the action the way the SDK does: rejected arguments give a rejected result. */
    public final ActionResult run(ActionArguments arguments) {
        if (!acceptsArguments(arguments)) {
            return new ActionResult(ActionResult.STATUS_REJECTED_ARGUMENTS);
        }
        onStart(arguments);
        ActionResult result = perform(arguments);
        onFinish(arguments, result);
        return result;
    }
}
