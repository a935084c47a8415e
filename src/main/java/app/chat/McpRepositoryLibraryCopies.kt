/*
 * Members of McpRepository (app/chat/McpRepository.kt, an R8-merged class whose four slots hold different state per
 * role), moved unchanged from it: they are copies of Tink's builders, under R8's names. constructor(registry) and the
 * register* functions are com.google.crypto.tink.internal.SerializationRegistry.Builder (SerializationRegistry, KeyParser,
 * KeySerializer, ParametersParser, ParametersSerializer, ParserIndex, SerializerIndex, ProtoKeySerialization,
 * ProtoParametersSerialization are Tink's internal classes); addPrimitive is com.google.crypto.tink.PrimitiveSet.Builder
 * (KeysetKey is com.google.crypto.tink.proto.Keyset.Key, PrimitiveEntry and PrimitivePrefix PrimitiveSet.Entry and its
 * prefix key); buildHmacParameters is com.google.crypto.tink.mac.HmacParameters.Builder.build (HmacSetting is
 * HmacParameters.HashType and Variant). Nothing in the sources calls them, and the real Tink (tink-android 1.17, on the
 * class path) serves what they stand for, so this file stays out of the build under "copy of a library class".
 */
package app.chat

import com.google.crypto.tink.CryptoFormat
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

// Members of McpRepository (the slots first, second, third and fourth are the class's).

    /**
     * The maps are copied, so registrations made here do not change the registry passed in.
     */
    constructor(registry: SerializationRegistry) {
        first = HashMap(registry.keySerializerMap)
        second = HashMap(registry.keyParserMap)
        third = HashMap(registry.parametersSerializerMap)
        fourth = HashMap(registry.parametersParserMap)
    }

    /**
     * Each key allows one parser. An equal duplicate is ignored and an unequal one throws.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: KeyParser) {
        val index = ParserIndex(ProtoKeySerialization::class.java, parser.objectIdentifier)
        val parsers = second as HashMap<ParserIndex, KeyParser>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as KeyParser
            // Equality is tested both ways round, so an equals that is not symmetric still counts
            // as a conflict. Registering an equal parser again leaves the map as it was.
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
        } else {
            parsers[index] = parser
        }
    }

    /**
     * Same rule as the parsers: an equal duplicate is ignored and an unequal one for the same key
     * class throws.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: KeySerializer) {
        val index = SerializerIndex(serializer.keyClass, ProtoKeySerialization::class.java)
        val serializers = first as HashMap<SerializerIndex, KeySerializer>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as KeySerializer
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $index")
            }
        } else {
            serializers[index] = serializer
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerParametersParser(parser: ParametersParser) {
        val index = ParserIndex(ProtoParametersSerialization::class.java, parser.objectIdentifier)
        val parsers = fourth as HashMap<ParserIndex, ParametersParser>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as ParametersParser
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
        } else {
            parsers[index] = parser
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerParametersSerializer(serializer: ParametersSerializer) {
        val index = SerializerIndex(serializer.parametersClass, ProtoParametersSerialization::class.java)
        val serializers = third as HashMap<SerializerIndex, ParametersSerializer>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as ParametersSerializer
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $index")
            }
        } else {
            serializers[index] = serializer
        }
    }

    /**
     * A null map in the second slot marks the set as already built. Only ENABLED keys are
     * accepted, and at least one primitive form must be given.
     */
    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: KeysetKey, asPrimary: Boolean) {
        if (second as ConcurrentHashMap<*, *>? == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        if (key.status != KeyStatusType.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val primitives = second as ConcurrentHashMap<PrimitivePrefix, List<PrimitiveEntry>>
        val keyId = key.keyId
        // RAW keys carry no id requirement, and every other prefix type is tied to the key id.
        val idRequirement = if (key.outputPrefixType == OutputPrefixType.RAW) null else keyId
        // Parsing runs before any state changes, so a key that fails to parse leaves the map and
        // the primary entry untouched.
        val parsedKey = MutableSerializationRegistry.globalInstance.parseKeyWithLegacyFallback(
            ProtoKeySerialization.create(
                key.keyData.typeUrl,
                key.keyData.value,
                key.keyData.keyMaterialType,
                key.outputPrefixType,
                idRequirement,
            ),
        )
        // Non-raw prefixes are five bytes: one marker byte, then the key id as a big-endian int.
        // For example, key id 1 with marker 0 gives 00 00 00 00 01. Ordinal 0 and unknown ordinals
        // throw.
        val identifier: ByteArray = when (key.outputPrefixType.ordinal) {
            1 -> ByteBuffer.allocate(5).put(1.toByte()).putInt(key.keyId).array()
            2 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
            3 -> CryptoFormat.RAW_PREFIX
            4 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        val entry = PrimitiveEntry(
            fullPrimitive,
            primitive,
            identifier,
            key.status,
            key.outputPrefixType,
            key.keyId,
            key.keyData.typeUrl,
            parsedKey,
        )
        val entries = ArrayList<PrimitiveEntry>()
        entries.add(entry)
        // The map key holds a copy of the identifier, so the entry's own array is not shared with
        // the key.
        val prefix = PrimitivePrefix(entry.identifier?.copyOf())
        // Entries with the same prefix accumulate in insertion order. Each list is unmodifiable
        // and replaced as a whole, never changed in place.
        val existing = primitives.put(prefix, Collections.unmodifiableList(entries))
        if (existing != null) {
            val merged = ArrayList<PrimitiveEntry>()
            merged.addAll(existing)
            merged.add(entry)
            primitives[prefix] = Collections.unmodifiableList(merged)
        }
        // At most one primary entry is allowed, and a second primary request throws.
        if (asPrimary) {
            if (third as PrimitiveEntry? != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            third = entry
        }
    }

    /**
     * All four settings must be set. The key must be at least 16 bytes. The tag must be at least
     * 10 bytes and no longer than the hash output: 20, 28, 32, 48 or 64 bytes for SHA1 through
     * SHA512. For example, SHA256 accepts 32 and rejects 33.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): HmacParameters {
        val keySize = first as Int? ?: throw GeneralSecurityException("key size is not set")
        if (second as Int? == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (third as HmacSetting? == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (fourth as HmacSetting? == null) {
            throw GeneralSecurityException("variant is not set")
        }
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", first as Int?),
            )
        }
        val tagSize = second as Int
        val hashType = third as HmacSetting
        if (tagSize < 10) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize))
        }
        if (hashType === HmacSetting.SHA1) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize),
                )
            }
        } else if (hashType === HmacSetting.SHA224) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize),
                )
            }
        } else if (hashType === HmacSetting.SHA256) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize),
                )
            }
        } else if (hashType === HmacSetting.SHA384) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize),
                )
            }
        } else {
            if (hashType !== HmacSetting.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize),
                )
            }
        }
        // The constructor takes the variant before the hash type, which is the reverse of their
        // slot order.
        return HmacParameters(first as Int, second as Int, fourth as HmacSetting, third as HmacSetting)
    }
