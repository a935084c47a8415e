// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.Alignment;

/** Alignment.Companion values under the names the callers use: the Box, Row and Column defaults (TopStart, Top, Start) and the named ones. */
public final class LayoutTokens {
    /**
     * The constructor is private, so the only instance is shared, created further down; the
     * alignment fields are static and need no instance.
     */
    private LayoutTokens() {
    }

    /**
     * Static finals are set once, when the class initializes, from Alignment.Companion. Aliases
     * such as centerVertically, CenterVertically and verticalCenter are separate fields, so
     * re-pointing one does not change the others.
     */
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
    /**
     * rowAlignment and verticalAlignment hold Top, the value a Row uses when no vertical alignment
     * is passed. Changing them moves only the callers that read these two names.
     */
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
    public static final Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
    public static final Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical rowCenter = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical rowVerticalAlignment = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    /**
     * bottom and verticalBottom are the only vertical fields that hold Bottom. Every other
     * vertical field is Top or CenterVertically.
     */
    public static final Alignment.Vertical bottom = Alignment.Companion.getBottom();
    public static final Alignment.Vertical TopVertically = Alignment.Companion.getTop();
    public static final Alignment.Vertical verticalBottom = Alignment.Companion.getBottom();
    public static final Alignment.Vertical rowTop = Alignment.Companion.getTop();
    public static final Alignment.Vertical topAlignment = Alignment.Companion.getTop();
    public static final Alignment.Vertical centerVertical = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical centerVerticallyAlignment = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical planRowAlignment = Alignment.Companion.getTop();

    /**
     * Horizontal fields hold Start, CenterHorizontally or End. Start is the Column default, and
     * start, START, columnAlignment, COLUMN_ALIGNMENT and the rest all resolve to that same value.
     */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    public static final Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
    public static final Alignment.Horizontal CenterHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal centerHorizontal = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
    public static final Alignment.Horizontal columnStart = Alignment.Companion.getStart();
    public static final Alignment.Horizontal StartHorizontally = Alignment.Companion.getStart();
    /**
     * end and endAlignment are the only horizontal fields that hold End.
     */
    public static final Alignment.Horizontal end = Alignment.Companion.getEnd();
    public static final Alignment.Horizontal endAlignment = Alignment.Companion.getEnd();
    public static final Alignment.Horizontal horizontalCenter = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Horizontal COLUMN_ALIGNMENT = Alignment.Companion.getStart();
    public static final Alignment.Horizontal centerHorizontallyAlignment = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal anchorAlignment = Alignment.Companion.getStart();
    public static final Alignment.Horizontal horizontalDefault = Alignment.Companion.getStart();

    /**
     * Two-axis Alignment values for Box content. TopStart is the Box default and is shared by
     * boxAlignment, topStart, contentAlignment, defaultAlignment, BOX_ALIGNMENT and the other
     * TopStart names.
     */
    public static final Alignment boxAlignment = Alignment.Companion.getTopStart();
    /**
     * center, centerAlignment, CenterAlignment, previewAlignment, capsuleAlignment and
     * alignmentKey all hold Center.
     */
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment contentAlignment = Alignment.Companion.getTopStart();
    public static final Alignment defaultAlignment = Alignment.Companion.getTopStart();
    public static final Alignment centerAlignment = Alignment.Companion.getCenter();
    public static final Alignment BOX_ALIGNMENT = Alignment.Companion.getTopStart();
    public static final Alignment topStartAlignment = Alignment.Companion.getTopStart();
    public static final Alignment boxDefault = Alignment.Companion.getTopStart();
    /**
     * boxBottom, bottomCenter, OVERLAY_ALIGNMENT, overlayAlignment and barAlignment hold
     * BottomCenter, which is centred horizontally and pinned to the bottom edge.
     */
    public static final Alignment boxBottom = Alignment.Companion.getBottomCenter();
    public static final Alignment bottomCenter = Alignment.Companion.getBottomCenter();
    public static final Alignment TopStart = Alignment.Companion.getTopStart();
    public static final Alignment boxTopStart = Alignment.Companion.getTopStart();
    public static final Alignment OVERLAY_ALIGNMENT = Alignment.Companion.getBottomCenter();
    public static final Alignment overlayAlignment = Alignment.Companion.getBottomCenter();
    /**
     * topEnd and badgeAlignment hold TopEnd, the corner opposite TopStart.
     */
    public static final Alignment topEnd = Alignment.Companion.getTopEnd();
    public static final Alignment CenterAlignment = Alignment.Companion.getCenter();
    public static final Alignment boxContentAlignment = Alignment.Companion.getTopStart();
    public static final Alignment badgeAlignment = Alignment.Companion.getTopEnd();
    public static final Alignment previewAlignment = Alignment.Companion.getCenter();
    public static final Alignment messageAlignment = Alignment.Companion.getTopStart();
    public static final Alignment fillAlignment = Alignment.Companion.getTopStart();
    public static final Alignment contentBox = Alignment.Companion.getTopStart();
    public static final Alignment capsuleAlignment = Alignment.Companion.getCenter();
    public static final Alignment barAlignment = Alignment.Companion.getBottomCenter();
    /**
     * Static initializers run in textual order, so this field and every one above it are set
     * before shared is constructed just below.
     */
    public static final Alignment alignmentKey = Alignment.Companion.getCenter();
    /**
     * The gateway's device-token registry, which R8 merged into this class: its callers reach it as
     * LayoutTokens.shared (ModelListFetcher as tokenManagerFor, createModelClient as deviceTokenManager);
     * each member calls DeviceTokenRegistry.
     */
    public static final LayoutTokens shared = new LayoutTokens();

    /**
     * Instance method reached through shared. It passes context, baseUrl and lite unchanged to
     * DeviceTokenRegistry.managerFor and returns that result, keeping no state of its own.
     */
    public DeviceTokenManager tokenManagerFor(android.content.Context context, String baseUrl, boolean lite) { return DeviceTokenRegistry.managerFor(context, baseUrl, lite); }

    /**
     * Same forwarding as tokenManagerFor under the name another caller uses. Both return whatever
     * DeviceTokenRegistry.managerFor returns for the same three arguments.
     */
    public DeviceTokenManager deviceTokenManager(android.content.Context context, String baseUrl, boolean lite) { return DeviceTokenRegistry.managerFor(context, baseUrl, lite); }

    /** The project function it stands for: a bitmap from a file, sampled down to fit maxBytes and maxDimension. */
    public static android.graphics.Bitmap loadBitmap(long maxBytes, int maxDimension, String path) { return BitmapDecoder.decodeSampled(maxBytes, maxDimension, path); }
    /** A Row's default vertical alignment (Alignment.Top), read where the row policy is built. */
    public static final Alignment.Vertical verticalArrangement = Alignment.Companion.getTop();
    /** The same default (Alignment.Top): the row policy's change bits mark it defaulted (changed 6 = only the arrangement given). */
    public static final Alignment.Vertical verticalSpacing = Alignment.Companion.getTop();
    /** A Row's default vertical alignment (Alignment.Top): FontSettingsSection's reset row passes only its arrangement (changed 6). */
    public static final Alignment.Vertical columnPolicy = Alignment.Companion.getTop();
}
