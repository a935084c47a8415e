/*
 * Immutable value holding a bot's name, handle and role, avatar, avatar colour and avatar image,
 * model and provider binding, tool mode, three boolean flags, and its capabilities with their
 * origins. The main constructor passes six parameters to checkParameterNotNull and stores every
 * argument as given; equals, hashCode and toString each cover all fifteen fields. The second
 * constructor replaces some of the last seven arguments with defaults according to a bit mask,
 * then delegates to the first.
 */
package app.core;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;

public final class NewBot {
    public final String avatar;
    public final String avatarColor;
    public final String avatarImage;
    public final List capabilities;
    public final Map capabilityOrigins;
    public final String handle;
    public final boolean isDefault;
    public final boolean isLeader;
    public final boolean memoryEnabled;
    public final String modelBinding;
    public final String modelId;
    public final String name;
    public final String providerInstanceId;
    public final String role;
    public final String toolMode;

    public NewBot(String name, String handle, String role, String avatar, String avatarColor, String modelBinding, String modelId, String providerInstanceId, String toolMode, boolean memoryEnabled, boolean isDefault, boolean isLeader, String avatarImage, List capabilities, Map capabilityOrigins) {
        // Only name, handle, role, toolMode, capabilities and capabilityOrigins are checked;
        // avatar, avatarColor, avatarImage, modelBinding, modelId and providerInstanceId may be
        // null, which equals and hashCode allow for.
        AppUtilsKt2.checkParameterNotNull(name, "name");
        AppUtilsKt2.checkParameterNotNull(handle, "handle");
        AppUtilsKt2.checkParameterNotNull(role, "role");
        AppUtilsKt2.checkParameterNotNull(toolMode, "toolMode");
        AppUtilsKt2.checkParameterNotNull(capabilities, "capabilities");
        AppUtilsKt2.checkParameterNotNull(capabilityOrigins, "capabilityOrigins");
        this.name = name;
        this.handle = handle;
        this.role = role;
        this.avatar = avatar;
        this.avatarColor = avatarColor;
        this.modelBinding = modelBinding;
        this.modelId = modelId;
        this.providerInstanceId = providerInstanceId;
        this.toolMode = toolMode;
        this.memoryEnabled = memoryEnabled;
        this.isDefault = isDefault;
        this.isLeader = isLeader;
        this.avatarImage = avatarImage;
        // The list and map are kept as passed, not copied, so later changes to them show through
        // equals, hashCode and toString.
        this.capabilities = capabilities;
        this.capabilityOrigins = capabilityOrigins;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewBot)) {
            return false;
        }
        NewBot newBot = (NewBot) obj;
        // Compares field by field, using objectsEqual for references and == for the booleans, and
        // stops at the first difference.
        return AppUtilsKt2.objectsEqual(this.name, newBot.name) && AppUtilsKt2.objectsEqual(this.handle, newBot.handle) && AppUtilsKt2.objectsEqual(this.role, newBot.role) && AppUtilsKt2.objectsEqual(this.avatar, newBot.avatar) && AppUtilsKt2.objectsEqual(this.avatarColor, newBot.avatarColor) && AppUtilsKt2.objectsEqual(this.modelBinding, newBot.modelBinding) && AppUtilsKt2.objectsEqual(this.modelId, newBot.modelId) && AppUtilsKt2.objectsEqual(this.providerInstanceId, newBot.providerInstanceId) && AppUtilsKt2.objectsEqual(this.toolMode, newBot.toolMode) && this.memoryEnabled == newBot.memoryEnabled && this.isDefault == newBot.isDefault && this.isLeader == newBot.isLeader && AppUtilsKt2.objectsEqual(this.avatarImage, newBot.avatarImage) && AppUtilsKt2.objectsEqual(this.capabilities, newBot.capabilities) && AppUtilsKt2.objectsEqual(this.capabilityOrigins, newBot.capabilityOrigins);
    }

    public final int hashCode() {
        // Nullable fields are folded in explicitly, adding 0 when null and then multiplying by 31;
        // the required String and boolean fields go through the BackupUtils helpers with the
        // factor 31.
        int iCombineStringHash = BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.name.hashCode() * 31, 31, this.handle), 31, this.role);
        String str = this.avatar;
        int iHashCode = (iCombineStringHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.avatarColor;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.modelBinding;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.modelId;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.providerInstanceId;
        int iCombineBooleanHash = BackupUtils.combineBooleanHash(BackupUtils.combineBooleanHash(BackupUtils.combineBooleanHash(BackupUtils.combineStringHash((iHashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31, 31, this.toolMode), 31, this.memoryEnabled), 31, this.isDefault), 31, this.isLeader);
        String str6 = this.avatarImage;
        // capabilityOrigins is added last without a further multiplication, after capabilities is
        // folded in through FormatUtils.combineHash.
        return this.capabilityOrigins.hashCode() + FormatUtils.combineHash((iCombineBooleanHash + (str6 != null ? str6.hashCode() : 0)) * 31, 31, this.capabilities);
    }

    public final String toString() {
        return "NewBot(name=" + this.name + ", handle=" + this.handle + ", role=" + this.role + ", avatar=" + this.avatar + ", avatarColor=" + this.avatarColor + ", modelBinding=" + this.modelBinding + ", modelId=" + this.modelId + ", providerInstanceId=" + this.providerInstanceId + ", toolMode=" + this.toolMode + ", memoryEnabled=" + this.memoryEnabled + ", isDefault=" + this.isDefault + ", isLeader=" + this.isLeader + ", avatarImage=" + this.avatarImage + ", capabilities=" + this.capabilities + ", capabilityOrigins=" + this.capabilityOrigins + ")";
    }

    // Bits in mask select defaults for the trailing parameters
    public NewBot(String name, String handle, String role, String avatar, String avatarColor, String modelBinding, String modelId, String providerInstanceId, String toolMode, boolean memoryEnabled, boolean isDefault, boolean isLeader, String avatarImage, List capabilities, Map capabilityOrigins, int mask) {
        // Each set bit replaces one argument: 256 sets toolMode to "inherit", 512 memoryEnabled to
        // true, 1024 isDefault and 2048 isLeader to false, 4096 avatarImage to null, 8192
        // capabilities to an empty list and 16384 capabilityOrigins to an empty map. For example a
        // mask of 4352 (256 + 4096) yields toolMode "inherit" and a null avatarImage and keeps the
        // other arguments. Lower bits are never tested, so the first eight parameters are always
        // taken as passed, and a null toolMode reaches the null check only when bit 256 is clear.
        this(name, handle, role, avatar, avatarColor, modelBinding, modelId, providerInstanceId, (mask & 256) != 0 ? "inherit" : toolMode, (mask & 512) != 0 ? true : memoryEnabled, (mask & 1024) != 0 ? false : isDefault, (mask & 2048) != 0 ? false : isLeader, (mask & 4096) != 0 ? null : avatarImage, (mask & 8192) != 0 ? EmptyList.INSTANCE : capabilities, (mask & 16384) != 0 ? MapsKt.emptyMap() : capabilityOrigins);
    }
}
