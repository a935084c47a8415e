/*
 * Protocol-buffer style message that holds a version int, a keyValue byte sequence and a nested
 * ConfigParams. One default instance is created and registered when the class loads. Builders,
 * parsing and the lazily created parser all start from that instance through dynamicMethod. The
 * static setters take the instance to change and mutate its fields directly.
 */
package app.core;

public final class ConfigProto extends MapNode {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final ConfigProto DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    /**
     * Starts as ByteSequence.EMPTY rather than null.
     */
    private ByteSequence keyValue_ = ByteSequence.EMPTY;
    /**
     * Null means unset, and getParams then substitutes ConfigParams' default instance.
     */
    private ConfigParams params_;
    private int version_;

    static {
        ConfigProto defaultInstance = new ConfigProto();
        DEFAULT_INSTANCE = defaultInstance;
        MapNode.registerDefaultInstance(ConfigProto.class, defaultInstance);
    }

    public static void clearVersion(ConfigProto configProto) {
        configProto.version_ = 0;
    }

    public static void setKeyValue(ConfigProto configProto, ArrayByteString value) {
        configProto.keyValue_ = value;
    }

    public static void setParams(ConfigProto configProto, ConfigParams value) {
        // getClass() throws NullPointerException for a null value, which rejects it before the
        // field is set.
        value.getClass();
        configProto.params_ = value;
    }

    public final ByteSequence getKeyValue() {
        return this.keyValue_;
    }

    public final ConfigParams getParams() {
        ConfigParams params = this.params_;
        return params == null ? ConfigParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (ComposerUtils.getMethodToInvoke(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "params_"});
            case 3:
                return new ConfigProto();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                // Double-checked locking: PARSER is volatile, and the second read inside the lock
                // stops two threads from each installing a parser.
                if (protoParser == null) {
                    synchronized (ConfigProto.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new ProtoLazyParser();
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ConfigProto parseFrom(ByteSequence data, ExtensionRegistryHolder extensionRegistryHolder) throws InvalidProtocolException {
        // Parses against DEFAULT_INSTANCE through parsePartialFrom, looking up extensions in the
        // given registry holder.
        return (ConfigProto) MapNode.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistryHolder);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }
}
