/*
 * A lite protocol message for a public key, with an int version, HpkeParams and the key's bytes as
 * a ByteBlob. A registered singleton default instance backs newBuilder and the accessors.
 * parseFrom decodes serialized bytes against that instance. Static setters write a given
 * instance's fields, and the getters fall back to defaults for unset parameters.
 */
package app.protocol;

public final class HpkePublicKey extends ProtoBase implements ProtoMessageOrBuilder {
    private static final HpkePublicKey DEFAULT_INSTANCE;
    private int version_;
    private HpkeParams params_;
    /**
     * The key bytes start as ByteBlob.EMPTY, so a fresh message reads empty bytes rather than
     * null.
     */
    private ByteBlob keyBytes_ = ByteBlob.EMPTY;

    static {
        HpkePublicKey hpkePublicKey = new HpkePublicKey();
        DEFAULT_INSTANCE = hpkePublicKey;
        ProtoBase.registerDefaultInstance(HpkePublicKey.class, hpkePublicKey);
    }

    public static void clearVersion(HpkePublicKey hpkePublicKey, int version) {
        // The int argument is never read, so the version always becomes 0.
        hpkePublicKey.version_ = 0;
    }

    public static void setParams(HpkePublicKey hpkePublicKey, HpkeParams hpkeParams) {
        // A null parameters argument throws NullPointerException here, before assignment.
        hpkeParams.getClass();
        hpkePublicKey.params_ = hpkeParams;
    }

    public static void setKeyBytes(HpkePublicKey hpkePublicKey, ByteBlob byteBlob) {
        hpkePublicKey.keyBytes_ = byteBlob;
    }

    public static HpkePublicKeyBuilder newBuilder() {
        return (HpkePublicKeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HpkePublicKey defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final HpkeParams getParams() {
        HpkeParams hpkeParams = this.params_;
        // Unset parameters read as HpkeParams' default instance.
        return hpkeParams == null ? HpkeParams.getDefaultInstance() : hpkeParams;
    }

    public final ByteBlob getKeyBytes() {
        return this.keyBytes_;
    }

    public static HpkePublicKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Same numbered dispatch as the other messages: 1, 3, 4, 5 and 6 give the byte 1, message
        // info, a new instance, a builder and the default instance.
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex != 2) {
            if (methodIndex != 3) {
                return methodIndex != 4 ? methodIndex != 5 ? null : DEFAULT_INSTANCE : new HpkePublicKeyBuilder(null);
            }
            return new HpkePublicKey();
        }
        return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }

    public static HpkePublicKey parseFrom(ByteBlob byteBlob, ExtensionRegistry extensionRegistry) throws ProtoParseException {
        // Decodes against the default instance. Malformed input surfaces as ProtoParseException,
        // and the result is cast to this type.
        return (HpkePublicKey) ProtoBase.parseMessage(DEFAULT_INSTANCE, byteBlob, extensionRegistry);
    }

    public final int getVersion() {
        return this.version_;
    }
}
