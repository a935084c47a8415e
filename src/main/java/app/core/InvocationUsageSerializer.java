/*
 * Converts UsageLedgerRecord values to and from kotlinx.serialization formats through the
 * GeneratedSerializer interface, over 31 named elements indexed 0 to 30. One descriptor, built
 * once in the static initializer, fixes each element's name, its position and whether it is
 * optional. childSerializers, deserialize and serialize all address elements by those same
 * positions, so every change must be made in all four places at once. Decoding either reads every
 * element in order or loops over whatever indices the format reports, recording each one seen in a
 * bit mask that goes to the record's constructor. Encoding always writes the six required elements
 * and writes optional ones only when they differ from their default or the format asks for
 * defaults.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Exposed as the singleton INSTANCE; the class keeps no per-call state, and every method works
 * from the static descriptor.
 */
public final class InvocationUsageSerializer implements GeneratedSerializer {
    /**
     * Assigned once in the static block and returned by getDescriptor for every encode and decode
     * call.
     */
    private static final SerialDescriptor descriptor;
    /**
     * Static initializers run in source order, so this line creates INSTANCE before the static
     * block passes it to the descriptor constructor; moving the block above this line would hand
     * the descriptor null.
     */
    public static final InvocationUsageSerializer INSTANCE = new InvocationUsageSerializer();
    public static final int STABLE = 8;

    /**
     * Private, so INSTANCE is the only way to obtain this serializer.
     */
    private InvocationUsageSerializer() {
    }

    static {
        // The third argument, 31, is the element count and must equal the number of addElement
        // calls below, because indices 0 to 30 are used throughout the class; passing INSTANCE
        // links the descriptor back to this serializer.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("a.gI1", INSTANCE, 31);
        // Elements are numbered by call order: this call is index 0 and priceOverflow is index 30.
        // The boolean marks an element optional; false marks invocationId, createdAt, status,
        // source, modelId and modelDisplayName as required, and serialize writes exactly these six
        // without any default check.
        serialDescriptor.addElement("invocationId", false);
        serialDescriptor.addElement("createdAt", false);
        serialDescriptor.addElement("settledAt", true);
        serialDescriptor.addElement("status", false);
        serialDescriptor.addElement("source", false);
        serialDescriptor.addElement("roomId", true);
        serialDescriptor.addElement("roomName", true);
        serialDescriptor.addElement("taskId", true);
        serialDescriptor.addElement("botId", true);
        serialDescriptor.addElement("sessionId", true);
        serialDescriptor.addElement("messageId", true);
        serialDescriptor.addElement("providerInstanceId", true);
        serialDescriptor.addElement("providerType", true);
        serialDescriptor.addElement("modelId", false);
        serialDescriptor.addElement("modelDisplayName", false);
        serialDescriptor.addElement("priceKey", true);
        serialDescriptor.addElement("catalogVersion", true);
        serialDescriptor.addElement("inputTokens", true);
        serialDescriptor.addElement("outputTokens", true);
        serialDescriptor.addElement("cacheCreationTokens", true);
        serialDescriptor.addElement("cacheReadTokens", true);
        serialDescriptor.addElement("reasoningTokens", true);
        serialDescriptor.addElement("tokenStatus", true);
        serialDescriptor.addElement("priceStatus", true);
        serialDescriptor.addElement("inputPriceMicrosPerMTok", true);
        serialDescriptor.addElement("outputPriceMicrosPerMTok", true);
        serialDescriptor.addElement("cacheReadPriceMicrosPerMTok", true);
        serialDescriptor.addElement("cacheWritePriceMicrosPerMTok", true);
        serialDescriptor.addElement("costMicros", true);
        serialDescriptor.addElement("estimatedMicros", true);
        serialDescriptor.addElement("priceOverflow", true);
        // Assigned only after all 31 elements are added, so getDescriptor returns the finished
        // descriptor.
        descriptor = serialDescriptor;
    }

