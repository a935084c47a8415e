// Members of SnapshotBuilder (app/SnapshotBuilder.java) that are copies of Compose library code R8 merged into the
// app's class, moved unchanged from SnapshotBuilderOther.java. No file calls them, and the real library (Compose ui,
// ui-text, foundation 1.9) serves what they stand for, so this file stays out of the build under "copy of a library
// class":
// - findHolderByNodeId: ui's SemanticsUtils_androidKt.semanticsIdToView (AndroidViewsHandler.layoutNodeToHolder
//   entries scanned for the LayoutNode whose semanticsId is the given id; DepthNodeOwner is AndroidViewsHandler);
// - resolveSpanSize: ui-text's SpannableExtensions_androidKt.resolveLineHeightInPx (sp with a font scale above 1.05
//   taken as a ratio to the font size converted with toSp, else toPx; em times the font size; else NaN);
// - setForegroundColorSpan: ui-text's SpannableExtensions setColor (Color.Unspecified, 16, adds no span);
// - setTextSizeSpan: ui-text's SpannableExtensions setFontSize (sp -> AbsoluteSizeSpan(roundToInt(toPx), false),
//   em -> RelativeSizeSpan);
// - caretOffset: foundation's TextSelectionDelegateKt.getSelectionHandleCoordinates with getHorizontalPosition
//   inlined (line for offset, Offset.Unspecified past the last line, primary or secondary horizontal by bidi run,
//   clamped to the layout size; LayoutResult is TextLayoutResult, TextLayoutFloats its MultiParagraph).
package app;
import app.core.Color2;
import app.core.LayoutTokens;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.node.LayoutNode;
import kotlinx.coroutines.CompletedExceptionally;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import app.core.HeadersBuilder;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import app.core.ArrayUtils;
import app.core.BackupUtils;
import app.core.CapabilityHit;
import app.core.Checks;
import app.core.Closeables;
import app.core.CollectionSizes;
import app.core.CollectionUtils;
import app.core.Columns;
import app.core.ComposeSupport;
import app.core.Dividers;
import app.core.Effects;
import app.core.FileUtils;
import app.core.FormatUtils;
import app.core.IconView;
import app.core.LineSequences;
import app.core.Lists;
import app.core.LocaleKey;
import app.core.Location;
import app.core.MapUtils;
import app.core.ModelOverrides;
import app.core.PendingRequest;
import app.core.ProcessResult;
import app.core.ProviderConfigSnapshot;
import app.core.RangeUtils;
import app.core.Rows;
import app.core.ScheduledTask;
import app.core.Sentinel2;
import app.core.SizeUnit;
import app.core.SpanArrays;
import app.core.StepState;
import app.core.StringBuilders;
import app.core.StringUtils;
import app.core.StringUtils2;
import app.core.TaskState;
import app.core.TeamAuditLogger;
import app.core.TeamRoomStore;
import app.core.UnaryFunction;
import app.core.SettingsWidgets;
import app.core.ModelConfig;
import app.core.Strings;
import app.core.ModelEntry3;
import app.core.ModelGroup;
import app.core.ProviderConfig;
import app.core.ProviderInstance;
import app.core.ProviderKind;
import app.core.ProviderType;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.MotionEvent;
import com.priviren.app.R;
import com.priviren.app.data.db.ProviderAgentLoopIdEntity;
import com.priviren.app.data.db.ProviderConfigMetaEntity;
import com.priviren.app.data.db.ProviderInstanceEntity;
import com.priviren.app.data.db.ProviderModelEntryEntity;
import com.priviren.app.data.db.ProviderModelGroupEntity;
import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import static app.SnapshotBuilder.*;
import androidx.compose.ui.semantics.AccessibilityAction;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgressionIterator;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

/**
 * Holds only static helpers and declares no fields, so nothing here keeps state between calls.
 */
