// Stand-in for the comScore analytics SDK (com.comscore:android-analytics, not served here): a plain
// stand-in that keeps its publisher clients and started state and sends nothing. Only the members the app calls.
package com.comscore;

public final class PublisherConfiguration {

    private final String publisherId;

    PublisherConfiguration(String publisherId) {
        this.publisherId = publisherId;
    }

    public static final class Builder {
        private String publisherId;

        public Builder publisherId(String id) {
            publisherId = id;
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(publisherId);
        }
    }
}
