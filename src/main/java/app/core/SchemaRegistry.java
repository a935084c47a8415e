/*
 * Caches one MessageSchema per message class and builds it on first request. getSchema checks that
 * the class is a supported message type, reads its raw info and picks a builder from three tests:
 * whether the class extends MapNode, the raw info flags and its syntax. DEFAULT gives every caller
 * one shared cache.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT;
    /**
     * Keyed by message class and filled lazily by getSchema; safe for concurrent lookups.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final AppHub schemaFactory = new AppHub(3);

    static {
        SchemaRegistry schemaRegistry = new SchemaRegistry();
        DEFAULT = schemaRegistry;
    }

    public final MessageSchema getSchema(Class cls) {
        ByteArrayCharset.checkNotNull(cls, "messageType");
        ConcurrentHashMap concurrentHashMap = this.schemaCache;
        MessageSchema messageSchema = (MessageSchema) concurrentHashMap.get(cls);
        if (messageSchema == null) {
            AppHub appHub = this.schemaFactory;
            appHub.getClass();
            Class baseClass = ProtoPlatform.generatedBaseClass;
            // A class that is not a MapNode passes only when the generated base class is null or
            // the class extends it; otherwise IllegalArgumentException is thrown.
            if (!MapNode.class.isAssignableFrom(cls)) {
                Class cls2 = ProtoPlatform.generatedBaseClass;
                if (cls2 != null && !cls2.isAssignableFrom(cls)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                }
            }
            RawMessageInfo rawInfo = ((Keyset) appHub.delegate).getRawInfo(cls);
            // Flag bit 2 selects a ProtoSchema wrapping the default instance instead of a schema
            // built by SchemaBuilder.
            if ((rawInfo.flags & 2) == 2) {
                if (MapNode.class.isAssignableFrom(cls)) {
                    messageSchema = new ProtoSchema(ProtoPlatform.modernFactory, ProtoRuntime.modern, rawInfo.defaultInstance);
                } else {
                    FactoryHandle liteFactory = ProtoPlatform.liteFactory;
                    RuntimeHandle liteRuntime = ProtoRuntime.lite;
                    // The lite paths need the lite runtime loaded; when it is null,
                    // IllegalStateException is thrown.
                    if (liteRuntime == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    messageSchema = new ProtoSchema(liteFactory, liteRuntime, rawInfo.defaultInstance);
                }
            } else if (MapNode.class.isAssignableFrom(cls)) {
                // Syntax 1 passes a runtime to the builder and any other syntax passes null; for
                // example, a MapNode class gets ProtoRuntime.modern with syntax 1 and null
                // otherwise.
                if (rawInfo.getSyntax() == 1) {
                    messageSchema = SchemaBuilder.build(rawInfo, SchemaConfig.defaultConfig, MemoryAccessor.safeAccessor, ProtoPlatform.modernFactory, ProtoRuntime.modern, ExtensionSchemas.fullExtensions);
                } else {
                    messageSchema = SchemaBuilder.build(rawInfo, SchemaConfig.defaultConfig, MemoryAccessor.safeAccessor, ProtoPlatform.modernFactory, null, ExtensionSchemas.fullExtensions);
                }
            } else if (rawInfo.getSyntax() == 1) {
                EmptyMarker config = SchemaConfig.emptyMarker;
                ListFieldMerger accessor = MemoryAccessor.unsafeAccessor;
                FactoryHandle factory = ProtoPlatform.liteFactory;
                RuntimeHandle runtime = ProtoRuntime.lite;
                if (runtime == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                messageSchema = SchemaBuilder.build(rawInfo, config, accessor, factory, runtime, ExtensionSchemas.liteExtensions);
            } else {
                messageSchema = SchemaBuilder.build(rawInfo, SchemaConfig.emptyMarker, MemoryAccessor.unsafeAccessor, ProtoPlatform.legacyFactory, null, ExtensionSchemas.liteExtensions);
            }
            // If another thread stored a schema for this class first, that one is kept and
            // returned, so every caller ends up with the same instance even when two threads build
            // at once.
            MessageSchema messageSchema2 = (MessageSchema) concurrentHashMap.putIfAbsent(cls, messageSchema);
            messageSchema = messageSchema2 != null ? messageSchema2 : messageSchema;
        }
        return messageSchema;
    }
}
