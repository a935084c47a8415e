/*
 * Reads and writes WorkflowCompletedCriterion with kotlinx.serialization as a two-element
 * structure: runId as a string at index 0 and required as a boolean at index 1. The static
 * descriptor is shared by both directions; it makes runId mandatory and required optional.
 * Decoding records which elements arrived in a bit mask that is passed to the constructor.
 * Encoding always writes runId; it writes required only when that is false or the format asks for
 * defaults.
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

public final class WorkflowCompletedSerializer implements GeneratedSerializer {
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;
    public static final WorkflowCompletedSerializer INSTANCE = new WorkflowCompletedSerializer();

    static {
        // The serial name and element order here must match the indices used in deserialize and
        // serialize; reordering the elements would swap the meaning of 0 and 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.agent.task.SuccessCriterion.WorkflowCompleted", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("runId", false);
        // true marks the element optional, so input may leave it out.
        pluginGeneratedSerialDescriptor.addElement("required", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private WorkflowCompletedSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order follows the element indices: string for runId, boolean for required.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final WorkflowCompletedCriterion deserialize(Decoder decoder) {
        String strDecodeStringElement;
        boolean z;
        int i;
        Checks.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // A format that decodes sequentially supplies both elements in index order, so the mask is
        // 3 with both bits set.
        if (compositeDecoderBeginStructure.decodeSequentially()) {
            strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
            z = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 1);
            i = 3;
        } else {
            strDecodeStringElement = null;
            boolean decoding = true;
            z = false;
            i = 0;
            while (decoding) {
                // -1 ends the loop; 0 and 1 set mask bits 1 and 2; any other index throws
                // UnknownFieldException. Example: input with only runId leaves the mask at 1 and
                // required at false.
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex != -1) {
                    if (iDecodeElementIndex != 0) {
                        if (iDecodeElementIndex != 1) {
                            throw new UnknownFieldException(iDecodeElementIndex);
                        }
                        z = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 1);
                        i |= 2;
                    } else {
                        strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
        }
        // endStructure is called on both paths before the object is built.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        return new WorkflowCompletedCriterion(i, strDecodeStringElement, z);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, WorkflowCompletedCriterion workflowCompletedCriterion) {
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(workflowCompletedCriterion, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, workflowCompletedCriterion.runId);
        // Example: when required is true and the format does not encode defaults, only runId is
        // written; a false required is always written.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !workflowCompletedCriterion.required) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 1, workflowCompletedCriterion.required);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Bridge for the untyped interface method; a value of another type throws
        // ClassCastException.
        serialize(encoder, (WorkflowCompletedCriterion) obj);
    }
}
