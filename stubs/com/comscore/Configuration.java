// Stand-in for the comScore analytics SDK (com.comscore:android-analytics, not served here): a plain
// stand-in that keeps its publisher clients and started state and sends nothing. Only the members the app calls.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public final class Configuration {

    final List<PublisherConfiguration> clients = new ArrayList<>();
    boolean disabled;

    public void addClient(PublisherConfiguration client) {
        clients.add(client);
    }

    public void disable() {
        disabled = true;
        Analytics.started = false;
    }
}
