/*
 * Immutable, serializable record of one model invocation's usage: where it ran (room, task, bot,
 * session, message, provider, model), token counts, per-token prices, computed cost and statuses.
 * One constructor builds it in code and rejects nulls in seven required strings. A second, which
 * takes a presence bitmask first, is shaped for the kotlinx decoder and fills absent optional
 * fields with defaults. fromJson decodes one JSON line through the companion's serializer. equals,
 * hashCode and toString cover all 31 fields in constructor parameter order.
 */
package app.core;

import com.priviren.app.agent.usage.UsageLedgerRecord$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UsageLedgerRecord {
    /**
     * Token counts are plain ints that default to 0 when absent from decoded input, so a missing
     * count reads the same as a zero count.
     */
    public final int cacheCreationTokens;
    public final int cacheReadTokens;
    /**
     * The four price fields are nullable Integers that stay null when absent, so a missing price
     * can be told apart from a price of 0.
     */
    public final Integer cacheReadPriceMicrosPerMTok;
    public final Integer cacheWritePriceMicrosPerMTok;
    public final String catalogVersion;
    /**
     * costMicros and estimatedMicros are longs that default to 0 when not decoded.
     */
    public final long costMicros;
    /**
     * Required on the decoding path: its absence throws, and there is no default.
     */
    public final long createdAt;
    public final long estimatedMicros;
    public final int inputTokens;
    public final Integer inputPriceMicrosPerMTok;
    /**
     * Required by both constructors, and the first field hashed and compared.
     */
    public final String invocationId;
    public final String messageId;
    public final String modelDisplayName;
    /**
     * Required; the code constructor null-checks it and decoding throws if it is absent.
     */
    public final String modelId;
    public final Integer outputPriceMicrosPerMTok;
    public final int outputTokens;
    public final String priceKey;
    /**
     * Defaults to 0 when absent from decoded input.
     */
    public final int priceOverflow;
    /**
     * Never null: the code constructor checks it, and decoding falls back to "unknown_price" when
     * it is absent.
     */
    public final String priceStatus;
    public final String providerInstanceId;
    public final String providerType;
    /**
     * Nullable, unlike the other token counts: an absent value stays null instead of becoming 0.
     */
    public final Integer reasoningTokens;
    /**
     * roomId through providerType are optional strings, null when absent from decoded input or
     * when passed as null in code.
     */
    public final String roomId;
    public final String roomName;
    public final String sessionId;
    /**
     * Nullable; decoding leaves it null when the key is missing.
     */
    public final Long settledAt;
    public final String source;
    public final String status;
    public final String taskId;
    /**
     * Never null: the code constructor checks it, and decoding falls back to "missing" when it is
     * absent.
     */
    public final String tokenStatus;
    public final String botId;

    /**
     * Static companion; fromJson asks it for the serializer.
     */
    public static final UsageLedgerRecord$Companion Companion = new UsageLedgerRecord$Companion();

    /** Reads one line of the usage ledger's spill file (JsonlSpillStore writes a record as one JSON line). */
    public static UsageLedgerRecord fromJson(String line) {
        // Json.Default keeps default settings, so malformed JSON or an unknown key makes
        // decodeFromString throw instead of returning a partial record.
        return kotlinx.serialization.json.Json.Default.decodeFromString(Companion.serializer(), line);
    }

    /**
     * Builds a record in code, with arguments mapping one-to-one onto fields. Only invocationId,
     * status, source, modelId, modelDisplayName, tokenStatus and priceStatus are null-checked; the
     * other reference arguments may be null.
     */
    public UsageLedgerRecord(String invocationId, long createdAt, Long settledAt, String status, String source, String roomId, String roomName, String taskId, String botId, String sessionId, String messageId, String providerInstanceId, String providerType, String modelId, String modelDisplayName, String priceKey, String catalogVersion, int inputTokens, int outputTokens, int cacheCreationTokens, int cacheReadTokens, Integer reasoningTokens, String tokenStatus, String priceStatus, Integer inputPriceMicrosPerMTok, Integer outputPriceMicrosPerMTok, Integer cacheReadPriceMicrosPerMTok, Integer cacheWritePriceMicrosPerMTok, long costMicros, long estimatedMicros, int priceOverflow) {
        // All checks run before any field is assigned, so a null required string fails the call
        // without leaving a partly built object.
        AppUtilsKt.checkParameterNotNull(invocationId, "invocationId");
        AppUtilsKt.checkParameterNotNull(status, "status");
        AppUtilsKt.checkParameterNotNull(source, "source");
        AppUtilsKt.checkParameterNotNull(modelId, "modelId");
        AppUtilsKt.checkParameterNotNull(modelDisplayName, "modelDisplayName");
        AppUtilsKt.checkParameterNotNull(tokenStatus, "tokenStatus");
        AppUtilsKt.checkParameterNotNull(priceStatus, "priceStatus");
        this.invocationId = invocationId;
        this.createdAt = createdAt;
        this.settledAt = settledAt;
        this.status = status;
        this.source = source;
        this.roomId = roomId;
        this.roomName = roomName;
        this.taskId = taskId;
        this.botId = botId;
        this.sessionId = sessionId;
        this.messageId = messageId;
        this.providerInstanceId = providerInstanceId;
        this.providerType = providerType;
        this.modelId = modelId;
        this.modelDisplayName = modelDisplayName;
        this.priceKey = priceKey;
        this.catalogVersion = catalogVersion;
        this.inputTokens = inputTokens;
        this.outputTokens = outputTokens;
        this.cacheCreationTokens = cacheCreationTokens;
        this.cacheReadTokens = cacheReadTokens;
        this.reasoningTokens = reasoningTokens;
        this.tokenStatus = tokenStatus;
        this.priceStatus = priceStatus;
        this.inputPriceMicrosPerMTok = inputPriceMicrosPerMTok;
        this.outputPriceMicrosPerMTok = outputPriceMicrosPerMTok;
        this.cacheReadPriceMicrosPerMTok = cacheReadPriceMicrosPerMTok;
        this.cacheWritePriceMicrosPerMTok = cacheWritePriceMicrosPerMTok;
        this.costMicros = costMicros;
        this.estimatedMicros = estimatedMicros;
        this.priceOverflow = priceOverflow;
    }

    /**
     * Decoding constructor. seen holds one bit per field in parameter order, from bit 0 for
     * invocationId up to bit 30 for priceOverflow. When a bit is clear, the key was absent, the
     * passed argument is ignored and the field takes its default.
     */
    public UsageLedgerRecord(int seen, String invocationId, long createdAt, Long settledAt, String status, String source, String roomId, String roomName, String taskId, String botId, String sessionId, String messageId, String providerInstanceId, String providerType, String modelId, String modelDisplayName, String priceKey, String catalogVersion, int inputTokens, int outputTokens, int cacheCreationTokens, int cacheReadTokens, Integer reasoningTokens, String tokenStatusArg, String priceStatusArg, Integer inputPriceMicrosPerMTok, Integer outputPriceMicrosPerMTok, Integer cacheReadPriceMicrosPerMTok, Integer cacheWritePriceMicrosPerMTok, long costMicros, long estimatedMicros, int priceOverflow) {
        // 24603 is 1+2+8+16+8192+16384, which is bits 0, 1, 3, 4, 13 and 14. These match the six
        // fields assigned below without a check: invocationId, createdAt, status, source, modelId
        // and modelDisplayName. For example, seen lacking bit 4 (source) gives seen & 24603 =
        // 24587, not 24603, so a missing-field exception is thrown.
        if (24603 != (seen & 24603)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 24603, InvocationUsageSerializer.INSTANCE.getDescriptor());
        }
        this.invocationId = invocationId;
        this.createdAt = createdAt;
        // Bit 2 (value 4) is settledAt. Each optional field below follows the same pattern, with
        // bit value 2^n for its position n.
        if ((seen & 4) == 0) {
            this.settledAt = null;
        } else {
            this.settledAt = settledAt;
        }
        this.status = status;
        this.source = source;
        if ((seen & 32) == 0) {
            this.roomId = null;
        } else {
            this.roomId = roomId;
        }
        if ((seen & 64) == 0) {
            this.roomName = null;
        } else {
            this.roomName = roomName;
        }
        if ((seen & 128) == 0) {
            this.taskId = null;
        } else {
            this.taskId = taskId;
        }
        if ((seen & 256) == 0) {
            this.botId = null;
        } else {
            this.botId = botId;
        }
        if ((seen & 512) == 0) {
            this.sessionId = null;
        } else {
            this.sessionId = sessionId;
        }
        if ((seen & 1024) == 0) {
            this.messageId = null;
        } else {
            this.messageId = messageId;
        }
        if ((seen & 2048) == 0) {
            this.providerInstanceId = null;
        } else {
            this.providerInstanceId = providerInstanceId;
        }
        if ((seen & 4096) == 0) {
            this.providerType = null;
        } else {
            this.providerType = providerType;
        }
        this.modelId = modelId;
        this.modelDisplayName = modelDisplayName;
        // Bits 13 and 14 are never tested here because modelId and modelDisplayName are required;
        // 32768 is bit 15, priceKey.
        if ((32768 & seen) == 0) {
            this.priceKey = null;
        } else {
            this.priceKey = priceKey;
        }
        if ((65536 & seen) == 0) {
            this.catalogVersion = null;
        } else {
            this.catalogVersion = catalogVersion;
        }
        // Absent token counts default to 0. For example, input that supplies only inputTokens
        // leaves outputTokens, cacheCreationTokens and cacheReadTokens at 0.
        if ((131072 & seen) == 0) {
            this.inputTokens = 0;
        } else {
            this.inputTokens = inputTokens;
        }
        if ((262144 & seen) == 0) {
            this.outputTokens = 0;
        } else {
            this.outputTokens = outputTokens;
        }
        if ((524288 & seen) == 0) {
            this.cacheCreationTokens = 0;
        } else {
            this.cacheCreationTokens = cacheCreationTokens;
        }
        if ((1048576 & seen) == 0) {
            this.cacheReadTokens = 0;
        } else {
            this.cacheReadTokens = cacheReadTokens;
        }
        if ((2097152 & seen) == 0) {
            this.reasoningTokens = null;
        } else {
            this.reasoningTokens = reasoningTokens;
        }
        String tokenStatusValue;
        // Bit 22: an absent tokenStatus becomes the string "missing", so the field is never null
        // after decoding.
        if ((4194304 & seen) == 0) {
            TokenStatus reported = TokenStatus.REPORTED;
            tokenStatusValue = "missing";
        } else {
            tokenStatusValue = tokenStatusArg;
        }
        this.tokenStatus = tokenStatusValue;
        String priceStatusValue;
        // Bit 23: an absent priceStatus becomes the string "unknown_price".
        if ((8388608 & seen) == 0) {
            PriceStatus known = PriceStatus.KNOWN;
            priceStatusValue = "unknown_price";
        } else {
            priceStatusValue = priceStatusArg;
        }
        this.priceStatus = priceStatusValue;
        // Bits 24 to 27 cover the four price fields, and each absent price stays null.
        if ((16777216 & seen) == 0) {
            this.inputPriceMicrosPerMTok = null;
        } else {
            this.inputPriceMicrosPerMTok = inputPriceMicrosPerMTok;
        }
        if ((33554432 & seen) == 0) {
            this.outputPriceMicrosPerMTok = null;
        } else {
            this.outputPriceMicrosPerMTok = outputPriceMicrosPerMTok;
        }
        if ((67108864 & seen) == 0) {
            this.cacheReadPriceMicrosPerMTok = null;
        } else {
            this.cacheReadPriceMicrosPerMTok = cacheReadPriceMicrosPerMTok;
        }
        if ((134217728 & seen) == 0) {
            this.cacheWritePriceMicrosPerMTok = null;
        } else {
            this.cacheWritePriceMicrosPerMTok = cacheWritePriceMicrosPerMTok;
        }
        // Bits 28 to 30 cover costMicros, estimatedMicros and priceOverflow, each 0 when absent.
        if ((268435456 & seen) == 0) {
            this.costMicros = 0;
        } else {
            this.costMicros = costMicros;
        }
        if ((536870912 & seen) == 0) {
            this.estimatedMicros = 0;
        } else {
            this.estimatedMicros = estimatedMicros;
        }
        if ((1073741824 & seen) == 0) {
            this.priceOverflow = 0;
        } else {
            this.priceOverflow = priceOverflow;
        }
    }

    /**
     * Lists every field by name in constructor parameter order, printing null as null.
     */
    @Override
    public final String toString() {
        return "UsageLedgerRecord(invocationId=" + this.invocationId + ", createdAt=" + this.createdAt + ", settledAt=" + this.settledAt + ", status=" + this.status + ", source=" + this.source + ", roomId=" + this.roomId + ", roomName=" + this.roomName + ", taskId=" + this.taskId + ", botId=" + this.botId + ", sessionId=" + this.sessionId + ", messageId=" + this.messageId + ", providerInstanceId=" + this.providerInstanceId + ", providerType=" + this.providerType + ", modelId=" + this.modelId + ", modelDisplayName=" + this.modelDisplayName + ", priceKey=" + this.priceKey + ", catalogVersion=" + this.catalogVersion + ", inputTokens=" + this.inputTokens + ", outputTokens=" + this.outputTokens + ", cacheCreationTokens=" + this.cacheCreationTokens + ", cacheReadTokens=" + this.cacheReadTokens + ", reasoningTokens=" + this.reasoningTokens + ", tokenStatus=" + this.tokenStatus + ", priceStatus=" + this.priceStatus + ", inputPriceMicrosPerMTok=" + this.inputPriceMicrosPerMTok + ", outputPriceMicrosPerMTok=" + this.outputPriceMicrosPerMTok + ", cacheReadPriceMicrosPerMTok=" + this.cacheReadPriceMicrosPerMTok + ", cacheWritePriceMicrosPerMTok=" + this.cacheWritePriceMicrosPerMTok + ", costMicros=" + this.costMicros + ", estimatedMicros=" + this.estimatedMicros + ", priceOverflow=" + this.priceOverflow + ")";
    }

    @Override
    public final int hashCode() {
        // invocationId, status, source, modelId, modelDisplayName, tokenStatus and priceStatus are
        // hashed without null checks, so they must be non-null; nullable fields contribute 0.
        int result = this.invocationId.hashCode();
        // Primitives use Long.hashCode and Integer.hashCode. Long.hashCode(v) is (int)(v ^ (v >>>
        // 32)), so a createdAt of 5 contributes 5.
        int result2 = (((result * 31) + Long.hashCode(this.createdAt)) * 31) + (this.settledAt == null ? 0 : this.settledAt.hashCode());
        int result3 = (((((result2 * 31) + this.status.hashCode()) * 31) + this.source.hashCode()) * 31) + (this.roomId == null ? 0 : this.roomId.hashCode());
        int result4 = (this.roomName == null ? 0 : this.roomName.hashCode());
        int result5 = (((result3 * 31) + result4) * 31) + (this.taskId == null ? 0 : this.taskId.hashCode());
        int result6 = (((result5 * 31) + (this.botId == null ? 0 : this.botId.hashCode())) * 31) + (this.sessionId == null ? 0 : this.sessionId.hashCode());
        int result7 = (this.messageId == null ? 0 : this.messageId.hashCode());
        int result8 = (((result6 * 31) + result7) * 31) + (this.providerInstanceId == null ? 0 : this.providerInstanceId.hashCode());
        int result9 = (this.providerType == null ? 0 : this.providerType.hashCode());
        int result10 = (((((result8 * 31) + result9) * 31) + this.modelId.hashCode()) * 31) + this.modelDisplayName.hashCode();
        int result11 = (this.priceKey == null ? 0 : this.priceKey.hashCode());
        int result12 = (((result10 * 31) + result11) * 31) + (this.catalogVersion == null ? 0 : this.catalogVersion.hashCode());
        // The fold continues as h*31 + fieldHash over every field in constructor order, the same
        // order equals compares them in.
        int result13 = (result12 * 31) + Integer.hashCode(this.inputTokens);
        result13 = (result13 * 31) + Integer.hashCode(this.outputTokens);
        result13 = (result13 * 31) + Integer.hashCode(this.cacheCreationTokens);
        result13 = (result13 * 31) + Integer.hashCode(this.cacheReadTokens);
        result13 = (result13 * 31) + (this.reasoningTokens == null ? 0 : this.reasoningTokens.hashCode());
        result13 = (result13 * 31) + this.tokenStatus.hashCode();
        result13 = (result13 * 31) + this.priceStatus.hashCode();
        result13 = (result13 * 31) + (this.inputPriceMicrosPerMTok == null ? 0 : this.inputPriceMicrosPerMTok.hashCode());
        int result14 = (result13 * 31) + (this.outputPriceMicrosPerMTok == null ? 0 : this.outputPriceMicrosPerMTok.hashCode());
        result14 = (result14 * 31) + (this.cacheReadPriceMicrosPerMTok == null ? 0 : this.cacheReadPriceMicrosPerMTok.hashCode());
        result14 = (result14 * 31) + (this.cacheWritePriceMicrosPerMTok != null ? this.cacheWritePriceMicrosPerMTok.hashCode() : 0);
        result14 = (result14 * 31) + Long.hashCode(this.costMicros);
        result14 = (result14 * 31) + Long.hashCode(this.estimatedMicros);
        return (result14 * 31) + Integer.hashCode(this.priceOverflow);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object returns true at once. Otherwise fields are compared one by one in
        // constructor order, and the first difference returns false.
        if (this != obj) {
            if (!(obj instanceof UsageLedgerRecord)) {
                return false;
            }
            UsageLedgerRecord that = (UsageLedgerRecord) obj;
            if (!AppUtilsKt.objectsEqual(this.invocationId, that.invocationId)) {
                return false;
            }
            // Primitive fields compare with != and reference fields go through objectsEqual.
            if (this.createdAt != that.createdAt) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.settledAt, that.settledAt)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.status, that.status)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.source, that.source)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.roomId, that.roomId)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.roomName, that.roomName)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.taskId, that.taskId)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.botId, that.botId)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.sessionId, that.sessionId)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.messageId, that.messageId)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.providerInstanceId, that.providerInstanceId)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.providerType, that.providerType)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.modelId, that.modelId)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.modelDisplayName, that.modelDisplayName)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.priceKey, that.priceKey)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.catalogVersion, that.catalogVersion)) {
                return false;
            }
            if (this.inputTokens != that.inputTokens) {
                return false;
            }
            if (this.outputTokens != that.outputTokens) {
                return false;
            }
            if (this.cacheCreationTokens != that.cacheCreationTokens) {
                return false;
            }
            if (this.cacheReadTokens != that.cacheReadTokens) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.reasoningTokens, that.reasoningTokens)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.tokenStatus, that.tokenStatus)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.priceStatus, that.priceStatus)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.inputPriceMicrosPerMTok, that.inputPriceMicrosPerMTok)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.outputPriceMicrosPerMTok, that.outputPriceMicrosPerMTok)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.cacheReadPriceMicrosPerMTok, that.cacheReadPriceMicrosPerMTok)) {
                return false;
            }
            if (!AppUtilsKt.objectsEqual(this.cacheWritePriceMicrosPerMTok, that.cacheWritePriceMicrosPerMTok)) {
                return false;
            }
            if (this.costMicros != that.costMicros) {
                return false;
            }
            if (this.estimatedMicros != that.estimatedMicros) {
                return false;
            }
            // Reaching this line means all 31 fields matched.
            return this.priceOverflow == that.priceOverflow;
        }
        return true;
    }
}
