/*
 * Schema that treats a message as its unknown fields, laid out as message-set entries. Equality
 * and hashing look only at the unknown-field store. merge delegates to SchemaMergeUtil.
 * getSerializedSize sums each entry's encoded size and caches the total on the store. newInstance
 * builds an empty message from the stored default instance.
 */
package app.core;

/**
 * An implementation of {@link Schema2} for protocol buffer messages.
 */
public final class ProtoSchema implements Schema2 {
  public final Message2 defaultInstance;
  public final ExtensionHandler extensions;
  public final FieldsHelper fieldsHelper;

  public ProtoSchema(
          FieldsHelper fieldsHelper,
          ExtensionHandler extensionSchema,
          Message2 defaultInstance) {
    this.fieldsHelper = fieldsHelper;
    extensionSchema.getClass();
    this.extensions = extensionSchema;
    this.defaultInstance = defaultInstance;
  }

  @Override
  public Object newInstance() {
    // Messages built on ProtoMessageBase get a fresh mutable instance directly; others go through
    // their builder, and buildPartial skips the required-field check.
    return defaultInstance instanceof ProtoMessageBase
        ? ((ProtoMessageBase) defaultInstance).newMutableInstance()
        : defaultInstance.newBuilder().buildPartial();
  }

  @Override
  public boolean equals(ProtoMessageBase message, Object other) {
    // Two messages are equal exactly when their unknown-field stores are equal; other must be a
    // ProtoMessageBase or the cast throws.
    fieldsHelper.getClass();
    // Invoke equality on the unknown fields.
    if (!message.unknownFields.equals(((ProtoMessageBase) other).unknownFields)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode(ProtoMessageBase message) {
    fieldsHelper.getClass();
    return message.unknownFields.hashCode();
  }

  @Override
  public void merge(Object message, Object other) {
    SchemaMergeUtil.mergeUnknownFields(fieldsHelper, message, other);
  }

  @Override
  public void mergeFrom(
      Object message,
      AppHub input) {
    extensions.getClass();
    BackupUtils.requireNull(message);
    throw new NullPointerException();
  }

  @Override
  public void parseFrom(
          Object message, ApplyContext input, ExtensionRegistryHolder extensionRegistry) {
    fieldsHelper.getClass();
    FieldsHelper.getBuilder(message);
    extensions.getClass();
    message.getClass();
    throw new ClassCastException();
  }

  @Override
  public void makeImmutable(Object message) {
    fieldsHelper.getClass();
    FieldsHelper.makeImmutable(message);
    extensions.getClass();
    BackupUtils.requireNull(message);
    throw new NullPointerException();
  }

  @Override
  public int getSerializedSize(ProtoMessageBase message) {
    fieldsHelper.getClass();
    UnknownFieldStore unknownFields = message.unknownFields;
    // The size is computed once and cached on the field set.
    int size = unknownFields.memoizedSerializedSize;
    // -1 marks a size not yet computed. Each entry is sized as a group: the start and end tags of
    // field 1, the type id as a varint in field 2, and the value as length-delimited bytes in
    // field 3. The type id is the stored tag with its three wire-type bits shifted off, so tag 83
    // gives 10.
    if (size == -1) {
      size = 0;
      for (int i = 0; i < unknownFields.count; i++) {
        int fieldNumber = unknownFields.tags[i] >>> 3;
        ByteData value = (ByteData) unknownFields.objects[i];
        int tagsSize = WireSizes.tagSize(1) * 2;
        int headerSize = WireSizes.varintFieldSize(2, fieldNumber) + tagsSize;
        size += WireSizes.bytesFieldSize(3, value) + headerSize;
      }
      unknownFields.memoizedSerializedSize = size;
    }
    return size;
  }

  @Override
  public void parseFromBytes(Object offsetInput, byte[] data, int position, int limit, ExtensionContext ctx) {
    ProtoMessageBase message = (ProtoMessageBase) offsetInput;
    if (message.unknownFields == UnknownFieldStore.DEFAULT_INSTANCE) {
      message.unknownFields = UnknownFieldStore.create();
    }
    throw StringBuilders.newException(offsetInput);
  }

  @Override
  public boolean isInitialized(Object message) {
    extensions.getClass();
    BackupUtils.requireNull(message);
    throw new NullPointerException();
  }
}
