/*
 * Represents a tool's result as a content part: id, name, text content, an error flag and an
 * optional image given as bytes, MIME type and path. The short constructor leaves all three image
 * fields null. copy$default replaces the content and uses a mask to decide which image fields to
 * keep. Equality, hashing and toString treat the image bytes by their contents, not by the array's
 * identity.
 */
package app.core;

import java.util.Arrays;

public final class ToolResult2 extends app.core.ContentPart2 {
    public final String content;
    public final String id;
    public final String imageLinuxPath;
    public final String imageMimeType;
    public final boolean isError;
    public final String name;
    public final byte[] imageData;

    /**
     * The parameter order is id, name, content, isError, imageData, imageMimeType and
     * imageLinuxPath. Only the first three are checked for null.
     */
    public ToolResult2(String str, String str2, String str3, boolean z, byte[] bArr, String str4, String str5) {
        super();
        app.core.AppUtilsKt2.checkParameterNotNull(str, "id");
        app.core.AppUtilsKt2.checkParameterNotNull(str2, "name");
        app.core.AppUtilsKt2.checkParameterNotNull(str3, "content");
        this.id = str;
        this.name = str2;
        this.content = str3;
        this.isError = z;
        this.imageData = bArr;
        this.imageMimeType = str4;
        this.imageLinuxPath = str5;
    }

    public ToolResult2(String str, String str2, String str3, boolean z) {
        // A result made this way has no image data, MIME type or path.
        this(str, str2, str3, z, null, null, null);
    }

    /**
     * str becomes the new content. id, name, isError and imageLinuxPath are always kept. imageData
     * is kept only if bit 16 is set and imageMimeType only if bit 32 is set, so mask 48 keeps both
     * and mask 0 drops both.
     */
    public static app.core.ToolResult2 copy$default(app.core.ToolResult2 toolResult, String str, int i) {
        String str7 = toolResult.id;
        String str8 = toolResult.name;
        boolean z2 = toolResult.isError;
        byte[] bArr2 = (i & 16) != 0 ? toolResult.imageData : null;
        String str5 = (i & 32) != 0 ? toolResult.imageMimeType : null;
        String str6 = toolResult.imageLinuxPath;
        toolResult.getClass();
        app.core.AppUtilsKt2.checkParameterNotNull(str7, "id");
        app.core.AppUtilsKt2.checkParameterNotNull(str8, "name");
        app.core.AppUtilsKt2.checkParameterNotNull(str, "content");
        return new app.core.ToolResult2(str7, str8, str, z2, bArr2, str5, str6);
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.core.ToolResult2)) {
            return false;
        }
        app.core.ToolResult2 toolResult = (app.core.ToolResult2) obj;
        // The byte arrays are compared element by element, so two results with equal bytes in
        // different arrays are equal.
        return app.core.AppUtilsKt2.objectsEqual(this.id, toolResult.id) && app.core.AppUtilsKt2.objectsEqual(this.name, toolResult.name) && app.core.AppUtilsKt2.objectsEqual(this.content, toolResult.content) && this.isError == toolResult.isError && Arrays.equals(this.imageData, toolResult.imageData) && app.core.AppUtilsKt2.objectsEqual(this.imageMimeType, toolResult.imageMimeType) && app.core.AppUtilsKt2.objectsEqual(this.imageLinuxPath, toolResult.imageLinuxPath);
    }

    @Override
    public final int hashCode() {
        int iCombineBooleanHash = app.core.BackupUtils.combineBooleanHash(app.core.BackupUtils.combineStringHash(app.core.BackupUtils.combineStringHash(this.id.hashCode() * 31, 31, this.name), 31, this.content), 31, this.isError);
        byte[] bArr = this.imageData;
        // A null image array adds 0 to the hash. Otherwise Arrays.hashCode hashes the array's
        // contents.
        int iHashCode = (iCombineBooleanHash + (bArr == null ? 0 : Arrays.hashCode(bArr))) * 31;
        String str = this.imageMimeType;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.imageLinuxPath;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Every image byte is printed, for example "[1, 2]", so toString grows with the image. A
        // null array prints as "null".
        String strArrays = Arrays.toString(this.imageData);
        StringBuilder sb = new StringBuilder("ToolResult(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", isError=");
        sb.append(this.isError);
        sb.append(", imageData=");
        sb.append(strArrays);
        sb.append(", imageMimeType=");
        sb.append(this.imageMimeType);
        sb.append(", imageLinuxPath=");
        return app.core.StringBuilderUtils.appendWithSuffix(sb, this.imageLinuxPath, ")");
    }
}
