/*
 * Serializable function reference described by arity, flags, owner class, bound receiver, name and
 * signature. Two references are equal when every one of these fields and isTopLevel match. The
 * hash combines the same fields.
 */
package app.core;

import java.io.Serializable;
import kotlin.jvm.internal.FunctionBase;

public class FunctionReference implements FunctionBase, Serializable {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final boolean isTopLevel;

    /**
     * isTopLevel is always false for instances built here.
     */
    public FunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = false;
        this.arity = arity;
        // Only the bits above bit 0 are kept: flags 3 is stored as 1, and 2 and 3 both become 1,
        // so those references compare equal on flags.
        this.flags = flags >> 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionReference)) {
            return false;
        }
        FunctionReference functionReference = (FunctionReference) obj;
        // The receiver is compared with a null-aware check because it may be absent. owner, name
        // and signature are dereferenced directly and must be non-null.
        if (this.isTopLevel != functionReference.isTopLevel || this.arity != functionReference.arity || this.flags != functionReference.flags || !AppUtilsKt2.objectsEqual(this.receiver, functionReference.receiver) || !this.owner.equals(functionReference.owner) || !this.name.equals(functionReference.name) || !this.signature.equals(functionReference.signature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Object obj = this.receiver;
        if (obj != null) {
            hashCode = obj.hashCode();
        } else {
            hashCode = 0;
        }
        // A null receiver contributes 0. 1231 and 1237 are the values Boolean.hashCode gives for
        // true and false.
        return ((BackupUtils.combineStringHash(BackupUtils.combineStringHash((this.owner.hashCode() + (hashCode * 31)) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public final String toString() {
        // getClass() throws NullPointerException if factory is null, before rendering starts.
        ReflectionBridge.factory.getClass();
        return LambdaRenderer.render(this);
    }
}
