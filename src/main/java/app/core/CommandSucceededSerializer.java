/*
 * kotlinx.serialization serializer for CommandSucceededCriterion, a structure of two elements: a
 * required string cmd at index 0 and an optional boolean required at index 1. deserialize reads
 * the elements either sequentially or by element index, records which ones it saw in a bitmask,
 * and passes mask, cmd and required to the CommandSucceededCriterion constructor. serialize always
 * writes cmd and writes required only under the rule given at that call. Both directions share the
 * descriptor built once in the static block.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CommandSucceededSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is initialized before the static block runs, so the descriptor receives a non-null
     * serializer.
     */
    public static final CommandSucceededSerializer INSTANCE = new CommandSucceededSerializer();
    private static final SerialDescriptor descriptor;
    public static final int $stable = 8;

    private CommandSucceededSerializer() {
    }

    @Override
    public final CommandSucceededCriterion deserialize(final Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        final SerialDescriptor descriptor = CommandSucceededSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // i collects one bit per decoded element, 0x1 for cmd and 0x2 for required, and is passed
        // as the constructor's first argument.
        String decodeStringElement = null;
        String s = null;
        int i = 0;
        boolean b = false;
        // In sequential mode both elements come in index order, so the mask is set straight to 3,
        // both bits.
        if (beginStructure.decodeSequentially()) {
            final String stringElement = beginStructure.decodeStringElement(descriptor, 0);
            b = beginStructure.decodeBooleanElement(descriptor, 1);
            s = stringElement;
            i = 3;
        }
        else {
            boolean b2 = true;
            while (b2) {
                final int elementIndex = beginStructure.decodeElementIndex(descriptor);
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                if (elementIndex == -1) {
                    b2 = false;
                }
                else if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        // Any index other than 0 or 1 is rejected with UnknownFieldException.
                        throw new UnknownFieldException(elementIndex);
                    }
                    b = beginStructure.decodeBooleanElement(descriptor, 1);
                    i |= 0x2;
                }
                else {
                    decodeStringElement = beginStructure.decodeStringElement(descriptor, 0);
                    i |= 0x1;
                }
            }
            // If cmd never appeared, s stays null and bit 0x1 stays clear; for example input
            // holding only required=false yields i=2, s=null, b=false.
            s = decodeStringElement;
        }
        beginStructure.endStructure(descriptor);
        return new CommandSucceededCriterion(i, s, b);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Order matches the element indices: string for cmd, boolean for required.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return CommandSucceededSerializer.descriptor;
    }

    public final void serialize(final Encoder encoder, final CommandSucceededCriterion commandSucceededCriterion) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(commandSucceededCriterion, "value");
        final SerialDescriptor descriptor = CommandSucceededSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // cmd has no default, so it is encoded every time.
        beginStructure.encodeStringElement(descriptor, 0, commandSucceededCriterion.cmd);
        // "required" defaults to true and is written only when it differs or defaults are encoded
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || !commandSucceededCriterion.required) {
            beginStructure.encodeBooleanElement(descriptor, 1, commandSucceededCriterion.required);
        }
        beginStructure.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer)this);
    }

    @Override
    public void serialize(final Encoder encoder, final Object value) {
        // Bridge for the untyped KSerializer entry point; a value of any other type throws
        // ClassCastException.
        serialize(encoder, (CommandSucceededCriterion)value);
    }

    static {
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.agent.task.SuccessCriterion.CommandSucceeded", INSTANCE, 2);
        // The second argument of addElement marks optionality: cmd is mandatory, required is
        // optional.
        serialDescriptor.addElement("cmd", false);
        serialDescriptor.addElement("required", true);
        descriptor = serialDescriptor;
    }
}
