/*
 * An immutable message with one optional Interval field, whose getter carries protobuf tag 1. It
 * is assembled through a Builder whose window starts null.
 */
package app.proto.model;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Message holding an optional interval.
 */
public final class Config {
    public final Interval window;
    /**
     * Built from an empty builder when the class loads, so its window is null.
     */
    public static final Config defaultInstance = newBuilder().build();

    public Config(Interval window) {
        this.window = window;
    }

    @Protobuf(tag = 1)
    public Interval getWindow() {
        return window;
    }

    public static final class Builder {
        /**
         * Stays null unless setWindow is called; build passes it through unchanged.
         */
        public Interval window = null;

        public Builder() {
        }

        public Builder setWindow(Interval window) {
            this.window = window;
            return this;
        }

        public Config build() {
            return new Config(window);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
