/*
 * Turns TaskStateSnapshot into kotlinx.serialization elements and back through one shared
 * descriptor. childSerializers supplies the serializer for each element index, taking the list,
 * map and status serializers from TaskStateSnapshot.$childSerializers. deserialize loops over the
 * indices the decoder reports, fills one local per element and records which ones arrived in a
 * bitmask passed to the snapshot's constructor. serialize writes goal first and then each other
 * element only when it differs from its default or the encoder asks for defaults. The static block
 * must create INSTANCE before the descriptor, because the descriptor is built with it.
 */
package app.core;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for TaskStateSnapshot with sixteen elements in property order. goal is required;
 * every other element is optional and is left out when it holds its default.
 */
public final class TaskStateSnapshotSerializer implements GeneratedSerializer {
    /**
     * The only instance callers use; the private constructor keeps it so.
     */
    public static final TaskStateSnapshotSerializer INSTANCE;
    /**
     * Shared by childSerializers, deserialize and serialize; the element names added below are the
     * keys that name-based formats read and write.
     */
    private static final SerialDescriptor descriptor;
    public static final int $stable;

    static {
        $stable = 8;
        TaskStateSnapshotSerializer serializer = new TaskStateSnapshotSerializer();
        INSTANCE = serializer;
        // The element order fixes the indices used in childSerializers, deserialize and serialize.
        PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("com.priviren.app.agent.task.TaskStateSnapshot", serializer, 16);
        // goal is added as non-optional (false), and every later element as optional (true), which
        // matches the defaults that serialize leaves out.
        plugin.addElement("goal", false);
        plugin.addElement("constraints", true);
        plugin.addElement("successCriteria", true);
        plugin.addElement("facts", true);
        plugin.addElement("plan", true);
        plugin.addElement("currentStepId", true);
        plugin.addElement("completedStepIds", true);
        plugin.addElement("verificationResults", true);
        plugin.addElement("replanCount", true);
        plugin.addElement("status", true);
        plugin.addElement("hypothesis", true);
        plugin.addElement("lastReplanReason", true);
        plugin.addElement("observations", true);
        plugin.addElement("planSteps", true);
        plugin.addElement("planStale", true);
        plugin.addElement("activeReplan", true);
        descriptor = plugin;
    }