abstract class SnapshotBuilderLibraryCopies {
    /**
     * Linear scan over the owner's node-to-holder map: the first entry whose LayoutNode id equals
     * nodeId is returned, and null comes back when no key matches or the map is empty. The cost
     * grows with the map size on every call.
     */
    public static final HolderEntry findHolderByNodeId(DepthNodeOwner owner, int nodeId) {
        for (Object item : owner.getLayoutNodeToHolder().entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (((LayoutNode) entry.getKey()).id == nodeId) {
                return (HolderEntry) entry.getValue();
            }
        }
        return null;
    }
    public static final float resolveSpanSize(long sizeSpan, float baseSize, Density density) {
        // unitScale pulls the unit type out of the packed size; it is compared against two raw
        // constants below, and any other unit falls through to NaN.
        long unitType = TextUnit.unitScale(sizeSpan);
        if (SizeUnit.isEqualRaw(unitType, 4294967296L)) {
            // Above a 1.05 font scale the result stays proportional to baseSize instead of going
            // through toPx. Example: an 18 sp size, a baseSize of 32 px that toSp reports as 16
            // sp, gives 18 / 16 * 32 = 36 px; at font scale 1.0 the same size goes through
            // density.toPx directly.
            return density.getFontScale() > 1.05d
                    ? (TextUnit.floatValue(sizeSpan) / TextUnit.floatValue(density.toSp(baseSize))) * baseSize
                    : density.toPx(sizeSpan);
        }
        // In this unit the value is a multiplier of baseSize, for example 1.5 with a baseSize of
        // 32 gives 48.
        if (SizeUnit.isEqualRaw(unitType, 8589934592L)) {
            return TextUnit.floatValue(sizeSpan) * baseSize;
        }
        // Callers must test the result with isNaN, because NaN fails every comparison, including
        // one against 0.
        return Float.NaN;
    }
    /**
     * Any packed color other than the raw value 16 is turned into ARGB by Checks.toArgb and
     * applied over [start, end); for 16 the text is left without a span.
     */
    public static final void setForegroundColorSpan(Spannable s, long color, int start, int end) {
        // 16 marks an unspecified color
        if (color != 16L) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range
            // does not take on the color.
            s.setSpan(new ForegroundColorSpan(Checks.toArgb(color)), start, end, 33);
        }
    }
    /**
     * Adds an absolute size span for the first unit type and a relative one for the second; a size
     * of any other unit adds no span at all.
     */
    public static final void setTextSizeSpan(Spannable s, long size, Density density, int start, int end) {
        long unitType = TextUnit.unitScale(size);
        if (SizeUnit.isEqualRaw(unitType, 4294967296L)) {
            // The pixel size is rounded to a whole number, so 14.6 px becomes 15, and false tells
            // AbsoluteSizeSpan the value is in pixels rather than dips.
            s.setSpan(new AbsoluteSizeSpan(Closeables.roundToInt(density.toPx(size)), false), start, end, 33);
        } else if (SizeUnit.isEqualRaw(unitType, 8589934592L)) {
            // The raw float is the scale factor: 1.5 draws the range at one and a half times the
            // surrounding text size.
            s.setSpan(new RelativeSizeSpan(TextUnit.floatValue(size)), start, end, 33);
        }
    }
    /**
     * Returns the caret position for offset as two floats packed into one long, x in the high 32
     * bits and the line top in the low 32. preferStart and assumeAffinity together decide which
     * character's bidi run sets the direction used for x.
     */
    public static final long caretOffset(LayoutResult axis, int offset, boolean preferStart, boolean assumeAffinity) {
        TextLayoutFloats b = axis.multiParagraph;
        int lineIndex = b.lineForOffset(offset);

        // Offsets whose line lies past the last line get the unspecified sentinel instead of a
        // position, and callers must check for it before unpacking.
        if (lineIndex >= b.lineCount) {
            // unspecified offset
            return 9205357640488583168L;
        }

        // When exactly one of preferStart and assumeAffinity is true the offset itself is used;
        // when both are equal the previous character is used instead, clamped at 0. Example:
        // offset 5 with both false looks at 4, and offset 0 stays 0.
        int lineOffset = preferStart && !assumeAffinity || !preferStart && assumeAffinity
                ? offset : Math.max(offset - 1, 0);
        // forward is true when that character's run goes the same way as the paragraph at offset,
        // which selects primary over secondary horizontal below.
        boolean forward = axis.runDirection(lineOffset) == axis.paragraphDirection(offset);
        b.checkOffset(offset);

        int textLength = ((StyledText) b.intrinsics.annotatedString).text.length();
        ArrayList paragraphs = b.paragraphs;
        // An offset equal to the full text length goes straight to the last paragraph; any other
        // offset is looked up with findParagraphByIndex.
        ParagraphInfo paragraph = (ParagraphInfo) paragraphs.get(offset == textLength
                ? CollectionOverflow.lastIndex(paragraphs)
                : SpanArrays2.findParagraphByIndex(offset, paragraphs));

        ParagraphImpl pm = paragraph.paragraph;
        // The paragraph's own layout is queried with the index from toLocalIndex, not with the
        // global offset.
        int relative = paragraph.toLocalIndex(offset);
        TextLayoutImpl bidi = pm.layout;
        float xPos = forward ? bidi.primaryHorizontal(relative, false) : bidi.secondaryHorizontal(relative, false);

        long size = axis.size;
        // x is clamped to [0, width], where width is the high 32 bits of the packed size, and top
        // to [0, height] from the low 32 bits; a horizontal position of -3 becomes 0.
        float x = RangeUtils.coerceIn(xPos, 0.0f, (int) (size >> 32));
        float top = RangeUtils.coerceIn(b.lineTop(lineIndex), 0.0f, (int) (size & 0xFFFFFFFFL));

        long position = Float.floatToRawIntBits(x);
        // top is masked to 32 bits so its sign extension cannot overwrite x. Example: x 10f and
        // top 20f pack to 0x4120000041A00000.
        return Float.floatToRawIntBits(top) & 0xFFFFFFFFL | position << 32;
    }
}
