/*
 * Protocol-buffer style message with two fields: an int version (field 1) and a byte-string
 * keyValue (field 2). A single DEFAULT_INSTANCE is registered in the static block and serves as
 * the prototype for builders and parsing. dynamicMethod answers the base class's requests by
 * ordinal, supplying the schema, new instances, builders, the default instance and a lazily
 * created shared parser.
 */
package app.core;

public final class VersionedKeyValue extends ProtoMessageBase {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile ProtoParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE = new VersionedKeyValue();
    private int version_;
    /**
     * Starts as an empty byte string, not null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        ProtoMessageBase.registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }

    /**
     * The static mutators write the fields directly. This one puts version back to 0, its default.
     */
    public static void clearVersion(VersionedKeyValue versionedKeyValue) {
        versionedKeyValue.version_ = 0;
    }

    public static PersistentMapBuilder newBuilder() {
        return (PersistentMapBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKeyValue(VersionedKeyValue versionedKeyValue, ArrayByteString byteString) {
        // getClass() throws a NullPointerException if the message is null, before anything is
        // stored.
        versionedKeyValue.getClass();
        versionedKeyValue.keyValue_ = byteString;
    }

    public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return (VersionedKeyValue) ProtoMessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final ByteString getKeyValue() {
        return keyValue_;
    }

    public final int getVersion() {
        return version_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (ComposerUtils.methodOrdinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Field names are looked up reflectively by the message schema.
                    Object[] fields = {"version_", "keyValue_"};
                    VersionedKeyValue defaultInstance = DEFAULT_INSTANCE;
                    // The names are listed in the same order as field numbers 1 and 2.
                    return new ProtoMessageInfo(defaultInstance, "", fields);
                }
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new PersistentMapBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Double-checked locking: the volatile read skips the lock once a parser
                    // exists. The second read under the class lock ensures only one parser is
                    // created and published.
                    ProtoParser parser = PARSER;
                    if (parser == null) {
                        synchronized (VersionedKeyValue.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ProtoDefaultParser();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                // Ordinals outside 0 to 6 are rejected.
                throw new UnsupportedOperationException();
        }
    }
}
