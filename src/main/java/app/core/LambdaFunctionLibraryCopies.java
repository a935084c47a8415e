package app.core;

// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): ids 3 to 6 of
// LambdaFunction (app/core/LambdaFunction.java, an R8-merged lambda class behind an id switch), moved unchanged from
// LambdaFunctionOther.java. They are kotlinx.serialization 1.9's own private lambdas, which R8 merged into the app's
// class; no file constructs them and the real library serves them:
// - 3, 4: SerialDescriptorsKt's buildClassSerialDescriptor$lambda$0 and buildSerialDescriptor$lambda$5 (the default
//   empty builderAction on a ClassSerialDescriptorBuilder);
// - 5, 6: SerializersCacheKt's SERIALIZERS_CACHE$lambda$0 / SERIALIZERS_CACHE_NULLABLE$lambda$1 (KClass to its
//   serializer; ComboSource is the KClass).

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

abstract class LambdaFunctionLibraryCopies {
    public Object invoke(Object obj) {
        switch (0) {
            case 3:
                return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder) obj);
            case 4:
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) obj);
            case 5:
                return SerializersCacheKt.a((ComboSource) obj);
            case 6:
                return SerializersCacheKt.b((ComboSource) obj);
        }
        return null;
    }
}
