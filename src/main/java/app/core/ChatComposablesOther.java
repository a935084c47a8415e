// Members of ChatComposables (app/core/ChatComposables.java, the chat screen's composables) moved here unchanged. They
// wait for classes and members in no file: compactSummary for AppHelpers4.collapsibleSection and
// CoroutineLauncher.showConfirmDialog (R8's collapsible section and confirm dialog, bodies in no file), ComposeContent2
// variant 4 (its copy button, ActionLambda5 kind 8) and ScreenContent4 kind 2; messageBlock for BlockWidgets.blockRow,
// MessageBlockContent, the chat palette read (separator, secondaryText: ChatPalette's fields, whose composition local is
// in no file), AppHelpers4.getPsychologyIcon, QU.A and RoomThemeCalls.B (icons under R8 names); resumeBanner for SessionFlags
// (the previous session's crash flag), ResumeClickHandler and xJ0.v (an icon under R8's name); swipeReleaseIndicator for
// BlockWidgets.sendIcon, ProgressFillBlock and AppColors; browserUseScreenshot for AccountStore (the browser-use store
// that AppServiceFactoryOther variant 6 builds; its activeRequest/loadBitmap are in no file) and BitmapLoadLoopJob.
// Their callers (LazyRowContent, the chat message list, and the *Recompose restart lambdas) are out of the build too.
// They belong to ChatComposables and move back there once these compile.
package app.core;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;
import com.priviren.app.compose.UiText;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import android.graphics.Bitmap;
import androidx.compose.foundation.layout.LayoutWeightElement;
import com.priviren.app.R;
import app.core.IconCalls;
import androidx.compose.ui.Alignment;
import app.core.RoundedCornerShapes;
import app.core.ComposeUiNodeSetters;
import kotlin.jvm.functions.Function2;
import app.core.ModifierCalls;
import app.core.PreconditionErrors;
import app.core.Ll0;
import app.core.MM;
import app.core.RowPolicies;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.core.QU;
import app.core.RH;
import kotlin.jvm.functions.Function1;
import app.core.StringResources;
import androidx.compose.runtime.Composer;
import app.core.TA1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorScheme;
import app.core.ColorSchemeLocal;
import app.core.a1;
import androidx.compose.ui.graphics.SolidColor;
import app.core.cJ0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotMutationPolicy;
import app.core.RoomThemeCalls;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.core.Spacers;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.core.fN;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.core.FontWeightValues;
import app.core.LambdasAndShapes;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.core.qH;
import androidx.compose.ui.Modifier;
import app.core.ArrangementValues;
import androidx.compose.ui.Modifier;
import app.core.ComposerAndNavCalls;
import app.core.BoxPolicies;
import androidx.compose.ui.unit.Density;
import app.core.RangeCoercions;
import androidx.compose.runtime.ScopeUpdateScope;
import com.priviren.app.compose.UiCalls;

/**
 * Composable pieces of the chat screen: a collapsible compact-summary section with a revert
 * confirmation, a tool-block row whose icon depends on the tool name, a resume banner, a
 * swipe-release indicator, and a read of a browser_use screenshot. messageBlock reuses
 * compactSummary to show a block's toolArgs once its row is expanded. Each composable computes
 * dirty bits from $changed, skips when every argument is unchanged and the composer allows it, and
 * remembers lambdas and state keyed on the values they capture. Each composable also registers a
 * recompose lambda with the same arguments before returning. browserUseScreenshot instead returns
 * a bitmap, or null, from inside a single replace group.
 */
public abstract class ChatComposablesOther {
    /**
     * browserUseScreenshot reads this composition local as its AccountStore source, and a null
     * value makes it return null.
     */
    public static final ProvidableCompositionLocal compactTextStyle = ChatComposables.compactTextStyle;

