/*
 * Serializable record for a named group of model entry ids, holding a routing strategy, a fallback
 * strategy, an optional default thinking level and two optional token limits. Construction has
 * three paths. The serialization constructor fills absent fields from a presence bitmask. The full
 * constructor rejects nulls in the five required fields. The convenience constructor always makes
 * a new random UUID id. `copy$default` builds a changed copy, and `equals`, `hashCode` and
 * `toString` cover all eight fields in the same fixed order.
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;
import com.priviren.app.data.model.RoutingStrategy;
import com.priviren.app.data.model.FallbackStrategy;

import com.priviren.app.data.model.ModelGroup$Companion;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ModelGroup {
    public static final ModelGroup$Companion Companion = new ModelGroup$Companion();

    /**
     * Positions match the property order: id, name, members, strategy, fallback, thinking level
     * and the two limits. Null slots use the default serializer for that position, and only the
     * list and the three enums get explicit serializers.
     */
    public static final KSerializer[] $childSerializers = {null, null, new ArrayListSerializer<>(StringSerializer.INSTANCE),
            RoutingStrategy.Companion.serializer(), FallbackStrategy.Companion.serializer(), ThinkingLevel.Companion.serializer(), null, null};

    public final Integer contextLimitTokens;

    /**
     * `name` and the three strategy fields are mutable, whereas `id`, the member list and both
     * limits are final.
     */
    public ThinkingLevel defaultThinkingLevel;

    public FallbackStrategy fallbackStrategy;

    public final String id;

    public final Integer lastContextLimitTokens;

    public final List memberEntryIds;

    public String name;

    public RoutingStrategy strategy;

    /**
     * Bit i of the mask says the field at property index i was present: 1 id, 2 name, 4 members, 8
     * strategy, 16 fallback, 32 thinking level, 64 context limit, 128 last context limit.
     */
    public ModelGroup(int i, String str, String str2, List list, RoutingStrategy routingStrategy, FallbackStrategy fallbackStrategy, ThinkingLevel thinkingLevel, Integer num, Integer num2) {
        // Name is the only required field, so a missing bit 2 throws a missing-field exception
        // before any field is set.
        if (2 != (i & 2)) {
            PluginExceptionsKt.throwMissingFieldException(i, 2, ModelGroupSerializer.INSTANCE.getDescriptor());
        }
        // Example: mask 2 (only name present) gives a random UUID id, an empty member list,
        // `RoutingStrategy.fallback`, `FallbackStrategy.onFailure` and null for the last three
        // fields.
        this.id = (i & 1) == 0 ? UUID.randomUUID().toString() : str;
        this.name = str2;
        this.memberEntryIds = (i & 4) == 0 ? new ArrayList() : list;
        this.strategy = (i & 8) == 0 ? RoutingStrategy.fallback : routingStrategy;
        this.fallbackStrategy = (i & 16) == 0 ? FallbackStrategy.onFailure : fallbackStrategy;
        this.defaultThinkingLevel = (i & 32) == 0 ? null : thinkingLevel;
        this.contextLimitTokens = (i & 64) == 0 ? null : num;
        this.lastContextLimitTokens = (i & 128) == 0 ? null : num2;
    }

    /**
     * A set bit in the mask means the current value is kept for that field; a clear bit means the
     * argument is used. Example: mask 252 keeps everything except name. The id is always taken
     * from the source, since no id argument exists.
     */
    public static ModelGroup copy$default(ModelGroup modelGroup, String str, ArrayList arrayList, RoutingStrategy routingStrategy, FallbackStrategy fallbackStrategy, ThinkingLevel thinkingLevel, Integer num, Integer num2, int i) {
        String str2 = modelGroup.id;
        if ((i & 2) != 0) {
            str = modelGroup.name;
        }
        String str3 = str;
        List list = arrayList;
        if ((i & 4) != 0) {
            list = modelGroup.memberEntryIds;
        }
        if ((i & 8) != 0) {
            routingStrategy = modelGroup.strategy;
        }
        RoutingStrategy routingStrategy2 = routingStrategy;
        if ((i & 16) != 0) {
            fallbackStrategy = modelGroup.fallbackStrategy;
        }
        FallbackStrategy fallbackStrategy2 = fallbackStrategy;
        if ((i & 32) != 0) {
            thinkingLevel = modelGroup.defaultThinkingLevel;
        }
        ThinkingLevel thinkingLevel2 = thinkingLevel;
        if ((i & 64) != 0) {
            num = modelGroup.contextLimitTokens;
        }
        Integer num3 = num;
        if ((i & 128) != 0) {
            num2 = modelGroup.lastContextLimitTokens;
        }
        modelGroup.getClass();
        AppUtilsKt2.checkParameterNotNull(str2, "id");
        AppUtilsKt2.checkParameterNotNull(str3, "name");
        AppUtilsKt2.checkParameterNotNull(list, "memberEntryIds");
        AppUtilsKt2.checkParameterNotNull(routingStrategy2, "strategy");
        AppUtilsKt2.checkParameterNotNull(fallbackStrategy2, "fallbackStrategy");
        // Builds the copy through the checking constructor, so a null name, list or strategy here
        // throws.
        return new ModelGroup(str2, str3, list, routingStrategy2, fallbackStrategy2, thinkingLevel2, num3, num2);
    }

    public final List getMemberEntryIds() {
        return this.memberEntryIds;
    }

    /**
     * Enum fields are compared by identity and the others through `objectsEqual`. The checks stop
     * at the first field that differs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelGroup)) {
            return false;
        }
        ModelGroup modelGroup = (ModelGroup) obj;
        if (!AppUtilsKt2.objectsEqual(this.id, modelGroup.id) || !AppUtilsKt2.objectsEqual(this.name, modelGroup.name) || !AppUtilsKt2.objectsEqual(this.memberEntryIds, modelGroup.memberEntryIds)) {
            return false;
        }
        if (this.strategy != modelGroup.strategy) {
            return false;
        }
        if (this.fallbackStrategy != modelGroup.fallbackStrategy) {
            return false;
        }
        ThinkingLevel thinkingLevel = this.defaultThinkingLevel;
        ThinkingLevel thinkingLevel2 = modelGroup.defaultThinkingLevel;
        return thinkingLevel == thinkingLevel2 ? AppUtilsKt2.objectsEqual(this.contextLimitTokens, modelGroup.contextLimitTokens) && AppUtilsKt2.objectsEqual(this.lastContextLimitTokens, modelGroup.lastContextLimitTokens) : false;
    }

    /**
     * Folds fields in declaration order with multiplier 31. A null thinking level or limit
     * contributes 0, so equal objects produce equal hashes.
     */
    public final int hashCode() {
        int iCombineListHash = FormatUtils.combineListHash(BackupUtils.combineStringHash(this.id.hashCode() * 31, 31, this.name), 31, this.memberEntryIds);
        int iHashCode = (this.strategy.hashCode() + iCombineListHash) * 31;
        int iHashCode2 = (this.fallbackStrategy.hashCode() + iHashCode) * 31;
        ThinkingLevel thinkingLevel = this.defaultThinkingLevel;
        int iHashCode3 = (iHashCode2 + (thinkingLevel == null ? 0 : thinkingLevel.hashCode())) * 31;
        Integer num = this.contextLimitTokens;
        int iHashCode4 = (iHashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.lastContextLimitTokens;
        return iHashCode4 + (num2 != null ? num2.hashCode() : 0);
    }

    public final String toString() {
        String str = this.name;
        List list = this.memberEntryIds;
        RoutingStrategy routingStrategy = this.strategy;
        FallbackStrategy fallbackStrategy = this.fallbackStrategy;
        ThinkingLevel thinkingLevel = this.defaultThinkingLevel;
        Integer num = this.contextLimitTokens;
        Integer num2 = this.lastContextLimitTokens;
        StringBuilder sb = new StringBuilder("ModelGroup(id=");
        BackupUtils.appendAll(sb, this.id, ", name=", str, ", memberEntryIds=");
        sb.append(list);
        sb.append(", strategy=");
        sb.append(routingStrategy);
        sb.append(", fallbackStrategy=");
        sb.append(fallbackStrategy);
        sb.append(", defaultThinkingLevel=");
        sb.append(thinkingLevel);
        sb.append(", contextLimitTokens=");
        sb.append(num);
        sb.append(", lastContextLimitTokens=");
        return sb.append(num2).append(")").toString();
    }

    /**
     * Only the five non-null fields are checked. The thinking level and both limits may be null.
     */
    public ModelGroup(String str, String str2, List list, RoutingStrategy routingStrategy, FallbackStrategy fallbackStrategy, ThinkingLevel thinkingLevel, Integer num, Integer num2) {
        AppUtilsKt2.checkParameterNotNull(str, "id");
        AppUtilsKt2.checkParameterNotNull(str2, "name");
        AppUtilsKt2.checkParameterNotNull(list, "memberEntryIds");
        AppUtilsKt2.checkParameterNotNull(routingStrategy, "strategy");
        AppUtilsKt2.checkParameterNotNull(fallbackStrategy, "fallbackStrategy");
        this.id = str;
        this.name = str2;
        this.memberEntryIds = list;
        this.strategy = routingStrategy;
        this.fallbackStrategy = fallbackStrategy;
        this.defaultThinkingLevel = thinkingLevel;
        this.contextLimitTokens = num;
        this.lastContextLimitTokens = num2;
    }

    /**
     * Bits 4, 8, 16, 32 and 64 replace the matching argument with its default. The id is always a
     * new random UUID, and `lastContextLimitTokens` is always null. Example: mask 12 gives an
     * empty member list and `RoutingStrategy.fallback`.
     */
    public ModelGroup(String str, ArrayList arrayList, RoutingStrategy routingStrategy, FallbackStrategy fallbackStrategy, ThinkingLevel thinkingLevel, Integer num, int i) {
        this(UUID.randomUUID().toString(), str, (i & 4) != 0 ? new ArrayList() : arrayList, (i & 8) != 0 ? RoutingStrategy.fallback : routingStrategy, (i & 16) != 0 ? FallbackStrategy.onFailure : fallbackStrategy, (i & 32) != 0 ? null : thinkingLevel, (i & 64) != 0 ? null : num, null);
    }
}
