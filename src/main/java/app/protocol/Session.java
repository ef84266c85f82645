/*
 * Groups a revision number, an HpkePublicKey detail and a Request2 meta as a ProtoBase message
 * with one registered default instance. Setters write straight into a given Session and reject
 * null for the two message fields. parseFrom decodes bytes against the shared default, and the
 * message getters return their type's default when a field is unset.
 */
package app.protocol;

public final class Session extends ProtoBase implements ProtoMessageOrBuilder {
    private static final Session defaultInstance = new Session();
    private HpkePublicKey detail;
    private Request2 meta;
    private int revision;

    static {
        ProtoBase.registerDefaultInstance(Session.class, defaultInstance);
    }

    public static void setRevision(Session session, int value) {
        session.revision = value;
    }

    public static void setDetail(Session session, HpkePublicKey value) {
        // getClass() throws NullPointerException for a null key before the field is touched.
        value.getClass();
        session.detail = value;
    }

    public static void setMeta(Session session, Request2 value) {
        value.getClass();
        session.meta = value;
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) defaultInstance.createBuilder();
    }

    public static Session getDefaultInstance() {
        return defaultInstance;
    }

    public static Session parseFrom(ByteBlob byteBlob, ExtensionRegistry extensionRegistry) throws ProtoParseException {
        return (Session) ProtoBase.parseFrom(defaultInstance, byteBlob, extensionRegistry);
    }

    public final Request2 getMeta() {
        Request2 request2 = this.meta;
        return request2 == null ? Request2.getDefaultInstanceAlt() : request2;
    }

    @Override
    public final Object dynamicMethod(int op, Object arg1, Object arg2) {
        // Codes are shifted down by one: op 1 reaches case 0 and returns the marker byte, op 3
        // reaches case 2 for message info, and op 6 reaches case 5 for the default. Op 2 shares
        // the default branch and returns null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return ProtoBase.newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new Session();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return defaultInstance;
        }
    }

    public final int getRevision() {
        return this.revision;
    }

    public final HpkePublicKey getDetail() {
        HpkePublicKey hpkePublicKey = this.detail;
        return hpkePublicKey == null ? HpkePublicKey.defaultInstance() : hpkePublicKey;
    }
}
