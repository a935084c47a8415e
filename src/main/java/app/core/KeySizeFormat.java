/*
 * Defines a message type on ProtoMessageBase with two int fields, key size (field 1) and version
 * (field 2). It follows the same pattern as KeyFormat: a default instance is registered when the
 * class loads, parseFrom and newBuilder start from it, and dispatchMethod answers
 * ProtoMessageBase's numbered requests with the layout, instances, builder or the lazily created
 * parser.
 */
package app.core;

public final class KeySizeFormat extends ProtoMessageBase {
    private static final KeySizeFormat DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private static volatile ProtoParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 2;
    private int keySize_;
    private int version_;
    /**
     * Sets keySize_ to 64 regardless of its current value; a new or parsed message without field 1
     * reads 0 from getKeySize.
     */
    public static void setDefaultKeySize(KeySizeFormat keySizeFormat) {
        keySizeFormat.keySize_ = 64;
    }
    public static PersistentSetNode newBuilder() {
        return (PersistentSetNode) DEFAULT_INSTANCE.createBuilder();
    }
    public static KeySizeFormat parseFrom(ByteSequence data, ExtensionRegistryHolder extensionRegistry) throws InvalidProtocolException {
        return (KeySizeFormat) ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public final int getKeySize() {
        return this.keySize_;
    }
    static {
        // The default instance must exist before parseFrom or newBuilder dereference it; the
        // static initializer runs first.
        KeySizeFormat keySizeFormat = new KeySizeFormat();
        DEFAULT_INSTANCE = keySizeFormat;
        ProtoMessageBase.registerDefaultInstance(KeySizeFormat.class, keySizeFormat);
    }

    /**
     * Case 2 lists keySize_ and version_ in field-number order (1, 2). The builder here is a
     * PersistentSetNode wrapping the default instance, and an unknown index throws
     * UnsupportedOperationException.
     */
    @Override
    public final Object dispatchMethod(int methodToInvoke) {
        switch (SharedHelpers.methodIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeySizeFormat();
            case 4:
                return new PersistentSetNode(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Both reads of the volatile PARSER are needed. The outer read keeps later calls
                // lock-free, and the inner read under the class lock stops a second
                // ProtoLazyParser from being stored.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeySizeFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoLazyParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
