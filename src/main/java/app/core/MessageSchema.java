/*
 * Declares what a per-message-type schema supplies: new instances, merging from another message, a
 * reader or a byte range, writing, serialized size, equality, hashing, initialization checks and
 * making a message immutable.
 */
package app.core;

public interface MessageSchema {
    void writeTo(Object message, MessageWriter writer);

    boolean messagesEqual(ProtoMessageBase message, Object other);

    int computeHashCode(ProtoMessageBase message);

    void mergeFrom(Object message, MessageReader reader, ExtensionRegistryHolder extensionRegistryHolder);

    void mergeFrom(Object message, Object other);

    void makeImmutable(Object message);

    int computeSerializedSize(ProtoMessageBase message);

    boolean isInitialized(Object message);

    void mergeFrom(Object message, byte[] data, int offset, int limit, DecodeRegisters registers);

    Object newInstance();
}
