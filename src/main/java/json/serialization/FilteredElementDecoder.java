/*
 * Extends ValueDecoder so that p walks element indices upward from where it last stopped. It
 * returns the first index that passes the descriptor check or the containsKey lookup, and -1 when
 * none remain.
 */
package json.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class FilteredElementDecoder extends ValueDecoder {
    /**
     * One past the last index returned, so the next scan resumes there. With three elements and
     * index 1 skipped, calls return 0, then 2, then -1.
     */
    public int decodedCount;
    public final hp.l_2<String, Boolean> containsKey;

    public FilteredElementDecoder(hp.l_2<Object, Double> decodeDoubleFn, int elementCount, hp.l_2<? super String, Boolean> containsKey, hp.p_2<? super SerialDescriptor, ? super Integer, ? extends Object> get) {
        super(decodeDoubleFn, elementCount, get);
        this.containsKey = (hp.l_2<String, Boolean>) containsKey;
    }

    @Override
    public int p(SerialDescriptor descriptor) {
        // Next element that is required or present in the source; absent optional elements are skipped
        int count = descriptor.e();
        for (int index = this.decodedCount; index < count; index++) {
            if (!descriptor.k(index) || this.containsKey.invoke(descriptor.f(index)).booleanValue()) {
                this.decodedCount = index + 1;
                return index;
            }
        }

        return -1;
    }

    @Override
    public boolean q() {
        // Overrides the base class's true.
        return false;
    }
}
