/*
 * Serializable set of provider instances, model entries, model groups, optional role group ids and
 * agent-loop id lists. Every object carries a revision taken from a shared AtomicLong counter. The
 * deserializing constructor fills fields missing from the serialized form with empty lists or
 * null. The convenience constructor reads its mask the other way round, as defaults to apply, and
 * copy reads its mask as fields to keep from the source. Equality and hashing read only the
 * revision, so a copy that keeps the revision equals its source even if its lists differ.
 */
package app.core;

import com.priviren.app.data.model.ProviderConfig$Companion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ProviderConfig {
    public static final ProviderConfig$Companion Companion = new ProviderConfig$Companion();
    /**
     * Entries follow the field order of the deserializing constructor: three lists, five null
     * slots for the string ids, then two string lists.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(ProviderConfigSerializer.INSTANCE), new ArrayListSerializer(ModelConfigSerializer.INSTANCE), new ArrayListSerializer(ModelGroupSerializer.INSTANCE), null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE)};
    /**
     * Shared by every instance in the process and starting at 1, so the first config built gets
     * revision 1. getAndIncrement hands each caller a distinct value, even across threads.
     */
    public static final AtomicLong idCounter = new AtomicLong(1);
    public final List agentLoopGroupIds;
    public final List agentLoopModelEntryIds;
    /**
     * The group id fields are mutable and are left out of equals and hashCode, so reassigning them
     * does not change equality.
     */
    public String defaultPrimaryGroupId;
    public String defaultSubGroupId;
    public final List instances;
    public final List modelEntries;
    public final List modelGroups;
    public final long revision;
    public String visionGroupId;
    public String voiceInputGroupId;
    public String voiceOutputGroupId;

    // Each bit of mask marks a field that was present in the serialized form.
    public ProviderConfig(int mask, List instances, List modelEntries, List modelGroups, String defaultPrimaryGroupId, String defaultSubGroupId, String voiceInputGroupId, String voiceOutputGroupId, String visionGroupId, List agentLoopModelEntryIds, List agentLoopGroupIds) {
        // Example: mask 5 (bits 1 and 4) takes instances and modelGroups from the arguments and
        // gives modelEntries a new empty list.
        if ((1 & mask) == 0) {
            this.instances = new ArrayList();
        } else {
            this.instances = instances;
        }
        if ((mask & 2) == 0) {
            this.modelEntries = new ArrayList();
        } else {
            this.modelEntries = modelEntries;
        }
        if ((mask & 4) == 0) {
            this.modelGroups = new ArrayList();
        } else {
            this.modelGroups = modelGroups;
        }
        if ((mask & 8) == 0) {
            this.defaultPrimaryGroupId = null;
        } else {
            this.defaultPrimaryGroupId = defaultPrimaryGroupId;
        }
        if ((mask & 16) == 0) {
            this.defaultSubGroupId = null;
        } else {
            this.defaultSubGroupId = defaultSubGroupId;
        }
        if ((mask & 32) == 0) {
            this.voiceInputGroupId = null;
        } else {
            this.voiceInputGroupId = voiceInputGroupId;
        }
        if ((mask & 64) == 0) {
            this.voiceOutputGroupId = null;
        } else {
            this.voiceOutputGroupId = voiceOutputGroupId;
        }
        if ((mask & 128) == 0) {
            this.visionGroupId = null;
        } else {
            this.visionGroupId = visionGroupId;
        }
        if ((mask & 256) == 0) {
            this.agentLoopModelEntryIds = new ArrayList();
        } else {
            this.agentLoopModelEntryIds = agentLoopModelEntryIds;
        }
        if ((mask & 512) == 0) {
            this.agentLoopGroupIds = new ArrayList();
        } else {
            this.agentLoopGroupIds = agentLoopGroupIds;
        }
        Companion.getClass();
        // Each deserialized config draws a fresh revision, so decoding the same data twice yields
        // two objects that are not equal.
        this.revision = idCounter.getAndIncrement();
    }

    /**
     * The five lists must be non-null and the string ids may be null. The revision is used exactly
     * as given, which lets callers decide equality.
     */
    public ProviderConfig(List instances, List modelEntries, List modelGroups, String defaultPrimaryGroupId, String defaultSubGroupId, String voiceInputGroupId, String voiceOutputGroupId, String visionGroupId, List agentLoopModelEntryIds, List agentLoopGroupIds, long revision) {
        AppUtilsKt2.checkParameterNotNull(instances, "instances");
        AppUtilsKt2.checkParameterNotNull(modelEntries, "modelEntries");
        AppUtilsKt2.checkParameterNotNull(modelGroups, "modelGroups");
        AppUtilsKt2.checkParameterNotNull(agentLoopModelEntryIds, "agentLoopModelEntryIds");
        AppUtilsKt2.checkParameterNotNull(agentLoopGroupIds, "agentLoopGroupIds");
        this.instances = instances;
        this.modelEntries = modelEntries;
        this.modelGroups = modelGroups;
        this.defaultPrimaryGroupId = defaultPrimaryGroupId;
        this.defaultSubGroupId = defaultSubGroupId;
        this.voiceInputGroupId = voiceInputGroupId;
        this.voiceOutputGroupId = voiceOutputGroupId;
        this.visionGroupId = visionGroupId;
        this.agentLoopModelEntryIds = agentLoopModelEntryIds;
        this.agentLoopGroupIds = agentLoopGroupIds;
        this.revision = revision;
    }

    /**
     * Here a set bit means "use the default". Example: mask 8 replaces defaultPrimaryGroupId with
     * null and keeps every other argument. Every call draws a new revision.
     */
    public ProviderConfig(ArrayList instances, ArrayList modelEntries, ArrayList modelGroups, String defaultPrimaryGroupId, String defaultSubGroupId, String voiceInputGroupId, String voiceOutputGroupId, String visionGroupId, ArrayList agentLoopModelEntryIds, ArrayList agentLoopGroupIds, int mask) {
        this((mask & 1) != 0 ? new ArrayList() : instances, (mask & 2) != 0 ? new ArrayList() : modelEntries, (mask & 4) != 0 ? new ArrayList() : modelGroups, (mask & 8) != 0 ? null : defaultPrimaryGroupId, (mask & 16) != 0 ? null : defaultSubGroupId, (mask & 32) != 0 ? null : voiceInputGroupId, (mask & 64) != 0 ? null : voiceOutputGroupId, (mask & 128) != 0 ? null : visionGroupId, (mask & 256) != 0 ? new ArrayList() : agentLoopModelEntryIds, (mask & 512) != 0 ? new ArrayList() : agentLoopGroupIds, idCounter.getAndIncrement());
    }

    /**
     * Bits 1, 2, 4, 256 and 512 keep the source's lists, and bit 1024 keeps its revision. The five
     * string ids are always taken from the source, whatever the mask. Example: mask 1025 keeps the
     * instances and the revision, so the result equals the source.
     */
    public static ProviderConfig copy(ProviderConfig source, ArrayList instances, ArrayList modelEntries, ArrayList modelGroups, ArrayList agentLoopModelEntryIds, ArrayList agentLoopGroupIds, long revision, int mask) {
        List instanceList = (mask & 1) != 0 ? source.instances : instances;
        List entryList = (mask & 2) != 0 ? source.modelEntries : modelEntries;
        List groupList = (mask & 4) != 0 ? source.modelGroups : modelGroups;
        String primaryGroupId = source.defaultPrimaryGroupId;
        String subGroupId = source.defaultSubGroupId;
        String inputGroupId = source.voiceInputGroupId;
        String outputGroupId = source.voiceOutputGroupId;
        String visionId = source.visionGroupId;
        List loopEntryIds = (mask & 256) != 0 ? source.agentLoopModelEntryIds : agentLoopModelEntryIds;
        List loopGroupIds = (mask & 512) != 0 ? source.agentLoopGroupIds : agentLoopGroupIds;
        if ((mask & 1024) != 0) {
            revision = source.revision;
        }
        source.getClass();
        AppUtilsKt2.checkParameterNotNull(instanceList, "instances");
        AppUtilsKt2.checkParameterNotNull(entryList, "modelEntries");
        AppUtilsKt2.checkParameterNotNull(groupList, "modelGroups");
        AppUtilsKt2.checkParameterNotNull(loopEntryIds, "agentLoopModelEntryIds");
        AppUtilsKt2.checkParameterNotNull(loopGroupIds, "agentLoopGroupIds");
        // Kept lists are passed by reference, so the copy and the source share those list objects.
        return new ProviderConfig(instanceList, entryList, groupList, primaryGroupId, subGroupId, inputGroupId, outputGroupId, visionId, loopEntryIds, loopGroupIds, revision);
    }

    public final List getInstances() {
        return this.instances;
    }

    // Configs compare by revision only.
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderConfig)) {
            return false;
        }
        // Example: two configs built with equal lists by separate constructor calls get different
        // revisions and are not equal.
        return this.revision == ((ProviderConfig) obj).revision;
    }

    @Override
    public final int hashCode() {
        // Hashing the revision alone keeps hashCode consistent with equals.
        return Long.hashCode(this.revision);
    }

    @Override
    public final String toString() {
        String primaryGroupId = this.defaultPrimaryGroupId;
        String subGroupId = this.defaultSubGroupId;
        String inputGroupId = this.voiceInputGroupId;
        String outputGroupId = this.voiceOutputGroupId;
        String visionId = this.visionGroupId;
        StringBuilder builder = new StringBuilder("ProviderConfig(instances=");
        builder.append(this.instances);
        builder.append(", modelEntries=");
        builder.append(this.modelEntries);
        builder.append(", modelGroups=");
        builder.append(this.modelGroups);
        builder.append(", defaultPrimaryGroupId=");
        builder.append(primaryGroupId);
        builder.append(", defaultSubGroupId=");
        BackupUtils.appendAll(builder, subGroupId, ", voiceInputGroupId=", inputGroupId, ", voiceOutputGroupId=");
        BackupUtils.appendAll(builder, outputGroupId, ", visionGroupId=", visionId, ", agentLoopModelEntryIds=");
        builder.append(this.agentLoopModelEntryIds);
        builder.append(", agentLoopGroupIds=");
        builder.append(this.agentLoopGroupIds);
        builder.append(", revision=");
        // The text ends with the revision followed by a closing parenthesis.
        return FormatUtils.appendLongAndClose(this.revision, ")", builder);
    }
}
