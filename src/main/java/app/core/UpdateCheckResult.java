/*
 * A closed set of update-check outcomes. The abstract base has a private constructor, so only its
 * nested classes can extend it, and callers can branch with instanceof over exactly seven kinds.
 * The three kinds that carry data, UpdateAvailable, NoApkAvailable and UpdateError, compare and
 * hash by their fields. The four kinds without data are singletons read through INSTANCE. They
 * keep Object's equals, so they compare by identity.
 */
package app.core;

import java.util.Objects;

/**
 * Outcome of the update check (UpdateChecker): a newer release with an APK, up to date, a newer
 * release without an APK, no release at all, rate limited or geo-blocked, no network, or an error.
 */
public abstract class UpdateCheckResult {
    /**
     * Private, so no class outside this one can add an outcome. Adding a kind means adding a
     * nested class here.
     */
    private UpdateCheckResult() {}

    public static final class UpdateAvailable extends UpdateCheckResult {
        public final String tagName;
        public final String versionName;
        public final String releaseName;
        public final String changelog;
        public final String apkUrl;
        /**
         * Size of the APK; it takes part in equals and hashCode like the string fields.
         */
        public final long apkSize;

        public UpdateAvailable(String tagName, String versionName, String releaseName, String changelog, String apkUrl, long apkSize) {
            this.tagName = tagName;
            this.versionName = versionName;
            this.releaseName = releaseName;
            this.changelog = changelog;
            this.apkUrl = apkUrl;
            this.apkSize = apkSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof UpdateAvailable)) return false;
            UpdateAvailable other = (UpdateAvailable) obj;
            // apkSize is compared as a primitive and the strings through Objects.equals, so a null
            // field matches a null field. Two results that differ only in changelog are unequal.
            return apkSize == other.apkSize && Objects.equals(tagName, other.tagName) && Objects.equals(versionName, other.versionName)
                    && Objects.equals(releaseName, other.releaseName) && Objects.equals(changelog, other.changelog) && Objects.equals(apkUrl, other.apkUrl);
        }

        @Override
        public int hashCode() {
            // Hashes the same six fields that equals compares, so equal results hash alike.
            // apkSize is boxed for the call.
            return Objects.hash(tagName, versionName, releaseName, changelog, apkUrl, apkSize);
        }

        @Override
        public String toString() {
            // releaseName and changelog are left out, so two unequal results can print the same
            // text.
            return "UpdateAvailable(tagName=" + tagName + ", versionName=" + versionName + ", apkUrl=" + apkUrl + ", apkSize=" + apkSize + ")";
        }
    }

    public static final class NoApkAvailable extends UpdateCheckResult {
        public final String tagName;

        public NoApkAvailable(String tagName) {
            this.tagName = tagName;
        }

        @Override
        public boolean equals(Object obj) {
            // instanceof is false for null, so equals(null) returns false. Two NoApkAvailable with
            // a null tagName are equal.
            return obj instanceof NoApkAvailable && Objects.equals(tagName, ((NoApkAvailable) obj).tagName);
        }

        @Override
        public int hashCode() {
            // Gives 0 when tagName is null, matching equals treating two nulls as equal.
            return Objects.hashCode(tagName);
        }

        @Override
        public String toString() {
            return "NoApkAvailable(tagName=" + tagName + ")";
        }
    }

    public static final class UpdateError extends UpdateCheckResult {
        public final String message;

        public UpdateError(String message) {
            this.message = message;
        }

        @Override
        public boolean equals(Object obj) {
            // Same rule as NoApkAvailable: null messages are equal to each other, and null input
            // gives false.
            return obj instanceof UpdateError && Objects.equals(message, ((UpdateError) obj).message);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(message);
        }

        @Override
        public String toString() {
            return "UpdateError(message=" + message + ")";
        }
    }

    public static final class UpToDate extends UpdateCheckResult {
        /**
         * The private constructor below makes INSTANCE the only UpToDate, so == and equals agree
         * for it.
         */
        public static final UpToDate INSTANCE = new UpToDate();

        private UpToDate() {}

        @Override
        public String toString() {
            return "UpToDate";
        }
    }

    public static final class NoRelease extends UpdateCheckResult {
        /**
         * The only NoRelease. It has no fields, so the shared instance holds no state.
         */
        public static final NoRelease INSTANCE = new NoRelease();

        private NoRelease() {}

        @Override
        public String toString() {
            return "NoRelease";
        }
    }

    public static final class RateLimited extends UpdateCheckResult {
        /**
         * The only RateLimited, compared by identity.
         */
        public static final RateLimited INSTANCE = new RateLimited();

        private RateLimited() {}

        @Override
        public String toString() {
            return "RateLimited";
        }
    }

    public static final class NetworkUnavailable extends UpdateCheckResult {
        /**
         * The only NetworkUnavailable, compared by identity.
         */
        public static final NetworkUnavailable INSTANCE = new NetworkUnavailable();

        private NetworkUnavailable() {}

        @Override
        public String toString() {
            return "NetworkUnavailable";
        }
    }
}
