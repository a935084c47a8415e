/*
 * Immutable value holding one block's id, kind and content, its tool fields (status, title, name,
 * arguments), two timing values, and an optional browser URL, image file path and thought
 * signature. The full constructor stores every field as given. The mask constructor fills in
 * defaults and copy$default derives a changed copy, and both finish by calling the full
 * constructor. equals, hashCode and toString each cover the same twelve fields, so two blocks
 * built from equal values compare equal and hash alike.
 */
package app.core;

public final class AssistantBlock {
    /**
     * durationMs and startTimeMs are plain longs. The mask constructor always sets durationMs to 0
     * and sets startTimeMs to 0 when bit 256 is set.
     */
    public final long durationMs;
    public final String id;
    public final String kind;
    public final String browserUrl;
    public final String content;
    public final String imageFilePath;
    public final long startTimeMs;
    /**
     * May be null: no constructor checks it, equals compares it by identity and hashCode counts
     * null as 0.
     */
    public final StreamState toolStatus;
    public final String toolName;
    public final String toolTitle;
    public final String thoughtSignature;
    public final String toolArgs;

    /**
     * Only id, content, toolTitle, toolName and toolArgs go through checkParameterNotNull. kind,
     * toolStatus, browserUrl, imageFilePath and thoughtSignature are stored without a check.
     */
    public AssistantBlock(String id, String kind, String content, StreamState toolStatus, String toolTitle, String toolName, String toolArgs, long durationMs, long startTimeMs, String browserUrl, String imageFilePath, String thoughtSignature) {
        AppUtils.checkParameterNotNull(id, "id");
        AppUtils.checkParameterNotNull(content, "content");
        AppUtils.checkParameterNotNull(toolTitle, "toolTitle");
        AppUtils.checkParameterNotNull(toolName, "toolName");
        AppUtils.checkParameterNotNull(toolArgs, "toolArgs");
        this.id = id;
        this.kind = kind;
        this.content = content;
        this.toolStatus = toolStatus;
        this.toolTitle = toolTitle;
        this.toolName = toolName;
        this.toolArgs = toolArgs;
        this.durationMs = durationMs;
        this.startTimeMs = startTimeMs;
        this.browserUrl = browserUrl;
        this.imageFilePath = imageFilePath;
        this.thoughtSignature = thoughtSignature;
    }

