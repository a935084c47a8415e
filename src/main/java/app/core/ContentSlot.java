/*
 * Supplies several composable content blocks from one Function2 type. The caseIndex fixed at
 * construction picks which block invoke emits, and each call receives the Composer and a
 * changed-flags integer. Cases 0 and 1 show a label whose text switches while MirrorManager
 * reports a run, case 2 a search label and case 3 a close icon. Cases 4 to 7 show icons, and any
 * other index shows a rescan icon, a spacer and a label. Three of the icons are vector paths built
 * in code on first use and then kept in static fields, so later compositions reuse the same
 * ImageVector.
 */
package app.core;

import com.priviren.app.compose.UiIcon;

import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentSlot implements Function2 {
    /**
     * Set once in the constructor; 0 to 7 select a specific block, and every other value, negative
     * ones included, falls through to the default rescan row.
     */
    public final int caseIndex;

    public ContentSlot(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Every branch casts the first argument to Composer and the second to a number. When the
     * number's low two bits equal 2 (nothing this block reads has changed) and the composer is
     * skipping, the group is skipped and nothing is emitted. Each branch returns Unit whether it
     * skipped or drew.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // Used by the size modifier in case 3 and the width modifier in the default branch.
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Read on each composition of this block; while a run is in progress the
                    // testing string replaces the speed-test label.
                    boolean running = MirrorManager.isRunning();
                    // The numeric argument and the resource id are chosen by the same flag, so
                    // they always switch together; the trailing false is passed to resolveString
                    // unchanged.
                    String string = AppUtilsKt2.resolveString(composer, running ? -1562948592 : -1562946802, running ? R.string.mirror_test_speed_testing : R.string.mirror_test_speed_label, composer, false);
                    // Only the text is supplied. In the final mask 131070 only bit 0 is clear, so
                    // every later label parameter takes its default and the nulls and zeros passed
                    // here are ignored.
                    ComposerKt5.label(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean running = MirrorManager.isRunning();
                    // Same pattern as case 0, but the idle text is the fast-detect label; while
                    // running, both cases show the same testing string.
                    String string = AppUtilsKt2.resolveString(composer, running ? -899808722 : -899806931, running ? R.string.mirror_test_speed_testing : R.string.mirror_detect_fast_label, composer, false);
                    ComposerKt5.label(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources.getStringRes(R.string.add_models_to_group_search_models, composer);
                    ComposerKt5.label(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Draws the close icon 18 units square on a bare modifier, with the clear
                    // string passed as its second argument.
                    UiIcon.Icon(SkillUiUtils.getCloseIcon(), StringResources.getStringRes(R.string.add_models_to_group_clear, composer), UiCalls.size(modifier, 18), 0L, composer, 384, 8);
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Lazy cache: the PushPin vector is built only while TextStylesKt.cachedIconN
                    // is null and is then stored there, so later compositions of this case, and
                    // any other reader of that field, reuse one ImageVector.
                    ImageVector icon = TextStylesKt.cachedIconN;
                    if (icon == null) {
                        // Sets up a 24 by 24 viewport at a 24 by 24 size; the path added below is
                        // filled solid black.
                        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.PushPin", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidColor fill = UiCalls.solidColor(Palette.black);
                        PathBuilder path = new PathBuilder();
                        // Draws two subpaths, one starting at 14,4 and one starting at 17,2, and
                        // closes the shape once at the end.
                        path.moveTo(14.0F, 4.0F);
                        path.verticalLineToRelative(5.0F);
                        path.curveToRelative(0.0F, 1.12F, 0.37F, 2.16F, 1.0F, 3.0F);
                        path.horizontalLineTo(9.0F);
                        path.curveToRelative(0.65F, -0.86F, 1.0F, -1.9F, 1.0F, -3.0F);
                        path.verticalLineTo(4.0F);
                        path.horizontalLineTo(14.0F);
                        path.moveTo(17.0F, 2.0F);
                        path.horizontalLineTo(7.0F);
                        path.curveTo(6.45F, 2.0F, 6.0F, 2.45F, 6.0F, 3.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        // A curve with all-zero offsets adds a node but no visible shape.
                        path.curveToRelative(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
                        path.lineToRelative(1.0F, 0.0F);
                        path.verticalLineToRelative(5.0F);
                        path.curveToRelative(0.0F, 1.66F, -1.34F, 3.0F, -3.0F, 3.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(5.97F);
                        path.verticalLineToRelative(7.0F);
                        path.lineToRelative(1.0F, 1.0F);
                        path.lineToRelative(1.0F, -1.0F);
                        path.verticalLineToRelative(-7.0F);
                        path.horizontalLineTo(19.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.curveToRelative(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
                        path.curveToRelative(-1.66F, 0.0F, -3.0F, -1.34F, -3.0F, -3.0F);
                        path.verticalLineTo(4.0F);
                        path.lineToRelative(1.0F, 0.0F);
                        path.curveToRelative(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.curveTo(18.0F, 2.45F, 17.55F, 2.0F, 17.0F, 2.0F);
                        path.lineTo(17.0F, 2.0F);
                        path.close();
                        // Attaches the collected nodes to the builder with the solid fill; build
                        // then produces the immutable vector that is cached.
                        UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                        icon = builder.build();
                        TextStylesKt.cachedIconN = icon;
                    }
                    // The icon, the composer and a boxed flag go through the shared
                    // IconSlots.iconContent lambda, the same call that cases 5 to 7 make.
                    Integer integer = 48;
                    IconSlots.iconContent.invoke(icon, composer, integer);
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike cases 4, 6 and 7, no cache field is checked here; IconSet.primaryIcon
                    // supplies the vector directly.
                    ImageVector icon = IconSet.primaryIcon();
                    Integer integer = 48;
                    IconSlots.iconContent.invoke(icon, composer, integer);
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same lazy pattern as case 4, but cached in ComposeUtils.cachedIconN. Parts
                    // of this path are appended through PathShortcuts, AppUtilsKt2 and PathMoves
                    // helpers rather than direct PathBuilder calls.
                    ImageVector icon = ComposeUtils.cachedIconN;
                    if (icon == null) {
                        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.AddComment", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidColor fill = UiCalls.solidColor(Palette.black);
                        PathBuilder path = PathShortcuts.startAt(22.0F, 4.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.lineTo(4.0F, 2.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(12.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(14.0F);
                        PathShortcuts.appendSegments(path, 4.0F, 4.0F, 22.0F, 4.0F);
                        path.moveTo(20.0F, 17.17F);
                        path.lineTo(18.83F, 16.0F);
                        path.lineTo(4.0F, 16.0F);
                        AppUtilsKt2.appendCorner(path, 4.0F, 4.0F, 16.0F, 13.17F);
                        PathMoves.moveAndStep(path, 13.0F, 5.0F, -2.0F, 4.0F);
                        AppUtilsKt2.appendStep(path, 7.0F, 9.0F, 2.0F, 4.0F);
                        path.verticalLineToRelative(4.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(-4.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.lineTo(17.0F, 9.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.close();
                        UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                        icon = builder.build();
                        ComposeUtils.cachedIconN = icon;
                    }
                    Integer integer = 48;
                    IconSlots.iconContent.invoke(icon, composer, integer);
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // FolderOff is made of two separately filled paths. Both are added to the same
                    // builder before build, and the result is cached in
                    // OffsetMath.cachedFolderOff.
                    ImageVector icon = OffsetMath.cachedFolderOff;
                    if (icon == null) {
                        ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.FolderOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        long black = Palette.black;
                        SolidColor fill = UiCalls.solidColor(black);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(20.0F, 6.0F);
                        path.horizontalLineToRelative(-8.0F);
                        path.lineToRelative(-2.0F, -2.0F);
                        path.horizontalLineTo(7.17F);
                        path.lineToRelative(4.0F, 4.0F);
                        path.horizontalLineTo(20.0F);
                        path.verticalLineToRelative(9.17F);
                        path.lineToRelative(1.76F, 1.76F);
                        path.curveTo(21.91F, 18.65F, 22.0F, 18.34F, 22.0F, 18.0F);
                        path.verticalLineTo(8.0F);
                        path.curveTo(22.0F, 6.9F, 21.1F, 6.0F, 20.0F, 6.0F);
                        path.close();
                        UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                        // The second path gets its own SolidColor made from the same black value.
                        SolidColor secondFill = UiCalls.solidColor(black);
                        PathBuilder secondPath = AppUtilsKt2.newPathFrom(2.1F, 2.1F, 0.69F, 3.51F);
                        secondPath.lineToRelative(1.56F, 1.56F);
                        secondPath.curveTo(2.1F, 5.35F, 2.01F, 5.66F, 2.01F, 6.0F);
                        secondPath.lineTo(2.0F, 18.0F);
                        secondPath.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        secondPath.horizontalLineToRelative(13.17F);
                        secondPath.lineToRelative(3.31F, 3.31F);
                        PathShortcuts.appendSegments(secondPath, 1.41F, -1.41F, 2.1F, 2.1F);
                        secondPath.moveTo(4.0F, 18.0F);
                        secondPath.verticalLineTo(6.83F);
                        secondPath.lineTo(15.17F, 18.0F);
                        secondPath.horizontalLineTo(4.0F);
                        secondPath.close();
                        UiCalls.addPath(builder, secondPath.getNodes(), 0, "", secondFill, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                        icon = builder.build();
                        OffsetMath.cachedFolderOff = icon;
                    }
                    Integer integer = 48;
                    IconSlots.iconContent.invoke(icon, composer, integer);
                }
                return unit;
            }
            // Reached for every caseIndex outside 0 to 7.
            default: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Emits the rescan icon, a 14-unit horizontal gap and then the text, in call
                    // order.
                    IconRenderer.render(ActionIcons.rescanIcon(), IconRenderer.defaultStyle, composer, 48);
                    Spacers.spacer(composer, UiCalls.width(modifier, 14));
                    String string = StringResources.getStringRes(R.string.skill_detail_rescan, composer);
                    long color = Color2.unbox(composer.consume(ColorLocal.localContentColor));
                    // Unlike the other labels, this one passes a modifier and the local content
                    // color, read at composition time and unboxed to a long. The mask 131064
                    // clears bits 0, 1 and 2, so text, modifier and color are used instead of
                    // their defaults.
                    ComposerKt5.label(string, TextModifiers.of(TextModifiers.base), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
                }
                return unit;
            }
        }
    }
}
