/*
 * kotlinx.serialization serializer for TaskCheckpoint, with six required elements in index order:
 * taskId, revision, status, stateSnapshot, lastSafeEvent and updatedAt. The single INSTANCE shares
 * one descriptor built in the static block. serialize writes all six by index. deserialize reads
 * them either in one sequential pass or by index until the decoder reports the end. It records
 * each element seen as a bit in a mask, which goes to the TaskCheckpoint constructor with the
 * values. status and lastSafeEvent use TaskCheckpoint.childSerializers entries 2 and 4, and
 * stateSnapshot uses TaskStateSnapshotSerializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TaskStateSerializer implements GeneratedSerializer {
    public static final TaskStateSerializer INSTANCE;
    public static final int $stable;
    private static final SerialDescriptor descriptor;

    static {
        TaskStateSerializer taskStateSerializer = new TaskStateSerializer();
        INSTANCE = taskStateSerializer;
        $stable = 8;
        // The element names are the keys used on the wire, and their order fixes the indices 0 to
        // 5 used by every encode and decode call below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("a.Bp1", taskStateSerializer, 6);
        // false marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("taskId", false);
        pluginGeneratedSerialDescriptor.addElement("revision", false);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        pluginGeneratedSerialDescriptor.addElement("stateSnapshot", false);
        pluginGeneratedSerialDescriptor.addElement("lastSafeEvent", false);
        pluginGeneratedSerialDescriptor.addElement("updatedAt", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private TaskStateSerializer() {
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Order matches the descriptor indices; entries 2 and 4 come from TaskCheckpoint, so
        // encoding and decoding use the same serializers for status and lastSafeEvent.
        KSerializer[] kSerializerArr = TaskCheckpoint.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, kSerializerArr[2], TaskStateSnapshotSerializer.INSTANCE, kSerializerArr[4], LongSerializer.INSTANCE};
    }

    @Override
    public final TaskCheckpoint deserialize(Decoder decoder) {
        KSerializer[] kSerializerArr;
        String str;
        SafeEvent safeEvent;
        long revision;
        int i2;
        TaskStatus taskStatus;
        TaskStateSnapshot taskStateSnapshot;
        long j;
        Ll0.x(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        kSerializerArr = TaskCheckpoint.childSerializers;
        long j2 = 0;
        // A decoder that reports sequential decoding supplies all six elements in index order, so
        // each is read by its fixed index without asking which comes next.
        if (beginStructure.decodeSequentially()) {
            str = beginStructure.decodeStringElement(serialDescriptor, 0);
            long decodeLongElement = beginStructure.decodeLongElement(serialDescriptor, 1);
            taskStatus = (TaskStatus) beginStructure.decodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], null);
            TaskStateSnapshot taskStateSnapshot2 = (TaskStateSnapshot) beginStructure.decodeSerializableElement(serialDescriptor, 3, TaskStateSnapshotSerializer.INSTANCE, null);
            SafeEvent safeEvent2 = (SafeEvent) beginStructure.decodeSerializableElement(serialDescriptor, 4, kSerializerArr[4], null);
            // 63 is binary 111111, marking all six elements as present.
            i2 = 63;
            safeEvent = safeEvent2;
            taskStateSnapshot = taskStateSnapshot2;
            j2 = beginStructure.decodeLongElement(serialDescriptor, 5);
            revision = decodeLongElement;
            j = j2;
        } else {
            // These are the defaults for elements that never arrive: null references, and 0 for
            // revision and updatedAt. The mask tells TaskCheckpoint which values were actually
            // read.
            str = null;
            TaskStatus taskStatus2 = null;
            TaskStateSnapshot taskStateSnapshot3 = null;
            SafeEvent safeEvent3 = null;
            long j3 = 0;
            int i3 = 0;
            boolean z = true;
            while (z) {
                // The loop runs until decodeElementIndex returns -1, which ends the structure;
                // elements are taken in whatever order the decoder yields them.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        str = beginStructure.decodeStringElement(serialDescriptor, 0);
                        // Each element sets bit 1 << index, so input with only taskId and
                        // updatedAt gives 1 | 32 = 33.
                        i3 |= 1;
                        break;
                    case 1:
                        j3 = beginStructure.decodeLongElement(serialDescriptor, 1);
                        i3 |= 2;
                        break;
                    case 2:
                        // The value decoded so far is passed as the previous value, which the
                        // element serializer may use if the same index appears again.
                        taskStatus2 = (TaskStatus) beginStructure.decodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], taskStatus2);
                        i3 |= 4;
                        break;
                    case 3:
                        taskStateSnapshot3 = (TaskStateSnapshot) beginStructure.decodeSerializableElement(serialDescriptor, 3, TaskStateSnapshotSerializer.INSTANCE, taskStateSnapshot3);
                        i3 |= 8;
                        break;
                    case 4:
                        safeEvent3 = (SafeEvent) beginStructure.decodeSerializableElement(serialDescriptor, 4, kSerializerArr[4], safeEvent3);
                        i3 |= 16;
                        break;
                    case 5:
                        j2 = beginStructure.decodeLongElement(serialDescriptor, 5);
                        i3 |= 32;
                        break;
                    default:
                        // Indices outside 0 to 5 raise UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            revision = j3;
            safeEvent = safeEvent3;
            i2 = i3;
            taskStatus = taskStatus2;
            taskStateSnapshot = taskStateSnapshot3;
            j = j2;
        }
        // endStructure closes the structure opened by beginStructure and must follow the last
        // element read.
        beginStructure.endStructure(serialDescriptor);
        // The constructor receives the mask first, then the six values in descriptor order.
        return new TaskCheckpoint(i2, str, revision, taskStatus, taskStateSnapshot, safeEvent, j);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, TaskCheckpoint taskCheckpoint) {
        Ll0.x(encoder, "encoder");
        Ll0.x(taskCheckpoint, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // All six elements are written unconditionally in index order, including ones that hold
        // default values.
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, taskCheckpoint.taskId);
        beginStructure.encodeLongElement(serialDescriptor, 1, taskCheckpoint.revision);
        KSerializer[] kSerializerArr = TaskCheckpoint.childSerializers;
        beginStructure.encodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], taskCheckpoint.status);
        beginStructure.encodeSerializableElement(serialDescriptor, 3, TaskStateSnapshotSerializer.INSTANCE, taskCheckpoint.stateSnapshot);
        beginStructure.encodeSerializableElement(serialDescriptor, 4, kSerializerArr[4], taskCheckpoint.lastSafeEvent);
        beginStructure.encodeLongElement(serialDescriptor, 5, taskCheckpoint.updatedAt);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // Uses the interface default, so no type-parameter serializers are reported.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Bridge for the untyped serializer call; a value that is not a TaskCheckpoint fails the
        // cast with ClassCastException.
        serialize(encoder, (TaskCheckpoint) obj);
    }
}
