// Members of AppUtils2 (app/core/AppUtils2.java) that wait for files still out of the build. They belong to
// AppUtils2 and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// - icon getters and their cached fields: TextLayoutKey (ImageVector), ImageVectorBuilder.java, SolidColorBrush,
//   IconIdGen, StringJoins and the path helpers;
// - Compose screens and rows (MountBadge, ToggleSection, BrowseSection, TintedLabel, BrowseFilesScreen, BotCard,
//   BotEditDialog, rememberStateFor): ScopeState.kt, ComposeHost/Modifier2/MutableState joins, PackageEntry,
//   BrowseRecompose and the missing lambda classes; createAnnotatedText: ParagraphLayout, TextStyleSpec, EmptyItems;
// - buildModelRef: RuleOrigin,
//   ThinkingLevel, ReasoningPolicy;
//   defaultState: MutableStateHolder, McpBridge; toRequestBody: ByteBody.java, ContentType2;
// - removeAllFrom: Guava's set removal, called only by copies of Guava's collection views (EntrySetView, MapValuesView,
//   AbstractSafeSet); Guava is no dependency of this build.
// getCharLeft, the focus search members and createRuleEngine were copies of Compose foundation, Compose ui and
// navigation-compose code: they moved unchanged to AppUtils2LibraryCopies.java (a comment marks each place).
package app.core;
import com.priviren.app.data.model.ThinkingLevel;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.gestures.DraggableState;
import kotlin.ranges.IntRange;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import com.google.common.collect.Multiset;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Pair;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

public abstract class AppUtils2Other {
    /**
     * Public static slots that start null. The icon getters below read and write
     * AppUtils2.pushPinIcon and AppUtils2.storageIcon, not these fields.
     */
    public static TextLayoutKey cachedIconA;
    public static TextLayoutKey cachedIconC;
    public static TextLayoutKey cachedIconE;
    public static TextLayoutKey cachedIconF;
    public static TextLayoutKey pushPinIcon;
    public static TextLayoutKey storageIcon;

    // getCharLeft: moved unchanged to AppUtils2LibraryCopies.java (foundation's TextLayoutHelperKt.getLineHeight)

