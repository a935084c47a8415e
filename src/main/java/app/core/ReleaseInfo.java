package app.core;

import java.util.Objects;

/**
 * One non-draft entry of the releases list as the update check reads it: its tag, the version
 * parsed from the tag, its name, its notes and the APK asset (url null when it has none).
 */
public final class ReleaseInfo {
    public final long apkSize;
    public final String tagName;
    public final String versionName;
    public final String releaseName;
    public final String changelog;
    public final String apkUrl;
    public final boolean prerelease;

    public ReleaseInfo(long apkSize, String tagName, String versionName, String releaseName, String changelog, String apkUrl, boolean prerelease) {
        this.apkSize = apkSize;
        this.tagName = tagName;
        this.versionName = versionName;
        this.releaseName = releaseName;
        this.changelog = changelog;
        this.apkUrl = apkUrl;
        this.prerelease = prerelease;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReleaseInfo)) return false;
        ReleaseInfo other = (ReleaseInfo) obj;
        return apkSize == other.apkSize && prerelease == other.prerelease && Objects.equals(tagName, other.tagName)
                && Objects.equals(versionName, other.versionName) && Objects.equals(releaseName, other.releaseName)
                && Objects.equals(changelog, other.changelog) && Objects.equals(apkUrl, other.apkUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(apkSize, tagName, versionName, releaseName, changelog, apkUrl, prerelease);
    }

    @Override
    public String toString() {
        return "ReleaseInfo(tagName=" + tagName + ", versionName=" + versionName + ", apkUrl=" + apkUrl + ", apkSize=" + apkSize + ", prerelease=" + prerelease + ")";
    }
}