    /**
     * Shows summary in a section titled "Compact Summary" that receives onExpand. Two remembered
     * flags, expanded and revertVisible, both start false. A revert confirmation is drawn only
     * while revertVisible is true and onRevert is non-null.
     */
    public static final void compactSummary(final String summary, final Function0 onExpand, final Function0 onRevert, Composer $composer, final int $changed) {
        int $dirty;
        $composer.startRestartGroup(1274715437);
        // Each parameter owns a three-bit slot in $dirty. 4, 32 or 256 marks summary, onExpand or
        // onRevert as changed, and 2, 16 or 128 marks it unchanged. Any slot the caller already
        // filled in $changed is kept as given.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed(summary) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onExpand) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onRevert) ? 256 : 128;
        }
        // 147 masks bit 1 and the three unchanged bits, and 146 is 2+16+128. With $changed 0 and
        // only summary changed, $dirty is 4+16+128 = 148, and 148 & 147 = 144, so the body runs.
        // With all three unchanged, $dirty is 146 and composition may skip.
        if (($dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            qH uiService = (qH) $composer.j(fN.e);
            $composer.startReplaceGroup(-1837534424);
            Object it$iv = $composer.rememberedValue();
            Object empty = MM.a;
            if (it$iv == empty) {
                it$iv = cJ0.R(Boolean.FALSE);
                $composer.updateRememberedValue(it$iv);
            }
            MutableState expanded = (MutableState) it$iv;
            Object it$iv2 = ComposerSteps.restartGroup(-1837532376, $composer, false);
            if (it$iv2 == empty) {
                it$iv2 = cJ0.R(Boolean.FALSE);
                $composer.updateRememberedValue(it$iv2);
            }
            final MutableState revertVisible = (MutableState) it$iv2;
            $composer.endReplaceGroup();
            // The coroutine scope is remembered once, so the title content keeps the same scope
            // across recompositions.
            Object it$iv3 = $composer.rememberedValue();
            if (it$iv3 == empty) {
                it$iv3 = CoroutineLauncher.rememberScope($composer);
                $composer.updateRememberedValue(it$iv3);
            }
            CoroutineScope scope = (CoroutineScope) it$iv3;
            ComposableLambdaImpl title = LambdasAndShapes.d0(-1001718576, new ComposeContent2(uiService, summary, scope, expanded, 4), $composer);
            ComposableLambdaImpl actions = LambdasAndShapes.d0(-1546591150, new ScreenContent4(onRevert, summary, revertVisible, 2), $composer);
            // i keeps only onExpand's slot (mask 112). It is forwarded in the section's flags and
            // also decides, at value 32, whether confirmRevert must be rebuilt.
            int i = $dirty & 112;
            AppHelpers4.collapsibleSection("Compact Summary", onExpand, title, 0.0f, actions, $composer, 24966 | i, 8);
            // Both conditions are needed: revertVisible can be true while onRevert is null, and
            // then no dialog is shown.
            if (((Boolean) revertVisible.getValue()).booleanValue() && onRevert != null) {
                $composer.startReplaceGroup(-1837455549);
                Object value$iv3 = $composer.rememberedValue();
                if (value$iv3 == empty) {
                    // The dismiss lambda captures only the remembered revertVisible state, so it
                    // is created once and never rebuilt.
                    value$iv3 = new StateSetter(revertVisible, 24);
                    $composer.updateRememberedValue(value$iv3);
                }
                Function0 dismissFun = (Function0) value$iv3;
                $composer.endReplaceGroup();
                $composer.startReplaceGroup(-1837441450);
                // confirmRevert is rebuilt when onExpand's slot is 32 or onRevert's slot is 256,
                // meaning either callback changed. With $dirty 146 neither holds, and the
                // remembered lambda is reused.
                boolean tmp0 = (i == 32) | (($dirty & 896) == 256);
                Object value$iv4 = $composer.rememberedValue();
                if (tmp0 || value$iv4 == empty) {
                    value$iv4 = new ActionDispatcher(onExpand, onRevert, revertVisible, 9);
                    $composer.updateRememberedValue(value$iv4);
                }
                Function0 confirmRevert = (Function0) value$iv4;
                $composer.endReplaceGroup();
                CoroutineLauncher.showConfirmDialog(dismissFun, "Revert this compact?", "Revert", confirmRevert, "The summary will be discarded and the messages it covered will become active again. This may push the conversation past the model's context window — if that happens, long-press a message to re-compact from that point.", null, true, null, null, null, $composer, 1597878, 928);
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope re-runs compactSummary with the same three arguments and $changed
            // when its state is invalidated.
            endRestartGroup.updateScope(new CompactSummaryRecompose(summary, onExpand, onRevert, $changed, 0));
        }
    }

    /**
     * Draws one row for an assistant block through BlockWidgets.blockRow, with an icon chosen by
     * block.toolName. When the row is expanded and toolArgs is non-empty, it also shows toolArgs
     * through compactSummary. In that call a collapse lambda is the onExpand and onShowBlockDetail
     * is the onRevert.
     */
    public static final void messageBlock(final AssistantBlock block, final Function0 onShowBlockDetail, Composer $composer, final int $changed) {
        ImageVector info;
        Ll0.x(block, "block");
        $composer.startRestartGroup(1023158814);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed(block) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onShowBlockDetail) ? 32 : 16;
        }
        // 19 masks bit 1 plus the unchanged bits 2 and 16 of block and onShowBlockDetail. 18 means
        // both are unchanged.
        if (($dirty & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Both theme colors are read on every composition and are part of the key that decides
            // whether the row content is rebuilt.
            final long stableA = AppTheme.getColors($composer).separator;
            final long stableB = AppTheme.getColors($composer).secondaryText;
            // toolName and toolArgs must be non-null, because a String switch and length() both
            // throw NullPointerException on null. An unknown tool name gets RoomThemeCalls.B().
            switch (block.toolName) {
                case "compact": {
                    // The icon is built once and cached for later calls.
                    info = IconCache.closeFullscreen;
                    if (info == null) {
                        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Filled.CloseFullscreen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = UiCalls.solidColor(Color2.BLACK);
                        PathBuilder path = ComposerUtils.startPath(22.0F, 3.41F, -5.29F, 5.29F);
                        path.lineTo(20.0F, 12.0F);
                        path.horizontalLineToRelative(-8.0F);
                        path.verticalLineTo(4.0F);
                        path.lineToRelative(3.29F, 3.29F);
                        GroupHelpers.segment(path, 20.59F, 2.0F, 22.0F, 3.41F);
                        path.moveTo(3.41F, 22.0F);
                        path.lineToRelative(5.29F, -5.29F);
                        path.lineTo(12.0F, 20.0F);
                        path.verticalLineToRelative(-8.0F);
                        path.horizontalLineTo(4.0F);
                        path.lineToRelative(3.29F, 3.29F);
                        GroupHelpers.segment(path, 2.0F, 20.59F, 3.41F, 22.0F);
                        UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                        info = builder.build();
                        IconCache.closeFullscreen = info;
                    }
                    break;
                }
                case "memory":
                    info = AppHelpers4.getPsychologyIcon();
                    break;
                case "thinking":
                    info = QU.A();
                    break;
                default:
                    info = RoomThemeCalls.B();
                    break;
            }
            // hasExpandableDetail is false for an empty toolArgs, and then the row never opens
            // compactSummary, whatever the expanded flag holds.
            final String detail = block.toolArgs;
            final boolean hasExpandableDetail = detail.length() > 0;
            $composer.startReplaceGroup(-1827311021);
            // The expanded flag is keyed on block.id, so a block with a new id starts collapsed
            // again with a fresh false.
            boolean tmp0_group = $composer.changed(block.id);
            Object it$iv = $composer.rememberedValue();
            Object empty = MM.a;
            if (tmp0_group || it$iv == empty) {
                it$iv = cJ0.R(Boolean.FALSE);
                $composer.updateRememberedValue(it$iv);
            }
            MutableState expanded$delegate2 = (MutableState) it$iv;
            $composer.endReplaceGroup();
            Modifier rowModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 12, 10);
            $composer.startReplaceGroup(-1827296491);
            // The content lambda is rebuilt when the icon, either color, hasExpandableDetail or
            // the state object changes. It is also rebuilt when block's slot equals 4, meaning the
            // caller reported block as changed.
            boolean contentChanged = $composer.changed(info) | $composer.changed(stableB) | ($dirty & 14) == 4 | $composer.changed(hasExpandableDetail) | $composer.changed(expanded$delegate2) | $composer.changed(stableA);
            Object contentValue = $composer.rememberedValue();
            if (contentChanged || contentValue == empty) {
                contentValue = new MessageBlockContent(info, stableB, block, hasExpandableDetail, expanded$delegate2, stableA);
                $composer.updateRememberedValue(contentValue);
            }
            Function2 content = (Function2) contentValue;
            $composer.endReplaceGroup();
            BlockWidgets.blockRow(rowModifier, content, $composer, 6, 0);
            // The detail section is drawn below the row only while the flag is true and there is
            // detail to show.
            if (((Boolean) expanded$delegate2.getValue()).booleanValue() && hasExpandableDetail) {
                $composer.startReplaceGroup(-1827193731);
                boolean stateChanged = $composer.changed(expanded$delegate2);
                Object value$iv2 = $composer.rememberedValue();
                if (stateChanged || value$iv2 == empty) {
                    // This lambda captures the expanded state and is handed to compactSummary as
                    // its onExpand. It is rebuilt only when that state object changes.
                    value$iv2 = new StateSetter(expanded$delegate2, 25);
                    $composer.updateRememberedValue(value$iv2);
                }
                Function0 collapse = (Function0) value$iv2;
                $composer.endReplaceGroup();
                // Shifting $dirty left by 3 moves onShowBlockDetail's bits 16 and 32 to
                // compactSummary's onRevert bits 128 and 256, and the mask 896 drops everything
                // else. For example, $dirty 32 becomes 256 (changed). The summary and onExpand
                // slots reach compactSummary as 0, so it compares those two itself.
                compactSummary(detail, collapse, onShowBlockDetail, $composer, ($dirty << 3) & 896);
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope re-runs messageBlock with the same block, callback and $changed.
            endRestartGroup.updateScope(new MessageBlockRecompose($changed, 8, block, onShowBlockDetail));
        }
    }

