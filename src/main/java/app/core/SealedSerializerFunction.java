/*
 * Adapts two descriptor-building callbacks of a kotlinx SealedClassSerializer to UnaryFunction.
 * Each call casts its argument to ClassSerialDescriptorBuilder and passes it, together with the
 * stored serializer, to SealedClassSerializer.a when switching_field is 0. Any other
 * switching_field value goes to SealedClassSerializer.b. An argument of another type throws
 * ClassCastException at the cast.
 */
package app.core;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class SealedSerializerFunction implements UnaryFunction {
    public final SealedClassSerializer serializer;
    // Selects which descriptor-building callback of the serializer is run.
    public final int switching_field;

    public SealedSerializerFunction(SealedClassSerializer sealedClassSerializer, int i) {
        this.switching_field = i;
        this.serializer = sealedClassSerializer;
    }

    @Override
    public final Object invoke(Object classDescriptor) {
        switch (this.switching_field) {
            case 0:
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) classDescriptor;
                return SealedClassSerializer.a(this.serializer, classSerialDescriptorBuilder);
            default:
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder2 = (ClassSerialDescriptorBuilder) classDescriptor;
                return SealedClassSerializer.b(this.serializer, classSerialDescriptorBuilder2);
        }
    }
}
