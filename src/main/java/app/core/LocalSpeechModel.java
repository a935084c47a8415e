/*
 * Value type describing one downloadable local speech model: ids, display name, language and tag,
 * archive file name, download URL and an approximate byte count. Equality compares all seven
 * fields, and hashCode and toString are built from the same fields.
 */
package app.core;

public final class LocalSpeechModel {
    public final long approxBytes;
    public final String displayName;
    public final String downloadUrl;
    public final String language;
    public final String languageTag;
    public final String modelId;
    public final String zipFileName;

    public LocalSpeechModel(String modelId, String displayName, String language, String languageTag, String zipFileName, String downloadUrl, long approxBytes) {
        this.modelId = modelId;
        this.displayName = displayName;
        this.language = language;
        this.languageTag = languageTag;
        this.zipFileName = zipFileName;
        this.downloadUrl = downloadUrl;
        this.approxBytes = approxBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalSpeechModel)) {
            return false;
        }
        LocalSpeechModel localSpeechModel = (LocalSpeechModel) other;
        if (!AppUtilsKt2.objectsEqual(this.modelId, localSpeechModel.modelId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.displayName, localSpeechModel.displayName)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.language, localSpeechModel.language)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.languageTag, localSpeechModel.languageTag)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.zipFileName, localSpeechModel.zipFileName)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.downloadUrl, localSpeechModel.downloadUrl)) {
            return false;
        }
        // approxBytes is compared as a primitive after all six string fields match.
        if (this.approxBytes != localSpeechModel.approxBytes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from modelId's hash times 31, folds each later string field in with factor 31
        // through BackupUtils.combineStringHash, then adds approxBytes' Long hash; modelId must be
        // non-null, since hashCode is called on it directly.
        int hash = BackupUtils.combineStringHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.modelId.hashCode() * 31, 31, this.displayName), 31, this.language), 31, this.languageTag), 31, this.zipFileName), 31, this.downloadUrl);
        return Long.hashCode(this.approxBytes) + hash;
    }

    @Override
    public final String toString() {
        // The modelId field is printed under the label id=, while the other fields keep their own
        // names.
        StringBuilder sb = new StringBuilder("LocalSpeechModel(id=").append(this.modelId).append(", displayName=").append(this.displayName)
                .append(", language=").append(this.language).append(", languageTag=").append(this.languageTag).append(", zipFileName=").append(this.zipFileName)
                .append(", downloadUrl=").append(this.downloadUrl).append(", approxBytes=");
        // appendLong finishes the text with approxBytes and the closing parenthesis.
        return FormatUtils.appendLong(this.approxBytes, ")", sb);
    }
}
