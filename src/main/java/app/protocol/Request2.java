/*
 * Carries HpkeKdfParams options, a byte payload and an integer flags value as a ProtoBase message
 * with a registered default instance. Static helpers change a given instance, and parseFrom
 * decodes bytes through ProtoBase starting from the shared default. Getters return a default in
 * place of unset options, and Session keeps one of these as its meta field.
 */
package app.protocol;

public final class Request2 extends ProtoBase implements ProtoMessageOrBuilder {

    private static final Request2 defaultInstance = new Request2();

    private HpkeKdfParams options;
    /**
     * Data starts as ByteBlob.EMPTY rather than null until setData is called.
     */
    private ByteBlob data = ByteBlob.EMPTY;
    private int flags;

    static {
        ProtoBase.registerDefaultInstance(Request2.class, defaultInstance);
    }

    public static void clearFlags(Request2 request, int value) {
        request.flags = 0;
    }

    public static void setOptions(Request2 request, HpkeKdfParams value) {
        // getClass() throws NullPointerException on a null argument, so options is never set to
        // null here.
        value.getClass();
        request.options = value;
    }

    public static void setData(Request2 request, ByteBlob value) {
        request.data = value;
    }

    public static MetaBuilder newBuilder() {
        return (MetaBuilder)defaultInstance.createBuilder();
    }

    public static Request2 getDefaultInstance() {
        return defaultInstance;
    }

    public static Request2 getDefaultInstanceAlt() {
        return defaultInstance;
    }

    public static Request2 parseFrom(ByteBlob input, ExtensionRegistry extensionRegistry) throws ProtoParseException {
        return (Request2) ProtoBase.parseFrom(defaultInstance, input, extensionRegistry);
    }

    public final HpkeKdfParams getOptions() {
        // Unset options read as the HpkeKdfParams default instead of null.
        if (this.options == null) {
            return HpkeKdfParams.defaultInstance();
        }
        return this.options;
    }

    public final ByteBlob getData() {
        return this.data;
    }

    @Override
    public final Object dynamicMethod(int op, Object arg1, Object arg2) {
        switch (op) {
            case 1:
                return (byte)1;
            case 3:
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 4:
                return new Request2();
            case 5:
                return new MetaBuilder(null);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final int getFlags() {
        return this.flags;
    }
}
