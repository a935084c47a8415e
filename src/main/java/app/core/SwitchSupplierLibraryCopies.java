// Ids 22-26 of SwitchSupplier (app/core/SwitchSupplier.java, an R8-merged Thunk class behind an id switch), moved unchanged
// from SwitchSupplierOther.java. They are kotlinx.serialization code R8 merged into the app's class: the five
// `defer { ... }` lambdas of JsonElementSerializer's descriptor (buildSerialDescriptor("kotlinx.serialization.json.JsonElement",
// PolymorphicKind.SEALED) with the elements JsonPrimitive, JsonNull, JsonLiteral, JsonObject, JsonArray, in that order, as
// ids 22 to 26 return them). No file constructs these ids, and the real kotlinx-serialization-json serves them, so this
// file stays out of the build under "copy of a library class".
package app.core;

import kotlinx.serialization.json.JsonElementSerializer;

abstract class SwitchSupplierLibraryCopies {
    public final int id;

    public final Object invoke() {
        switch (this.id) {
            case 22:
                return JsonElementSerializer.primitiveDescriptor();
            case 23:
                return JsonElementSerializer.nullDescriptor();
            case 24:
                return JsonElementSerializer.literalDescriptor();
            case 25:
                return JsonElementSerializer.objectDescriptor();
            case 26:
                return JsonElementSerializer.arrayDescriptor();
        }
        return null;
    }
}
