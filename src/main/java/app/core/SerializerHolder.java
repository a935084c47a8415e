/*
 * Holds one shared lazy value built by OffsetMath.lazy over ProviderTask(6).
 */
package app.core;

public abstract class SerializerHolder {
    public static final kotlin.Lazy serializerLazy = OffsetMath.lazy(new ProviderTask(6));
}
