/*
 * A lite protocol message holding public parameters, a private-parameter Record and an int
 * variant. A single default instance is built and registered with ProtoBase when the class loads.
 * The newBuilder and accessor methods all start from that instance. The static setters write the
 * fields of a given instance directly. The getters substitute default instances for unset message
 * fields. dynamicMethod answers the base class's numbered requests, for example a new instance, a
 * new builder, the default instance or message info.
 */
package app.protocol;

public final class EncryptionParams extends ProtoBase implements ProtoMessageOrBuilder {
    private static final EncryptionParams DEFAULT_INSTANCE;
    private HpkePublicParams publicParams_;
    private Record privateParams_;
    private int variant_;

    static {
        EncryptionParams encryptionParams = new EncryptionParams();
        DEFAULT_INSTANCE = encryptionParams;
        // Registration happens in the static initializer, so the default instance exists before
        // any builder or parse can ask for it.
        ProtoBase.registerDefaultInstance(EncryptionParams.class, encryptionParams);
    }

    public static void setPublicParams(EncryptionParams encryptionParams, HpkePublicParams hpkePublicParams) {
        // getClass() serves as a null check: a null argument throws NullPointerException before
        // the field is assigned.
        hpkePublicParams.getClass();
        encryptionParams.publicParams_ = hpkePublicParams;
    }

    public static void setPrivateParams(EncryptionParams encryptionParams, Record record) {
        record.getClass();
        encryptionParams.privateParams_ = record;
    }

    public static void setVariant(EncryptionParams encryptionParams, int variant) {
        // The field stores what ParamsVariant.getNumber returns for the argument, not the raw
        // argument.
        encryptionParams.variant_ = ParamsVariant.getNumber(variant);
    }

    public static EncryptionParamsBuilder newBuilder() {
        // The cast relies on createBuilder returning an EncryptionParamsBuilder for this message.
        return (EncryptionParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EncryptionParams defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Record getPrivateParams() {
        Record record = this.privateParams_;
        // An unset private-params field reads as Record's default instance, so callers never see
        // null from this getter.
        return record == null ? Record.getDefaultInstance() : record;
    }

    public final HpkePublicParams getPublicParams() {
        HpkePublicParams hpkePublicParams = this.publicParams_;
        return hpkePublicParams == null ? HpkePublicParams.getDefaultInstance() : hpkePublicParams;
    }

    // Maps the stored variant to its case number; unrecognized values read as 1.
    public final int getVariantNumber() {
        int variant = this.variant_;
        // The number starts at 3, the result for a stored 1. Trace: a stored 0 gives 2, 2 gives 4,
        // 3 gives 5, and anything else such as 7 falls to 0.
        int number = 3;
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    if (variant != 3) {
                        number = 0;
                    } else {
                        number = 5;
                    }
                } else {
                    number = 4;
                }
            }
        } else {
            number = 2;
        }
        // The value 0 marks the unrecognized case.
        if (number == 0) {
            return 1;
        }
        return number;
    }

    /**
     * Returns the same singleton as defaultInstance().
     */
    public static EncryptionParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The request is shifted down by one. Request 1 yields the byte 1, 3 yields message info,
        // 4 a fresh EncryptionParams, 5 a new builder and 6 the default instance. Request 2 and
        // any other value yield null.
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex != 2) {
            if (methodIndex != 3) {
                return methodIndex != 4 ? methodIndex != 5 ? null : DEFAULT_INSTANCE : new EncryptionParamsBuilder(null);
            }
            return new EncryptionParams();
        }
        return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }
}
