/*
 * Static helpers for Compose layout and views: orientation-aware reading, packing and negating of
 * packed offsets, a walk up the view tree for a tagged owner, a volume icon built once and cached
 * in a static field, mapping of single-bit type flags to indexes, and a SHA-256 fingerprint of a
 * normalized signature list. The helpers share no state apart from the cached icon.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.gestures.Orientation;

import android.view.View;
import android.view.ViewParent;

import com.priviren.app.R;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.NoWhenBranchMatchedException;

public abstract class ViewModelStoreOwnerHolder {
    public static ImageVector volumeUpIcon;

    /**
     * Vertical (ordinal 0) gives packInts(0, v) and Horizontal (ordinal 1) gives packInts(v, 0),
     * so Vertical with v = 5 yields packInts(0, 5).
     */
    public static final long orientedConstraints(Orientation orientation, int v) {
        AppUtilsKt2.checkParameterNotNull(orientation, "orientation");
        int i = orientation.ordinal();
        if (i == 0) {
            return OffsetMath.packInts(0, v);
        }
        if (i == 1) {
            return OffsetMath.packInts(v, 0);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Starts at view itself and climbs parents until a view is tagged with an object that is a
     * HasState; a tag of another type is passed over. Returns null once the parent is missing or
     * is not a View, e.g. at the root.
     */
    public static final HasState findViewModelStoreOwner(View view) {
        AppUtilsKt2.checkParameterNotNull(view, "<this>");
        while (view != null) {
            Object vmStoreOwner = view.getTag(R.id.view_tree_view_model_store_owner);
            HasState hasStateValue = vmStoreOwner instanceof HasState ? (HasState) vmStoreOwner : null;
            if (hasStateValue != null) {
                return hasStateValue;
            }
            ViewParent next = UrlUtils.findViewTreeParent(view);
            view = next instanceof View ? (View) next : null;
        }
        return null;
    }

    /**
     * Returns the component along the main axis: Y for Vertical, X for Horizontal.
     */
    public static final float selectAxisSize(long packedOffset, Orientation orientation) {
        AppUtilsKt2.checkParameterNotNull(orientation, "orientation");
        int i = orientation.ordinal();
        if (i == 0) {
            return PackedOffset.getY(packedOffset);
        }
        if (i == 1) {
            return PackedOffset.getX(packedOffset);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Builds the icon on the first call and stores it in volumeUpIcon; later calls return that
     * same object without rebuilding.
     */
    public static final ImageVector getVolumeUpIcon() {
        ImageVector iconValue = volumeUpIcon;
        if (iconValue != null) {
            return iconValue;
        }
        ImageVector.Builder imageVectorBuilder = UiCalls.imageVectorBuilder("Filled.VolumeUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int iconId = IconIdGen.baseId;
        SolidColor fill = UiCalls.solidColor(Color2.defaultColor);
        // Path commands are collected in pb.entries and added to the builder in one addPath call
        // with the solid fill.
        HeadersBuilder pb = new HeadersBuilder(2);
        pb.addLineTo(3.0f, 9.0f);
        pb.addRelativeVerticalTo(6.0f);
        pb.addRelativeHorizontalTo(4.0f);
        pb.addRelativeMoveTo(5.0f, 5.0f);
        pb.addMoveTo(12.0f, 4.0f);
        Strings.addRect(pb, 7.0f, 9.0f, 3.0f, 9.0f);
        pb.addLineTo(16.5f, 12.0f);
        pb.addRelativeCurveTo(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
        pb.addRelativeVerticalTo(8.05f);
        pb.addRelativeCurveTo(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f);
        pb.addTerminator();
        pb.addLineTo(14.0f, 3.23f);
        pb.addRelativeVerticalTo(2.06f);
        pb.addRelativeCurveTo(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
        pb.addRelativeQuadTo(-2.11f, 5.85f, -5.0f, 6.71f);
        pb.addRelativeVerticalTo(2.06f);
        pb.addRelativeCurveTo(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f);
        pb.addRelativeQuadTo(-2.99f, -7.86f, -7.0f, -8.77f);
        pb.addTerminator();
        UiCalls.addPath(imageVectorBuilder, pb.entries, 0, "", fill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        ImageVector built = imageVectorBuilder.build();
        volumeUpIcon = built;
        return built;
    }

    /**
     * Maps a single-bit flag to its bit position, e.g. 32 gives 5 and 256 gives 8; zero, combined
     * flags such as 3, or bits above 256 throw IllegalArgumentException.
     */
    public static int typeToIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            default:
                throw new IllegalArgumentException(FormatUtils.formatMessage(type, "type needs to be >= FIRST and <= LAST, type="));
        }
    }

    /**
     * Builds a fingerprint of a signature list for one task kind: parts are split on '|', ';' or
     * newline, trimmed, empty parts dropped, inner whitespace collapsed and the name part
     * lower-cased, then joined with '|' behind kind.kind and a newline, SHA-256 hashed over UTF-8
     * and turned to text by mapToStrings. Any exception, checked ones included, propagates
     * unchanged through rethrow.
     */
    public static String hashSignature(TaskKind kind, String signature) {
        try {
            Iterable parts = StringUtils.splitOnAny(signature, new char[]{'|', ';', '\n'}, 0, 6);
            ArrayList trimmedParts = new ArrayList<>(CollectionSizes.capacityFor(parts, 10));
            for (String part : (Iterable<String>) parts) {
                trimmedParts.add(StringUtils.trimmed(part).toString());
            }
            ArrayList nonEmptyParts = new ArrayList<>();
            for (Object part : trimmedParts) {
                if (((String) part).length() > 0) {
                    nonEmptyParts.add(part);
                }
            }
            ArrayList signatures = new ArrayList<>(CollectionSizes.capacityFor(nonEmptyParts, 10));
            Iterator iterator = nonEmptyParts.iterator();
            while (iterator.hasNext()) {
                Integer[] separatorIndexes = new Integer[2];
                String part = (String) iterator.next();
                // Collapses each whitespace run to one space, so "WRITE  File:x" becomes "WRITE
                // File:x".
                String normalizedPart = StringBuilders.compileAndApply("\\s+", "compile(...)", part, "input", part).replaceAll(" ");
                AppUtilsKt2.requireNonNullNamed(normalizedPart, "replaceAll(...)");
                separatorIndexes[0] = StringUtils.indexOf(normalizedPart, '(', 0, false, 6);
                separatorIndexes[1] = StringUtils.indexOf(normalizedPart, ':', 0, false, 6);
                Iterable indexList = ListFactory.listOf(separatorIndexes);
                ArrayList positiveIndexes = new ArrayList<>();
                for (Object index : indexList) {
                    // Index -1 (absent) and 0 (at the very start) are dropped, so a separator in
                    // the first position is never used as a cut point.
                    if (((Number) index).intValue() > 0) {
                        positiveIndexes.add(index);
                    }
                }
                // Lower-case the name before the first '(' or ':'
                Integer prefixEnd = (Integer) CollectionUtils.firstOrNull(positiveIndexes);
                // The '(' index wins over ':' whenever both are positive, since it is first in the
                // list; "Read(path)" becomes "read(path)", and "WRITE File:x" has no '(' and
                // becomes "write file:x".
                if (prefixEnd != null) {
                    int prefixIndex = prefixEnd;
                    String prefix = normalizedPart.substring(0, prefixIndex);
                    AppUtilsKt2.requireNonNullNamed(prefix, "substring(...)");
                    String lowercasePrefix = prefix.toLowerCase(Locale.ROOT);
                    AppUtilsKt2.requireNonNullNamed(lowercasePrefix, "toLowerCase(...)");
                    String suffix = normalizedPart.substring(prefixIndex);
                    AppUtilsKt2.requireNonNullNamed(suffix, "substring(...)");
                    normalizedPart = lowercasePrefix.concat(suffix);
                }
                signatures.add(normalizedPart);
            }
            List sortedSignatures = CollectionUtils.toImmutableList(signatures);
            String joined = CollectionUtils.joinToString(sortedSignatures, "|", null, null, null, 62);
            // With those two parts the hashed text is kind.kind, a newline and "read(path)|write
            // file:x".
            String normalized = StringBuilderUtils.appendAll(new StringBuilder(), kind.kind, "\n", joined);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = normalized.getBytes(Charsets.UTF_8);
            AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
            byte[] hash = digest.digest(bytes);
            AppUtilsKt2.requireNonNullNamed(hash, "digest(...)");
            return ArrayUtils.mapToStrings(hash, new FunctionAdapter(13));
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Flips the sign of the main-axis component only: Vertical turns (2, 3) into (2, -3),
     * Horizontal turns it into (-2, 3).
     */
    public static final long negateOriented(long packedOffset, Orientation orientation) {
        AppUtilsKt2.checkParameterNotNull(orientation, "orientation");
        int i = orientation.ordinal();
        if (i == 0) {
            return FloatPacker.pack(PackedOffset.getX(packedOffset), -PackedOffset.getY(packedOffset));
        }
        if (i == 1) {
            return FloatPacker.pack(-PackedOffset.getX(packedOffset), PackedOffset.getY(packedOffset));
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Throws the given throwable as is; the RuntimeException return type lets callers write throw
     * rethrow(error) without declaring checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