    // Bits of mask select which values are taken from the original block instead of the arguments.
    public static AssistantBlock copy$default(AssistantBlock assistantBlock, String content, StreamState toolStatus, String toolTitle, String toolArgs, long durationMs, String browserUrl, String imageFilePath, String thoughtSignature, int mask) {
        // id and kind always come from the original, since mask bits 1 and 2 are never tested. The
        // same holds for toolName (bit 32) and startTimeMs (bit 256).
        String id = assistantBlock.id;
        String kind = assistantBlock.kind;
        // Example: mask 4 | 8 = 12 keeps the original content and toolStatus, and takes toolTitle,
        // toolArgs, durationMs and the three nullable strings from the arguments.
        if ((mask & 4) != 0) {
            content = assistantBlock.content;
        }
        if ((mask & 8) != 0) {
            toolStatus = assistantBlock.toolStatus;
        }
        if ((mask & 16) != 0) {
            toolTitle = assistantBlock.toolTitle;
        }
        String toolName = assistantBlock.toolName;
        if ((mask & 64) != 0) {
            toolArgs = assistantBlock.toolArgs;
        }
        // Bit 128 keeps the old duration. Without that bit the durationMs argument replaces it, so
        // a caller changing only the duration passes a mask lacking 128.
        long newDurationMs = (mask & 128) != 0 ? assistantBlock.durationMs : durationMs;
        long startTimeMs = assistantBlock.startTimeMs;
        if ((mask & 512) != 0) {
            browserUrl = assistantBlock.browserUrl;
        }
        if ((mask & 1024) != 0) {
            imageFilePath = assistantBlock.imageFilePath;
        }
        if ((mask & 2048) != 0) {
            thoughtSignature = assistantBlock.thoughtSignature;
        }
        // The checks run on the merged values, after the mask has picked each one, so a null
        // argument passes whenever its bit selects the original's value instead.
        AppUtils.checkParameterNotNull(id, "id");
        AppUtils.checkParameterNotNull(kind, "kind");
        AppUtils.checkParameterNotNull(content, "content");
        AppUtils.checkParameterNotNull(toolTitle, "toolTitle");
        AppUtils.checkParameterNotNull(toolName, "toolName");
        AppUtils.checkParameterNotNull(toolArgs, "toolArgs");
        return new AssistantBlock(id, kind, content, toolStatus, toolTitle, toolName, toolArgs, newDurationMs, startTimeMs, browserUrl, imageFilePath, thoughtSignature);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssistantBlock)) {
            return false;
        }
        AssistantBlock assistantBlock = (AssistantBlock) other;
        // toolStatus is compared with == and the two longs directly. Every other field goes
        // through objectsEqual, so null on both sides counts as equal.
        return AppUtils.objectsEqual(this.id, assistantBlock.id) && AppUtils.objectsEqual(this.kind, assistantBlock.kind) && AppUtils.objectsEqual(this.content, assistantBlock.content) && this.toolStatus == assistantBlock.toolStatus && AppUtils.objectsEqual(this.toolTitle, assistantBlock.toolTitle) && AppUtils.objectsEqual(this.toolName, assistantBlock.toolName) && AppUtils.objectsEqual(this.toolArgs, assistantBlock.toolArgs) && this.durationMs == assistantBlock.durationMs && this.startTimeMs == assistantBlock.startTimeMs && AppUtils.objectsEqual(this.browserUrl, assistantBlock.browserUrl) && AppUtils.objectsEqual(this.imageFilePath, assistantBlock.imageFilePath) && AppUtils.objectsEqual(this.thoughtSignature, assistantBlock.thoughtSignature);
    }

    public final String getBrowserUrl() {
        return this.browserUrl;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageFilePath() {
        return this.imageFilePath;
    }

    public final String getThoughtSignature() {
        return this.thoughtSignature;
    }

    public final String getToolArgs() {
        return this.toolArgs;
    }

    public final String getToolName() {
        return this.toolName;
    }

    public final StreamState getToolStatus() {
        return this.toolStatus;
    }

    public int hashCode() {
        // Fields are folded in the same order equals compares them, with a multiplier of 31 at
        // each step. id is dereferenced directly, relying on the constructor's check, while
        // toolStatus, browserUrl, imageFilePath and thoughtSignature contribute 0 when null.
        int hashCode = BackupUtils.mixString(BackupUtils.mixString(this.id.hashCode() * 31, 31, this.kind), 31, this.content);
        StreamState streamState = this.toolStatus;
        int hashCode2 = FormatUtils.mixLong(FormatUtils.mixLong(BackupUtils.mixString(BackupUtils.mixString(BackupUtils.mixString((hashCode + (streamState == null ? 0 : streamState.hashCode())) * 31, 31, this.toolTitle), 31, this.toolName), 31, this.toolArgs), 31, this.durationMs), 31, this.startTimeMs);
        String browserUrl = this.browserUrl;
        int hashCode3 = (hashCode2 + (browserUrl == null ? 0 : browserUrl.hashCode())) * 31;
        String imageFilePath = this.imageFilePath;
        int hashCode4 = (hashCode3 + (imageFilePath == null ? 0 : imageFilePath.hashCode())) * 31;
        String thoughtSignature = this.thoughtSignature;
        return hashCode4 + (thoughtSignature != null ? thoughtSignature.hashCode() : 0);
    }

    public String toString() {
        return StringBuilders.finish(new StringBuilder("AssistantBlock(id=").append(this.id).append(", kind=").append(this.kind).append(", content=").append(this.content).append(", toolStatus=").append(this.toolStatus).append(", toolTitle=").append(this.toolTitle).append(", toolName=").append(this.toolName).append(", toolArgs=").append(this.toolArgs).append(", durationMs=").append(this.durationMs).append(", startTimeMs=").append(this.startTimeMs).append(", browserURL=").append(this.browserUrl).append(", imageFilePath=").append(this.imageFilePath).append(", thoughtSignature="), this.thoughtSignature, ")");
    }

    // Bits of mask select default values; the duration always starts at zero.
    public AssistantBlock(String id, String kind, String content, StreamState toolStatus, String toolTitle, String toolName, String toolArgs, long startTimeMs, String browserUrl, String imageFilePath, String thoughtSignature, int mask) {
        // Bits 1 and 2 are never tested, so id and kind are always the arguments. Example: mask 4
        // | 16 | 32 | 64 = 116 gives empty content, toolTitle, toolName and toolArgs, while
        // toolStatus and startTimeMs stay as passed.
        this(id, kind, (mask & 4) != 0 ? "" : content, (mask & 8) != 0 ? null : toolStatus, (mask & 16) != 0 ? "" : toolTitle, (mask & 32) != 0 ? "" : toolName, (mask & 64) != 0 ? "" : toolArgs, 0L, (mask & 256) != 0 ? 0L : startTimeMs, (mask & 512) != 0 ? null : browserUrl, (mask & 1024) != 0 ? null : imageFilePath, (mask & 2048) != 0 ? null : thoughtSignature);
    }
}