    /**
     * Array position i holds the serializer for element i, so this order must match the addElement
     * calls exactly. settledAt, the eight room, task, bot, session, message and provider fields,
     * priceKey, catalogVersion, reasoningTokens and the four price-per-MTok fields are wrapped
     * with getNullable. tokenStatus and priceStatus are optional but plain strings.
     */
    @Override
    public KSerializer<?>[] childSerializers() {
        // One instance of each primitive serializer is reused for every element of that type in
        // the array.
        StringSerializer string = StringSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{
                string,
                longSerializer,
                BuiltinSerializersKt.getNullable(longSerializer),
                string,
                string,
                BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string),
                string,
                string,
                BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string),
                intSerializer,
                intSerializer,
                intSerializer,
                intSerializer,
                BuiltinSerializersKt.getNullable(intSerializer),
                string,
                string,
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(intSerializer),
                BuiltinSerializersKt.getNullable(intSerializer),
                longSerializer,
                longSerializer,
                intSerializer
        };
    }

    /**
     * The record has no type parameters, so the interface's default implementation is used.
     */
    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Builds a UsageLedgerRecord from either of two decoding paths chosen by the decoder, then
     * passes every value plus a presence mask to the record's constructor.
     */
    @Override
    public UsageLedgerRecord deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        // Each return path calls endStructure on this decoder before building the record, pairing
        // it with this beginStructure.
        CompositeDecoder cd = decoder.beginStructure(desc);
        // Sequential decoding reads every element in order, so all fields are marked as present.
        if (cd.decodeSequentially()) {
            // Positional reads: each call's index must be the one the format delivers next, so
            // this sequence follows the descriptor order from 0 to 30 without gaps.
            String invocationId = cd.decodeStringElement(desc, 0);
            long createdAt = cd.decodeLongElement(desc, 1);
            // Nullable elements are read with decodeNullableSerializableElement and a null
            // previous value, since nothing has been read for them yet on this path.
            Long settledAt = cd.decodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, null);
            String status = cd.decodeStringElement(desc, 3);
            String source = cd.decodeStringElement(desc, 4);
            StringSerializer string = StringSerializer.INSTANCE;
            String roomId = cd.decodeNullableSerializableElement(desc, 5, string, null);
            String roomName = cd.decodeNullableSerializableElement(desc, 6, string, null);
            String taskId = cd.decodeNullableSerializableElement(desc, 7, string, null);
            String botId = cd.decodeNullableSerializableElement(desc, 8, string, null);
            String sessionId = cd.decodeNullableSerializableElement(desc, 9, string, null);
            String messageId = cd.decodeNullableSerializableElement(desc, 10, string, null);
            String providerInstanceId = cd.decodeNullableSerializableElement(desc, 11, string, null);
            String providerType = cd.decodeNullableSerializableElement(desc, 12, string, null);
            String modelId = cd.decodeStringElement(desc, 13);
            String modelDisplayName = cd.decodeStringElement(desc, 14);
            String priceKey = cd.decodeNullableSerializableElement(desc, 15, string, null);
            String catalogVersion = cd.decodeNullableSerializableElement(desc, 16, string, null);
            int inputTokens = cd.decodeIntElement(desc, 17);
            int outputTokens = cd.decodeIntElement(desc, 18);
            int cacheCreationTokens = cd.decodeIntElement(desc, 19);
            int cacheReadTokens = cd.decodeIntElement(desc, 20);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            Integer reasoningTokens = cd.decodeNullableSerializableElement(desc, 21, intSerializer, null);
            String tokenStatus = cd.decodeStringElement(desc, 22);
            String priceStatus = cd.decodeStringElement(desc, 23);
            Integer inputPriceMicrosPerMTok = cd.decodeNullableSerializableElement(desc, 24, intSerializer, null);
            Integer outputPriceMicrosPerMTok = cd.decodeNullableSerializableElement(desc, 25, intSerializer, null);
            Integer cacheReadPriceMicrosPerMTok = cd.decodeNullableSerializableElement(desc, 26, intSerializer, null);
            Integer cacheWritePriceMicrosPerMTok = cd.decodeNullableSerializableElement(desc, 27, intSerializer, null);
            long costMicros = cd.decodeLongElement(desc, 28);
            long estimatedMicros = cd.decodeLongElement(desc, 29);
            int priceOverflow = cd.decodeIntElement(desc, 30);
            // Runs only after element 30 has been read and closes the structure opened at the
            // start of the method.
            cd.endStructure(desc);
            // Integer.MAX_VALUE is 2^31 - 1, whose low 31 bits are all set, giving one set bit for
            // each element index from 0 to 30.
            return new UsageLedgerRecord(
                    Integer.MAX_VALUE,
                    invocationId,
                    createdAt,
                    settledAt,
                    status,
                    source,
                    roomId,
                    roomName,
                    taskId,
                    botId,
                    sessionId,
                    messageId,
                    providerInstanceId,
                    providerType,
                    modelId,
                    modelDisplayName,
                    priceKey,
                    catalogVersion,
                    inputTokens,
                    outputTokens,
                    cacheCreationTokens,
                    cacheReadTokens,
                    reasoningTokens,
                    tokenStatus,
                    priceStatus,
                    inputPriceMicrosPerMTok,
                    outputPriceMicrosPerMTok,
                    cacheReadPriceMicrosPerMTok,
                    cacheWritePriceMicrosPerMTok,
                    costMicros,
                    estimatedMicros,
                    priceOverflow
            );
        }
        // Fallbacks for elements the input leaves out. Reference fields start null and numbers
        // start at zero, and any value the loop does not overwrite reaches the constructor
        // unchanged, with its mask bit clear.
        String invocationId = null;
        long createdAt = 0;
        Long settledAt = null;
        String status = null;
        String source = null;
        String roomId = null;
        String roomName = null;
        String taskId = null;
        String botId = null;
        String sessionId = null;
        String messageId = null;
        String providerInstanceId = null;
        String providerType = null;
        String modelId = null;
        String modelDisplayName = null;
        String priceKey = null;
        String catalogVersion = null;
        int inputTokens = 0;
        int outputTokens = 0;
        int cacheCreationTokens = 0;
        int cacheReadTokens = 0;
        Integer reasoningTokens = null;
        // serialize treats "missing" as this element's default, but the local here starts at null.
        // An input without element 22 therefore hands null to the constructor, with bit 4194304 (1
        // << 22) clear in the mask.
        String tokenStatus = null;
        String priceStatus = null;
        Integer inputPriceMicrosPerMTok = null;
        Integer outputPriceMicrosPerMTok = null;
        Integer cacheReadPriceMicrosPerMTok = null;
        Integer cacheWritePriceMicrosPerMTok = null;
        long costMicros = 0;
        long estimatedMicros = 0;
        int priceOverflow = 0;
        // One bit per element index, recording which elements were present in the input.
        int bitMask = 0;
        // Loops until the decoder signals that the structure has no more elements, so elements may
        // arrive in any order and any subset.
        boolean running = true;
        while (running) {
            // Returns the index of the next element present in the input, in whatever order the
            // format stores them; -1 means no elements remain.
            int index = cd.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    invocationId = cd.decodeStringElement(desc, 0);
                    // Each case sets bit 1 << index: index 0 sets 1, index 17 sets 131072 and
                    // index 30 sets 1073741824. If an element appears twice, its local is
                    // overwritten and the same bit is set again.
                    bitMask |= 1;
                    break;
                case 1:
                    createdAt = cd.decodeLongElement(desc, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    // The current local is passed as the previous value, so when an element
                    // repeats, the decoder receives what was read for it before.
                    settledAt = cd.decodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, settledAt);
                    bitMask |= 4;
                    break;
                case 3:
                    status = cd.decodeStringElement(desc, 3);
                    bitMask |= 8;
                    break;
                case 4:
                    source = cd.decodeStringElement(desc, 4);
                    bitMask |= 16;
                    break;
                case 5:
                    roomId = cd.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, roomId);
                    bitMask |= 32;
                    break;
                case 6:
                    roomName = cd.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, roomName);
                    bitMask |= 64;
                    break;
                case 7:
                    taskId = cd.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, taskId);
                    bitMask |= 128;
                    break;
                case 8:
                    botId = cd.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, botId);
                    bitMask |= 256;
                    break;
                case 9:
                    sessionId = cd.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, sessionId);
                    bitMask |= 512;
                    break;
                case 10:
                    messageId = cd.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, messageId);
                    bitMask |= 1024;
                    break;
                case 11:
                    providerInstanceId = cd.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, providerInstanceId);
                    bitMask |= 2048;
                    break;
                case 12:
                    providerType = cd.decodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, providerType);
                    bitMask |= 4096;
                    break;
                case 13:
                    modelId = cd.decodeStringElement(desc, 13);
                    bitMask |= 8192;
                    break;
                case 14:
                    modelDisplayName = cd.decodeStringElement(desc, 14);
                    bitMask |= 16384;
                    break;
                case 15:
                    priceKey = cd.decodeNullableSerializableElement(desc, 15, StringSerializer.INSTANCE, priceKey);
                    bitMask |= 32768;
                    break;
                case 16:
                    catalogVersion = cd.decodeNullableSerializableElement(desc, 16, StringSerializer.INSTANCE, catalogVersion);
                    bitMask |= 65536;
                    break;
                case 17:
                    inputTokens = cd.decodeIntElement(desc, 17);
                    bitMask |= 131072;
                    break;
                case 18:
                    outputTokens = cd.decodeIntElement(desc, 18);
                    bitMask |= 262144;
                    break;
                case 19:
                    cacheCreationTokens = cd.decodeIntElement(desc, 19);
                    bitMask |= 524288;
                    break;
                case 20:
                    cacheReadTokens = cd.decodeIntElement(desc, 20);
                    bitMask |= 1048576;
                    break;
                case 21:
                    reasoningTokens = cd.decodeNullableSerializableElement(desc, 21, IntSerializer.INSTANCE, reasoningTokens);
                    bitMask |= 2097152;
                    break;
                case 22:
                    tokenStatus = cd.decodeStringElement(desc, 22);
                    bitMask |= 4194304;
                    break;
                case 23:
                    priceStatus = cd.decodeStringElement(desc, 23);
                    bitMask |= 8388608;
                    break;
                case 24:
                    inputPriceMicrosPerMTok = cd.decodeNullableSerializableElement(desc, 24, IntSerializer.INSTANCE, inputPriceMicrosPerMTok);
                    bitMask |= 16777216;
                    break;
                case 25:
                    outputPriceMicrosPerMTok = cd.decodeNullableSerializableElement(desc, 25, IntSerializer.INSTANCE, outputPriceMicrosPerMTok);
                    bitMask |= 33554432;
                    break;
                case 26:
                    cacheReadPriceMicrosPerMTok = cd.decodeNullableSerializableElement(desc, 26, IntSerializer.INSTANCE, cacheReadPriceMicrosPerMTok);
                    bitMask |= 67108864;
                    break;
                case 27:
                    cacheWritePriceMicrosPerMTok = cd.decodeNullableSerializableElement(desc, 27, IntSerializer.INSTANCE, cacheWritePriceMicrosPerMTok);
                    bitMask |= 134217728;
                    break;
                case 28:
                    costMicros = cd.decodeLongElement(desc, 28);
                    bitMask |= 268435456;
                    break;
                case 29:
                    estimatedMicros = cd.decodeLongElement(desc, 29);
                    bitMask |= 536870912;
                    break;
                case 30:
                    priceOverflow = cd.decodeIntElement(desc, 30);
                    bitMask |= 1073741824;
                    break;
                // Any index outside 0 to 30 stops decoding with an UnknownFieldException that
                // carries the offending index.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Reached only after the loop has seen -1, closing the structure before the record is
        // built.
        cd.endStructure(desc);
        // The mask, not the local values, tells the constructor which elements were actually read.
        // An input holding only the six required elements gives 1 + 2 + 8 + 16 + 8192 + 16384 =
        // 24603.
        return new UsageLedgerRecord(
                bitMask,
                invocationId,
                createdAt,
                settledAt,
                status,
                source,
                roomId,
                roomName,
                taskId,
                botId,
                sessionId,
                messageId,
                providerInstanceId,
                providerType,
                modelId,
                modelDisplayName,
                priceKey,
                catalogVersion,
                inputTokens,
                outputTokens,
                cacheCreationTokens,
                cacheReadTokens,
                reasoningTokens,
                tokenStatus,
                priceStatus,
                inputPriceMicrosPerMTok,
                outputPriceMicrosPerMTok,
                cacheReadPriceMicrosPerMTok,
                cacheWritePriceMicrosPerMTok,
                costMicros,
                estimatedMicros,
                priceOverflow
        );
    }

    /**
     * Returns the shared descriptor built in the static block; both deserialize and serialize
     * fetch it through this method.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes the record's fields in element order 0 to 30 inside one structure, using the same
     * indices as the descriptor and childSerializers.
     */
    public void serialize(Encoder encoder, UsageLedgerRecord value) {
        SerialDescriptor desc = getDescriptor();
        // Every element write below goes through this composite encoder, and endStructure closes
        // it at the end of the method.
        CompositeEncoder output = encoder.beginStructure(desc);
        // Required elements are written with no default check, so they appear in the output for
        // every record.
        output.encodeStringElement(desc, 0, value.invocationId);
        output.encodeLongElement(desc, 1, value.createdAt);
        // Optional elements are skipped when they hold their default, null here, unless
        // shouldEncodeElementDefault asks for defaults. A format that omits defaults writes no
        // settledAt for a record whose settledAt is null, and the decoder then keeps its null
        // fallback.
        if (output.shouldEncodeElementDefault(desc, 2) || value.settledAt != null) {
            output.encodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, value.settledAt);
        }
        output.encodeStringElement(desc, 3, value.status);
        output.encodeStringElement(desc, 4, value.source);
        if (output.shouldEncodeElementDefault(desc, 5) || value.roomId != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.roomId);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.roomName != null) {
            output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.roomName);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.taskId != null) {
            output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.taskId);
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.botId != null) {
            output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, value.botId);
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.sessionId != null) {
            output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, value.sessionId);
        }
        if (output.shouldEncodeElementDefault(desc, 10) || value.messageId != null) {
            output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, value.messageId);
        }
        if (output.shouldEncodeElementDefault(desc, 11) || value.providerInstanceId != null) {
            output.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, value.providerInstanceId);
        }
        if (output.shouldEncodeElementDefault(desc, 12) || value.providerType != null) {
            output.encodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, value.providerType);
        }
        output.encodeStringElement(desc, 13, value.modelId);
        output.encodeStringElement(desc, 14, value.modelDisplayName);
        if (output.shouldEncodeElementDefault(desc, 15) || value.priceKey != null) {
            output.encodeNullableSerializableElement(desc, 15, StringSerializer.INSTANCE, value.priceKey);
        }
        if (output.shouldEncodeElementDefault(desc, 16) || value.catalogVersion != null) {
            output.encodeNullableSerializableElement(desc, 16, StringSerializer.INSTANCE, value.catalogVersion);
        }
        // The token counters default to 0. An inputTokens of 0 is skipped under default-omitting
        // formats, while 5 is written. When read back, the missing element leaves the decoder's
        // local at 0.
        if (output.shouldEncodeElementDefault(desc, 17) || value.inputTokens != 0) {
            output.encodeIntElement(desc, 17, value.inputTokens);
        }
        if (output.shouldEncodeElementDefault(desc, 18) || value.outputTokens != 0) {
            output.encodeIntElement(desc, 18, value.outputTokens);
        }
        if (output.shouldEncodeElementDefault(desc, 19) || value.cacheCreationTokens != 0) {
            output.encodeIntElement(desc, 19, value.cacheCreationTokens);
        }
        if (output.shouldEncodeElementDefault(desc, 20) || value.cacheReadTokens != 0) {
            output.encodeIntElement(desc, 20, value.cacheReadTokens);
        }
        if (output.shouldEncodeElementDefault(desc, 21) || value.reasoningTokens != null) {
            output.encodeNullableSerializableElement(desc, 21, IntSerializer.INSTANCE, value.reasoningTokens);
        }
        // String defaults are checked with AppUtilsKt2.objectsEqual: a tokenStatus equal to
        // "missing" is left out, and any other value is written.
        if (output.shouldEncodeElementDefault(desc, 22) || !AppUtilsKt2.objectsEqual(value.tokenStatus, "missing")) {
            output.encodeStringElement(desc, 22, value.tokenStatus);
        }
        // The same rule applies to priceStatus, whose default here is "unknown_price".
        if (output.shouldEncodeElementDefault(desc, 23) || !AppUtilsKt2.objectsEqual(value.priceStatus, "unknown_price")) {
            output.encodeStringElement(desc, 23, value.priceStatus);
        }
        if (output.shouldEncodeElementDefault(desc, 24) || value.inputPriceMicrosPerMTok != null) {
            output.encodeNullableSerializableElement(desc, 24, IntSerializer.INSTANCE, value.inputPriceMicrosPerMTok);
        }
        if (output.shouldEncodeElementDefault(desc, 25) || value.outputPriceMicrosPerMTok != null) {
            output.encodeNullableSerializableElement(desc, 25, IntSerializer.INSTANCE, value.outputPriceMicrosPerMTok);
        }
        if (output.shouldEncodeElementDefault(desc, 26) || value.cacheReadPriceMicrosPerMTok != null) {
            output.encodeNullableSerializableElement(desc, 26, IntSerializer.INSTANCE, value.cacheReadPriceMicrosPerMTok);
        }
        if (output.shouldEncodeElementDefault(desc, 27) || value.cacheWritePriceMicrosPerMTok != null) {
            output.encodeNullableSerializableElement(desc, 27, IntSerializer.INSTANCE, value.cacheWritePriceMicrosPerMTok);
        }
        // costMicros and estimatedMicros are longs with default 0, and priceOverflow below is an
        // int with the same default, so zero values are omitted unless defaults are requested.
        if (output.shouldEncodeElementDefault(desc, 28) || value.costMicros != 0) {
            output.encodeLongElement(desc, 28, value.costMicros);
        }
        if (output.shouldEncodeElementDefault(desc, 29) || value.estimatedMicros != 0) {
            output.encodeLongElement(desc, 29, value.estimatedMicros);
        }
        if (output.shouldEncodeElementDefault(desc, 30) || value.priceOverflow != 0) {
            output.encodeIntElement(desc, 30, value.priceOverflow);
        }
        // Closes the structure. Elements skipped above leave nothing in the output, so a reader
        // gets the deserializer's fallbacks for them, with their mask bits clear.
        output.endStructure(desc);
    }

    /**
     * Untyped bridge for the interface: it casts to UsageLedgerRecord, so passing any other type
     * throws ClassCastException before anything is encoded.
     */
    @Override
    public void serialize(Encoder encoder, Object o) {
        serialize(encoder, (UsageLedgerRecord) o);
    }
}
