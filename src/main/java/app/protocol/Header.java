/*
 * Holds a name, a byte content and a kind stored as its number, as a ProtoBase message with one
 * shared registered default instance. Static setters write fields directly on a given object and
 * getters read them. dynamicMethod answers the ProtoBase operation codes with a marker byte,
 * message info, a new instance, a builder or the default.
 */
package app.protocol;

public final class Header extends ProtoBase implements ProtoMessageOrBuilder {

    private static final Header defaultInstance = new Header();

    private String name = "";
    private ByteBlob content = ByteBlob.EMPTY;
    /**
     * The raw number is stored, so a value with no matching Kind is kept and is only mapped when
     * read.
     */
    private int kindNumber;

    static {
        // Registration runs when the class loads, so the default exists before newBuilder can use
        // it.
        ProtoBase.registerDefaultInstance(Header.class, defaultInstance);
    }

    public static void setName(Header obj, String value) {
        obj.name = value;
    }

    public static void setContent(Header obj, ByteBlob value) {
        obj.content = value;
    }

    public static void setKind(Header obj, Kind value) {
        obj.kindNumber = value.getNumber();
    }

    public static HeaderBuilder newBuilder() {
        return (HeaderBuilder)defaultInstance.createBuilder();
    }

    public static Header getDefaultInstance() {
        return defaultInstance;
    }

    public static Header getDefaultInstanceAlt() {
        return defaultInstance;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final Object dynamicMethod(int op, Object arg1, Object arg2) {
        switch (op) {
            case 1:
                return (byte)1;
            case 3:
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 4:
                return new Header();
            case 5:
                return new HeaderBuilder(null);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final Kind getKind() {
        int number = this.kindNumber;
        Kind tmp = Kind.forNumber(number);
        // A stored number with no matching constant reads as UNRECOGNIZED, so callers never
        // receive null.
        if (tmp == null) {
            return Kind.UNRECOGNIZED;
        }
        return tmp;
    }

    public final ByteBlob getContent() {
        return this.content;
    }
}
