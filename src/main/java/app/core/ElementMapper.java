/*
 * One-argument function that casts its argument to Mappable and maps it onto the owner's element.
 * The kind value selects a branch, and both branches make the same call.
 */
package app.core;
import kotlin.jvm.internal.Lambda;

public final class ElementMapper extends Lambda implements UnaryFunction<Object, Object> {
    public final int kind;
    public final ElementOwner owner;

    public ElementMapper(ElementOwner owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The owner's element is read on each call, not captured when the function is
                // built.
                return ((Mappable) obj).mapTo(this.owner.element);
            default:
                return ((Mappable) obj).mapTo(this.owner.element);
        }
    }
}
