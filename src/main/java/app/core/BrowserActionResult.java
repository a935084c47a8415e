/*
 * Immutable result of a browser action: message text, a success flag, optional image data or path,
 * optional fetched file bytes and name, page URL and tab id. The mask constructor and copy$default
 * build instances from a bit mask that picks defaults or existing values, and equals, hashCode and
 * toString cover all eight fields.
 */
package app.core;

import java.util.Arrays;

public final class BrowserActionResult {
    public final String base64Image;
    public final byte[] fetchedFileData;
    public final String fetchedFileName;
    public final String imageFilePath;
    public final String pageURL;
    public final boolean success;
    public final String text;
    public final Integer tabId;

    /**
     * text is checked with checkParameterNotNull; the other reference fields are stored without
     * checks and may be null.
     */
    public BrowserActionResult(String text, boolean success, String base64Image, String imageFilePath, byte[] fetchedFileData, String fetchedFileName, String pageURL, Integer tabId) {
        AppUtilsKt2.checkParameterNotNull(text, "text");
        this.text = text;
        this.success = success;
        this.base64Image = base64Image;
        this.imageFilePath = imageFilePath;
        this.fetchedFileData = fetchedFileData;
        this.fetchedFileName = fetchedFileName;
        this.pageURL = pageURL;
        this.tabId = tabId;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public BrowserActionResult(String text, String base64Image, String imageFilePath, byte[] fetchedFileData, String fetchedFileName, Integer tabId, int mask) {
        // success comes only from bit 2, so mask 6 gives success true and a null base64Image;
        // pageURL is always null here and bits 1 and 64 are not read.
        this(text, (mask & 2) != 0, (mask & 4) != 0 ? null : base64Image, (mask & 8) != 0 ? null : imageFilePath, (mask & 16) != 0 ? null : fetchedFileData, (mask & 32) != 0 ? null : fetchedFileName, null, (mask & 128) != 0 ? null : tabId);
    }

    /**
     * Builds a copy where bits 1, 8, 64 and 128 take text, imageFilePath, pageURL and tabId from
     * result instead of the arguments; success, base64Image and the fetched file fields always
     * come from result. Mask 65 keeps the old text and pageURL and uses the passed imageFilePath
     * and tabId.
     */
    public static BrowserActionResult copy$default(BrowserActionResult result, String text, String imageFilePath, String pageURL, Integer tabId, int mask) {
        if ((mask & 1) != 0) {
            text = result.text;
        }
        boolean success = result.success;
        String base64Image = result.base64Image;
        if ((mask & 8) != 0) {
            imageFilePath = result.imageFilePath;
        }
        byte[] fetchedFileData = result.fetchedFileData;
        String fetchedFileName = result.fetchedFileName;
        if ((mask & 64) != 0) {
            pageURL = result.pageURL;
        }
        if ((mask & 128) != 0) {
            tabId = result.tabId;
        }
        result.getClass();
        AppUtilsKt2.checkParameterNotNull(text, "text");
        return new BrowserActionResult(text, success, base64Image, imageFilePath, fetchedFileData, fetchedFileName, pageURL, tabId);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserActionResult)) {
            return false;
        }
        BrowserActionResult browserActionResult = (BrowserActionResult) obj;
        return AppUtilsKt2.objectsEqual(this.text, browserActionResult.text) && this.success == browserActionResult.success && AppUtilsKt2.objectsEqual(this.base64Image, browserActionResult.base64Image) && AppUtilsKt2.objectsEqual(this.imageFilePath, browserActionResult.imageFilePath) && AppUtilsKt2.objectsEqual(this.fetchedFileData, browserActionResult.fetchedFileData) && AppUtilsKt2.objectsEqual(this.fetchedFileName, browserActionResult.fetchedFileName) && AppUtilsKt2.objectsEqual(this.pageURL, browserActionResult.pageURL) && AppUtilsKt2.objectsEqual(this.tabId, browserActionResult.tabId);
    }

    /**
     * A 31-multiplier chain in field order, text first with success folded in by
     * combineBooleanHash; each null field adds 0, and fetchedFileData is hashed by content through
     * Arrays.hashCode.
     */
    public final int hashCode() {
        int combineBooleanHash = BackupUtils.combineBooleanHash(this.text.hashCode() * 31, 31, this.success);
        String base64Image = this.base64Image;
        int hashCode = (combineBooleanHash + (base64Image == null ? 0 : base64Image.hashCode())) * 31;
        String imageFilePath = this.imageFilePath;
        int pathHash = (hashCode + (imageFilePath == null ? 0 : imageFilePath.hashCode())) * 31;
        byte[] fetchedFileData = this.fetchedFileData;
        int dataHash = (pathHash + (fetchedFileData == null ? 0 : Arrays.hashCode(fetchedFileData))) * 31;
        String fetchedFileName = this.fetchedFileName;
        int nameHash = (dataHash + (fetchedFileName == null ? 0 : fetchedFileName.hashCode())) * 31;
        String pageURL = this.pageURL;
        int urlHash = (nameHash + (pageURL == null ? 0 : pageURL.hashCode())) * 31;
        Integer tabId = this.tabId;
        return urlHash + (tabId != null ? tabId.hashCode() : 0);
    }

    /**
     * fetchedFileData is printed element by element via Arrays.toString, so a null array prints as
     * null.
     */
    public final String toString() {
        String fileDataText = Arrays.toString(this.fetchedFileData);
        StringBuilder sb = new StringBuilder("BrowserActionResult(text=");
        sb.append(this.text);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", base64Image=");
        sb.append(this.base64Image);
        sb.append(", imageFilePath=");
        // Appends imageFilePath, the file-data label, the rendered bytes and the file-name label
        // in that order.
        BackupUtils.appendAll(sb, this.imageFilePath, ", fetchedFileData=", fileDataText, ", fetchedFileName=");
        sb.append(this.fetchedFileName);
        sb.append(", pageURL=");
        sb.append(this.pageURL);
        sb.append(", tabId=");
        sb.append(this.tabId);
        sb.append(")");
        return sb.toString();
    }
}
