/*
 * Composable section bodies picked by kind, each invoked with a column scope, a Composer and
 * changed flags. Kind 0 lays out app-icon choices with cached bitmap painters and a check badge on
 * the selected one. Kind 1 draws a global memory switch, kind 2 the all-files permission row plus
 * an action row while the state is false, and kind 4 a capability list led by an open row unless
 * the process is Sui or root. Any other kind except 3 draws the accessibility row, and kind 3
 * throws. settingsState's value type depends on kind, and each callback sits in a composer slot,
 * rebuilt only when its inputs change.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import app.SnapshotBuilder;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Dispatches on kind at each invoke; because kind is final, one instance always draws the same
 * section.
 */
public final class SettingsSectionContent2 implements TripleFunction {
    public final int kind;
    /**
     * Holds an AppIconVariant for kind 0, a Boolean for kinds 1 and 2 and the default branch, and
     * a ProcessSnapshot for kind 4. The casts fail if another type is stored.
     */
    public final MutableState settingsState;
    /**
     * Supplies resources and the theme for the icon bitmaps and is captured by each remembered
     * callback. A different instance makes those callbacks be rebuilt.
     */
    public final Context context;

    public SettingsSectionContent2(Context ctx, MutableState state, int kind) {
        this.kind = kind;
        this.context = ctx;
        this.settingsState = state;
    }

