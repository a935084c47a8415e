package app.core;
import kotlin.jvm.internal.CallableReference;

public abstract class NativeCallableRef extends CallableBase {
    /**
     * Without a receiver argument the reference is unbound and is marked with
     * CallableReference.NO_RECEIVER.
     */
    public NativeCallableRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, flags, owner, CallableReference.NO_RECEIVER, name, signature);
    }

    public NativeCallableRef(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
