/*
 * Decodes a structure's elements by fetching each raw value with get(descriptor, index) and
 * converting it through JsonValues helpers. Doubles additionally use decodeDoubleFn. Nested values
 * are decoded by a new ElementDecoder wrapping the raw element value and the same decodeDoubleFn.
 * m reports the fixed elementCount, q returns true and p always throws, so this base class must
 * not be asked for a next index; FilteredElementDecoder overrides p and q to allow that.
 */
package json.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public class ValueDecoder implements jq.c_2 {
    public final hp.l_2<Object, Double> decodeDoubleFn;
    /**
     * Fixed at construction and returned by m whatever descriptor is passed.
     */
    public final int elementCount;
    public final hp.p_2<SerialDescriptor, Integer, Object> get;
    public final nq.c_2 serializersModule;

    public ValueDecoder(hp.l_2<Object, Double> decodeDoubleFn, int elementCount, hp.p_2<? super SerialDescriptor, ? super Integer, ? extends Object> get) {
        this.decodeDoubleFn = decodeDoubleFn;
        this.elementCount = elementCount;
        this.get = (hp.p_2<SerialDescriptor, Integer, Object>) get;
        this.serializersModule = nq.f_2.a();
    }

    @Override
    public char B(SerialDescriptor descriptor, int index) {
        return JsonValues.toChar(this.get.invoke(descriptor, index));
    }

    @Override
    public byte C(SerialDescriptor descriptor, int index) {
        return JsonValues.toByte(this.get.invoke(descriptor, index));
    }

    @Override
    public boolean D(SerialDescriptor descriptor, int index) {
        return JsonValues.toBoolean(this.get.invoke(descriptor, index));
    }

    @Override
    public short F(SerialDescriptor descriptor, int index) {
        return JsonValues.toShort(this.get.invoke(descriptor, index));
    }

    @Override
    public double G(SerialDescriptor descriptor, int index) {
        // Only the double conversion receives decodeDoubleFn; float at v uses JsonValues alone.
        return JsonValues.toDouble(this.get.invoke(descriptor, index), this.decodeDoubleFn);
    }

    @Override
    public nq.c_2 a() {
        return this.serializersModule;
    }

    @Override
    public void c(SerialDescriptor descriptor) {
    }

    @Override
    public <T> T f(SerialDescriptor descriptor, int index, gq.b_2<T> deserializer, T previousValue) {
        // Deserializers whose descriptor answers b() true, or elements holding a non-null value, go
        // through z and a nested ElementDecoder. Otherwise the element holds a null value and null
        // is returned.
        return deserializer.getDescriptor().b() || !JsonValues.isNullValue(this.get.invoke(descriptor, index)) ? this.z(descriptor, index, deserializer, previousValue) : null;
    }

    @Override
    public long h(SerialDescriptor descriptor, int index) {
        return JsonValues.toLong(this.get.invoke(descriptor, index));
    }

    @Override
    public int k(SerialDescriptor descriptor, int index) {
        return JsonValues.toInt(this.get.invoke(descriptor, index));
    }

    @Override
    public int m(SerialDescriptor descriptor) {
        return this.elementCount;
    }

    @Override
    public String o(SerialDescriptor descriptor, int index) {
        return JsonValues.toStringValue(this.get.invoke(descriptor, index));
    }

    @Override
    public int p(SerialDescriptor descriptor) {
        // Throws on every call, so subclasses that walk indices must override this.
        throw new vo.p_2(null, 1, null);
    }

    @Override
    public boolean q() {
        return true;
    }

    @Override
    public Decoder s(SerialDescriptor descriptor, int index) {
        // The nested decoder sees only this element's raw value, not the whole source.
        return new ElementDecoder(this.get.invoke(descriptor, index), this.decodeDoubleFn);
    }

    @Override
    public float v(SerialDescriptor descriptor, int index) {
        return JsonValues.toFloat(this.get.invoke(descriptor, index));
    }

    @Override
    public <T> T z(SerialDescriptor descriptor, int index, gq.b_2<T> deserializer, T previousValue) {
        // previousValue is ignored; the result is always built fresh from the raw element value.
        return deserializer.deserialize(new ElementDecoder(this.get.invoke(descriptor, index), this.decodeDoubleFn));
    }
}