    private TaskStateSnapshotSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index i of the returned array serializes element i: a string for goal, the
        // $childSerializers entries at 1, 2, 3, 6, 7, 9 and 12, a nullable StepsSerializer for
        // plan, one shared nullable string serializer for 5, 10 and 11, ints at 8 and 13, and
        // booleans at 14 and 15.
        KSerializer[] children = TaskStateSnapshot.$childSerializers;
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{StringSerializer.INSTANCE, children[1], children[2], children[3],
            BuiltinSerializersKt.getNullable(StepsSerializer.INSTANCE), nullableString, children[6], children[7],
            IntSerializer.INSTANCE, children[9], nullableString, nullableString, children[12],
            IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final TaskStateSnapshot deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        // beginStructure is paired with endStructure after the loop; the locals below start at
        // null, 0 or false and keep that value for any element absent from the input.
        CompositeDecoder in = decoder.beginStructure(desc);
        KSerializer[] children = TaskStateSnapshot.$childSerializers;
        String goal = null;
        List constraints = null;
        List successCriteria = null;
        List facts = null;
        Plan plan = null;
        String currentStepId = null;
        List completedStepIds = null;
        Map verificationResults = null;
        int replanCount = 0;
        TaskStatus status = null;
        String hypothesis = null;
        String lastReplanReason = null;
        List observations = null;
        int planSteps = 0;
        boolean planStale = false;
        boolean activeReplan = false;
        // Bit i is set when element i was read; the constructor gives absent elements their defaults.
        int seen = 0;
        // With sequential decoding the format delivers all sixteen elements in index order, so
        // next counts from 0 to 15 and then yields -1. Otherwise the format reports each element's
        // index itself, in any order and possibly skipping some.
        boolean sequential = in.decodeSequentially();
        int next = 0;
        while (true) {
            // For example, sequential input gives 0, 1, …, 15 and then -1, while a format that
            // found only goal and status gives 0, 9 and then -1.
            int index = sequential ? (next < 16 ? next++ : -1) : in.decodeElementIndex(desc);
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    goal = in.decodeStringElement(desc, 0);
                    break;
                case 1:
                    // The current value is passed as the previous value, so when an element
                    // appears twice, the child serializer sees what was decoded the first time.
                    constraints = (List) in.decodeSerializableElement(desc, 1, children[1], constraints);
                    break;
                case 2:
                    successCriteria = (List) in.decodeSerializableElement(desc, 2, children[2], successCriteria);
                    break;
                case 3:
                    facts = (List) in.decodeSerializableElement(desc, 3, children[3], facts);
                    break;
                case 4:
                    // plan, currentStepId, hypothesis and lastReplanReason go through the nullable
                    // decode, so an explicit null in the input is accepted for them.
                    plan = (Plan) in.decodeNullableSerializableElement(desc, 4, StepsSerializer.INSTANCE, plan);
                    break;
                case 5:
                    currentStepId = (String) in.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, currentStepId);
                    break;
                case 6:
                    completedStepIds = (List) in.decodeSerializableElement(desc, 6, children[6], completedStepIds);
                    break;
                case 7:
                    verificationResults = (Map) in.decodeSerializableElement(desc, 7, children[7], verificationResults);
                    break;
                case 8:
                    replanCount = in.decodeIntElement(desc, 8);
                    break;
                case 9:
                    status = (TaskStatus) in.decodeSerializableElement(desc, 9, children[9], status);
                    break;
                case 10:
                    hypothesis = (String) in.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, hypothesis);
                    break;
                case 11:
                    lastReplanReason = (String) in.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, lastReplanReason);
                    break;
                case 12:
                    observations = (List) in.decodeSerializableElement(desc, 12, children[12], observations);
                    break;
                case 13:
                    planSteps = in.decodeIntElement(desc, 13);
                    break;
                case 14:
                    planStale = in.decodeBooleanElement(desc, 14);
                    break;
                case 15:
                    activeReplan = in.decodeBooleanElement(desc, 15);
                    break;
                default:
                    // An index outside 0..15 reported by the format stops decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
            // For example, decoding only goal and status sets bits 0 and 9, so seen is 1 + 512 =
            // 513; sixteen bits fit easily in an int.
            seen |= 1 << index;
        }
        in.endStructure(desc);
        // The mask comes first, then the sixteen values in index order 0 to 15.
        return new TaskStateSnapshot(seen, goal, constraints, successCriteria, facts, plan, currentStepId, completedStepIds, verificationResults, replanCount, status, hypothesis, lastReplanReason, observations, planSteps, planStale, activeReplan);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, TaskStateSnapshot value) {
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder out = encoder.beginStructure(desc);
        KSerializer[] children = TaskStateSnapshot.$childSerializers;
        // goal is written unconditionally, since it has no default that could be left out.
        out.encodeStringElement(desc, 0, value.goal);
        // Elements that hold their default are left out unless the format asks for defaults.
        if (out.shouldEncodeElementDefault(desc, 1) || !AppUtilsKt2.objectsEqual(value.constraints, EmptyList.INSTANCE)) {
            out.encodeSerializableElement(desc, 1, children[1], value.constraints);
        }
        if (out.shouldEncodeElementDefault(desc, 2) || !AppUtilsKt2.objectsEqual(value.successCriteria, EmptyList.INSTANCE)) {
            out.encodeSerializableElement(desc, 2, children[2], value.successCriteria);
        }
        if (out.shouldEncodeElementDefault(desc, 3) || !AppUtilsKt2.objectsEqual(value.facts, EmptyList.INSTANCE)) {
            out.encodeSerializableElement(desc, 3, children[3], value.facts);
        }
        // Nullable elements are written only when non-null, so a null plan leaves element 4 out
        // and decoding then leaves plan null.
        if (out.shouldEncodeElementDefault(desc, 4) || value.plan != null) {
            out.encodeNullableSerializableElement(desc, 4, StepsSerializer.INSTANCE, value.plan);
        }
        if (out.shouldEncodeElementDefault(desc, 5) || value.currentStepId != null) {
            out.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.currentStepId);
        }
        if (out.shouldEncodeElementDefault(desc, 6) || !AppUtilsKt2.objectsEqual(value.completedStepIds, EmptyList.INSTANCE)) {
            out.encodeSerializableElement(desc, 6, children[6], value.completedStepIds);
        }
        if (out.shouldEncodeElementDefault(desc, 7) || !AppUtilsKt2.objectsEqual(value.verificationResults, MapsKt.emptyMap())) {
            out.encodeSerializableElement(desc, 7, children[7], value.verificationResults);
        }
        // Ints are skipped at 0 and booleans at false; for example, replanCount 2 with planStale
        // false writes element 8 but not element 14.
        if (out.shouldEncodeElementDefault(desc, 8) || value.replanCount != 0) {
            out.encodeIntElement(desc, 8, value.replanCount);
        }
        // The default compared against here is TaskStatus.RUNNING, so a RUNNING snapshot omits
        // status, while IDLE or DONE is written.
        if (out.shouldEncodeElementDefault(desc, 9) || value.status != TaskStatus.RUNNING) {
            out.encodeSerializableElement(desc, 9, children[9], value.status);
        }
        if (out.shouldEncodeElementDefault(desc, 10) || value.hypothesis != null) {
            out.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, value.hypothesis);
        }
        if (out.shouldEncodeElementDefault(desc, 11) || value.lastReplanReason != null) {
            out.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, value.lastReplanReason);
        }
        if (out.shouldEncodeElementDefault(desc, 12) || !AppUtilsKt2.objectsEqual(value.observations, EmptyList.INSTANCE)) {
            out.encodeSerializableElement(desc, 12, children[12], value.observations);
        }
        if (out.shouldEncodeElementDefault(desc, 13) || value.planSteps != 0) {
            out.encodeIntElement(desc, 13, value.planSteps);
        }
        if (out.shouldEncodeElementDefault(desc, 14) || value.planStale) {
            out.encodeBooleanElement(desc, 14, value.planStale);
        }
        if (out.shouldEncodeElementDefault(desc, 15) || value.activeReplan) {
            out.encodeBooleanElement(desc, 15, value.activeReplan);
        }
        // Every element write above happens between beginStructure and this call.
        out.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /** Untyped bridge for the interface; a value of any other type fails with ClassCastException. */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (TaskStateSnapshot) value);
    }
}
