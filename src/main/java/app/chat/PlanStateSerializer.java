/*
 * Converts a TaskStateSnapshot to and from kotlinx.serialization form as one structure of 13 named
 * elements, running from goal through observations. The static descriptor fixes each element's
 * index and whether it is optional. childSerializers lists the serializer for each index.
 * deserialize and serialize address elements by those same indices, so all three must change
 * together. Decoding records in a bit mask which elements arrived and hands that mask to the
 * snapshot constructor with the values. Encoding always writes goal, and writes every other
 * element only when it differs from its default or the format asks for defaults.
 */
package app.chat;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PlanStateSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so INSTANCE is already set when that block passes it to
     * the descriptor; the private constructor leaves this as the only instance.
     */
    public static final PlanStateSerializer INSTANCE = new PlanStateSerializer();
    public static final int $stable;
    /**
     * Built once in the static block and shared by getDescriptor, deserialize and serialize, so
     * every structure is begun and ended with the same descriptor.
     */
    private static final SerialDescriptor descriptor;

    static {
        $stable = 8;
        // The capacity 13 must equal the number of addElement calls below; each call takes the
        // next index, from 0 for goal to 12 for observations.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("a.X61", INSTANCE, 13);
        // The second argument marks an element optional; goal is the only element passed false,
        // and every later element is passed true.
        pluginDescriptor.addElement("goal", false);
        pluginDescriptor.addElement("constraints", true);
        pluginDescriptor.addElement("successCriteria", true);
        pluginDescriptor.addElement("facts", true);
        pluginDescriptor.addElement("plan", true);
        pluginDescriptor.addElement("currentStepId", true);
        pluginDescriptor.addElement("completedStepIds", true);
        pluginDescriptor.addElement("verificationResults", true);
        pluginDescriptor.addElement("replanCount", true);
        pluginDescriptor.addElement("status", true);
        pluginDescriptor.addElement("hypothesis", true);
        pluginDescriptor.addElement("lastReplanReason", true);
        pluginDescriptor.addElement("observations", true);
        descriptor = pluginDescriptor;
    }

    private PlanStateSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Delegates to the interface's default implementation.
     */
    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Returns one serializer per element in index order. Index 0 uses the plain string serializer
     * and index 8 the int serializer. Indices 4, 5, 10 and 11 are wrapped with getNullable so they
     * accept null. Every other index reuses the entry at the same position in
     * TaskStateSnapshot.SERIALIZERS.
     */
    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = TaskStateSnapshot.SERIALIZERS;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, kSerializerArr[1], kSerializerArr[2], kSerializerArr[3], BuiltinSerializersKt.getNullable(NullableStringListSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), kSerializerArr[6], kSerializerArr[7], IntSerializer.INSTANCE, kSerializerArr[9], BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), kSerializerArr[12]};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final TaskStateSnapshot deserialize(Decoder decoder) {
        CommonUtils.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Read by element index; the entries used are those at 1, 2, 3, 6, 7, 9 and 12, which
        // match the positions returned by childSerializers.
        KSerializer[] kSerializerArr = TaskStateSnapshot.SERIALIZERS;
        List observations;
        String lastReplanReason;
        List constraints;
        List successCriteria;
        PlanStep plan;
        int replanCount;
        int mask;
        List completedStepIds;
        String currentStepId;
        List facts;
        RunStatus status;
        Map verificationResults;
        String hypothesis;
        String goal;
        // Sequential mode is taken when the decoder reports that decodeSequentially is true. In
        // this mode all 13 elements are read in index order without asking for indices, and
        // nothing is treated as missing.
        if (compositeDecoder.decodeSequentially()) {
            goal = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            constraints = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], null);
            successCriteria = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], null);
            facts = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, kSerializerArr[3], null);
            // Element 4 is read with the nullable list serializer that childSerializers also lists
            // for this index, so the two must stay in step.
            plan = (PlanStep) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, NullableStringListSerializer.INSTANCE, null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            currentStepId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
            completedStepIds = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, kSerializerArr[6], null);
            verificationResults = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, kSerializerArr[7], null);
            replanCount = compositeDecoder.decodeIntElement(serialDescriptor, 8);
            status = (RunStatus) compositeDecoder.decodeSerializableElement(serialDescriptor, 9, kSerializerArr[9], null);
            hypothesis = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, stringSerializer, null);
            lastReplanReason = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, null);
            observations = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 12, kSerializerArr[12], null);
            // 8191 is 2^13 - 1, so all 13 bits are set, one for each element read above.
            mask = 8191;
        } else {
            // Indexed mode: every value starts as null or 0 and the mask starts empty. Each
            // element that is read sets bit 1 << index, so the mask ends up listing exactly the
            // elements present in the input.
            boolean z = true;
            successCriteria = null;
            facts = null;
            currentStepId = null;
            hypothesis = null;
            completedStepIds = null;
            lastReplanReason = null;
            status = null;
            verificationResults = null;
            plan = null;
            goal = null;
            observations = null;
            mask = 0;
            replanCount = 0;
            constraints = null;
            while (z) {
                // decodeElementIndex returns -1 when the structure has no more elements; any other
                // value picks the element to read. For example, input holding only goal and
                // replanCount yields indices 0 and 8, and the mask becomes 1 | 256 = 257.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        goal = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        // The value read so far is passed as the previous value. If an index
                        // occurs twice, the decoder receives the earlier result, and whatever the
                        // second read returns replaces it.
                        constraints = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], constraints);
                        mask |= 2;
                        break;
                    case 2:
                        successCriteria = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], successCriteria);
                        mask |= 4;
                        break;
                    case 3:
                        facts = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, kSerializerArr[3], facts);
                        mask |= 8;
                        break;
                    case 4:
                        plan = (PlanStep) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, NullableStringListSerializer.INSTANCE, plan);
                        mask |= 16;
                        break;
                    case 5:
                        currentStepId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, currentStepId);
                        mask |= 32;
                        break;
                    case 6:
                        completedStepIds = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, kSerializerArr[6], completedStepIds);
                        mask |= 64;
                        break;
                    case 7:
                        verificationResults = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, kSerializerArr[7], verificationResults);
                        mask |= 128;
                        break;
                    case 8:
                        replanCount = compositeDecoder.decodeIntElement(serialDescriptor, 8);
                        mask |= 256;
                        // Here continue acts just like break, because the switch is the last
                        // statement in the loop body.
                        continue;
                    case 9:
                        status = (RunStatus) compositeDecoder.decodeSerializableElement(serialDescriptor, 9, kSerializerArr[9], status);
                        mask |= 512;
                        break;
                    case 10:
                        hypothesis = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, hypothesis);
                        mask |= 1024;
                        break;
                    case 11:
                        lastReplanReason = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, lastReplanReason);
                        mask |= 2048;
                        break;
                    case 12:
                        observations = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 12, kSerializerArr[12], observations);
                        mask |= 4096;
                        continue;
                    default:
                        // An index outside 0 to 12 and not -1 stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }
        // Closes the structure only after every element has been consumed, and before the snapshot
        // is built.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes first, followed by all 13 values in index order. Elements absent from the
        // input are still null or 0 at this point, and the mask is what tells them apart from
        // values that were really read.
        return new TaskStateSnapshot(mask, goal, constraints, successCriteria, facts, plan, currentStepId, completedStepIds, verificationResults, replanCount, status, hypothesis, lastReplanReason, observations);
    }

    /**
     * Writes goal unconditionally, then tests each remaining element against its default in index
     * order, so output order always follows the descriptor.
     */
    public final void serialize(Encoder encoder, TaskStateSnapshot taskStateSnapshot) {
        CommonUtils.checkNotNullParameter(encoder, "encoder");
        CommonUtils.checkNotNullParameter(taskStateSnapshot, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, taskStateSnapshot.goal);
        // shouldEncodeElementDefault lets the format force defaults into the output. Otherwise an
        // element equal to its default is left out, and since every such element is marked
        // optional, the decoder still accepts the result.
        boolean encodeDefault1 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1);
        List list = taskStateSnapshot.constraints;
        // The list defaults are compared by value with BackupTarget.DEFAULT through
        // CommonUtils.areEqual, not by reference.
        if (encodeDefault1 || !CommonUtils.areEqual(list, BackupTarget.DEFAULT)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, TaskStateSnapshot.SERIALIZERS[1], list);
        }
        boolean encodeDefault2 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2);
        List list2 = taskStateSnapshot.successCriteria;
        if (encodeDefault2 || !CommonUtils.areEqual(list2, BackupTarget.DEFAULT)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, TaskStateSnapshot.SERIALIZERS[2], list2);
        }
        boolean encodeDefault3 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3);
        List list3 = taskStateSnapshot.facts;
        if (encodeDefault3 || !CommonUtils.areEqual(list3, BackupTarget.DEFAULT)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, TaskStateSnapshot.SERIALIZERS[3], list3);
        }
        boolean encodeDefault4 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4);
        PlanStep plan = taskStateSnapshot.plan;
        // For the nullable elements the default is null: a null plan is written only when the
        // format forces defaults, and a non-null one is always written.
        if (encodeDefault4 || plan != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, NullableStringListSerializer.INSTANCE, plan);
        }
        boolean encodeDefault5 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5);
        String str = taskStateSnapshot.currentStepId;
        if (encodeDefault5 || str != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, str);
        }
        boolean encodeDefault6 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6);
        List list4 = taskStateSnapshot.completedStepIds;
        if (encodeDefault6 || !CommonUtils.areEqual(list4, BackupTarget.DEFAULT)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, TaskStateSnapshot.SERIALIZERS[6], list4);
        }
        boolean encodeDefault7 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7);
        Map map = taskStateSnapshot.verificationResults;
        // The map's default is DefaultLayout.DEFAULT, not BackupTarget.DEFAULT as used for the
        // lists.
        if (encodeDefault7 || !CommonUtils.areEqual(map, DefaultLayout.DEFAULT)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 7, TaskStateSnapshot.SERIALIZERS[7], map);
        }
        boolean encodeDefault8 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8);
        int i = taskStateSnapshot.replanCount;
        // A replanCount of 0 is left out unless defaults are forced. A count of 2 is written as
        // element 8, and on decoding it sets mask bit 256.
        if (encodeDefault8 || i != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 8, i);
        }
        boolean encodeDefault9 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9);
        RunStatus runStatus = taskStateSnapshot.status;
        // status is compared by reference with RunStatus.RUNNING, so only that value counts as the
        // default here.
        if (encodeDefault9 || runStatus != RunStatus.RUNNING) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 9, TaskStateSnapshot.SERIALIZERS[9], runStatus);
        }
        boolean encodeDefault10 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10);
        String str2 = taskStateSnapshot.hypothesis;
        if (encodeDefault10 || str2 != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, str2);
        }
        boolean encodeDefault11 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11);
        String str3 = taskStateSnapshot.lastReplanReason;
        if (encodeDefault11 || str3 != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, str3);
        }
        boolean encodeDefault12 = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12);
        List list5 = taskStateSnapshot.observations;
        if (encodeDefault12 || !CommonUtils.areEqual(list5, BackupTarget.DEFAULT)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 12, TaskStateSnapshot.SERIALIZERS[12], list5);
        }
        // Must follow the last element so the encoder can close the structure it opened with
        // beginStructure.
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * Untyped entry point for SerializationStrategy; the cast means passing anything other than a
     * TaskStateSnapshot throws ClassCastException.
     */
    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        serialize(encoder, (TaskStateSnapshot) obj);
    }
}
