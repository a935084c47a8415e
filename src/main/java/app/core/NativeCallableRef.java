/*
 * Base for function reference objects; it forwards arity, owner, name, JVM signature and flags to
 * FunctionReferenceImpl.
 */
package app.core;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class NativeCallableRef extends FunctionReferenceImpl {
    public NativeCallableRef(int arity, Class owner, String name, String signature, int flags) {
        // This form binds no receiver by passing CallableReference.NO_RECEIVER.
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    /**
     * This form takes an explicit receiver; flags comes second in this parameter list but last in
     * the super call.
     */
    public NativeCallableRef(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