    /**
     * Draws a full-width banner on a faint warnTint background. Its weighted inner row holds a
     * warning icon and a title, and a rounded warnTint button holds an icon and the resume label;
     * clicking the button calls onResume. The title text and color depend on
     * SessionFlags.previousSessionCrashed.
     */
    public static final void resumeBanner(final Function0 onResume, Composer $composer, final int $changed) {
        int $dirty;
        Ll0.x(onResume, "onResume");
        $composer.startRestartGroup(-55582367);
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changedInstance(onResume) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // 3 masks bits 1 and 2 of onResume's slot, and 2 means unchanged, which allows skipping.
        if (($dirty & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            long warnTint = ColorKt.Color(4294861835L);
            final boolean sessionCrashed = SessionFlags.previousSessionCrashed;
            Modifier.Companion base = Modifier.Companion;
            Modifier outerShape = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 2, 1);
            float gap = 10;
            Modifier clipped = ModifierCalls.r(outerShape, RoundedCornerShapes.b(gap));
            // The background is warnTint at 8% alpha, while the icon and the button use warnTint
            // at full strength.
            long tintBackground = Color2.withAlpha(warnTint, 0.08F);
            Shape rectangle = LambdasAndShapes.e;
            Modifier withBackground = UiCalls.background(clipped, tintBackground, rectangle);
            float smallGap = 6;
            Modifier outerPad = UiCalls.padding(withBackground, gap, smallGap);
            Alignment.Vertical centerVertically = a1.w;
            Arrangement.Horizontal start = ArrangementValues.a;
            MeasurePolicy rowPolicy = RowPolicies.a(start, centerVertically, $composer, 48);
            int rowHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            // Each row or box node below follows the same order: create the node when inserting,
            // or reuse it otherwise. Then it sets the measure policy and the composition locals,
            // sets the composite key hash only when it differs from the remembered one, and sets
            // the modifier last.
            Modifier rowModifier = ModifierCalls.D($composer, outerPad);
            Function0 factory$iv = ComposeUiNodeSetters.b;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy$iv = ComposeUiNodeSetters.f;
            ComposerAndNavCalls.O($composer, setMeasurePolicy$iv, rowPolicy);
            Function2 setLocals$iv = ComposeUiNodeSetters.e;
            ComposerAndNavCalls.O($composer, setLocals$iv, rowLocals);
            Function2 setCompositeKeyHash$iv = ComposeUiNodeSetters.g;
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), rowHash)) {
                ComposerUtils.updateCompositeKeyHash(rowHash, $composer, rowHash, setCompositeKeyHash$iv);
            }
            Function2 setModifier$iv = ComposeUiNodeSetters.d;
            ComposerAndNavCalls.O($composer, setModifier$iv, rowModifier);
            if (!(1.0F > 0.0)) {
                PreconditionErrors.a("invalid weight; must be greater than zero");
            }
            // The inner row carries weight 1 with fill, so it takes the width the button leaves
            // and pushes the button to the row's end.
            LayoutWeightElement it = new LayoutWeightElement(RangeCoercions.G(1.0F, Float.MAX_VALUE), true);
            MeasurePolicy innerPolicy = RowPolicies.a(start, centerVertically, $composer, 48);
            int innerHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = $composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ModifierCalls.D($composer, it);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            ComposerAndNavCalls.O($composer, setMeasurePolicy$iv, innerPolicy);
            ComposerAndNavCalls.O($composer, setLocals$iv, innerLocals);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), innerHash)) {
                ComposerUtils.updateCompositeKeyHash(innerHash, $composer, innerHash, setCompositeKeyHash$iv);
            }
            ComposerAndNavCalls.O($composer, setModifier$iv, innerModifier);
            IconCalls.a(ComposerAndNavCalls.v(), null, UiCalls.size(base, 12), warnTint, $composer, 3504, 0);
            Spacers.spacer($composer, UiCalls.width(base, smallGap));
            // The crash-warning string replaces the normal banner title when the previous session
            // crashed, and the color branch below follows the same flag.
            String title = sessionCrashed ? StringBuilders.stringResource($composer, -47030405, R.string.chat_resume_crash_warning, $composer, false)
                    : StringBuilders.stringResource($composer, -46935359, R.string.resume_banner_title, $composer, false);
            long stableA = cJ0.L(11);
            long titleColor;
            // The crash case uses the color scheme's error role and the normal case uses the
            // theme's secondaryText. Each branch has its own replace group, so switching between
            // them replaces that group's content.
            if (sessionCrashed) {
                $composer.startReplaceGroup(968323346);
                titleColor = ColorRoles.error((ColorScheme) $composer.consume(ColorSchemeLocal.a_4));
            } else {
                $composer.startReplaceGroup(968324058);
                titleColor = AppTheme.getColors($composer).secondaryText;
            }
            $composer.endReplaceGroup();
            UiText.Text(title, null, titleColor, stableA, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131058);
            // This endNode closes the inner row. The two endNode calls at the end close the button
            // and then the outer row, in reverse order of opening.
            $composer.endNode();
            Modifier shape$iv = UiCalls.background(ModifierCalls.r(base, RoundedCornerShapes.a(50)), warnTint, rectangle);
            $composer.startReplaceGroup(-2113494980);
            // The click handler is rebuilt only when onResume's slot equals 4, meaning the caller
            // reported a new onResume.
            boolean $dirty1 = ($dirty & 14) == 4;
            Object it2 = $composer.rememberedValue();
            if ($dirty1 || it2 == MM.a) {
                it2 = new ResumeClickHandler(onResume, 4);
                $composer.updateRememberedValue(it2);
            }
            Function0 onClick = (Function0) it2;
            $composer.endReplaceGroup();
            // The clickable is applied after the rounded background and before the inner padding,
            // so the whole pill, padding included, responds to clicks.
            Modifier btnPad = UiCalls.padding(UiCalls.clickable(shape$iv, false, null, onClick, 15), gap, 3);
            MeasurePolicy buttonPolicy = RowPolicies.a(start, centerVertically, $composer, 48);
            int buttonHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonLocals = $composer.getCurrentCompositionLocalMap();
            Modifier buttonModifier = ModifierCalls.D($composer, btnPad);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            ComposerAndNavCalls.O($composer, setMeasurePolicy$iv, buttonPolicy);
            ComposerAndNavCalls.O($composer, setLocals$iv, buttonLocals);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), buttonHash)) {
                ComposerUtils.updateCompositeKeyHash(buttonHash, $composer, buttonHash, setCompositeKeyHash$iv);
            }
            ComposerAndNavCalls.O($composer, setModifier$iv, buttonModifier);
            ImageVector resumeIcon = ComposerAndNavCalls.v();
            long white = RH.d;
            IconCalls.a(resumeIcon, null, UiCalls.size(base, gap), white, $composer, 3504, 0);
            Spacers.spacer($composer, UiCalls.width(base, 4));
            UiText.Text(StringResources.stringResource(R.string.resume_action, $composer), null, white, cJ0.L(11), null, FontWeightValues.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200064, 0, 131026);
            $composer.endNode();
            $composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ResumeBannerRecompose($changed, 6, onResume));
        }
    }

    /**
     * Draws a send icon in a 34 dp circle and a label pill beside it, offset from the fab's
     * position and transformed through a graphics layer driven by progress. Nothing is drawn while
     * progress is zero or below. swipeToQueue only picks the label text.
     */
    public static final void swipeReleaseIndicator(final float progress, final long fabSize, final float fabStartInset, final float fabEndInset, final boolean swipeToQueue, Composer $composer, final int $changed) {
        int $dirty;
        $composer.startRestartGroup(2052216683);
        int $dirty2;
        if (($changed & 6) == 0) {
            $dirty2 = $changed | ($composer.changed(progress) ? 4 : 2);
        } else {
            $dirty2 = $changed;
        }
        if (($changed & 48) == 0) {
            // The second slot tracks the constant 0.8, the full-swipe value used for the fill
            // below, rather than a parameter.
            $dirty2 |= $composer.changed(0.8F) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty2 |= $composer.changed(fabSize) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty2 |= $composer.changed(fabStartInset) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty2 |= $composer.changed(fabEndInset) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty = $dirty2 | ($composer.changed(swipeToQueue) ? 131072 : 65536);
        } else {
            $dirty = $dirty2;
        }
        // 74899 masks bit 1 plus the six unchanged bits, 2+16+128+1024+8192+65536 = 74898.
        // Skipping is allowed only when every slot reports unchanged.
        if (($dirty & 74899) == 74898 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The early return must close the restart group and register its own recompose lambda
            // here. Returning without endRestartGroup would leave the group unbalanced, and
            // without the lambda a later positive progress could not recompose this call.
            if (progress <= 0.0F) {
                ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new SwipeReleaseRecompose(progress, fabSize, fabStartInset, fabEndInset, swipeToQueue, $changed, 0));
                }
                return;
            }
            AppColors colors = AppTheme.getColors($composer);
            long stableA = colors.sendButton;
            float threshold = RangesKt.coerceAtLeast(0.4F, 0.0F);
            // Fill of the label pill, from 0 at the threshold to 1 at full swipe.
            float fillProgress = RangesKt.coerceIn((progress - threshold) / RangesKt.coerceAtLeast(0.8F - threshold, 0.0001F), 0.0F, 1.0F);
            // scaleMultiplier reaches 1 at progress of about 0.714; for example, 0.5 gives 0.7.
            float scaleMultiplier = RangesKt.coerceIn(1.4F * progress, 0.0F, 1.0F);
            // bounceGlow runs linearly from 0.9 at progress 0 to 1.08 at progress 1.
            float bounceGlow = 0.18F * progress + 0.9F;
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            // fabSize packs two floats, the first in the high 32 bits and the second in the low 32
            // bits. For example, a first value of 168 px with fabEndInset 16 gives an x offset of
            // 152 px before conversion to dp.
            float translationXDp = com.priviren.app.compose.DpCalls.toDp(density, Float.intBitsToFloat((int) (fabSize >> 32)) - fabEndInset);
            float translationYDp = com.priviren.app.compose.DpCalls.toDp(density, Float.intBitsToFloat((int) (4294967295L & fabSize)) - fabStartInset - fabEndInset);
            Alignment.Vertical centerVertically = a1.w;
            Arrangement.HorizontalOrVertical spacing = ArrangementValues.g(8);
            Modifier.Companion base = Modifier.Companion;
            Modifier offsetModifier = UiCalls.offset(base, translationXDp, translationYDp);
            $composer.startReplaceGroup(1337402166);
            boolean layerChanged = $composer.changed(scaleMultiplier) | $composer.changed(bounceGlow);
            Object layerValue = $composer.rememberedValue();
            Object empty = MM.a;
            if (layerChanged || layerValue == empty) {
                // The layer block captures scaleMultiplier and bounceGlow, so it is rebuilt
                // whenever either value changes.
                layerValue = new GraphicsLayerBlock(scaleMultiplier, bounceGlow);
                $composer.updateRememberedValue(layerValue);
            }
            Function1 layerBlock = (Function1) layerValue;
            $composer.endReplaceGroup();
            Modifier rawModifier$iv = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(offsetModifier, layerBlock);
            MeasurePolicy rowPolicy = RowPolicies.a(spacing, centerVertically, $composer, 54);
            int rowHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierCalls.D($composer, rawModifier$iv);
            Function0 factory$iv$iv2 = ComposeUiNodeSetters.b;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv$iv2);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy$iv = ComposeUiNodeSetters.f;
            ComposerAndNavCalls.O($composer, setMeasurePolicy$iv, rowPolicy);
            Function2 setLocals$iv = ComposeUiNodeSetters.e;
            ComposerAndNavCalls.O($composer, setLocals$iv, rowLocals);
            Function2 setCompositeKeyHash$iv = ComposeUiNodeSetters.g;
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), rowHash)) {
                ComposerUtils.updateCompositeKeyHash(rowHash, $composer, rowHash, setCompositeKeyHash$iv);
            }
            Function2 setModifier$iv = ComposeUiNodeSetters.d;
            ComposerAndNavCalls.O($composer, setModifier$iv, rowModifier);
            float circleSize = 34;
            Modifier circle = UiCalls.background(UiCalls.size(base, circleSize), stableA, RoundedCornerShapes.a);
            Alignment center = a1.q;
            MeasurePolicy circlePolicy = BoxPolicies.d(center, false);
            int circleHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap circleLocals = $composer.getCurrentCompositionLocalMap();
            Modifier circleModifier = ModifierCalls.D($composer, circle);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv$iv2);
            } else {
                $composer.useNode();
            }
            ComposerAndNavCalls.O($composer, setMeasurePolicy$iv, circlePolicy);
            ComposerAndNavCalls.O($composer, setLocals$iv, circleLocals);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), circleHash)) {
                ComposerUtils.updateCompositeKeyHash(circleHash, $composer, circleHash, setCompositeKeyHash$iv);
            }
            ComposerAndNavCalls.O($composer, setModifier$iv, circleModifier);
            ImageVector sendIcon = BlockWidgets.sendIcon();
            Modifier iconSize = UiCalls.size(base, 18);
            long onSendColor = colors.onSendButton;
            IconCalls.a(sendIcon, null, iconSize, onSendColor, $composer, 432, 0);
            $composer.endNode();
            // The pill is the same 34 dp height as the circle, with 14 dp of horizontal padding
            // inside its background.
            Modifier pill = UiCalls.padding(UiCalls.background(UiCalls.height(base, circleSize), stableA, RoundedCornerShapes.a(50)), 14, 0.0F, 2);
            $composer.startReplaceGroup(980149797);
            boolean fillChanged = $composer.changed(fillProgress);
            Object fillValue = $composer.rememberedValue();
            if (fillChanged || fillValue == empty) {
                // The fill layer is keyed on fillProgress, so every change in that value rebuilds
                // the block.
                fillValue = new ProgressFillBlock(fillProgress, 1);
                $composer.updateRememberedValue(fillValue);
            }
            Function1 fillBlock = (Function1) fillValue;
            $composer.endReplaceGroup();
            Modifier pillLayer = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(pill, fillBlock);
            MeasurePolicy pillPolicy = BoxPolicies.d(center, false);
            int pillHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap pillLocals = $composer.getCurrentCompositionLocalMap();
            Modifier pillModifier = ModifierCalls.D($composer, pillLayer);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv$iv2);
            } else {
                $composer.useNode();
            }
            ComposerAndNavCalls.O($composer, setMeasurePolicy$iv, pillPolicy);
            ComposerAndNavCalls.O($composer, setLocals$iv, pillLocals);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), pillHash)) {
                ComposerUtils.updateCompositeKeyHash(pillHash, $composer, pillHash, setCompositeKeyHash$iv);
            }
            ComposerAndNavCalls.O($composer, setModifier$iv, pillModifier);
            UiText.Text(StringResources.stringResource(swipeToQueue ? R.string.composer_swipe_release_to_queue : R.string.composer_swipe_release_to_send, $composer), null, onSendColor, cJ0.L(13), null, FontWeightValues.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 131026);
            $composer.endNode();
            $composer.endNode();
        }
        // This end is reached after skipping or after a full draw; the progress <= 0 path has
        // already returned.
        ScopeUpdateScope endRestartGroup2 = $composer.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new SwipeReleaseRecompose(progress, fabSize, fabStartInset, fabEndInset, swipeToQueue, $changed, 1));
        }
    }

    /**
     * Returns null unless the block is a browser_use tool in the RUNNING, STREAMING or PENDING
     * state and the composition local provides a source. Every exit closes the replace group
     * opened at entry first, so the groups stay balanced.
     */
    public static final Bitmap browserUseScreenshot(AssistantBlock block, Composer $composer, int $changed) {
        $composer.startReplaceGroup(1925383661);
        if (!Intrinsics.areEqual(block.toolName, "browser_use")) {
            $composer.endReplaceGroup();
            return null;
        }
        StreamState running = StreamState.RUNNING;
        StreamState status = block.toolStatus;
        if (status != running && status != StreamState.STREAMING && status != StreamState.PENDING) {
            $composer.endReplaceGroup();
            return null;
        }
        AccountStore source = (AccountStore) $composer.consume(compactTextStyle);
        if (source == null) {
            $composer.endReplaceGroup();
            return null;
        }
        $composer.startReplaceGroup(-1125848895);
        boolean sourceChanged = $composer.changedInstance(source);
        // The loader is rebuilt when the source instance changes or when the second $changed slot,
        // which belongs to the constant 3000, reports a change.
        boolean tmp0_group = (($changed & 112 ^ 48) > 32 && $composer.changed(3000L) || ($changed & 48) == 32) | sourceChanged;
        Object loader = $composer.rememberedValue();
        if (tmp0_group || loader == MM.a) {
            loader = new BitmapLoadLoopJob(source, 3000L, null);
            $composer.updateRememberedValue(loader);
        }
        Function2 producer = (Function2) loader;
        $composer.endReplaceGroup();
        // The state read here is built from null, block.id, source and the remembered loader. Its
        // current value, which may be null, is returned after the outer group is closed.
        Bitmap bitmap = (Bitmap) cJ0.U(null, block.id, source, producer, $composer, 6).getValue();
        $composer.endReplaceGroup();
        return bitmap;
    }
}
