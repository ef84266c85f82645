/*
 * An immutable message holding two long values, start and end, whose getters carry protobuf tags 1
 * and 2. It is built through a Builder whose fields default to 0. Nothing checks how start and end
 * relate, so end may be smaller than start.
 */
package app.proto.model;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Message holding a start and an end value.
 */
public final class Interval {
    public final long start;
    public final long end;
    /**
     * Both start and end are 0.
     */
    public static final Interval defaultInstance = newBuilder().build();

    public Interval(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Protobuf(tag = 1)
    public long getStart() {
        return start;
    }

    @Protobuf(tag = 2)
    public long getEnd() {
        return end;
    }

    public static final class Builder {
        public long start = 0L;
        public long end = 0L;

        public Builder() {
        }

        public Builder setStart(long start) {
            this.start = start;
            return this;
        }

        public Builder setEnd(long end) {
            this.end = end;
            return this;
        }

        public Interval build() {
            return new Interval(start, end);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
