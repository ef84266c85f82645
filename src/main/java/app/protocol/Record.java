/*
 * Wraps a single Info message as a ProtoBase message with one registered default instance. setInfo
 * stores a non-null Info, getInfo falls back to Info's default when none is set, and dynamicMethod
 * serves the ProtoBase operation codes.
 */
package app.protocol;

public final class Record extends ProtoBase implements ProtoMessageOrBuilder {

    private static final Record defaultInstance = new Record();

    private Info info;

    static {
        registerDefaultInstance(Record.class, defaultInstance);
    }

    public static RecordBuilder newBuilder() {
        return (RecordBuilder)defaultInstance.createBuilder();
    }

    public static Record getDefaultInstance() {
        return defaultInstance;
    }

    public static Record getDefaultRecord() {
        return defaultInstance;
    }

    public static void setInfo(Record record, Info info) {
        // Because null is rejected, a null info field can only mean it was never set.
        if (info == null) {
            throw new NullPointerException();
        }
        record.info = info;
    }

    @Override
    public final Object dynamicMethod(int op, Object arg1, Object arg2) {
        switch (op) {
            case 1:
                return (byte)1;
            case 3:
                return newMessageInfo(defaultInstance, "", new Object[]{""});
            case 4:
                return new Record();
            case 5:
                return new RecordBuilder(null);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final Info getInfo() {
        // Unset info reads as Info's shared default, so callers need no null check.
        if (info == null) {
            return Info.getDefaultInstance();
        }
        return info;
    }
}
