/*
 * Supplies the Compose content for three settings areas, chosen by slot. Slot 0 draws an about
 * header with the app icon, name, version line and tagline. Slot 1 lists three install action
 * items, and any other slot lists an open item and a recheck item. Each body runs with a
 * ColumnScope, a Composer and a changed-flags number, and returns Unit. Click actions and the icon
 * painter live in the composer's remembered slots so they survive recomposition, and throwables
 * from a body are rethrown unchanged.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiText;

import androidx.compose.foundation.shape.RoundedCornerShape;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import com.priviren.app.compose.UiBrushes;

import androidx.compose.ui.graphics.painter.BitmapPainter;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class SettingsComposables2 implements TripleFunction {
    /**
     * Selects the body in invoke: 0, 1, or any other value for the default body.
     */
    public final int slot;
    /**
     * Used to load the app icon in slot 0 and passed to every ContextAction. A change in this
     * context makes those remembered values be rebuilt.
     */
    public final Context context;

    public SettingsComposables2(Context context, int i) {
        this.slot = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            // All three bodies share the same skip rule. When changed has bit 0x10 set and bit
            // 0x01 clear and the composer reports it can skip, the body is skipped with
            // skipToGroupEnd.
            switch (this.slot) {
                case 0:
                    {
                        ColumnScope scope = (ColumnScope) obj;
                        Composer composer = (Composer) obj2;
                        // The third argument arrives boxed, so it is read through Number.intValue.
                        int changed = ((Number) obj3).intValue();
                        AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsScaffold");
                        if ((changed & 0x11) == 16 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            // Modifier.Companion is the empty starting modifier that each chain
                            // below builds on.
                            Modifier.Companion modifier = Modifier.Companion;
                            // The outer column fills the full width, takes padding 16 and 24, and
                            // spaces its children by 8 with the shared horizontal alignment.
                            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                            float padding = 24;
                            Modifier padded = UiCalls.padding(fillWidth, 16, padding);
                            Alignment.Horizontal alignment = LayoutTokens.columnAlignment;
                            MeasurePolicy columnPolicy = LayoutFactory.columnPolicy(AlignmentValues.spacing(8),
                                    alignment, composer, 54);
                            // These three values are captured before startReusableNode and written
                            // onto the new or reused node just after it.
                            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier columnModifier = ComposeUtils.rememberModifierScoped(composer, padded);
                            Function0 factory = ComposeNodeSetters.constructor;
                            // On first composition a new node is created from
                            // ComposeNodeSetters.constructor, and on later passes the existing
                            // node is reused. Each startReusableNode here is closed by a later
                            // endNode.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Function2 setPolicy = ComposeNodeSetters.setMeasurePolicy;
                            // The measure policy, local map and modifier each go to Updater.O
                            // paired with their ComposeNodeSetters entry.
                            Updater.O(composer, setPolicy, columnPolicy);
                            Function2 setLocals = ComposeNodeSetters.setLocalMap;
                            Updater.O(composer, setLocals, locals);
                            Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                            // The key hash is written only when the node is being inserted or the
                            // remembered value differs from keyHash, so an unchanged key costs no
                            // write.
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                                ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            Function2 setModifier = ComposeNodeSetters.setModifier;
                            Updater.O(composer, setModifier, columnModifier);
                            // This replace group keeps the remembered painter in its own slot. It
                            // must be closed by endReplaceGroup before the icon box starts.
                            composer.startReplaceGroup(896538013);
                            Context context = this.context;
                            // Slot 0 checks the context with changed, which compares by equals,
                            // unlike the changedInstance calls in the other bodies.
                            boolean contextChanged = composer.changed(context);
                            Object painter = composer.rememberedValue();
                            // The icon is rebuilt only when the context changed or the slot is
                            // still empty. Otherwise recomposition reuses the painter instead of
                            // querying the package manager on each pass.
                            if (contextChanged || painter == ComposerSlots.EMPTY) {
                                Drawable applicationIcon = context.getPackageManager()
                                        .getApplicationIcon(context.getPackageName());
                                AppUtilsKt2.requireNonNullNamed(applicationIcon, "getApplicationIcon(...)");
                                // The drawable is rendered through BitmapUtils.toBitmap with 192
                                // and 192, then wrapped as an ImageBitmap for the painter.
                                Bitmap bitmap = BitmapUtils.toBitmap(applicationIcon, 192, 192, 4);
                                ImageBitmap image = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                                painter = UiCalls.bitmapPainter(image);
                                composer.updateRememberedValue(painter);
                            }
                            BitmapPainter iconPainter = (BitmapPainter) painter;
                            composer.endReplaceGroup();
                            // The icon box and the image inside it share size 80 and the same
                            // rounded shape.
                            float iconSize = 80;
                            Modifier sized = UiCalls.size(modifier, iconSize);
                            // CornerRadii.DEFAULT is used by the box modifiers, the border and the
                            // image alike, so icon and frame follow one outline.
                            RoundedCornerShape shape = CornerRadii.DEFAULT;
                            Modifier clipped = ComposeUtils.withTint(sized, shape);
                            ProvidableCompositionLocal colorsKey = ColorLocal.colorsLocal;
                            // The box gets a surfaceContainer background and a 0.5 outline border
                            // along the shape. Both colors are read from the current color scheme.
                            Modifier framed = ConnectorUi.withBorder(
                                    UiCalls.background(clipped,
                                            ColorRoles.surfaceContainer((ColorScheme) composer.consume(colorsKey)),
                                            RectangleShapeKt.getRectangleShape()),
                                    (float) 0.5, ColorRoles.outline((ColorScheme) composer.consume(colorsKey)), shape);
                            // The box takes its measure policy from LayoutTokens.boxAlignment and
                            // repeats the node setup used for the column, with its own key hash,
                            // locals and modifier.
                            MeasurePolicy boxPolicy = BoxPolicies.forAlignment(LayoutTokens.boxAlignment, false);
                            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                            Modifier boxModifier = ComposeUtils.rememberModifierScoped(composer, framed);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Updater.O(composer, setPolicy, boxPolicy);
                            Updater.O(composer, setLocals, boxLocals);
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), boxKeyHash)) {
                                ComposerUtils.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                            }
                            Updater.O(composer, setModifier, boxModifier);
                            // The painter is drawn with a null second argument and a size-80
                            // modifier passed through ComposeUtils.withTint with the shared shape.
                            CoreUtils.image(iconPainter, null,
                                    ComposeUtils.withTint(UiCalls.size(modifier, iconSize), shape),
                                    null, null, 0.0F, null, composer, 48, 120);
                            // This endNode closes the icon box, so the texts that follow become
                            // children of the outer column.
                            composer.endNode();
                            // The title uses the theme's titleLarge style with
                            // FontWeights.EMPHASIS.
                            String appName = AppUiHelpers.getStringRes(R.string.app_name, composer);
                            ProvidableCompositionLocal typographyKey = LocalColorScheme.LOCAL;
                            TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleLarge();
                            UiText.Text(appName, null, 0L, 0L, null, FontWeights.EMPHASIS, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, titleStyle, composer, 196608, 0, 65502);
                            // The version line fills the about_version_format resource with two
                            // fixed strings and is drawn in bodyMedium with the onSurfaceVariant
                            // color.
                            String version = AppUiHelpers.getFormattedString(R.string.about_version_format,
                                    new Object[]{"1.15.6", "142"}, composer);
                            TextStyle versionStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                            UiText.Text(version, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorsKey)), 0L, null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, versionStyle, composer, 0, 0,
                                    65530);
                            String tagline = AppUiHelpers.getStringRes(R.string.about_aether_tagline, composer);
                            TextStyle taglineStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                            long taglineColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorsKey));
                            // The tagline gets padding 24 through UiCalls.padding and text
                            // alignment from UiBrushes.textAlign(3), in bodyMedium with the
                            // onSurfaceVariant color.
                            UiText.Text(tagline, UiCalls.padding(modifier, padding, 0.0F, 2),
                                    taglineColor, 0L, null, null, null, 0L, null, UiBrushes.textAlign(3), 0L, 0, false, 0, 0,
                                    null, taglineStyle, composer, 48, 0, 65016);
                            // Closes the outer column, so the spacer and the height-24 box are
                            // placed after it as siblings.
                            composer.endNode();
                            SettingsSpacer.content(0, composer);
                            SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, padding));
                        }
                        // Every body returns Unit.INSTANCE, whether it drew or skipped.
                        return Unit.INSTANCE;
                    }
                // Slots 1 and 2 (the Shizuku install, open and recheck actions, built only by
                // ShizukuSettingsContent, still out of the build) wait in SettingsComposables2Other.java.
                case 1:
                    {
                        // Slot 1 shows three action items in order. Each has a title and subtitle
                        // string and a remembered ContextAction built from the context with codes
                        // 20, 21 and 22.
                        ColumnScope scope = (ColumnScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
                        if ((changed & 0x11) == 16 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            String installTitle = AppUiHelpers.getStringRes(R.string.shizuku_install_btn, composer);
                            String installSubtitle = AppUiHelpers.getStringRes(R.string.shizuku_install_btn_subtitle,
                                    composer);
                            composer.startReplaceGroup(110827317);
                            Context context = this.context;
                            // changedInstance compares the context by identity. When it differs,
                            // or the slot is still empty, a new ContextAction replaces the
                            // remembered one.
                            boolean contextChanged = composer.changedInstance(context);
                            Object installAction = composer.rememberedValue();
                            // The EMPTY sentinel is read once and reused for every remembered-slot
                            // check in this body.
                            Object empty = ComposerSlots.EMPTY;
                            if (contextChanged || installAction == empty) {
                                installAction = new ContextAction(context, 20);
                                composer.updateRememberedValue(installAction);
                            }
                            // The object stored in this slot must be a Thunk, because the cast
                            // here would otherwise throw ClassCastException.
                            Thunk onInstall = (Thunk) installAction;
                            composer.endReplaceGroup();
                            SettingsWidgets.actionItem(installTitle, installSubtitle, null, null, 0L, onInstall, false,
                                    false, 0L, null, null, 0.0F, composer, 0, 0, 4060);
                            String axTitle = AppUiHelpers.getStringRes(R.string.shizuku_install_btn_axmanager, composer);
                            String axSubtitle = AppUiHelpers.getStringRes(
                                    R.string.shizuku_install_btn_axmanager_subtitle, composer);
                            // Each item uses its own replace group, so the three remembered
                            // actions keep separate slots.
                            composer.startReplaceGroup(110838103);
                            boolean contextChanged1 = composer.changedInstance(context);
                            Object axAction = composer.rememberedValue();
                            if (contextChanged1 || axAction == empty) {
                                axAction = new ContextAction(context, 21);
                                composer.updateRememberedValue(axAction);
                            }
                            Thunk onAx = (Thunk) axAction;
                            composer.endReplaceGroup();
                            SettingsWidgets.actionItem(axTitle, axSubtitle, null, null, 0L, onAx, false, false, 0L,
                                    null, null, 0.0F, composer, 0, 0, 4060);
                            String suiTitle = AppUiHelpers.getStringRes(R.string.shizuku_install_btn_sui, composer);
                            String suiSubtitle = AppUiHelpers.getStringRes(R.string.shizuku_install_btn_sui_subtitle,
                                    composer);
                            composer.startReplaceGroup(110855921);
                            boolean contextChanged2 = composer.changedInstance(context);
                            Object suiAction = composer.rememberedValue();
                            if (contextChanged2 || suiAction == empty) {
                                suiAction = new ContextAction(context, 22);
                                composer.updateRememberedValue(suiAction);
                            }
                            Thunk onSui = (Thunk) suiAction;
                            composer.endReplaceGroup();
                            SettingsWidgets.actionItem(suiTitle, suiSubtitle, null, null, 0L, onSui, false, false, 0L,
                                    null, null, 0.0F, composer, 12582912, 0, 3932);
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        // The default slot shows an open item with ContextAction code 23, followed
                        // by a recheck item.
                        ColumnScope scope = (ColumnScope) obj;
                        Composer composer = (Composer) obj2;
                        int changed = ((Number) obj3).intValue();
                        AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
                        if ((changed & 0x11) == 16 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            String openTitle = AppUiHelpers.getStringRes(R.string.shizuku_open_btn, composer);
                            String openSubtitle = AppUiHelpers.getStringRes(R.string.shizuku_open_btn_subtitle,
                                    composer);
                            composer.startReplaceGroup(110874769);
                            Context context = this.context;
                            boolean contextChanged = composer.changedInstance(context);
                            Object openAction = composer.rememberedValue();
                            Object empty = ComposerSlots.EMPTY;
                            if (contextChanged || openAction == empty) {
                                openAction = new ContextAction(context, 23);
                                composer.updateRememberedValue(openAction);
                            }
                            Thunk onOpen = (Thunk) openAction;
                            composer.endReplaceGroup();
                            SettingsWidgets.actionItem(openTitle, openSubtitle, null, null, 0L, onOpen, false, false,
                                    0L, null, null, 0.0F, composer, 0, 0, 4060);
                            String recheckTitle = AppUiHelpers.getStringRes(R.string.shizuku_recheck_btn, composer);
                            String recheckSubtitle = AppUiHelpers.getStringRes(R.string.shizuku_recheck_subtitle,
                                    composer);
                            composer.startReplaceGroup(110883619);
                            // The recheck action is not keyed on the context. An ObjectPool(10) is
                            // created only when the slot is empty and is then reused on every
                            // later pass.
                            Object recheckAction = composer.rememberedValue();
                            if (recheckAction == empty) {
                                recheckAction = new ObjectPool(10);
                                composer.updateRememberedValue(recheckAction);
                            }
                            Thunk onRecheck = (Thunk) recheckAction;
                            composer.endReplaceGroup();
                            SettingsWidgets.actionItem(recheckTitle, recheckSubtitle, null, null, 0L, onRecheck, false,
                                    false, 0L, null, null, 0.0F, composer, 12779520, 0, 3932);
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // The catch covers all three bodies, and the exception leaves through sneakyThrow
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a missing package from getApplicationIcon) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and no
        // value is ever returned.
        throw (T) thrown;
    }
}
