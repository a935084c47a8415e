// Kind 0 of MultiFunctionDispatcher (app/core/MultiFunctionDispatcher.java, an R8-merged Function2 class behind a kind
// switch), moved unchanged from MultiFunctionDispatcherOther.java. It is kotlinx.serialization code R8 merged into the
// app's class: the (KClass, List<KType>) lambda that SerializersCacheKt hands createParametrizedCache
// (PARAMETRIZED_SERIALIZERS_CACHE or its nullable twin); its body is one call of the library's own private static lambda
// body in SerializersCacheKt (R8's "d", with that signature), which no app code could name. No file constructs kind 0,
// and the real kotlinx-serialization-core (1.9.0) serves it, so this file stays out of the build under "copy of a
// library class".
package app.core;

import java.util.List;

import kotlinx.serialization.SerializersCacheKt;

abstract class MultiFunctionDispatcherLibraryCopies {
    public final int id;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return SerializersCacheKt.d((ComboSource) obj, (List) obj2);
        }
        return null;
    }
}
