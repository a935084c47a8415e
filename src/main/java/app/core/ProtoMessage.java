package app.core;

/**
 * Protobuf message without fields.
 */
public final class ProtoMessage extends ProtoMessageBase {
    private static volatile ProtoParser PARSER;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage parseFrom(ProtoByteString bytes, ExtensionRegistry extensions)
            throws InvalidProtocolException {
        return (ProtoMessage) protoParseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    // Answers the protobuf runtime's requests, selected by ordinal.
    @Override
    public final Object dynamicMethod(final int op) {
        switch (ComposerUtils.toOrdinal(op)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\u0000\u0000", null);
            }
            case 3:
                return new ProtoMessage();
            case 4:
                return new BranchNode(DEFAULT_INSTANCE, 0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoLazyParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

}
