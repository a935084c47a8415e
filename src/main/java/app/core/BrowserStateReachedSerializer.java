/*
 * Reads and writes BrowserStateReached as a two-element structure: the string "state" at index 0
 * and the boolean "required" at index 1. The static block builds one shared descriptor, which both
 * directions pass to every element call. deserialize either reads both elements in order, when the
 * decoder decodes sequentially, or loops over the element indexes the decoder reports. Either way
 * it records a bit mask of the fields read and hands the mask and values to the
 * BrowserStateReached constructor. serialize writes "state" unconditionally and writes "required"
 * only under the condition noted there.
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

/**
 * Serializer for BrowserStateReached. "state" must be present, while "required" may be omitted.
 */
public final class BrowserStateReachedSerializer implements GeneratedSerializer {

    public static final BrowserStateReachedSerializer INSTANCE;
    public static final int $stable = 8;
    private static final SerialDescriptor descriptor;

    static {
        BrowserStateReachedSerializer browserStateReachedSerializer = new BrowserStateReachedSerializer();
        INSTANCE = browserStateReachedSerializer;
        // The descriptor is given this serializer and an element count of 2, and the order of the
        // addElement calls fixes the indexes 0 and 1 used in deserialize and serialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.agent.task.SuccessCriterion.BrowserStateReached", browserStateReachedSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("state", false);
        pluginGeneratedSerialDescriptor.addElement("required", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private BrowserStateReachedSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Order matches the element indexes: the string serializer for "state", then the boolean
        // serializer for "required".
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final BrowserStateReached deserialize(Decoder decoder) {
        boolean z;
        String strDecodeStringElement;
        int i;
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        if (compositeDecoderBeginStructure.decodeSequentially()) {
            String strDecodeStringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
            z = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 1);
            strDecodeStringElement = strDecodeStringElement2;
            // Sequential decoding reads every element, so the mask has both bits set: 1 for
            // "state" plus 2 for "required" gives 3.
            i = 3;
        } else {
            // Stays false if "required" never arrives; the mask then lacks bit 2, so input with
            // only "state" yields mask 1 and input with both yields 3.
            z = false;
            boolean z2 = true;
            String strDecodeStringElement3 = null;
            int i2 = 0;
            while (z2) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's done marker, so the loop ends once the input has no more
                // elements, in whatever order the two arrived.
                if (iDecodeElementIndex == -1) {
                    z2 = false;
                } else if (iDecodeElementIndex == 0) {
                    strDecodeStringElement3 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i2 |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        // Any index other than 0 or 1 is rejected rather than skipped.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    z = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 1);
                    i2 |= 2;
                }
            }
            strDecodeStringElement = strDecodeStringElement3;
            i = i2;
        }
        // The structure is closed only after all elements are read, and before the value is built
        // from them.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        return new BrowserStateReached(i, strDecodeStringElement, z);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, BrowserStateReached browserStateReached) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(browserStateReached, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, browserStateReached.state);
        // "required" defaults to true, so only a false value is written unless defaults are encoded
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !browserStateReached.required) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 1, browserStateReached.required);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        serialize(encoder, (BrowserStateReached) obj);
    }
}
