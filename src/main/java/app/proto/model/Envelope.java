/*
 * An immutable top-level message combining a Span, a list of Sections, a Config and a label. It is
 * assembled through a mutable Builder, and encode turns a finished instance into bytes by handing
 * it to m_2.a. The getters are tagged 1 to 4 with the d_2 annotation.
 */
package app.proto.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import x9.m_2;

/**
 * Message holding a span, a list of sections, an optional config and a label.
 */
public final class Envelope {
    public final Span span;
    public final List<Section> items;
    public final Config config;
    public final String label;
    /**
     * Has a null span and config, no items and an empty label.
     */
    public static final Envelope defaultInstance = newBuilder().build();

    public Envelope(Span span, List<Section> items, Config config, String label) {
        this.span = span;
        this.items = items;
        this.config = config;
        this.label = label;
    }

    @eh.d_2(tag = 1)
    public Span getSpan() {
        return span;
    }

    @eh.d_2(tag = 2)
    public List<Section> getItems() {
        return items;
    }

    @eh.d_2(tag = 3)
    public Config getConfig() {
        return config;
    }

    @eh.d_2(tag = 4)
    public String getLabel() {
        return label;
    }

    public static final class Builder {
        public Span span = null;
        /**
         * build wraps this same list in an unmodifiable view instead of copying it. Items added to
         * the builder after build therefore also appear in envelopes already built from it.
         */
        public List<Section> items = new ArrayList<>();
        public Config config = null;
        /**
         * The label defaults to empty while span and config default to null, so readers of an
         * Envelope must handle null for those two.
         */
        public String label = "";

        public Builder() {
        }

        public Builder setSpan(Span span) {
            this.span = span;
            return this;
        }

        public Builder setConfig(Config config) {
            this.config = config;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addItems(Section value) {
            items.add(value);
            return this;
        }

        public Envelope build() {
            return new Envelope(span, Collections.unmodifiableList(items), config, label);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public byte[] encode() {
        return m_2.a(this);
    }
}