    /**
     * The two-argument form fixes kind at 3.
     */
    public SettingsSectionContent2(MutableState state, Context ctx) {
        this(ctx, state, 3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
                // Skip test: flags with bit 4 set and bit 0 clear (for example 16) let a skipping
                // composer reuse the previous output, while 17 or 0 always recompose. Every branch
                // repeats this check.
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipCurrentGroup();
                    return Unit.INSTANCE;
                }
                // Each choice pairs a variant with its label string and the launcher mipmap shown
                // as its preview. The array order is the order the previews are emitted in.
                IconOption[] iconOptionArr = new IconOption[3];
                iconOptionArr[0] = new IconOption(AppIconVariant.Auto, R.string.appearance_app_icon_auto, R.mipmap.ic_launcher);
                iconOptionArr[1] = new IconOption(AppIconVariant.ClassicLight, R.string.appearance_app_icon_light, R.mipmap.ic_launcher_classic_light);
                iconOptionArr[2] = new IconOption(AppIconVariant.ClassicDark, R.string.appearance_app_icon_dark, R.mipmap.ic_launcher_classic_dark);
                List iconOptions = ListFactory.listOf(iconOptionArr);
                Modifier.Companion emptyModifier = Modifier.Companion;
                float spacing = 12;
                // The outer container fills the width and gets 12 from both values given to
                // UiCalls.padding. The same 12 is the gap between choices.
                Modifier paddedBox = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), spacing, spacing);
                Arrangement arrangement = AlignmentValues.INSTANCE;
                Alignment.Horizontal horizontalAlignment = LayoutTokens.centerHorizontally;
                // The container's measure policy comes from RememberHelper.rememberCachedValue,
                // given the 12-spaced, horizontally centered arrangement and LayoutTokens.top.
                MeasurePolicy columnArrangement = RememberHelper.rememberCachedValue(AlignmentValues.spacedByAligned(spacing, horizontalAlignment), LayoutTokens.top, composer, 6);
                // This node emission pattern repeats for every node below. Open the node and
                // create it on first insert or reuse the existing one. Set the measure policy and
                // local map, and rewrite the composite key hash only when inserting or when the
                // remembered hash differs. Then set the modifier. Each startNode needs a matching
                // endNode in reverse order.
                int hashOfK = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap hostNode = composer.getCurrentCompositionLocalMap();
                Modifier content = ComposeUtils.rememberModifierScoped(composer, paddedBox);
                ComposeHelpers.INSTANCE.getClass();
                Function0 setValue = ComposeNodeSetters.nodeFactory;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(setValue);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnArrangement);
                Updater.set(composer, ComposeNodeSetters.setLocalMap, hostNode);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashOfK)) {
                    ComposerUtils.applyCompositeKeyHash(hashOfK, composer, hashOfK, ComposeNodeSetters.setCompositeKeyHash);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, content);
                // The fixed-key group around the loop lets the number of emitted choices change
                // between compositions without shifting the slots outside it.
                composer.startReplaceGroup(-1030044900);
                Iterator it = iconOptions.iterator();
                while (it.hasNext()) {
                    IconOption iconOption = (IconOption) it.next();
                    float maxContentWidth = AppearanceKt.maxContentWidth;
                    // A choice is selected when the stored variant is the same enum constant as
                    // its own.
                    boolean selected = ((AppIconVariant) this.settingsState.getValue()) == iconOption.variant;
                    composer.startReplaceGroup(-1030044247);
                    int res = iconOption.mipmapRes;
                    // The painter is remembered per mipmap id and rebuilt only when the id changes
                    // or the slot is still empty, so the drawable is not rasterised on every
                    // recomposition.
                    boolean currentSlot = composer.changed(res);
                    Object nextSlot = composer.rememberedValue();
                    if (currentSlot || nextSlot == AppServices3.Empty) {
                        Resources resources = context.getResources();
                        Resources.Theme theme = context.getTheme();
                        int resourceDefault = androidx.core.content.res.ResourcesCompat.ID_NULL;
                        // The drawable is loaded against the context theme, and a non-null one is
                        // drawn into a 192 by 192 bitmap.
                        Drawable drawable = resources.getDrawable(res, theme);
                        if (drawable != null) {
                            Bitmap toBitmap = BitmapUtils.toBitmap(drawable, 192, 192, 4);
                            ImageBitmap drawableBridge = AndroidImageBitmap_androidKt.asImageBitmap(toBitmap);
                            nextSlot = UiCalls.bitmapPainter(drawableBridge);
                        } else {
                            // Without a drawable, a 1 by 1 ARGB_8888 bitmap, which starts fully
                            // transparent, is used so the image still receives a painter.
                            Bitmap placeholderImage = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                            AppUtilsKt2.checkExpressionValueNotNull(placeholderImage, "createBitmap(...)");
                            ImageBitmap emptyDrawableBridge = AndroidImageBitmap_androidKt.asImageBitmap(placeholderImage);
                            nextSlot = UiCalls.bitmapPainter(emptyDrawableBridge);
                        }
                        composer.updateRememberedValue(nextSlot);
                    }
                    BitmapPainter iconPainter = (BitmapPainter) nextSlot;
                    composer.endReplaceableGroup();
                    // The weight 1.0 passes the positive check and is unchanged by coerceAtMost,
                    // so each choice takes an equal weighted share of the width. widthIn caps that
                    // share at maxContentWidth.
                    if (!(1.0f > 0.0d)) {
                        IllegalArgument.require("invalid weight; must be greater than zero");
                    }
                    float weight = NumberRanges.coerceAtMost(1.0f, Float.MAX_VALUE);
                    Modifier optionModifier = UiCalls.widthIn(new LayoutWeightElement(weight, false), 0.0f, AppearanceKt.maxContentWidth, 1);
                    composer.startReplaceGroup(-1029991460);
                    // The click action is remembered and rebuilt when the option or the context
                    // changes. It is built from the option, the context and settingsState.
                    boolean currentSlot2 = composer.changed(iconOption) | composer.changedInstance(context);
                    Object nextSlot2 = composer.rememberedValue();
                    if (currentSlot2 || nextSlot2 == AppServices3.Empty) {
                        nextSlot2 = new ActionDispatcher(iconOption, context, settingsState, 4);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    Thunk onClick = (Thunk) nextSlot2;
                    composer.endReplaceableGroup();
                    // Clickable wraps the weighted, width-capped modifier, so taps anywhere on the
                    // option column trigger the action.
                    Modifier iconOptionModifier = UiCalls.clickable(optionModifier, false, null, onClick, 15);

                    // Each option is a column with 6 spacing and centered children: the square
                    // preview box first, then the label.
                    MeasurePolicy columnMeasurePolicyOpt = LayoutFactory.columnMeasurePolicy(AlignmentValues.spacedBy(6), horizontalAlignment, composer, 54);
                    int hashOfK2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap hostNode2 = composer.getCurrentCompositionLocalMap();
                    Modifier flatModifier2 = ComposeUtils.rememberModifierScoped(composer, iconOptionModifier);
                    ComposeHelpers.INSTANCE.getClass();
                    Function0 setValue2 = ComposeNodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(setValue2);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasurePolicyOpt);
                    Updater.set(composer, ComposeNodeSetters.setLocalMap, hostNode2);
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashOfK2)) {
                        ComposerUtils.applyCompositeKeyHash(hashOfK2, composer, hashOfK2, ComposeNodeSetters.setCompositeKeyHash);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, flatModifier2);
                    // The preview box is square at full column width. The 18 corner shape goes to
                    // withTint here and again to the border, so both use the same outline.
                    Modifier iconModifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 1.0f, false);
                    float cornerSize = 18;
                    Modifier shapeModifier2 = ComposeUtils.withTint(iconModifier, CornerRadii.uniform(cornerSize));
                    // A selected choice gets a 2-wide primary border, and the others a 0.5-wide
                    // secondary border. Each color read sits in its own keyed group, so switching
                    // branches keeps the slot table aligned.
                    float measuredWidth = selected ? 2 : (float) 0.5;
                    long borderColor;
                    if (selected) {
                        composer.startReplaceGroup(-2094650086);
                        borderColor = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.key));
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceGroup(-2094531821);
                        borderColor = ColorRoles.secondary((ColorScheme) composer.consume(ColorLocal.key));
                        composer.endReplaceableGroup();
                    }
                    Modifier shapeModifier2Border = ConnectorUi.border(shapeModifier2, measuredWidth, borderColor, CornerRadii.uniform(cornerSize));
                    MeasurePolicy boxMeasurement = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.topStart, false);
                    int hashOfK3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap hostNode3 = composer.getCurrentCompositionLocalMap();
                    Modifier flatModifier3 = ComposeUtils.rememberModifierScoped(composer, shapeModifier2Border);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(setValue2);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, boxMeasurement);
                    Updater.set(composer, ComposeNodeSetters.setLocalMap, hostNode3);
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashOfK3)) {
                        ComposerUtils.applyCompositeKeyHash(hashOfK3, composer, hashOfK3, ComposeNodeSetters.setCompositeKeyHash);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, flatModifier3);
                    androidx.compose.foundation.layout.BoxScopeInstance alignment = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    // The image fills the box under the same 18 corner shape.
                    Modifier finalModifier = ComposeUtils.withTint(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), CornerRadii.uniform(cornerSize));
                    CoreUtils.image(iconPainter, null, finalModifier, null, null, 0.0f, null, composer, 48, 120);
                    // This group holds the optional check badge, so the badge can appear or vanish
                    // as the selection changes.
                    composer.startReplaceGroup(843315568);
                    if (selected) {
                        // The badge is a 22-sized white circle placed 4 in from the top-end
                        // corner, with a centered check icon in the primary color at the same
                        // size.
                        Modifier checkContainerModifier = UiCalls.padding(alignment.align(emptyModifier, LayoutTokens.topEnd), 4);
                        float checkSize = 22;
                        Modifier checkCoreModifier = UiCalls.background(UiCalls.size(checkContainerModifier, checkSize), Color2.white, CornerRadii.circle);
                        MeasurePolicy centeredBoxMeasurement = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.center, false);
                        int hashOfK4 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap hostNode4 = composer.getCurrentCompositionLocalMap();
                        Modifier flatModifier4 = ComposeUtils.rememberModifierScoped(composer, checkCoreModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(setValue2);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, centeredBoxMeasurement);
                        Updater.set(composer, ComposeNodeSetters.setLocalMap, hostNode4);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashOfK4)) {
                            ComposerUtils.applyCompositeKeyHash(hashOfK4, composer, hashOfK4, ComposeNodeSetters.setCompositeKeyHash);
                        }
                        Updater.set(composer, ComposeNodeSetters.setModifier, flatModifier4);
                        ImageVector checkIcon = ListFactory2.getIcon();
                        long check = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.key));
                        com.priviren.app.compose.UiIcon.Icon(checkIcon, null, UiCalls.size(emptyModifier, checkSize), check, composer, 432, 0);
                        composer.endNode();
                    }
                    composer.endReplaceableGroup();
                    // The endNode calls unwind in reverse: the badge box inside the group, the
                    // preview box here, the option column after the label and the outer container
                    // after the loop.
                    composer.endNode();
                    String title = AppUiHelpers.getStringRes(iconOption.titleRes, composer);
                    TextStyle textStyle = ((Typography) composer.consume(LocalColorScheme.key)).getLabelMedium();
                    // Label weight and color follow selection: emphasized and primary when
                    // selected, regular and onSurfaceVariant otherwise.
                    FontWeight fontWeight = selected ? FontWeights.emphasized : FontWeights.regular;
                    long textColor;
                    if (selected) {
                        composer.startReplaceGroup(-2092519766);
                        textColor = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.key));
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceGroup(-2092417528);
                        textColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.key));
                        composer.endReplaceableGroup();
                    }
                    com.priviren.app.compose.UiText.Text(title, null, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65498);
                    composer.endNode();
                }
                composer.endReplaceableGroup();
                composer.endNode();
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope scope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(scope2, "$this$SettingsSection");
                if ((changedFlags & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipCurrentGroup();
                } else {
                    String title = AppUiHelpers.getStringRes(R.string.settings_memory_global_enabled_title, composer2);
                    String subtitle = AppUiHelpers.getStringRes(R.string.settings_memory_global_enabled_subtitle, composer2);
                    // The switch shows the stored Boolean directly.
                    boolean enabled = (Boolean) settingsState.getValue();
                    composer2.startReplaceGroup(-1227663994);
                    // The toggle callback is keyed only on context, even though it is built with
                    // both context and settingsState.
                    boolean slotGuard = composer2.changedInstance(context);
                    Object memberName = composer2.rememberedValue();
                    if (slotGuard || memberName == AppServices3.Empty) {
                        memberName = new GlobalMemoryToggle(context, settingsState, 3);
                        composer2.updateRememberedValue(memberName);
                    }
                    UnaryFunction onToggle = (UnaryFunction) memberName;
                    composer2.endReplaceableGroup();
                    SettingsWidgets.switchRow(title, subtitle, enabled, onToggle, null, null, 0L, false, false, composer2, 100663296, 240);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ColumnScope scope5 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(scope5, "$this$SettingsSection");
                if ((changedFlags & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipCurrentGroup();
                } else {
                    // This group surrounds the conditional open row, so its presence can change
                    // between compositions.
                    composer5.startReplaceGroup(111070658);
                    List items = CapabilityCatalog.items;
                    // The open row appears only when the snapshot reports neither Sui nor root.
                    if (!((ProcessSnapshot) settingsState.getValue()).isSui && !((ProcessSnapshot) settingsState.getValue()).isRoot) {
                        String name = AppUiHelpers.getStringRes(R.string.shizuku_open_btn, composer5);
                        String raw = AppUiHelpers.getStringRes(R.string.shizuku_open_btn_subtitle, composer5);
                        composer5.startReplaceGroup(111078801);
                        boolean slotGuard3 = composer5.changedInstance(context);
                        Object tasks = composer5.rememberedValue();
                        // The row's click action is remembered and rebuilt only when the context
                        // changes.
                        if (slotGuard3 || tasks == AppServices3.Empty) {
                            tasks = new ContextAction(context, 25);
                            composer5.updateRememberedValue(tasks);
                        }
                        Thunk onOpen = (Thunk) tasks;
                        composer5.endReplaceableGroup();
                        SettingsWidgets.row(name, raw, null, null, 0L, onOpen, false, false, 0L, null, null, 0.0f, composer5, 0, 0, 4060);

                    }
                    composer5.endReplaceableGroup();
                    // A row is drawn for each capability in catalog order, with a running index.
                    Iterator capIterator = CapabilityCatalog.items.iterator();
                    int rowIndex = 0;
                    while (capIterator.hasNext()) {
                        Object capItem = capIterator.next();
                        int nextIndex = rowIndex + 1;
                        // This check throws through ListFactory.throwIndexOverflow if the index
                        // wraps negative after Integer.MAX_VALUE items.
                        if (rowIndex < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        ShizukuCapability capMeta = (ShizukuCapability) capItem;
                        String capName = capMeta.name;
                        String capSummary = AppUiHelpers.getStringRes(capMeta.descriptionRes, composer5);
                        // Every row except the last gets true. With three items, indices 0, 1 and
                        // 2 give true, true and false against last index 2.
                        boolean notLastRow = rowIndex != ListFactory.getLastIndex(CapabilityCatalog.items);
                        // Each capability row is at least 72 tall and shows the capability's icon,
                        // name and localized description.
                        float minHeight = 72;
                        SettingsWidgets.row(capName, capSummary, null, capMeta.icon, 0L, null, false, notLastRow, 0L, null, null, minHeight, composer5, 0, 48, 1908);
                        rowIndex = nextIndex;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope scope3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(scope3, "$this$SettingsSection");
                if ((changedFlags & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipCurrentGroup();
                } else {
                    ImageVector shieldIcon = SnapshotBuilder.getShieldIcon();
                    // The icon background color comes from AppUtilsKt2.shiftToHighBits applied to
                    // a fixed constant.
                    long bgColor = AppUtilsKt2.shiftToHighBits(4280182517L);
                    // The main row receives the negated state in the same argument position the
                    // capability rows use for their not-last flag. Its trailing content is a
                    // composable lambda built from settingsState.
                    SettingsWidgets.row(AppUiHelpers.getStringRes(R.string.perm_all_files_row, composer3), AppUiHelpers.getStringRes(R.string.perm_all_files_description, composer3), null, shieldIcon, bgColor, null, false, !(Boolean) settingsState.getValue(), 0L, ActionParser.composableLambda(-742258178, new StateLambda(settingsState, 21), composer3), null, 0.0f, composer3, 806903808, 0, 3364);
                    // While the state is false, a separate action row follows. Its click action is
                    // remembered and rebuilt only when the context changes.
                    if (!(Boolean) settingsState.getValue()) {
                        String actionLabel = AppUiHelpers.getStringRes(R.string.perm_all_files_action, composer3);
                        composer3.startReplaceGroup(-1718440214);
                        boolean slotGuard2 = composer3.changedInstance(context);
                        Object cachedAction = composer3.rememberedValue();
                        if (slotGuard2 || cachedAction == AppServices3.Empty) {
                            cachedAction = new ContextAction(context, 19);
                            composer3.updateRememberedValue(cachedAction);
                        }
                        Thunk onClick = (Thunk) cachedAction;
                        composer3.endReplaceableGroup();
                        SettingsWidgets.row(actionLabel, null, null, null, 0L, onClick, false, false, 0L, null, null, 0.0f, composer3, 12582912, 0, 3934);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:
                // 3 the rootfs card waits in SettingsSectionContent2Other for names in no file.
                throw new IllegalStateException("SettingsSectionContent2 kind " + this.kind + " is in SettingsSectionContent2Other");
            default: {
                ColumnScope scope6 = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(scope6, "$this$SettingsSection");
                if ((changedFlags & 17) == 16 && composer6.getSkipping()) {
                    composer6.skipCurrentGroup();
                } else {
                    ImageVector accessibilityIcon = AbstractWebElement.getAccessibilityIcon();
                    long iconColor = AppUtilsKt2.shiftToHighBits(4282425387L);
                    String a11yTitle = AppUiHelpers.getStringRes(R.string.system_permissions_a11y_row, composer6);
                    String a11yStatus;
                    // The status text is chosen by the stored Boolean, and each string is read
                    // through Messages.localized under its own group key.
                    if (((Boolean) settingsState.getValue()).booleanValue()) {
                        a11yStatus = Messages.localized(composer6, 114995627, R.string.system_permissions_a11y_enabled, composer6, false);
                    } else {
                        a11yStatus = Messages.localized(composer6, 114999020, R.string.system_permissions_a11y_disabled, composer6, false);
                    }
                    composer6.startReplaceGroup(115001849);
                    boolean slotGuard4 = composer6.changedInstance(context);
                    Object cachedA11y = composer6.rememberedValue();
                    // The row's click action is remembered and rebuilt only when the context
                    // changes.
                    if (slotGuard4 || cachedA11y == AppServices3.Empty) {
                        cachedA11y = new ContextAction(context, 26);
                        composer6.updateRememberedValue(cachedA11y);
                    }
                    Thunk onOpenSettings = (Thunk) cachedA11y;
                    composer6.endReplaceableGroup();
                    SettingsWidgets.row(a11yTitle, a11yStatus, null, accessibilityIcon, iconColor, onOpenSettings, false, false, 0L, null, null, 0.0f, composer6, 12607488, 0, 3908);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

