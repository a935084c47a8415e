package app.core;

public abstract class SerializerHolder {
    /**
     * The serializer is created on first access through a synchronized lazy holder.
     */
    public static final SynchronizedLazy serializerLazy = OffsetMath.lazy(new ValueFactory(6));
}
