/*
 * Defines a serializable message type on ProtoMessageBase with two fields: an int key size (field
 * 1) and a nested ConfigParams (field 2). The static block creates and registers the shared
 * default instance. parseFrom, newBuilder and dispatchMethod all start from that instance.
 * ProtoMessageBase calls dispatchMethod with a request number and gets back, by index, the field
 * layout, a fresh instance, a builder, the default instance or the shared parser. The static
 * setters write fields directly on the message they are given.
 */
package app.core;

public final class KeyFormat extends ProtoMessageBase {
    private static final KeyFormat DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private static volatile ProtoParser PARSER = null;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private int keySize_;
    private ConfigParams params_;
    /**
     * The getClass() call throws NullPointerException when keyFormat is null, before any write.
     * configParams is stored as given, and a null value makes getParams fall back to the default
     * instance.
     */
    public static void setParams(KeyFormat keyFormat, ConfigParams configParams) {
        keyFormat.getClass();
        keyFormat.params_ = configParams;
    }
    public static KeyFormat parseFrom(ByteSequence data, ExtensionRegistryHolder extensionRegistry) throws InvalidProtocolException {
        return (KeyFormat) ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Overwrites keySize_ with 32 whatever it held before. A fresh or parsed message keeps 0
     * unless this is called.
     */
    public static void setDefaultKeySize(KeyFormat keyFormat) {
        keyFormat.keySize_ = 32;
    }
    public static PersistentMapNode newBuilder() {
        return (PersistentMapNode) DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * Never returns null: an unset params_ reads as ConfigParams.getDefaultInstance().
     */
    public final ConfigParams getParams() {
        ConfigParams configParams = this.params_;
        return configParams == null ? ConfigParams.getDefaultInstance() : configParams;
    }
    public final int getKeySize() {
        return this.keySize_;
    }
    static {
        // This must run before parseFrom or newBuilder, because both read DEFAULT_INSTANCE; the
        // class initializer guarantees that order.
        KeyFormat keyFormat = new KeyFormat();
        DEFAULT_INSTANCE = keyFormat;
        ProtoMessageBase.registerDefaultInstance(KeyFormat.class, keyFormat);
    }

    /**
     * The switch runs on the index that SharedHelpers.methodIndex derives from the request. Case 2
     * hands ProtoMessageInfo the field names in field-number order (keySize_ = 1, params_ = 2)
     * with an empty info string. Any index outside 0 to 6 throws UnsupportedOperationException.
     */
    @Override
    public final Object dispatchMethod(int methodToInvoke) {
        switch (SharedHelpers.methodIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "params_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new PersistentMapNode(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is double-checked locking. The volatile PARSER is read once without the
                // lock and again inside it, so two racing threads store only one ProtoLazyParser,
                // and later calls skip the lock.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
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
