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
        return kem == 0 ? 1 : kem;
    }

    public static HpkeKdfParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKdf(HpkeKdfParams hpkeKdfParams, int kdf) {
        hpkeKdfParams.kdf_ = kdf;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                return i2 != 4 ? i2 != 5 ? null : DEFAULT_INSTANCE : new HpkeKdfParamsBuilder(null);
            }
            return new HpkeKdfParams();
        }
        return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }

    public final int getKdf() {
        return this.kdf_;
    }
}
