/*
 * Encodes a structure's elements by passing each value, with its descriptor and index, to the set
 * callback. Shorts, longs, chars, bytes, floats, ints, booleans and strings pass through
 * unchanged, while doubles first go through the inherited encodeDoubleValue. Nested serializable
 * values are encoded by a fresh ElementEncoder that shares encodeDefaults and the root value, and
 * its result is what reaches set. c runs the end callback, and writeTypeDiscriminator forwards to
 * setPolymorphicType.
 */
package json.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import coroutines.h0_2;

public class ElementWriterEncoder extends AbstractEncoder implements jq.d_2 {
    /**
     * Passed on to every nested ElementEncoder and returned by z for each element.
     */
    public final boolean encodeDefaults;
    /**
     * Runs once each time c is called.
     */
    public final hp.a_2<h0_2> end;
    /**
     * Receives the discriminator and the type name from writeTypeDiscriminator.
     */
    public final hp.p_2<String, String, h0_2> setPolymorphicType;
    /**
     * Receives the descriptor, the index and the encoded value on every element write, including
     * null from e.
     */
    public final hp.q_2<SerialDescriptor, Integer, Object, h0_2> set;
    public final nq.c_2 serializersModule;

    public ElementWriterEncoder(boolean encodeDefaults, Object positiveInfinity, hp.a_2<h0_2> end, hp.p_2<? super String, ? super String, h0_2> setPolymorphicType, hp.q_2<? super SerialDescriptor, ? super Integer, Object, h0_2> set) {
        super(positiveInfinity);
        this.encodeDefaults = encodeDefaults;
        this.end = end;
        this.setPolymorphicType = (hp.p_2<String, String, h0_2>) setPolymorphicType;
        this.set = (hp.q_2<SerialDescriptor, Integer, Object, h0_2>) set;
        this.serializersModule = nq.f_2.a();
    }

    // Constructor with default arguments; the mask marks which of end and setPolymorphicType take their no-op default
    public ElementWriterEncoder(boolean encodeDefaults, Object positiveInfinity, hp.a_2 end, hp.p_2 setPolymorphicType, hp.q_2 set, int mask, ip.j_2 marker) {
        // With mask 12 both callbacks become no-ops, with mask 4 only end does, and with mask 0
        // both are kept as given; set is always taken as passed.
        this(encodeDefaults, positiveInfinity, (mask & 4) != 0 ? NoOpEndAction.INSTANCE : end, (mask & 8) != 0 ? NoOpPairAction.INSTANCE : setPolymorphicType, set);
    }

    @Override
    public void B(SerialDescriptor descriptor, int index, short value) {
        this.set.invoke(descriptor, index, value);
    }

    @Override
    public void C(SerialDescriptor descriptor, int index, double value) {
        // This is the only primitive path that transforms its value before set; floats at s go in
        // untouched.
        this.set.invoke(descriptor, index, this.encodeDoubleValue(value));
    }

    @Override
    public <T> void D(SerialDescriptor descriptor, int index, gq.j_2<? super T> serializer, T value) {
        // No null check here, unlike e, so the serializer always runs on the value.
        ElementEncoder encoder = new ElementEncoder(this.encodeDefaults, this.getRootValue());
        encoder.i(serializer, value);
        this.set.invoke(descriptor, index, encoder.getResult());
    }

    @Override
    public void E(SerialDescriptor descriptor, int index, long value) {
        this.set.invoke(descriptor, index, value);
    }

    public final void writeTypeDiscriminator(String discriminator, String type) {
        this.setPolymorphicType.invoke(discriminator, type);
    }

    @Override
    public void c(SerialDescriptor descriptor) {
        this.end.invoke();
    }

    @Override
    public <T> void e(SerialDescriptor descriptor, int index, gq.j_2<? super T> serializer, T value) {
        Object encoded;
        // A null value skips the nested encoder entirely and reaches set as null, so the
        // serializer is never called with null.
        if (value == null) {
            encoded = null;
        } else {
            ElementEncoder encoder = new ElementEncoder(this.encodeDefaults, this.getRootValue());
            encoder.i(serializer, value);
            encoded = encoder.getResult();
        }

        this.set.invoke(descriptor, index, encoded);
    }

    @Override
    public Encoder f(SerialDescriptor descriptor, int index) {
        // A new encoder is made for each call and shares encodeDefaults and the root value; this
        // method itself calls nothing on set.
        return new ElementEncoder(this.encodeDefaults, this.getRootValue());
    }

    @Override
    public void n(SerialDescriptor descriptor, int index, char value) {
        this.set.invoke(descriptor, index, value);
    }

    @Override
    public void p(SerialDescriptor descriptor, int index, byte value) {
        this.set.invoke(descriptor, index, value);
    }

    @Override
    public void s(SerialDescriptor descriptor, int index, float value) {
        this.set.invoke(descriptor, index, value);
    }

    @Override
    public void w(SerialDescriptor descriptor, int index, int value) {
        this.set.invoke(descriptor, index, value);
    }

    @Override
    public void x(SerialDescriptor descriptor, int index, boolean value) {
        this.set.invoke(descriptor, index, value);
    }

    @Override
    public void y(SerialDescriptor descriptor, int index, String value) {
        this.set.invoke(descriptor, index, value);
    }

    @Override
    public boolean z(SerialDescriptor descriptor, int index) {
        // Same answer for every descriptor and index, fixed at construction.
        return this.encodeDefaults;
    }
}
