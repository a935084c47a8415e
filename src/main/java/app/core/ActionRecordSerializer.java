/*
 * Converts ActionRecord to and from kotlinx.serialization's structured encoding, using a
 * twelve-element descriptor built once in the static block. serialize writes the elements in index
 * order, and deserialize reads them back either in one fixed order or through an index-driven
 * loop. Both use the same index numbers as the descriptor and childSerializers, so an element's
 * position has to be changed in all four places at once. deserialize records which elements it
 * read in a bit mask and hands that mask to the ActionRecord constructor along with the values.
 */
package app.core;
import android.view.ActionMode;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ActionRecordSerializer implements GeneratedSerializer<ActionRecord> {

    public static final int $stable = 8;

    /**
     * Shared by serialize, deserialize and getDescriptor; its element order fixes the indexes 0 to
     * 11 used everywhere else in this class.
     */
    private static final SerialDescriptor descriptor;

    /**
     * Java runs static initializers in textual order, so INSTANCE is assigned before the static
     * block below passes it to the descriptor; moving this line under the block would hand the
     * descriptor null.
     */
    public static final ActionRecordSerializer INSTANCE = new ActionRecordSerializer();

    static {
        // The 12 is the element count and must match the twelve addElement calls below and the
        // all-bits mask 4095 used in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("a.If0", INSTANCE, 12);
        // The second argument marks an element as optional: only action, mode, ok and at are
        // required, and the rest may be left out of the input.
        pluginGeneratedSerialDescriptor.addElement("action", false);
        pluginGeneratedSerialDescriptor.addElement("mode", false);
        pluginGeneratedSerialDescriptor.addElement("target", true);
        pluginGeneratedSerialDescriptor.addElement("ok", false);
        pluginGeneratedSerialDescriptor.addElement("error", true);
        pluginGeneratedSerialDescriptor.addElement("snapshotRef", true);
        pluginGeneratedSerialDescriptor.addElement("snapshotBeforeRef", true);
        pluginGeneratedSerialDescriptor.addElement("snapshotAfterRef", true);
        pluginGeneratedSerialDescriptor.addElement("screenshotRef", true);
        pluginGeneratedSerialDescriptor.addElement("sessionId", true);
        pluginGeneratedSerialDescriptor.addElement("durationMs", true);
        pluginGeneratedSerialDescriptor.addElement("at", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private ActionRecordSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // One serializer per element in descriptor order. Each optional string and durationMs is
        // wrapped with getNullable, and mode's serializer is taken from
        // ActionRecord.childSerializers at index 1, the same one deserialize and serialize use.
        return new KSerializer[]{StringSerializer.INSTANCE, ActionRecord.childSerializers[1], BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), LongSerializer.INSTANCE};
    }

    /**
     * Reads one structure and builds the record from whichever elements arrive, together with the
     * mask of indexes seen.
     */
    @Override
    public ActionRecord deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        // Only index 1 (mode) uses this array; every other element uses a built-in serializer
        // directly.
        KSerializer[] childSerializers = ActionRecord.childSerializers;
        // action gets no other default, so if element 0 never arrives in the loop branch it stays
        // null and bit 1 of seen stays clear.
        String action = null;
        ActionMode mode;
        String sessionId;
        String target;
        String error;
        String screenshotRef;
        Long durationMs;
        long at;
        String snapshotAfterRef;
        String snapshotBeforeRef;
        String snapshotRef;
        boolean ok;
        // bit mask of the elements that were read
        int seen;
        // When the decoder reports sequential decoding, every element is read once in index order
        // with no index lookups, so all twelve are known to be present.
        if (compositeDecoder.decodeSequentially()) {
            action = compositeDecoder.decodeStringElement(descriptor2, 0);
            mode = compositeDecoder.decodeSerializableElement(descriptor2, 1, (DeserializationStrategy<ActionMode>) childSerializers[1], null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            target = compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
            ok = compositeDecoder.decodeBooleanElement(descriptor2, 3);
            error = compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, null);
            snapshotRef = compositeDecoder.decodeNullableSerializableElement(descriptor2, 5, stringSerializer, null);
            snapshotBeforeRef = compositeDecoder.decodeNullableSerializableElement(descriptor2, 6, stringSerializer, null);
            snapshotAfterRef = compositeDecoder.decodeNullableSerializableElement(descriptor2, 7, stringSerializer, null);
            screenshotRef = compositeDecoder.decodeNullableSerializableElement(descriptor2, 8, stringSerializer, null);
            sessionId = compositeDecoder.decodeNullableSerializableElement(descriptor2, 9, stringSerializer, null);
            durationMs = compositeDecoder.decodeNullableSerializableElement(descriptor2, 10, LongSerializer.INSTANCE, null);
            at = compositeDecoder.decodeLongElement(descriptor2, 11);
            // 4095 is 2^12 - 1, meaning bits 0 through 11 are all set, one bit per element.
            seen = 4095;
        } else {
            // Every optional field starts at null, ok at false and at at 0, so elements missing
            // from the input keep these values and their bits stay clear.
            boolean reading = true;
            target = null;
            error = null;
            snapshotBeforeRef = null;
            durationMs = null;
            sessionId = null;
            screenshotRef = null;
            snapshotAfterRef = null;
            snapshotRef = null;
            seen = 0;
            ok = false;
            at = 0L;
            mode = null;
            while (reading) {
                // Each returned index sets bit 1 << index in seen; for example, index 5 ORs in 32
                // and index 11 ORs in 2048.
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                switch (index) {
                    // -1 is the decoder's done signal: it ends the loop without setting any bit.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        action = compositeDecoder.decodeStringElement(descriptor2, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        // The value read so far is passed as the previous value, so a repeated
                        // element is decoded with the earlier result available instead of from
                        // scratch.
                        mode = compositeDecoder.decodeSerializableElement(descriptor2, 1, (DeserializationStrategy<ActionMode>) childSerializers[1], mode);
                        seen |= 2;
                        continue;
                    case 2:
                        target = compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, target);
                        seen |= 4;
                        continue;
                    case 3:
                        ok = compositeDecoder.decodeBooleanElement(descriptor2, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        error = compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, error);
                        seen |= 16;
                        continue;
                    case 5:
                        snapshotRef = compositeDecoder.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, snapshotRef);
                        seen |= 32;
                        continue;
                    case 6:
                        snapshotBeforeRef = compositeDecoder.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, snapshotBeforeRef);
                        seen |= 64;
                        continue;
                    case 7:
                        snapshotAfterRef = compositeDecoder.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, snapshotAfterRef);
                        seen |= 128;
                        continue;
                    case 8:
                        screenshotRef = compositeDecoder.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, screenshotRef);
                        seen |= 256;
                        continue;
                    case 9:
                        sessionId = compositeDecoder.decodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, sessionId);
                        seen |= 512;
                        continue;
                    case 10:
                        durationMs = compositeDecoder.decodeNullableSerializableElement(descriptor2, 10, LongSerializer.INSTANCE, durationMs);
                        seen |= 1024;
                        continue;
                    case 11:
                        at = compositeDecoder.decodeLongElement(descriptor2, 11);
                        seen |= 2048;
                        continue;
                    // Any index outside 0 to 11 fails the whole decode rather than being skipped.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        // Closes the structure opened by beginStructure; it has to run after all elements have
        // been read.
        compositeDecoder.endStructure(descriptor2);
        // Input with only action, mode, ok and at yields seen = 1 | 2 | 8 | 2048 = 2059; with
        // every element present it yields 4095.
        return new ActionRecord(seen, action, mode, target, ok, error, snapshotRef, snapshotBeforeRef, snapshotAfterRef, screenshotRef, sessionId, durationMs, at);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes action, mode, ok and at unconditionally. Each optional element is written only when
     * it is non-null or when the encoder asks for default values to be written.
     */
    @Override
    public void serialize(Encoder encoder, ActionRecord value) {
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        // Element 0 is written first, and the later elements follow in index order.
        compositeEncoder.encodeStringElement(descriptor2, 0, value.action);
        compositeEncoder.encodeSerializableElement(descriptor2, 1, (SerializationStrategy<ActionMode>) ActionRecord.childSerializers[1], value.mode);
        // optional elements are written only when not null or when defaults are requested
        boolean encodeTarget = compositeEncoder.shouldEncodeElementDefault(descriptor2, 2);
        String target = value.target;
        if (encodeTarget || target != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, target);
        }
        // ok sits between the optional target and error and is always written.
        compositeEncoder.encodeBooleanElement(descriptor2, 3, value.ok);
        // With defaults turned off and error null, index 4 is left out of the output entirely, and
        // reading it back leaves error null.
        boolean encodeError = compositeEncoder.shouldEncodeElementDefault(descriptor2, 4);
        String error = value.error;
        if (encodeError || error != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, error);
        }
        boolean encodeSnapshotRef = compositeEncoder.shouldEncodeElementDefault(descriptor2, 5);
        String snapshotRef = value.snapshotRef;
        if (encodeSnapshotRef || snapshotRef != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, snapshotRef);
        }
        boolean encodeSnapshotBeforeRef = compositeEncoder.shouldEncodeElementDefault(descriptor2, 6);
        String snapshotBeforeRef = value.snapshotBeforeRef;
        if (encodeSnapshotBeforeRef || snapshotBeforeRef != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, snapshotBeforeRef);
        }
        boolean encodeSnapshotAfterRef = compositeEncoder.shouldEncodeElementDefault(descriptor2, 7);
        String snapshotAfterRef = value.snapshotAfterRef;
        if (encodeSnapshotAfterRef || snapshotAfterRef != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, snapshotAfterRef);
        }
        boolean encodeScreenshotRef = compositeEncoder.shouldEncodeElementDefault(descriptor2, 8);
        String screenshotRef = value.screenshotRef;
        if (encodeScreenshotRef || screenshotRef != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, screenshotRef);
        }
        boolean encodeSessionId = compositeEncoder.shouldEncodeElementDefault(descriptor2, 9);
        String sessionId = value.sessionId;
        if (encodeSessionId || sessionId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, sessionId);
        }
        // durationMs follows the same rule as the strings, using the nullable Long serializer.
        boolean encodeDurationMs = compositeEncoder.shouldEncodeElementDefault(descriptor2, 10);
        Long durationMs = value.durationMs;
        if (encodeDurationMs || durationMs != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 10, LongSerializer.INSTANCE, durationMs);
        }
        // at is always written last, and endStructure then closes the structure begun above.
        compositeEncoder.encodeLongElement(descriptor2, 11, value.at);
        compositeEncoder.endStructure(descriptor2);
    }

    /**
     * The serialized type has no type parameters, so this defers to the library's default
     * implementation.
     */
    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
