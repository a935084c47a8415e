/*
 * Holds the platform, version and build strings that describe an app, as a serializable value with
 * field-wise equality. The serializer path uses the mask constructor, which fills each absent
 * field with a default, while code builds instances through the null-checked three-string
 * constructor or the no-argument one, which gives the same defaults.
 */
package app.core;

import com.priviren.app.backup.BackupManifest$AppInfo$Companion;

import kotlinx.serialization.Serializable;

@Serializable
public final class AppInfo {
    public static final BackupManifest$AppInfo$Companion Companion = new BackupManifest$AppInfo$Companion();
    public final String build;
    public final String platform;
    public final String version;

    // Deserialization constructor: bits of seenMask mark which fields were present.
    public AppInfo(String platform, int seenMask, String version, String build) {
        if ((seenMask & 1) == 0) {
            this.platform = "unknown";
        } else {
            this.platform = platform;
        }
        if ((seenMask & 2) == 0) {
            this.version = "?";
        } else {
            this.version = version;
        }
        if ((seenMask & 4) == 0) {
            this.build = "?";
        } else {
            this.build = build;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo appInfo = (AppInfo) obj;
        if (!FunctionsJvm.objectsEqual(this.platform, appInfo.platform) || !FunctionsJvm.objectsEqual(this.version, appInfo.version) || !FunctionsJvm.objectsEqual(this.build, appInfo.build)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.build.hashCode() + BackupUtils.combineStringHash(this.platform.hashCode() * 31, 31, this.version);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppInfo(platform=");
        sb.append(this.platform);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", build=");
        return StringBuilders.build(sb, this.build, ")");
    }

    public AppInfo() {
        this("unknown", "?", "?");
    }

    /**
     * Rejects a null for any of the three arguments before assigning.
     */
    public AppInfo(String platform, String version, String build) {
        FunctionsJvm.checkParameterNotNull(platform, "platform");
        FunctionsJvm.checkParameterNotNull(version, "version");
        FunctionsJvm.checkParameterNotNull(build, "build");
        this.platform = platform;
        this.version = version;
        this.build = build;
    }
}
