/*
 * A lite protocol message with two ints, kem and kdf, using the same singleton default instance
 * and numbered dynamicMethod dispatch as the other messages here. The kem value is normalized
 * through HpkeKem when written and again when read; kdf is stored and returned as given.
 */
package app.protocol;

public final class HpkeKdfParams extends ProtoBase implements ProtoMessageOrBuilder {
    private static final HpkeKdfParams DEFAULT_INSTANCE;
    private int kdf_;
    private int kem_;

    static {
        HpkeKdfParams hpkeKdfParams = new HpkeKdfParams();
        DEFAULT_INSTANCE = hpkeKdfParams;
        ProtoBase.registerDefaultInstance(HpkeKdfParams.class, hpkeKdfParams);
    }

    public static void setKem(HpkeKdfParams hpkeKdfParams, int kem) {
        // The stored value is what HpkeKem.getNumber returns, not the raw argument.
        hpkeKdfParams.kem_ = HpkeKem.getNumber(kem);
    }

    public static HpkeKdfParamsBuilder newBuilder() {
        return (HpkeKdfParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HpkeKdfParams defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getKemId() {
        int kem = HpkeKem.forNumber(this.kem_);
        // When forNumber yields 0, the getter reports 1 instead, so this never returns 0.
        return kem == 0 ? 1 : kem;
    }

    public static HpkeKdfParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKdf(HpkeKdfParams hpkeKdfParams, int kdf) {
        // Unlike setKem, the value is stored raw with no mapping.
        hpkeKdfParams.kdf_ = kdf;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The dispatch matches EncryptionParams: 1 gives the byte 1, 3 message info, 4 a new
        // instance, 5 a builder, 6 the default instance, and anything else null.
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex != 2) {
            if (methodIndex != 3) {
                return methodIndex != 4 ? methodIndex != 5 ? null : DEFAULT_INSTANCE : new HpkeKdfParamsBuilder(null);
            }
            return new HpkeKdfParams();
        }
        return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }

    public final int getKdf() {
        return this.kdf_;
    }
}
