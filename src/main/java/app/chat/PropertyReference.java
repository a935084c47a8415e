/*
 * Abstract base that passes its receiver, owner, name, signature and flags unchanged to
 * ReferenceBase.
 */
package app.chat;

public abstract class PropertyReference extends ReferenceBase {
    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
