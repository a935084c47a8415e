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

    constructor(registry: SerializationRegistry) {
        // Each registry map is copied into a new HashMap, so later register calls change only
        // these copies. The slot roles are fixed: first holds key serializers, second key parsers,
        // third parameters serializers and fourth parameters parsers, and each register function
        // depends on this.
        first = HashMap(registry.keySerializerMap)
        second = HashMap(registry.keyParserMap)
        third = HashMap(registry.parametersSerializerMap)
        fourth = HashMap(registry.parametersParserMap)
    }

    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: KeyParser) {
        // The index pairs the target serialization class with the parser's object identifier, so
        // two parsers with the same identifier compete for one entry.
        val index = ParserIndex(ProtoKeySerialization::class.java, parser.objectIdentifier)
        val parsers = second as HashMap<ParserIndex, KeyParser>
        // Registering a parser equal to the one already stored does nothing. A non-equal one
        // throws, and equality is checked in both directions, so an equals that holds only one way
        // still fails.
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as KeyParser
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
        } else {
            parsers[index] = parser
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: KeySerializer) {
        // The serializer index pairs the key class with the serialization class, so only one
        // serializer is allowed per key class. A duplicate is accepted only if equal in both
        // directions.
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
        // Works like key parser registration but with the parameters serialization class and the
        // fourth slot, so key and parameters parsers never collide.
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
        // Works like key serializer registration but keyed on the parameters class and stored in
        // the third slot.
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

    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: KeysetKey, asPrimary: Boolean) {
        // Here the second slot holds the map from prefix to entries, and a null there is treated
        // as already built, so nothing more can be added.
        if (second as ConcurrentHashMap<*, *>? == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        // Either primitive may be null, but not both.
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        // Keys of any other status are rejected before anything is parsed or stored.
        if (key.status != KeyStatusType.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val primitives = second as ConcurrentHashMap<PrimitivePrefix, List<PrimitiveEntry>>
        val keyId = key.keyId
        // A RAW key carries no ID requirement, and every other output prefix type requires its own
        // key ID.
        val idRequirement = if (key.outputPrefixType == OutputPrefixType.RAW) null else keyId
        // The key data is parsed through the global registry, with fallback, and the parsed key is
        // stored in the entry. A parse failure stops the call before anything is stored.
        val parsedKey = MutableSerializationRegistry.globalInstance.parseKeyWithLegacyFallback(
            ProtoKeySerialization.create(
                key.keyData.typeUrl,
                key.keyData.value,
                key.keyData.keyMaterialType,
                key.outputPrefixType,
                idRequirement,
            ),
        )
        // The 5-byte identifiers are a marker byte followed by the key ID in big-endian order. For
        // example, ID 0x01020304 gives 01 01 02 03 04 for ordinal 1 and 00 01 02 03 04 for
        // ordinals 2 and 4. Ordinal 3 uses the RAW prefix, and ordinal 0 or any other value
        // throws.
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
        // The first put stores a one-entry list. If the prefix already had a list, it is replaced
        // by the old entries plus this one, so keys sharing a prefix keep their insertion order.
        val entries = ArrayList<PrimitiveEntry>()
        entries.add(entry)
        // The map key wraps a copy of the identifier, so later writes to the entry's array cannot
        // change the key.
        val prefix = PrimitivePrefix(entry.identifier?.copyOf())
        // Both list forms are unmodifiable, so readers of the map cannot change a stored list.
        val existing = primitives.put(prefix, Collections.unmodifiableList(entries))
        if (existing != null) {
            val merged = ArrayList<PrimitiveEntry>()
            merged.addAll(existing)
            merged.add(entry)
            primitives[prefix] = Collections.unmodifiableList(merged)
        }
        // The third slot holds the single primary entry. A second primary request throws, and by
        // then its entry is already in the prefix map.
        if (asPrimary) {
            if (third as PrimitiveEntry? != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            third = entry
        }
    }

    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): HmacParameters {
        // All four slots must be set: first is the key size, second the tag size, third the hash
        // type and fourth the variant. The first one found missing names itself in the exception.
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
        // Key sizes below 16 bytes are rejected with InvalidAlgorithmParameterException, unlike
        // the other checks.
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", first as Int?),
            )
        }
        val tagSize = second as Int
        val hashType = third as HmacSetting
        // The tag must be at least 10 bytes and at most the per-hash limit below: 20, 28, 32, 48
        // or 64. For example, SHA256 with tag 32 passes and with tag 33 throws.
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
            // Any hash type other than the five handled here throws.
            if (hashType !== HmacSetting.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize),
                )
            }
        }
        // The constructor takes its arguments in this order: key size, tag size, variant, then
        // hash type.
        return HmacParameters(first as Int, second as Int, fourth as HmacSetting, third as HmacSetting)
    }

