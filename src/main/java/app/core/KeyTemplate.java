/*
 * Message type built on MapNode with two int fields, keySize_ and version_. The static block
 * creates and registers a single default instance, and newBuilder, parseFrom and several
 * dynamicMethod cases all work from it. dynamicMethod maps an operation number from
 * ComposerUtils.getMethodToInvoke to an object: a fixed byte, field-name info, a fresh instance, a
 * builder, the default instance or a lazily made parser.
 */
package app.core;

public final class KeyTemplate extends MapNode {
    private static final KeyTemplate DEFAULT_INSTANCE;

    /**
     * Volatile, so a parser published by one thread is seen fully built by other threads.
     */
    private static volatile ProtoParser PARSER = null;

    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    public static KeyTemplateBuilder newBuilder() {
        return (KeyTemplateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyTemplate parseFrom(ByteSequence input, ExtensionRegistryHolder extensionRegistry) throws InvalidProtocolException {
        return (KeyTemplate) MapNode.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        KeyTemplate defaultInstance = new KeyTemplate();
        DEFAULT_INSTANCE = defaultInstance;
        MapNode.registerDefaultInstance(KeyTemplate.class, defaultInstance);
    }

    public final int getKeySize() {
        return keySize_;
    }

    /**
     * Writes the field directly without any check, so any int, including a negative one, is
     * stored.
     */
    public static void setKeySize(KeyTemplate template, int value) {
        template.keySize_ = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (ComposerUtils.getMethodToInvoke(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Field names are listed in the same order as field numbers 2 and 3.
                Object[] objects = new Object[] {
                        "keySize_",
                        "version_",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new KeyTemplate();
            case 4:
                return new KeyTemplateBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the second read inside the lock stops two threads that
                // both saw null from each creating a parser.
                ProtoParser p = PARSER;
                if (p == null) {
                    synchronized (KeyTemplate.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new ProtoLazyParser();
                            PARSER = p;
                        }
                    }
                }
                return p;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
