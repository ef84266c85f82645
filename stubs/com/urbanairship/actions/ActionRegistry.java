// Stand-in for the Airship push SDK (com.urbanairship, not served here): a plain stand-in with no push
// service. Take-off runs the autopilot on the main looper; the action registry runs actions the way the
// SDK does (accept, start, perform, finish), so a push action can be run by hand. Only the members the
// app calls.
package com.urbanairship.actions;

import java.util.HashMap;
import java.util.Map;

public class ActionRegistry {

    private final Map<String, Entry> entries = new HashMap<>();

    public ActionRegistry() {
        entries.put("open_external_url_action", new Entry());
        entries.put("deep_link_action", new Entry());
    }

    public Entry getEntry(String name) {
        return entries.get(name);
    }

    public static class Entry {
        private Action defaultAction;

        public void setDefaultAction(Action action) {
            defaultAction = action;
        }
    }
}