// Members of McpRepository moved unchanged from it later: copies of other libraries' classes under R8's names.
// constructor(store, factory, defaultExtras) and getViewModel are androidx.lifecycle's ViewModelProviderImpl
// (ViewModelFactory is ViewModelProvider.Factory, Marker its lock); constructor(typeface, metadataList) is
// androidx.emoji2's MetadataRepo (MetadataList, EmojiMetadata and MetadataNode are its flatbuffer list, TypefaceEmojiRasterizer
// and Node); constructor(animations), constructor(spec) and the get*Nanos/getEndVelocity overrides are
// androidx.compose.animation.core's VectorizedFloatAnimationSpec; dispatchCancel and dispatchToView are Compose UI's
// PointerInteropFilter dispatch (DispatchState its DispatchToViewState); buildImageLoader is coil's ImageLoader.Builder.build.
// The real emoji2, lifecycle, Compose and coil libraries (on the class path) serve them.

    constructor(store: ViewModelStore, factory: ViewModelFactory, defaultExtras: CreationExtras) {
        // First holds the store, second the factory and third the default extras. Fourth is the
        // object getViewModel locks on, so every lookup and creation through this instance is
        // serialized.
        first = store
        second = factory
        third = defaultExtras
        fourth = Marker(12)
    }

    /**
     * Fourth holds the typeface, first the metadata list and third the root node of the lookup
     * tree that the loop below fills.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        fourth = typeface
        first = metadataList
        third = MetadataNode(1024)
        // Field offset 6 of the table locates the entry vector. An offset of 0 means the field is
        // absent and the length is 0. Otherwise the stored relative offset is added to the field
        // position to reach the vector, whose first int is its length.
        val listOffset = metadataList.offset(6)
        val arrayLength: Int
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            arrayLength = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            arrayLength = 0
        }
        // Two chars per entry, so entry i writes its codepoint at 2i. For example, entry 3 with
        // codepoint 0x1F600 fills slots 6 and 7 with a surrogate pair, while a BMP codepoint fills
        // only slot 6.
        second = CharArray(arrayLength * 2)
        // The same length is read again and used as the loop count, so each entry gets exactly one
        // char pair.
        val countOffset = metadataList.offset(6)
        val count: Int
        if (countOffset != 0) {
            val vectorPosition = countOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = EmojiMetadata(this, index)
            val item = metadata.metadataItem()
            val idOffset = item.offset(4)
            // Field offset 4 holds the id, and an absent field gives codepoint 0.
            val codepoint = if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0
            Character.toChars(codepoint, second as CharArray, index * 2)
            // An entry with no codepoints throws and aborts the whole construction. Otherwise it
            // is added to the tree under codepoint indices 0 through length - 1.
            if (metadata.codepointsLength() <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }
            (third as MetadataNode).put(metadata, 0, metadata.codepointsLength() - 1)
        }
    }

    /**
     * First holds the per-dimension animations. Second, third and fourth start null and are later
     * filled with reusable result vectors.
     */
    constructor(animations: Animations) {
        first = animations
    }

    constructor(spec: FloatAnimationSpec) : this(Animations(2, spec))

    fun dispatchCancel(event: PointerEvent) {
        // A cancel is sent only while dispatching, with final argument true, whereas
        // dispatchToView passes false. Either way the state ends as NotDispatching.
        if (second as DispatchState? == DispatchState.Dispatching) {
            // Coordinates must be set before any dispatch. localToRoot(0L) gives this node's
            // origin in root coordinates.
            val coordinates = first as LayoutCoordinates? ?: throw IllegalStateException("layoutCoordinates not set")
            toMotionEventScope(event, coordinates.localToRoot(0L), TouchDispatcher(22, fourth as PointerInteropFilter), true)
        }
        second = DispatchState.NotDispatching
    }

    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): Long {
        // The result is the longest per-dimension duration, and 0 for a zero-size vector. For
        // example, dimensions lasting 100 ms and 300 ms give the 300 ms value in nanoseconds.
        val size = initialValue.size()
        var duration = 0L
        for (index in 0 until size) {
            duration = maxOf(
                duration,
                (first as Animations).get(index)
                    .getDurationNanos(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)),
            )
        }
        return duration
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        // The value vector is created once from the first initial value and then reused. Each call
        // overwrites and returns the same object, so callers that keep a result must copy it.
        if (second == null) {
            second = initialValue.newVector()
        }
        val valueVector = second as AnimationVector
        val size = valueVector.size()
        for (index in 0 until size) {
            valueVector.update(
                (first as Animations).get(index).getValueFromNanos(
                    playTimeNanos,
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index),
                ),
                index,
            )
        }
        return valueVector
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        // The velocity vector is cached in the third slot with the same reuse rule: each call
        // overwrites the previously returned vector.
        if (third == null) {
            third = initialVelocity.newVector()
        }
        val velocityVector = third as AnimationVector
        val size = velocityVector.size()
        for (index in 0 until size) {
            velocityVector.update(
                (first as Animations).get(index).getVelocityFromNanos(
                    playTimeNanos,
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index),
                ),
                index,
            )
        }
        return velocityVector
    }

    fun buildImageLoader(): ImageLoaderImpl {
        // The memory and disk caches are lazy, so their initializers, which receive this instance,
        // run only on first use.
        val memoryCache = lazy(ImageLoaderInitializer(this, 0))
        val diskCache = lazy(ImageLoaderInitializer(this, 1))
        val callFactory = lazy(DefaultInitializer(3))
        // With no registry set, an empty one built from five empty lists is used. Context,
        // defaults and options must already be set, since a null fails the casts below.
        val components = third as ComponentRegistry?
            ?: ComponentRegistry(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
        val options = fourth as LoaderOptions
        val context = first as Context
        val defaults = second as RequestOptions
        return ImageLoaderImpl(context, defaults, memoryCache, diskCache, callFactory, components, options)
    }

    fun dispatchToView(event: PointerEvent, consume: Boolean) {
        val changes = event.changes
        // If any change is already consumed, a cancel is sent instead and nothing is forwarded.
        for (index in 0 until changes.size) {
            if (changes[index].isConsumed()) {
                dispatchCancel(event)
                return
            }
        }
        val coordinates = first as LayoutCoordinates? ?: throw IllegalStateException("layoutCoordinates not set")
        val filter = fourth as PointerInteropFilter
        // The state is read after this call, so it reflects whatever the call left in the second
        // slot, and the callback receives this object.
        toMotionEventScope(event, coordinates.localToRoot(0L), TouchStateUpdater(this, 23, filter), false)
        if (second as DispatchState? == DispatchState.Dispatching) {
            // Only while dispatching are all changes consumed, when requested. Movement
            // consumption is then suppressed unless the filter disallows intercept.
            if (consume) {
                for (index in 0 until changes.size) {
                    changes[index].consume()
                }
            }
            val internalEvent = event.internalPointerEvent
            if (internalEvent != null) {
                internalEvent.suppressMovementConsumption = !filter.disallowIntercept
            }
        }
    }

    override fun getEndVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        // The end-velocity vector lives in the fourth slot and, like the other result vectors, is
        // reused and overwritten on each call.
        if (fourth == null) {
            fourth = initialVelocity.newVector()
        }
        val endVelocityVector = fourth as AnimationVector
        val size = endVelocityVector.size()
        for (index in 0 until size) {
            endVelocityVector.update(
                (first as Animations).get(index)
                    .getEndVelocity(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)),
                index,
            )
        }
        return endVelocityVector
    }

    fun getViewModel(modelClass: KClass<out ViewModel>, key: String): ViewModel {
        var viewModel: ViewModel?
        synchronized(fourth as Marker) {
            val store = first as ViewModelStore
            viewModel = store.map[key]
            // An existing model of the requested class is returned. If the factory supports
            // requery, it is told about that model first.
            if (modelClass.isInstance(viewModel)) {
                val factory = second as ViewModelFactory
                if (factory is OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
            } else {
                // The extras are copied from the defaults and given this key, so the defaults
                // themselves are never changed.
                val extras = MutableCreationExtras(third as CreationExtras)
                extras.map[ViewModelKeys.VIEW_MODEL_KEY] = key
                val factory = second as ViewModelFactory
                // If the factory lacks the newer create method, the call falls back to the
                // class-plus-extras form and then to the class-only form.
                viewModel = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                // A key that held a model of another class has that old model cleared once the new
                // one replaces it.
                val previous = (first as ViewModelStore).map.put(key, viewModel!!)
                previous?.clear()
            }
        }
        return viewModel!!
    }