    public static final TextLayoutKey getPushPinIcon() {
        // The icon is built lazily. A non-null value already cached in AppUtils2.pushPinIcon is
        // returned as is, so the path below is replayed only while that field is null, and later
        // callers share one built vector.
        TextLayoutKey icon = AppUtils2.pushPinIcon;
        if (icon != null) {
            return icon;
        }
        // The builder gets the icon name and four 24 values for its size and viewport. The other
        // arguments pass straight through to UiCalls.imageVectorBuilder.
        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Filled.PushPin", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        // One solid black brush fills the single path of this icon.
        SolidColor brush = UiCalls.solidColor(Color2.BLACK);
        // HeadersBuilder(2) serves as the path command list. Each add call appends to
        // path.entries, which addPath reads once the outline is terminated.
        HeadersBuilder path = new HeadersBuilder(2);
        // Absolute commands (addLineTo, addHorizontalTo, addCurveTo) are mixed with addRelative*
        // commands that offset from the current point. Inserting, removing or reordering any step
        // therefore shifts every later relative segment and distorts the rest of the outline.
        path.addLineTo(16.0F, 9.0f);
        path.addVerticalTo(4.0f);
        path.addRelativeMoveTo(1.0f, 0.0f);
        path.addRelativeCurveTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        path.addRelativeVerticalTo(0.0f);
        path.addRelativeCurveTo(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        path.addHorizontalTo(7.0f);
        path.addCurveTo(6.45f, 2.0f, 6.0f, 2.45f, 6.0f, 3.0f);
        path.addRelativeVerticalTo(0.0f);
        path.addRelativeCurveTo(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        path.addRelativeMoveTo(1.0f, 0.0f);
        path.addRelativeVerticalTo(5.0f);
        path.addRelativeCurveTo(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f);
        path.addRelativeHorizontalTo(0.0f);
        path.addRelativeVerticalTo(2.0f);
        path.addRelativeHorizontalTo(5.97f);
        path.addRelativeVerticalTo(7.0f);
        path.addRelativeMoveTo(1.0f, 1.0f);
        path.addRelativeMoveTo(1.0f, -1.0f);
        path.addRelativeVerticalTo(-7.0f);
        path.addHorizontalTo(19.0f);
        path.addRelativeVerticalTo(-2.0f);
        path.addRelativeHorizontalTo(0.0f);
        path.addCurveTo(17.34f, 12.0f, 16.0f, 10.66f, 16.0f, 9.0f);
        // The terminator ends the outline before the command list is handed to addPath. Without it
        // the last segment is left open.
        path.addTerminator();
        // Attaches the finished commands to the builder with the black brush. The numeric
        // arguments pass unchanged to UiCalls.addPath.
        UiCalls.addPath(builder, path.entries, 1, "", brush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        // Assignment and return share one expression, so the vector that is returned is exactly
        // the one cached. Every later call takes the early return above.
        return AppUtils2.pushPinIcon = builder.build();
    }

    public static final TextLayoutKey getStorageIcon() {
        // Same lazy pattern as getPushPinIcon, cached in AppUtils2.storageIcon. A non-null value
        // skips the whole path replay.
        TextLayoutKey icon = AppUtils2.storageIcon;
        if (icon != null) {
            return icon;
        }
        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.Storage", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int nextId = IconIdGen.nextId;
        SolidColor brush = UiCalls.solidColor(Color2.BLACK);
        HeadersBuilder path = new HeadersBuilder(2);
        path.addLineTo(2.0f, 20.0f);
        path.addRelativeHorizontalTo(20.0f);
        path.addRelativeVerticalTo(-4.0f);
        // The ComposerUtils, FormatUtils, StringJoins and StringBuilders helpers take the same
        // builder and run in sequence with the direct add calls. That sequence is the drawing
        // order of the outline, so helper calls can't be regrouped or moved without changing the
        // shape.
        ComposerUtils.lineHorizontalClose(path, 2.0f, 16.0f, 4.0f);
        FormatUtils.moveHorizontalVertical(path, 4.0f, 17.0f, 2.0f, 2.0f);
        ComposerUtils.lineHorizontalClose(path, 4.0f, 19.0f, -2.0f);
        path.addLineTo(2.0f, 4.0f);
        path.addRelativeVerticalTo(4.0f);
        path.addRelativeHorizontalTo(20.0f);
        StringJoins.verticalHorizontalClose(path, 22.0f, 4.0f, 2.0f, 4.0f);
        path.addLineTo(6.0f, 7.0f);
        path.addMoveTo(4.0f, 7.0f);
        StringBuilders.verticalBoxClose(path, 4.0f, 5.0f, 2.0f, 2.0f);
        FormatUtils.moveHorizontalVertical(path, 2.0f, 14.0f, 20.0f, -4.0f);
        ComposerUtils.lineHorizontalClose(path, 2.0f, 10.0f, 4.0f);
        FormatUtils.moveHorizontalVertical(path, 4.0f, 11.0f, 2.0f, 2.0f);
        ComposerUtils.lineHorizontalClose(path, 4.0f, 13.0f, -2.0f);
        // Apart from the brush and the command list, the only argument that differs from the push
        // pin call is the third one: 0 here, 1 there.
        UiCalls.addPath(builder, path.entries, 0, "", brush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        return AppUtils2.storageIcon = builder.build();
    }

    // searchChildrenReverse: moved unchanged to AppUtils2LibraryCopies.java (ui's OneDimensionalFocusSearchKt.pickChildForBackwardSearch)

    // searchChildren: moved unchanged to AppUtils2LibraryCopies.java (ui's OneDimensionalFocusSearchKt.pickChildForForwardSearch)

    public static final DraggableState rememberStateFor(Function1Unary onChange, ComposeHost composer, int changed) {
        // rememberUpdatedState keeps the newest onChange in a state object. The holder created
        // once below reads the callback through that state, so a new onChange takes effect without
        // rebuilding the DraggableState.
        MutableState state = ComposeSupport.rememberUpdatedState(onChange, composer);
        Object rememberedValue = composer.rememberedValue();
        // The slot holds the empty marker ThemeDefaults2.defaultSpacing only the first time this
        // call site composes. Only then are the setter lambda and holder created and stored; later
        // passes reuse the stored holder.
        if (rememberedValue == ThemeDefaults2.defaultSpacing) {
            StateSetterLambda setter = new StateSetterLambda(state, 1);
            DraggableStateHolder holder = new DraggableStateHolder(setter);
            composer.updateRememberedValue(holder);
            rememberedValue = holder;
        }
        // The cast relies on this slot only ever holding the DraggableStateHolder stored above.
        return (DraggableState) rememberedValue;
    }

    // searchFocusCandidates: moved unchanged to AppUtils2LibraryCopies.java (ui's OneDimensionalFocusSearchKt.searchChildren)

    // toRectInt, toRectF, fromRect, fromRectF: moved unchanged to AppUtils2LibraryCopies.java (ui-graphics RectHelper_android)

    public static final void MountBadge(int changed, ComposeHost composer, boolean writable) {
        // The restart group lets this badge recompose on its own. Its key number identifies the
        // group across recompositions, so it must stay fixed.
        composer.startRestartGroup(-1869824338);
        // When bits 1-2 of changed are clear, the caller gave no information about writable, so it
        // is compared here: 4 means changed, 2 means same. Example: changed 0 with writable
        // unchanged gives 2, and 2 & 3 is 2, so the body is skipped if the composer is skipping.
        // If writable flipped, the value is 4, 4 & 3 is 0, and the body runs.
        if ((((changed & 6) == 0 ? (composer.changed(writable) ? 4 : 2) | changed : changed) & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Pair badge;
            // writable picks the read-write label and one fixed color; otherwise the read-only
            // label and another. Both branches build the same Pair shape, so the code after them
            // reads a single pair.
            if (writable) {
                Integer label = R.string.mount_badge_rw;
                long color = KotlinChecks.colorOf(4282425387L);
                Color2 tint = new Color2(color);
                badge = new Pair(label, tint);
            } else {
                Integer label = R.string.mount_badge_readonly;
                long color = KotlinChecks.colorOf(4294861835L);
                Color2 tint = new Color2(color);
                badge = new Pair(label, tint);
            }
            // First in the pair is the string resource id; second is the packed color value of the
            // tint.
            int labelRes = ((Number) badge.getFirst()).intValue();
            long tintValue = ((Color2) badge.getSecond()).value;
            // The surface has 8-unit rounded corners. Its background is the tint at 12% alpha and
            // its content color is the full tint, so the label draws over a faint wash of its own
            // color.
            SurfaceBox.Surface(null, CornerRadii.uniform(8), Color2.copyWithAlpha(tintValue, 0.12F), tintValue, 0.0F, 0.0F, null,
                    ActionParser.composableLambda(1476226675, new BadgeTextLambda(labelRes, 3), composer), composer, 12582912, 113);
        }
        // endRestartGroup returns a scope only when this group can be recomposed alone. The lambda
        // stored in it is built from the original changed flags and writable.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateChangedFlagsLambda(changed, 2, writable));
        }
    }

    /**
     * Ties a coroutine effect to subject. The remembered ToggleEffect is rebuilt whenever subject,
     * controller or the remembered progress holder changes, then handed to launchEffect with
     * subject as its key argument.
     */
    public static final void ToggleSection(ToggleSubject subject, ToggleController controller, ComposeHost composer, int changed) {
        composer.startRestartGroup(1196134678);
        int dirty;
        // Bits 1-2 clear means subject's state is unknown to the caller, so it is compared here: 4
        // means changed, 2 means same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(subject) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Controller uses bits 4-5: 32 means changed, 16 means same. changedAny compares it as an
        // arbitrary object.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedAny(controller) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and both "same" flags. 18 (16 + 2) means neither argument changed, so
        // shouldExecute may skip. Example: dirty 18 allows a skip; dirty 20 (subject changed,
        // controller same) gives 16 after masking, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The float holder starts at 0, survives recompositions and is passed into the effect.
            AnimatableFloat progress = AppHelpers4.rememberFloatHolder(0.0F, composer);
            // 0xe isolates subject's bits; the result is true only when they equal 4, meaning
            // changed.
            boolean subjectChanged = (dirty & 0xe) == 4;
            // The non-short-circuit | makes both changedAny calls run on every pass. This keeps
            // the composer's remembered comparisons read in the same order each time;
            // short-circuiting would skip a read and misalign later ones.
            boolean invalid = composer.changedAny(progress) | subjectChanged | composer.changedAny(controller);
            Object rememberedValue = composer.rememberedValue();
            // Rebuilding on any input change, or on first composition, keeps the effect from
            // capturing a stale subject, controller or progress holder.
            if (invalid || rememberedValue == ThemeDefaults2.defaultSpacing) {
                rememberedValue = new ToggleEffect(subject, controller, progress, null);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineLauncher.launchEffect(composer, (Function2) rememberedValue, subject);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleLambda(changed, 0, subject, controller));
        }
    }

    /**
     * Full-width card for one PackageEntry. Its color comes from the theme's container color, it
     * has 12-unit rounded corners, and its content is an ItemHeader built from the entry.
     */
    public static final void BrowseSection(PackageEntry entry, ComposeHost composer, int changed) {
        composer.startRestartGroup(-636825283);
        // entry is the only parameter, so the skip test is the same single-argument check as in
        // MountBadge, using bits 1-2 of changed.
        if ((((changed & 6) == 0 ? (composer.changed(entry) ? 4 : 2) | changed : changed) & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // consume reads the nearest provided ColorScheme, so the card follows whatever theme
            // wraps this call.
            long containerColor = ((ColorScheme) composer.consume(ColorLocal.key)).containerColor;
            RoundedCornerShape shape = CornerRadii.uniform(12);
            SurfaceBox.Surface(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), shape, containerColor, 0L, 0.0F, 0.0F, null,
                    ActionParser.composableLambda(-1586295016, new ItemHeader(29, entry), composer), composer, 12582918, 120);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModifierLambda(changed, 18, entry));
        }
    }

    /**
     * Builds a paragraph layout. text, style, fontResolver and density go into ParagraphMeasure;
     * maxLines and constraints go to ParagraphLayout.
     */
    public static ParagraphLayout createAnnotatedText(String text, TextStyleSpec style, long constraints, Density density,
            FontResolver fontResolver, EmptyItems spans, int maxLines, int mask) {
        EmptyItems empty = EmptyItems.INSTANCE;
        // Bit 0x20 of mask marks spans as left at its default, and the empty list is used instead.
        // Example: mask 0x20 ignores whatever spans holds; mask 0 uses it.
        EmptyItems spanStyles = (mask & 0x20) != 0 ? empty : spans;
        // The fourth ParagraphMeasure argument is always the empty list, and the 1 given to
        // ParagraphLayout is the same on every call.
        return new ParagraphLayout(new ParagraphMeasure(text, style, spanStyles, empty, fontResolver, density), maxLines, 1, constraints);
    }

    /**
     * Provides a content color and a merged text style to content, so text composed inside
     * inherits both without setting them itself.
     */
    public static final void TintedLabel(long color, TextStyleSpec style, Function2 content, ComposeHost composer, int changed) {
        composer.startRestartGroup(-716124955);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(style) ? 32 : 16;
        }
        // content takes bits 7-9: 256 means changed, 128 means same.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedAny(content) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the three "same" flags (2, 16, 128). 146 equals 2 + 16 + 128,
        // meaning no argument changed, which allows the skip.
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProvidedLocal[] values = new ProvidedLocal[2];
            ProvidableCompositionLocal localTextStyle = TextCalls.LocalTextStyle;
            // Reads the inherited text style and merges style into it with mergeWith. The merged
            // result, not style alone, is what content receives.
            TextStyleSpec merged = ((TextStyleSpec) composer.consume(localTextStyle)).mergeWith(style);
            // Both provided values go into one array, so content sees the new color and style
            // together.
            values[0] = ComposerUtils.provideColor(color, StateDefaults.DEFAULT_STATE);
            values[1] = localTextStyle.provides(merged);
            // dirty >> 3 & 0x70 moves content's flags from bits 7-9 down to bits 4-6; for example
            // 256 >> 3 gives 32. The | 8 is a fixed flag that goes with it on every call.
            LocalProviders.provide(values, content, composer, dirty >> 3 & 0x70 | 8);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeUpdateLambda(color, style, content, changed, 0));
        }
    }

    /**
     * Looks up entryId in PackageCatalog.entries. A match shows a bottom-sheet scaffold; no match
     * draws nothing and launches an effect built from onBack instead.
     */
    public static final void BrowseFilesScreen(String entryId, Thunk onBack, Thunk onBrowseFiles, ComposeHost composer, int changed) {
        // Only the two callbacks are null-checked; entryId is passed on to the comparison as
        // given.
        KotlinChecks.checkNotNullParameter(onBack, "onBack");
        KotlinChecks.checkNotNullParameter(onBrowseFiles, "onBrowseFiles");
        composer.startRestartGroup(1440367084);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(entryId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedAny(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedAny(onBrowseFiles) ? 256 : 128;
        }
        if ((dirty & 0x93) != 146 || !composer.isSkipping()) {
            // Linear search that keeps the first entry whose id equals entryId, or sets next to
            // null when the iterator runs out. Example: ids [a, b] with entryId b gives the second
            // entry; entryId c gives null.
            Iterator it = PackageCatalog.entries.iterator();
            Object next;
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (!((PackageEntry) next).id.equals(entryId));
            PackageEntry entry = (PackageEntry) next;
            // The replaceable group wraps the branch choice. It is ended on both paths, inside the
            // null branch and right after it, so group starts and ends stay balanced.
            composer.startReplaceableGroup(1812266138);
            // Unknown id: a BackEffect built from onBack is launched with Unit as its key
            // argument.
            if (entry == null) {
                Unit unit = Unit.INSTANCE;
                composer.startReplaceableGroup(1812270023);
                // 0x70 isolates onBack's bits. Equality with 32 means onBack changed, and only
                // then, or on first composition, is the effect lambda rebuilt.
                boolean backChanged = (dirty & 0x70) == 32;
                Object rememberedValue = composer.rememberedValue();
                if (backChanged || rememberedValue == ThemeDefaults2.defaultSpacing) {
                    rememberedValue = new BackEffect(onBack, null);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function2 effect = (Function2) rememberedValue;
                composer.endReplaceableGroup(false);
                CoroutineLauncher.launchEffect(composer, effect, unit);
                composer.endReplaceableGroup(false);
                // The early return skips the final endRestartGroup of the method. The restart
                // group must therefore be ended and the recompose callback registered here as
                // well.
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new BrowseRecompose(entryId, onBack, onBrowseFiles, changed, 1));
                }
                return;
            }
            composer.endReplaceableGroup(false);
            // The scaffold gets two composable lambdas, one built from onBack and one from entry
            // and onBrowseFiles. The remaining arguments pass through unchanged.
            BottomSheet0.BottomSheetScaffold(null, ActionParser.composableLambda(1732887464, new ExitCallbackLambda(onBack, 25), composer), null, null, null, 0, 0L, 0L, null,
                    ActionParser.composableLambda(595677373, new ComposeLambda11(entry, 21, onBrowseFiles), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BrowseRecompose(entryId, onBack, onBrowseFiles, changed, 2));
        }
    }

    public static final void BotCard(TeamBotEntity entity, Function1Unary onPick, Modifier modifier, ComposeHost composer, int changed) {
        KotlinChecks.checkNotNullParameter(onPick, "onPick");
        composer.startRestartGroup(1939790119);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(entity) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedAny(onPick) ? 32 : 16;
        }
        // modifier takes bits 7-9 and is compared with changed rather than changedAny.
        int dirty = (changed & 0x180) == 0 ? flags | (composer.changed(modifier) ? 256 : 128) : flags;
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // avatarColor is optional. The value is trimmed, the '#' prefix removed, and only an
            // exactly six-character result is parsed as base-16.
            String avatarColor = entity.getAvatarColor();
            String trimmed;
            String hex;
            Number number;
            Number parsed;
            // Example: " #3366cc " becomes "3366cc", which parses to 0x3366CC and turns into
            // 0xFF3366CC below. "#80FF0000" leaves eight characters and is rejected.
            if (avatarColor != null && (trimmed = TextOps.trimmed(avatarColor).toString()) != null
                    && (hex = TextOps.removePrefix(trimmed, "#")).length() == 6 && (parsed = StringUtils2.parseLongOrNull(16, hex)) != null) {
                // Six hex digits get a fully opaque alpha channel
                number = parsed.longValue() | 0xff000000L;
            } else {
                number = null;
            }
            // A null avatarColor, a wrong length or a failed parse all fall back to one fixed
            // color constant.
            long color = KotlinChecks.colorOf(number != null ? number.longValue() : 4287323382L);
            // The caller's modifier comes first; width is capped at 420, then padding of 28 and 24
            // is added.
            Modifier cardModifier = UiCalls.padding(UiCalls.widthIn(modifier, 0.0F, 420, 1), 28, 24);
            Alignment.Horizontal centerHorizontal = LayoutTokens.centerHorizontal;
            // Children of the card column are centered horizontally.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(AlignmentValues.top, centerHorizontal, composer, 48);
            // The same node steps repeat for the box, the list column and each row below. Read the
            // compound key hash and local scope, materialize the modifier, start a node (create it
            // while inserting, reuse it otherwise), then set measure policy, locals, key hash and
            // modifier in that order.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalScope();
            Modifier materialized = ComposeUtils.rememberModifierScoped(composer, cardModifier);
            ComposeHelpers.companion.getClass();
            Function0 constructor = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setDensity = ComposeNodeSetters.setDensity;
            NodeUpdater.set(composer, setDensity, locals);
            Function2 setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written only on insert or when the stored value differs from the
            // current hash, avoiding a redundant write on each recomposition.
            if (composer.inserting || !KotlinChecks.areEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.initNodeKey(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            Modifier.Companion root = Modifier.Companion;
            // The avatar is a 56 square clipped to 18-radius corners. It is filled with a two-stop
            // gradient from the card color to that same color at 72% alpha.
            Modifier avatarModifier = ComposeUtils.clip(UiCalls.size(root, 56), CornerRadii.uniform(18));
            Color2[] colors = new Color2[2];
            colors[0] = new Color2(color);
            long faded = Color2.copyWithAlpha(color, 0.72F);
            colors[1] = new Color2(faded);
            List gradient = ListFactory.listOf(colors);
            Modifier avatarBackground = androidx.compose.foundation.BackgroundKt.background(avatarModifier, new GradientBrush(gradient, null, 0L, 9187343241974906880L, 0), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0F);
            // The box centers the avatar glyph.
            BoxMeasure boxPolicy = BoxLayouts.measurePolicy(LayoutTokens.center, false);
            int boxHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalScope();
            Modifier boxModifier = ComposeUtils.rememberModifierScoped(composer, avatarBackground);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, setDensity, boxLocals);
            if (composer.inserting || !KotlinChecks.areEqual(composer.rememberedValue(), boxHashCode)) {
                ComposerUtils.initNodeKey(boxHashCode, composer, boxHashCode, setCompositeKeyHash);
            }
            NodeUpdater.set(composer, setModifier, boxModifier);
            com.priviren.app.compose.UiText.Text(BotText.avatarGlyph(entity), null, 0L, ComposeSupport.sp(28), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062);
            // Ends the avatar box node opened by the second startNode, so the following spacer and
            // texts land in the outer column.
            composer.endReplaceableGroup(true);
            float spacing = 10;
            Spacers.spacer(composer, UiCalls.height(root, spacing));
            String name = entity.getName();
            ProvidableCompositionLocal typographyKey = TypographyLocal.key;
            TextStyleSpec titleStyle = ((Typography) composer.consume(typographyKey)).title;
            com.priviren.app.compose.UiText.Text(name, null, 0L, 0L, null, FontWeights.emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0,
                    65502);
            // The handle is prefixed with '@' and shown in the caption style with the muted color.
            String handle = StringJoins.concat("@", entity.getHandle());
            TextStyleSpec captionStyle = ((Typography) composer.consume(typographyKey)).caption;
            ProvidableCompositionLocal colorKey = ColorLocal.key;
            com.priviren.app.compose.UiText.Text(handle, null, ((ColorScheme) composer.consume(colorKey)).mutedContent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer,
                    0, 0, 65530);
            composer.startReplaceableGroup(1043658896);
            // Role text appears only when not blank. The replaceable group around it keeps later
            // slots in the same place whether or not the role is present.
            if (!TextOps.isBlankStr(entity.getRole())) {
                String role = entity.getRole();
                TextStyleSpec labelStyle = ((Typography) composer.consume(typographyKey)).label;
                long roleColor = ((ColorScheme) composer.consume(colorKey)).mutedContent;
                com.priviren.app.compose.UiText.Text(role, UiCalls.padding(root, 0.0F, spacing, 0.0F, 0.0F, 13), roleColor, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528);
            }
            composer.endReplaceableGroup(false);
            // The hint string resource fills the width in caption style with the muted color.
            String hint = StringBuilders.spacedStringResource(root, 16, composer, R.string.chat_bot_start_hint, composer);
            TextStyleSpec hintStyle = ((Typography) composer.consume(typographyKey)).caption;
            long hintColor = ((ColorScheme) composer.consume(colorKey)).mutedContent;
            com.priviren.app.compose.UiText.Text(hint, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(root, 1.0F), hintColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, hintStyle, composer, 48, 0, 65528);
            Modifier listModifier = UiCalls.padding(root, 0.0F, 6, 0.0F, 0.0F, 13);
            // Suggestion rows are spaced by 8 and aligned to the start.
            MeasurePolicy listPolicy = ColumnLayout.measurePolicy(AlignmentValues.spacedBy(8), LayoutTokens.startHorizontal, composer, 6);
            int listHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap listLocals = composer.currentCompositionLocalScope();
            Modifier listMaterialized = ComposeUtils.rememberModifierScoped(composer, listModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, listPolicy);
            NodeUpdater.set(composer, setDensity, listLocals);
            if (composer.inserting || !KotlinChecks.areEqual(composer.rememberedValue(), listHashCode)) {
                ComposerUtils.initNodeKey(listHashCode, composer, listHashCode, setCompositeKeyHash);
            }
            NodeUpdater.set(composer, setModifier, listMaterialized);
            composer.startReplaceableGroup(452542593);
            // Lowercasing with Locale.ROOT makes the keyword match independent of the device
            // locale.
            String roleKey = entity.getRole().toLowerCase(Locale.ROOT);
            // Keyword groups are tested in order, and the first for which containsAny returns true
            // picks its fixed three-prompt list; no match falls to the last list. A role that
            // matches keywords of two groups therefore gets the earlier group's prompts.
            KotlinChecks.checkNotNullExpressionValue(roleKey, "toLowerCase(...)");
            // Suggested prompts depend on the keywords found in the bot's role
            for (Iterator iterator = (BotText.containsAny(roleKey, "\u4ee3\u7801", "\u5f00\u53d1", "\u5ba1\u67e5", "review", "code",
                    "program", "debug")
                    ? ListFactory.listOf(new String[]{"\u5e2e\u6211\u5ba1\u67e5\u6700\u8fd1\u8fd9\u6bb5\u4ee3\u7801\uff0c\u6307\u51fa\u98ce\u9669",
                    "\u8fd9\u4e2a\u62a5\u9519\u662f\u4ec0\u4e48\u539f\u56e0\uff1f\u5e2e\u6211\u5b9a\u4f4d",
                    "\u7ed9\u8fd9\u6bb5\u903b\u8f91\u8865\u4e00\u4efd\u5355\u5143\u6d4b\u8bd5"})
                    : BotText.containsAny(roleKey, "\u5199\u4f5c", "\u6587\u6848", "\u7f16\u8f91", "\u5199\u624b", "writer", "edit",
                    "copy")
                    ? ListFactory.listOf(new String[]{"\u5e2e\u6211\u628a\u8fd9\u6bb5\u6587\u5b57\u6539\u5f97\u66f4\u987a",
                    "\u7ed9\u8fd9\u4e2a\u529f\u80fd\u5199\u4e00\u6bb5\u4ea7\u54c1\u6587\u6848",
                    "\u6309\u8fd9\u4e2a\u7ed3\u6784\u5e2e\u6211\u6269\u5199\u4e00\u7bc7\u6587\u7ae0"})
                    : BotText.containsAny(roleKey, "\u8c03\u7814", "\u7814\u7a76", "\u641c\u7d22", "\u8d44\u6599", "research", "search",
                    "analyst")
                    ? ListFactory.listOf(new String[]{"\u5e2e\u6211\u8c03\u7814\u8fd9\u4e2a\u4e3b\u9898\u5e76\u7ed9\u51fa\u7ed3\u8bba",
                    "\u5bf9\u6bd4\u4e00\u4e0b\u8fd9\u51e0\u4e2a\u65b9\u6848\u7684\u4f18\u52a3",
                    "\u628a\u8d44\u6599\u6574\u7406\u6210\u4e00\u4efd\u8981\u70b9\u6e05\u5355"})
                    : BotText.containsAny(roleKey, "\u6267\u884c", "\u8fd0\u7ef4", "\u81ea\u52a8", "\u4efb\u52a1", "exec", "ops",
                    "automat")
                    ? ListFactory.listOf(new String[]{"\u770b\u770b\u5f53\u524d\u73af\u5883\u91cc\u6709\u4ec0\u4e48",
                    "\u5e2e\u6211\u6267\u884c\u4e00\u4e2a\u65e5\u5e38\u4efb\u52a1",
                    "\u68c0\u67e5\u4e00\u4e0b\u6700\u8fd1\u7684\u8f93\u51fa\u6709\u6ca1\u6709\u95ee\u9898"})
                    : ListFactory.listOf(new String[]{"\u4f60\u80fd\u5e2e\u6211\u505a\u4ec0\u4e48\uff1f",
                    "\u7528\u4f60\u7684\u4e13\u957f\u5e2e\u6211\u5904\u7406\u4e00\u4e2a\u4efb\u52a1",
                    "\u5148\u4ecb\u7ecd\u4e00\u4e0b\u4f60\u7684\u5de5\u4f5c\u65b9\u5f0f"})).iterator(); iterator.hasNext();) {
                // Each suggestion becomes one row. Its composable calls repeat per item inside the
                // list column, so the rows depend on this iteration order.
                String suggestion = (String) iterator.next();
                Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(root, 1.0F);
                float cornerSize = 14;
                Modifier clipped = ComposeUtils.clip(fullWidth, CornerRadii.uniform(cornerSize));
                ProvidableCompositionLocal rowColorKey = ColorLocal.key;
                // The row background uses the theme container color, clipped to 14-radius corners
                // first so the fill follows the rounded shape.
                Modifier background = UiCalls.background(clipped, ((ColorScheme) composer.consume(rowColorKey)).containerColor, ActionParser.rectangleShape);
                composer.startReplaceableGroup(1828781791);
                // The click lambda is rebuilt when onPick's bits say changed, or when the text
                // differs from the last text at this position. Using | keeps changed(suggestion)
                // running every pass.
                boolean invalid = (dirty & 0x70) == 32 | composer.changed(suggestion);
                Object rememberedValue = composer.rememberedValue();
                if (invalid || rememberedValue == ThemeDefaults2.defaultSpacing) {
                    rememberedValue = new PickSuggestionLambda(onPick, suggestion, 11);
                    composer.updateRememberedValue(rememberedValue);
                }
                Thunk onClick = (Thunk) rememberedValue;
                composer.endReplaceableGroup(false);
                // clickable wraps the clipped background before the padding of 14 and 11 is
                // applied, so taps anywhere on the rounded area count.
                Modifier rowModifier = UiCalls.padding(UiCalls.clickable(background, false, null,
                        onClick, 15), cornerSize, 11);
                Alignment.Vertical centerVertical = LayoutTokens.centerVertical;
                MeasurePolicy rowPolicy = RowLayout.measurePolicy(AlignmentValues.start, centerVertical, composer, 48);
                int rowHashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap rowLocals = composer.currentCompositionLocalScope();
                Modifier rowMaterialized = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                ComposeHelpers.companion.getClass();
                Function0 rowConstructor = ComposeNodeSetters.constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, ComposeNodeSetters.setDensity, rowLocals);
                Function2 rowKeySetter = ComposeNodeSetters.setCompositeKeyHash;
                if (composer.inserting || !KotlinChecks.areEqual(composer.rememberedValue(), rowHashCode)) {
                    ComposerUtils.initNodeKey(rowHashCode, composer, rowHashCode, rowKeySetter);
                }
                NodeUpdater.set(composer, ComposeNodeSetters.setModifier, rowMaterialized);
                TextStyleSpec bodyStyle = ((Typography) composer.consume(TypographyLocal.key)).body;
                long textColor = ((ColorScheme) composer.consume(rowColorKey)).content;
                if (!(1.0F > 0.0)) {
                    ArgChecks.illegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 makes the suggestion text take the width left over after the trailing
                // glyph.
                com.priviren.app.compose.UiText.Text(suggestion, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), textColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65528);
                // The trailing glyph uses the muted content color and no explicit style.
                com.priviren.app.compose.UiText.Text("\u203a", null, ((ColorScheme) composer.consume(rowColorKey)).mutedContent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131066);
                composer.endReplaceableGroup(true);
            }
            ComposeGroups.closeGroups(composer, false, true, true);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeCallback(entity, onPick, modifier, changed, 10));
        }
    }

    /**
     * Edit dialog for a thinking rule. Each field is a remembered state seeded once from
     * editor.seed, saving is gated by canSave, and every state is handed to the dialog's button
     * and content lambdas.
     */
    public static final void BotEditDialog(TeamBotEntity2 editor, Thunk onDismiss, Function1Unary onSave, ComposeHost composer, int changed) {
        KotlinChecks.checkNotNullParameter(onDismiss, "onDismiss");
        KotlinChecks.checkNotNullParameter(onSave, "onSave");
        composer.startRestartGroup(1446701408);
        int flags;
        if ((changed & 6) == 0) {
            // Bit 8 of changed picks the comparison for editor: changed when clear, changedAny
            // when set.
            flags = (((changed & 8) == 0 ? composer.changed(editor) : composer.changedAny(editor)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedAny(onDismiss) ? 32 : 16;
        }
        int dirty = (changed & 0x180) == 0 ? flags | (composer.changedAny(onSave) ? 256 : 128) : flags;
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // States are created only when their slot holds the empty marker. A later editor at
            // the same position therefore doesn't reset the fields the user is editing.
            composer.startReplaceableGroup(942087219);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ThemeDefaults2.defaultSpacing;
            ThinkingRule rule = editor.seed;
            if (rememberedValue == empty) {
                rememberedValue = ComposeSupport.mutableStateOf(rule.label);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState labelState = (MutableState) rememberedValue;
            // writeAndRead returns the next remembered value under the given key. Only the empty
            // marker leads to creating and storing a new state.
            Object writeAndRead = ComposeGroups.writeAndRead(942089203, composer, false);
            StringPredicate scope = rule.scope;
            // The all-models switch starts on only when the seed's scope is AllModels.
            MutableState allModelsState = (MutableState) (writeAndRead == empty ? StringJoins.rememberBooleanState(scope instanceof AllModels, composer) : writeAndRead);
            Object writeAndRead2 = ComposeGroups.writeAndRead(942092148, composer, false);
            CustomPath customPath = null;
            String highValue = "";
            if (writeAndRead2 == empty) {
                NamedModel namedModel;
                if (scope instanceof NamedModel) {
                    namedModel = (NamedModel) scope;
                } else {
                    namedModel = null;
                }
                String modelName;
                // The model name comes from a NamedModel scope; any other scope, or a null name,
                // starts as "".
                if (namedModel == null || (modelName = namedModel.name) == null) {
                    modelName = "";
                }
                writeAndRead2 = ComposeSupport.mutableStateOf(modelName);
                composer.updateRememberedValue(writeAndRead2);
            }
            MutableState modelNameState = (MutableState) writeAndRead2;
            Object writeAndRead3 = ComposeGroups.writeAndRead(942096043, composer, false);
            ReasoningEffortValue wireFormat = rule.wireFormat;
            if (writeAndRead3 == empty) {
                ReasoningPolicy.companion.getClass();
                // Maps the seed's wire format class to its policy; an unlisted type falls back to
                // REASONING_EFFORT. buildModelRef maps back by ordinal, so the two mappings must
                // stay in step.
                writeAndRead3 = ComposeSupport.mutableStateOf(wireFormat instanceof OmitEffort ? ReasoningPolicy.OMIT
                        : wireFormat instanceof ReasoningEffort ? ReasoningPolicy.REASONING_EFFORT
                        : wireFormat instanceof ReasoningEffortNested ? ReasoningPolicy.REASONING_EFFORT_NESTED
                        : wireFormat instanceof BooleanToggle ? ReasoningPolicy.BOOLEAN_TOGGLE
                        : wireFormat instanceof ExtraBodyToggle ? ReasoningPolicy.EXTRA_BODY_TOGGLE
                        : wireFormat instanceof DeepSeekSibling ? ReasoningPolicy.DEEPSEEK_SIBLING
                        : wireFormat instanceof QwenDual ? ReasoningPolicy.QWEN_DUAL
                        : wireFormat instanceof CustomPath ? ReasoningPolicy.CUSTOM_PATH : ReasoningPolicy.REASONING_EFFORT);
                composer.updateRememberedValue(writeAndRead3);
            }
            MutableState policyState = (MutableState) writeAndRead3;
            Object writeAndRead4 = ComposeGroups.writeAndRead(942100336, composer, false);
            // The off-value switch starts on when getReasoningValue returns a value for the seed's
            // wire format.
            MutableState offEnabledState = (MutableState) (writeAndRead4 == empty ? StringJoins.rememberBooleanState(getReasoningValue(wireFormat) != null, composer) : writeAndRead4);
            Object writeAndRead5 = ComposeGroups.writeAndRead(942103182, composer, false);
            if (writeAndRead5 == empty) {
                String reasoningValue = getReasoningValue(wireFormat);
                writeAndRead5 = ComposeSupport.mutableStateOf(reasoningValue == null ? "" : reasoningValue);
                composer.updateRememberedValue(writeAndRead5);
            }
            MutableState offValueState = (MutableState) writeAndRead5;
            Object writeAndRead6 = ComposeGroups.writeAndRead(942105834, composer, false);
            if (writeAndRead6 == empty) {
                String str;
                // One path field serves three formats: BooleanToggle's value, ExtraBodyToggle's
                // path or CustomPath's path. Any other format starts with "".
                if (wireFormat instanceof BooleanToggle) {
                    str = ((BooleanToggle) wireFormat).value;
                } else if (wireFormat instanceof ExtraBodyToggle) {
                    str = ((ExtraBodyToggle) wireFormat).path;
                } else if (wireFormat instanceof CustomPath) {
                    str = ((CustomPath) wireFormat).path;
                } else {
                    str = null;
                }
                writeAndRead6 = ComposeSupport.mutableStateOf(str == null ? "" : str);
                composer.updateRememberedValue(writeAndRead6);
            }
            MutableState pathState = (MutableState) writeAndRead6;
            Object writeAndRead7 = ComposeGroups.writeAndRead(942108591, composer, false);
            if (writeAndRead7 == empty) {
                // The high value is seeded only from a CustomPath's entry for ThinkingLevel.HIGH;
                // otherwise it stays "".
                if (wireFormat instanceof CustomPath) {
                    customPath = (CustomPath) wireFormat;
                }
                if (customPath != null) {
                    String value = (String) customPath.values.get(ThinkingLevel.HIGH);
                    if (value != null) {
                        highValue = value;
                    }
                }
                writeAndRead7 = ComposeSupport.mutableStateOf(highValue);
                composer.updateRememberedValue(writeAndRead7);
            }
            MutableState highValueState = (MutableState) writeAndRead7;
            Object writeAndRead8 = ComposeGroups.writeAndRead(942113550, composer, false);
            if (writeAndRead8 == empty) {
                // This boolean starts false and is passed only to the content lambda.
                writeAndRead8 = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(writeAndRead8);
            }
            MutableState toggleState = (MutableState) writeAndRead8;
            composer.endReplaceableGroup(false);
            // Example: label "Fast", switch off, model name "  " gives false. With model name
            // "gpt" and policy CUSTOM_PATH, a blank path still gives false; any other policy gives
            // true.
            boolean canSave = !TextOps.isBlankStr((String) labelState.getValue())
                    && ((Boolean) allModelsState.getValue() || !TextOps.isBlankStr((String) modelNameState.getValue()))
                    && ((ReasoningPolicy) policyState.getValue() != ReasoningPolicy.CUSTOM_PATH || !TextOps.isBlankStr((String) pathState.getValue()));
            // The dialog's lambdas are built from, in order: canSave, onSave and every field
            // state; onDismiss; editor; and all states plus the toggle. dirty >> 3 & 0xe moves
            // onDismiss's flags from bits 4-6 into the first parameter's place.
            DialogHost.AlertDialog(onDismiss, ActionParser.composableLambda(-1198440424, new SettingsItemLambda(canSave, onSave, allModelsState, modelNameState, policyState, offEnabledState, offValueState, pathState, highValueState, labelState), composer), null,
                    ActionParser.composableLambda(901298006, new PreviewLambda(onDismiss, 12), composer), null, ActionParser.composableLambda(-1293930860, new ComposeLambdaAdapter(5, editor), composer),
                    ActionParser.composableLambda(-244061645, new StateSetterBundle(labelState, allModelsState, modelNameState, toggleState, policyState, offEnabledState, offValueState, pathState, highValueState), composer), null, 0L, 0L, 0L, 0L,
                    0.0F, null, composer, dirty >> 3 & 0xe | 0x1b0c30, 0, 16276);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeCallback(editor, onDismiss, onSave, changed, 13));
        }
    }

    /**
     * Turns the dialog states into a ThinkingRule with origin CUSTOM. Scope comes from the
     * all-models switch or the trimmed model name, the wire format from the policy ordinal, and
     * the label is trimmed.
     */
    public static final ThinkingRule buildModelRef(MutableState allModelsState, MutableState modelNameState, MutableState policyState, MutableState offEnabledState,
            MutableState offValueState, MutableState pathState, MutableState highValueState, MutableState labelState) {
        RuleOrigin origin = RuleOrigin.CUSTOM;
        StringPredicate scope;
        if ((Boolean) allModelsState.getValue()) {
            scope = AllModels.INSTANCE;
        } else {
            String name = TextOps.trimmed((String) modelNameState.getValue()).toString();
            scope = new NamedModel(name);
        }
        // The switch uses the ordinal, so each case depends on the declaration order of
        // ReasoningPolicy. Reordering its constants changes which format a policy builds and
        // breaks the round trip with BotEditDialog.
        int ordinal = ((ReasoningPolicy) policyState.getValue()).ordinal();
        // offValue stays null unless a case below sets it, which leaves the built format without
        // an off value.
        String offValue = null;
        ReasoningEffortValue wireFormat;
        switch (ordinal) {
            case 0:
                wireFormat = OmitEffort.INSTANCE;
                break;
            case 1:
                // The off value is kept only when the switch is on and the text isn't blank; with
                // the switch on and "  " it is still null.
                if (readBoolState(offEnabledState)) {
                    String value = (String) offValueState.getValue();
                    if (!TextOps.isBlankStr(value)) {
                        offValue = value;
                    }
                }
                wireFormat = new ReasoningEffort(offValue);
                break;
            case 2:
                if (readBoolState(offEnabledState)) {
                    String value = (String) offValueState.getValue();
                    if (!TextOps.isBlankStr(value)) {
                        offValue = value;
                    }
                }
                wireFormat = new ReasoningEffortNested(offValue);
                break;
            case 3:
                {
                    String value = (String) pathState.getValue();
                    // A blank path falls back to "thinking".
                    String field = TextOps.isBlankStr(value) ? "thinking" : value;
                    wireFormat = new BooleanToggle(field);
                    break;
                }
            case 4:
                {
                    String value = (String) pathState.getValue();
                    // A blank path falls back to "thinking.enabled".
                    String field = TextOps.isBlankStr(value) ? "thinking.enabled" : value;
                    wireFormat = new ExtraBodyToggle(field);
                    break;
                }
            case 5:
                wireFormat = DeepSeekSibling.INSTANCE;
                break;
            case 6:
                wireFormat = QwenDual.INSTANCE;
                break;
            case 7:
                {
                    // CustomPath takes the path as typed, with no trim and no default. canSave in
                    // BotEditDialog requires it to be non-blank for this policy.
                    String value = (String) pathState.getValue();
                    Map values;
                    // values holds at most one entry, HIGH mapped to the high value, and is empty
                    // when that text is blank.
                    if (!TextOps.isBlankStr((String) highValueState.getValue())) {
                        ThinkingLevel level = ThinkingLevel.HIGH;
                        String highValue = (String) highValueState.getValue();
                        values = MapFactory.mapOf(new Pair(level, highValue));
                    } else {
                        values = EmptyMapping.INSTANCE;
                    }
                    if (readBoolState(offEnabledState)) {
                        String off = (String) offValueState.getValue();
                        if (!TextOps.isBlankStr(off)) {
                            offValue = off;
                        }
                    }
                    wireFormat = new CustomPath(value, values, offValue);
                    break;
                }
            default:
                // Reached only for an ordinal above 7, that is, a ReasoningPolicy constant beyond
                // the eight handled.
                throw new NoWhenBranchMatchedException();
        }
        // The label is trimmed here even though canSave tested it untrimmed, so "  a  " is saved
        // as "a".
        String label = TextOps.trimmed((String) labelState.getValue()).toString();
        // null and 40 go to ThinkingRule as fixed values on every call.
        return new ThinkingRule(origin, scope, wireFormat, null, label, 40);
    }

    // createRuleEngine: moved unchanged to AppUtils2LibraryCopies.java (navigation-compose's createNavController)

    // hasMatchingFocus: moved unchanged to AppUtils2LibraryCopies.java (ui's OneDimensionalFocusSearchKt.backwardFocusSearch)


    public static MutableState defaultState() {
        // Returns a new state holding Unit, with McpBridge.INSTANCE passed as its mutation policy.
        // Because the value is always Unit, that policy alone decides whether writing it again
        // notifies readers.
        Unit unit = Unit.INSTANCE;
        McpBridge policy = McpBridge.INSTANCE;
        return SnapshotStateKt.mutableStateOf(unit, policy);
    }

    /**
     * Encodes content into a ByteBody. The charset is the one contentType declares; otherwise
     * UTF-8 is used and appended to the content type.
     */
    public static ByteBody toRequestBody(String content, ContentType2 contentType) {
        // "<this>" names the receiver in the null-check message.
        KotlinChecks.checkNotNullParameter(content, "<this>");
        Charset charset = Charsets2.UTF_8;
        if (contentType != null) {
            Pattern parameterPattern = ContentType2.PARAMETER;
            Charset declared = contentType.charset(null);
            // Example: "text/plain" becomes "text/plain; charset=utf-8" and is parsed again,
            // relying on the string form of contentType being a valid media type.
            if (declared == null) {
                // No charset given: fall back to UTF-8 and say so in the content type
                String withCharset = contentType + "; charset=utf-8";
                KotlinChecks.checkNotNullParameter(withCharset, "<this>");
                try {
                    // If the extended string fails to parse, the body is built with no content
                    // type instead of throwing.
                    contentType = MediaTypes.parse(withCharset);
                } catch (IllegalArgumentException e) {
                    contentType = null;
                }
            } else {
                // Example: "text/plain; charset=iso-8859-1" encodes with ISO-8859-1 and keeps the
                // content type as given.
                charset = declared;
            }
        }
        // The length is the encoded byte count, not the character count; "é" is one character but
        // two bytes in UTF-8.
        byte[] bytes = content.getBytes(charset);
        KotlinChecks.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        RangeChecks.checkOffsetAndCount(bytes.length, 0, length);
        // The body covers the whole array, starting at offset 0.
        return new ByteBody(contentType, length, bytes, 0);
    }

    // anyChildMatches: moved unchanged to AppUtils2LibraryCopies.java (ui's OneDimensionalFocusSearchKt.forwardFocusSearch)

    // searchFocusOrAncestors: moved unchanged to AppUtils2LibraryCopies.java (ui's OneDimensionalFocusSearchKt.generateAndSearchChildren)


    public static boolean removeAllFrom(Set set, Collection collection) {
        // getClass() throws NullPointerException for a null collection before set is touched.
        collection.getClass();
        // A Multiset may hold repeats; its element set yields each distinct element once, so
        // duplicates don't cause repeated remove calls.
        if (collection instanceof Multiset) {
            collection = ((Multiset) collection).elementSet();
        }
        // When collection is a Set larger than set, walking set and asking collection.contains
        // does one lookup per element of the smaller set. Example: a 2-element set against a
        // 1000-element HashSet costs 2 lookups instead of 1000 remove calls.
        if ((collection instanceof Set) && collection.size() > set.size()) {
            Iterator it = set.iterator();
            collection.getClass();
            boolean z = false;
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    // Removal goes through the iterator so set can change while being walked;
                    // set's iterator must support remove.
                    it.remove();
                    z = true;
                }
            }
            return z;
        }
        // Otherwise every element of collection is removed from set in turn, and the result is
        // true if any remove returned true. Example: [a, a, c] against {a, b} gives true and
        // leaves {b}.
        boolean z2 = false;
        for (Object obj : collection) {
            z2 |= set.remove(obj);
        }
        return z2;
    }
}
