/*
 * Builds two 24 by 24 vector icons on first request and caches each in a public static field.
 * Later calls return the cached icon; setting a field back to null makes the next call rebuild
 * that icon. It also has a bit-field extractor, and declares abstract flags and lifecycle hooks
 * for subclasses to supply.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class InsetsPolicy {
    public static ImageVector visibilityIcon;
    public static ImageVector volumeUpIcon;

    /**
     * The first call builds and stores the icon, and later calls return the same instance.
     */
    public static final ImageVector getVisibilityIcon() {
        ImageVector vectorIcon = visibilityIcon;
        if (vectorIcon != null) {
            return vectorIcon;
        }
        // Viewport and default size are both 24 units. The boolean argument is false here and true
        // for the volume icon.
        ImageVector.Builder vectorIconBuilder = UiCalls.imageVectorBuilder("Outlined.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFillType = IconIdGen.defaultFillType;
        SolidColor solidColorBrush = UiCalls.solidColor(Color2.iconColor);
        // All coordinates stay inside the 24-unit viewport. The path is made of two subpaths, each
        // closed by addTerminator.
        HeadersBuilder headersBuilder = Strings.newPath(12.0f, 6.0f);
        headersBuilder.addRelativeCurveTo(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f);
        headersBuilder.addCurveTo(19.17f, 14.87f, 15.79f, 17.0f, 12.0f, 17.0f);
        headersBuilder.addRelativeQuadTo(-7.17f, -2.13f, -8.82f, -5.5f);
        headersBuilder.addCurveTo(4.83f, 8.13f, 8.21f, 6.0f, 12.0f, 6.0f);
        headersBuilder.addRelativeLineTo(0.0f, -2.0f);
        headersBuilder.addCurveTo(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f);
        headersBuilder.addCurveTo(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f);
        headersBuilder.addRelativeQuadTo(9.27f, -3.11f, 11.0f, -7.5f);
        headersBuilder.addCurveTo(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f);
        headersBuilder.addTerminator();
        headersBuilder.addLineTo(12.0f, 9.0f);
        headersBuilder.addRelativeCurveTo(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f);
        headersBuilder.addQuadTo(13.38f, 14.0f, 12.0f, 14.0f);
        headersBuilder.addRelativeQuadTo(-2.5f, -1.12f, -2.5f, -2.5f);
        headersBuilder.addQuadTo(10.62f, 9.0f, 12.0f, 9.0f);
        headersBuilder.addRelativeLineTo(0.0f, -2.0f);
        headersBuilder.addRelativeCurveTo(-2.48f, 0.0f, -4.5f, 2.02f, -4.5f, 4.5f);
        headersBuilder.addQuadTo(9.52f, 16.0f, 12.0f, 16.0f);
        headersBuilder.addRelativeQuadTo(4.5f, -2.02f, 4.5f, -4.5f);
        headersBuilder.addQuadTo(14.48f, 7.0f, 12.0f, 7.0f);
        headersBuilder.addTerminator();
        // The whole path is added as one entry painted with the icon color brush.
        UiCalls.addPath(vectorIconBuilder, headersBuilder.entries, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        ImageVector vectorIconBuild = vectorIconBuilder.build();
        // Storing the built icon is what makes the null check above return early on later calls.
        visibilityIcon = vectorIconBuild;
        return vectorIconBuild;
    }

    public static final ImageVector getVolumeUpIcon() {
        ImageVector vectorIcon = volumeUpIcon;
        if (vectorIcon != null) {
            return vectorIcon;
        }
        // Unlike the visibility icon, the boolean argument is true here.
        ImageVector.Builder vectorIconBuilder = UiCalls.imageVectorBuilder("AutoMirrored.Filled.VolumeUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        int defaultFillType = IconIdGen.defaultFillType;
        SolidColor solidColorBrush = UiCalls.solidColor(Color2.iconColor);
        // This path is started with a HeadersBuilder constructor rather than Strings.newPath, with
        // the first segments leading into a rectangle from Strings.addRect.
        HeadersBuilder headersBuilder = new HeadersBuilder(2);
        headersBuilder.addLineTo(3.0f, 9.0f);
        headersBuilder.addRelativeVerticalTo(6.0f);
        headersBuilder.addRelativeHorizontalTo(4.0f);
        headersBuilder.addRelativeMoveTo(5.0f, 5.0f);
        headersBuilder.addMoveTo(12.0f, 4.0f);
        Strings.addRect(headersBuilder, 7.0f, 9.0f, 3.0f, 9.0f);
        headersBuilder.addLineTo(16.5f, 12.0f);
        headersBuilder.addRelativeCurveTo(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
        headersBuilder.addRelativeVerticalTo(8.05f);
        headersBuilder.addRelativeCurveTo(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f);
        // The two addTerminator calls in this icon close two separate subpaths.
        headersBuilder.addTerminator();
        headersBuilder.addLineTo(14.0f, 3.23f);
        headersBuilder.addRelativeVerticalTo(2.06f);
        headersBuilder.addRelativeCurveTo(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
        headersBuilder.addRelativeQuadTo(-2.11f, 5.85f, -5.0f, 6.71f);
        headersBuilder.addRelativeVerticalTo(2.06f);
        headersBuilder.addRelativeCurveTo(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f);
        headersBuilder.addRelativeQuadTo(-2.99f, -7.86f, -7.0f, -8.77f);
        headersBuilder.addTerminator();
        // The path is added as a single entry, as in the visibility icon.
        UiCalls.addPath(vectorIconBuilder, headersBuilder.entries, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        ImageVector vectorIconBuild = vectorIconBuilder.build();
        volumeUpIcon = vectorIconBuild;
        return vectorIconBuild;
    }

    // Extracts the five bits of value that start at the given shift.
    public static final int fiveBitsAt(int value, int shift) {
        // The result is always in 0 to 31, even for negative input, because the mask drops
        // sign-extended bits. For example, value 688 with shift 5 gives 688 >> 5 = 21, then 21 &
        // 31 = 21. Java uses only the low five bits of shift, so shift 32 acts as 0.
        return (value >> shift) & 31;
    }

    // checkSmsSync (a version parse into SemanticVersion, a class in no file; nothing calls it) waits in InsetsPolicyOther.java.

    public abstract boolean getAllowed();

    /**
     * These members carry no behaviour here. Any order among start, stop, setActive and parse is
     * left to subclasses.
     */
    public abstract boolean getDeepConfirm();

    public abstract void onData(int i);

    public abstract void parse(boolean z);

    public abstract void setActive(boolean z);

    public abstract void start();

    public abstract void stop();
}
