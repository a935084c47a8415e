// Kinds of ComposeContentLambda6 (app/core/ComposeContentLambda6.java, R8-merged composable slots behind a kind switch
// over one MutableState) that no file in the sources constructs (the files build kinds 0, 3, 4, 5, 9, 11, 13, 17, 18,
// 19, 20 and 29, the default), moved here unchanged: kind 2 with the row it nests (kind 1: SettingsWidgets.ContentRow,
// ListDefaults), kind 6 (the backup button: ActionParser.iconButton), 7, 8, 22 and 26 (texts in ColorScheme's
// mutedTextColor/highlightColor, names no class defines), 10 (buttonContentColor), 12 (ClickStateAction, PresetTable),
// 23 and 25 (TextInputCallback,
// TextFieldHost, SearchFieldSlots, TrailingIconAction, RoundedCorners), 27 (SwitchFactory, SwitchSlots) and 28
// (TopBarSlots). They belong to ComposeContentLambda6 and move back there once these compile.
package app.core;
import com.priviren.app.compose.UiDefaults;
import com.priviren.app.compose.UiIcon;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.graphics.vector.PathBuilder;
import com.priviren.app.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

/**
 * Each instance is a three-argument composable slot whose fixed kind picks the branch that runs on
 * every invoke, while one MutableState feeds whichever branch that is. The value it holds must
 * match the cast in that branch: a String for kinds 1, 8, 22 and 25, a Boolean for kinds 6 and 23,
 * and a List for kinds 7 and 26. Pairing a holder with the wrong kind fails with a
 * ClassCastException at the first read, not at construction.
 */
public final class ComposeContentLambda6Other implements Function3 {
    /**
     * Fixed at construction and never changed. It is compared in the switch on every invoke, so
     * one instance always draws the same branch, and a value with no branch reaches the default
     * case and throws.
     */
    public final int kind;
    /**
     * Shared by every branch and read during composition, so each read subscribes this slot to the
     * state and a later write recomposes it. Some branches also pass the holder itself on to
     * callbacks and nested slots, and those then write to or read from the same object.
     */
    public final MutableState state;

    /**
     * The holder comes first and the kind second, the reverse of the field order. For example,
     * passing a Boolean holder with 6 yields the backup start and stop button.
     */
    public ComposeContentLambda6Other(MutableState holder, int i) {
        this.kind = i;
        this.state = holder;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Every case unpacks its arguments the same way. obj is the receiver scope (or, for kind
        // 8, the inner text field lambda), obj2 is the Composer, and obj3 carries the packed
        // change flags as a Number. Each case ends by returning Unit.INSTANCE.
        switch (this.kind) {
            case 1:
                ColumnScope SettingsSection = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection, "$this$SettingsCardBlock");
                // When the change flags report no changed inputs and the composer is skipping, it
                // jumps to the group end and keeps the UI emitted last time. Otherwise the whole
                // branch is emitted again.
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A row measure policy with start arrangement and vertical centering. The
                    // icon, spacer and bold title emitted below become the children of the single
                    // node opened next.
                    MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementTokens.start, LayoutTokens.centerVerticallyAlignment, composer2, 48);
                    // The composite key hash is taken as an int here. Below, it is compared
                    // against the remembered value to decide whether the node's hash setter has to
                    // run.
                    int cachedHashCodeSparse = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope = composer2.getCurrentCompositionLocalMap();
                    Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer2, Modifier.Companion);
                    UiNode.Companion.getClass();
                    Function0 compositionLocalDefaults2 = ComposeNodeSetters.constructor;
                    // Opens a layout node. It is created through the constructor only while
                    // inserting and reused otherwise. The setters after it apply to this node, so
                    // they must come between startReusableNode and endNode.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(compositionLocalDefaults2);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer2, ComposeNodeSetters.setCompositionLocalMap, currentCompositionLocalScope);
                    Function2 nodeSetter2 = ComposeNodeSetters.setCompositeKeyHash;
                    // The hash is written only on insertion or when it differs from what the
                    // composer remembered, so a node whose hash is unchanged is not updated again
                    // on recomposition.
                    if (composer2.getInserting() || !AppUtilsKt2.valuesEqual(composer2.rememberedValue(), Integer.valueOf(cachedHashCodeSparse))) {
                        ComposerUtils.updateCompositeKey(cachedHashCodeSparse, composer2, cachedHashCodeSparse, nodeSetter2);
                    }
                    NodeUpdater.set(composer2, ComposeNodeSetters.setModifier, rememberModifierScoped);
                    // The 20-size add icon, an 8-wide spacer and the bold body-large title are
                    // emitted in this order, so inside the row they lay out from the start edge in
                    // that sequence.
                    UiIcon.Icon(ListFactory2.getAddIcon(), null, UiCalls.size(Modifier.Companion, 20), AppUtilsKt2.shiftToHighBits(4282425387L), composer2, 3504, 0);
                    SettingsWidgets.ColumnBox(composer2, UiCalls.width(Modifier.Companion, 8));
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.add_provider_authenticated, composer2), null, 0L, 0L, null, FontWeights.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(LocalColorScheme.localTypography)).getBodyLarge(), composer2, 196608, 0, 65502);
                    // Closing the node here means the token lines that follow are not row
                    // children. They stack below the row in the surrounding column scope.
                    composer2.endNode();
                    List list = ListDefaults.emptyList;
                    // The token block appears only while the state holds a non-null string. With
                    // null, the section shows just the add row.
                    if ((String) this.state.getValue() != null) {
                        String localizedLabel = StringBuilders.localizedLabel(Modifier.Companion, 8, composer2, R.string.add_provider_token, composer2);
                        TextStyle tokenLabelStyle = ((Typography) composer2.consume(LocalColorScheme.localTypography)).getBodySmall();
                        ProvidableCompositionLocal producerFactory = ColorLocal.localColor;
                        com.priviren.app.compose.UiText.Text(localizedLabel, null, ((ColorScheme) composer2.consume(producerFactory)).mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tokenLabelStyle, composer2, 0, 0, 65530);
                        // The state is read a second time instead of reusing the first read, and
                        // that value goes through checkNotNullValue before it is rendered.
                        String value = (String) this.state.getValue();
                        AppUtilsKt2.checkNotNullValue(value);
                        // The token keeps the small label style but has its font family swapped to
                        // monospace via copyTextStyle. The label above and this token both use the
                        // scheme's muted text color.
                        TextStyle tokenStyle = com.priviren.app.compose.UiStyles.copyTextStyle(((Typography) composer2.consume(LocalColorScheme.localTypography)).getLabelSmall(), 0L, 0L, null, FontFamilies.monospace, 0L, 0, 0L, null, null, 16777183);
                        com.priviren.app.compose.UiText.Text(value, null, ((ColorScheme) composer2.consume(producerFactory)).mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tokenStyle, composer2, 0, 0, 65530);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ColumnScope SettingsSection2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection2, "$this$SettingsSection");
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Kind 2 only hosts a ContentRow whose content is a ComposeContentLambda6 of
                    // kind 1 built over this same holder. It is passed through rememberComposable
                    // under a fixed key, so state changes reach the nested slot through the shared
                    // holder.
                    SettingsWidgets.ContentRow(null, ActionParser.rememberComposable(-972397888, new ComposeContentLambda6(this.state, 1), composer3), composer3, 48);
                }
                return Unit.INSTANCE;
            case 6:
                Transformer2 AetherButton = (Transformer2) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(AetherButton, "$this$AetherButton");
                // When bits 1 and 2 of the flags are clear, the receiver's change state is
                // unknown. The composer is then asked and 4 (changed) or 2 (same) is ORed in, so
                // that the skip test below, masked with 19, has a defined answer for the receiver.
                if ((intValue7 & 6) == 0) {
                    intValue7 |= composer7.changed(AetherButton) ? 4 : 2;
                }
                if ((intValue7 & 19) == 18 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    ImageVector buttonIcon;
                    // A true state means a backup is running and shows the stop icon. A false
                    // state shows the upload vector. The label below follows the same flag, so
                    // true pairs with backup_stop and false with backup_start.
                    if ((Boolean) this.state.getValue()) {
                        buttonIcon = AppUtilsKt.getStopIcon();
                    } else {
                        // "Outlined.CloudUpload" vector, built once and cached.
                        buttonIcon = CoroutineLauncher.uploadIconCache;
                        // The cache is a static field shared by all instances. The first idle
                        // composition finds null, builds the vector and stores it, and every later
                        // idle composition reuses that vector without rebuilding it.
                        if (buttonIcon == null) {
                            ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.CloudUpload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidColor brush = UiCalls.solidColor(Color2.black);
                            // Three closed subpaths follow, each begun with startAt or moveTo and
                            // finished with close. All of them are added together below as one
                            // path with one black solid brush.
                            PathBuilder path = PathBuilders.startAt(19.35F, 10.04F);
                            path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                            path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                            path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                            path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                            path.horizontalLineToRelative(13.0F);
                            path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                            path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                            path.close();
                            path.moveTo(19.0F, 18.0F);
                            path.horizontalLineTo(6.0F);
                            path.curveToRelative(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F);
                            path.curveToRelative(0.0F, -2.05F, 1.53F, -3.76F, 3.56F, -3.97F);
                            path.lineToRelative(1.07F, -0.11F);
                            path.lineToRelative(0.5F, -0.95F);
                            path.curveTo(8.08F, 7.14F, 9.94F, 6.0F, 12.0F, 6.0F);
                            path.curveToRelative(2.62F, 0.0F, 4.88F, 1.86F, 5.39F, 4.43F);
                            path.lineToRelative(0.3F, 1.5F);
                            path.lineToRelative(1.53F, 0.11F);
                            path.curveToRelative(1.56F, 0.1F, 2.78F, 1.41F, 2.78F, 2.96F);
                            path.curveToRelative(0.0F, 1.65F, -1.35F, 3.0F, -3.0F, 3.0F);
                            path.close();
                            path.moveTo(8.0F, 13.0F);
                            path.horizontalLineToRelative(2.55F);
                            path.verticalLineToRelative(3.0F);
                            path.horizontalLineToRelative(2.9F);
                            path.verticalLineToRelative(-3.0F);
                            path.horizontalLineTo(16.0F);
                            path.lineToRelative(-4.0F, -4.0F);
                            path.close();
                            // The nodes of all three subpaths are added as a single path. Only
                            // after that is the vector built, and the result is both used for this
                            // composition and stored in the cache.
                            UiCalls.addPath(builder, path.getNodes(), 0, "", brush, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                            buttonIcon = builder.build();
                            CoroutineLauncher.uploadIconCache = buttonIcon;
                        }
                    }
                    // The receiver keeps its own change bits through the & 14 mask, with a
                    // constant ORed on top. The icon and the label are both chosen from the
                    // state's flag, so a running backup gets the stop icon with backup_stop.
                    ActionParser.iconButton(AetherButton, buttonIcon, AppUiHelpers.getStringRes(((Boolean) this.state.getValue()).booleanValue() ? R.string.backup_stop : R.string.backup_start, composer7), false, composer7, (intValue7 & 14) | 3072);
                }
                return Unit.INSTANCE;
            case 7:
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(item, "$this$item");
                if ((intValue8 & 17) == 16 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // Shows the size of the list held in the state, passed with the suffix "/3"; a
                    // two-entry list, for example, passes 2. The text is 10 sp, bold, monospace,
                    // in the muted color at 0.6 alpha, and padded by 4 on one side.
                    com.priviren.app.compose.UiText.Text(StringBuilders.withSuffix(((List) this.state.getValue()).size(), "/3"), UiCalls.padding(Modifier.Companion, 4, 0.0f, 0.0f, 0.0f, 14), Color2.withAlpha(((ColorScheme) composer8.consume(ColorLocal.localColor)).mutedTextColor, 0.6f), TextUnits.sp(10), null, FontWeights.strong, FontFamilies.monospace, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 199728, 0, 130960);
                }
                return Unit.INSTANCE;
            case 8:
                Function2 innerTextField = (Function2) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(innerTextField, "innerTextField");
                if ((intValue9 & 6) == 0) {
                    // Same unknown-state check as in kind 6, but using changedInstance, because
                    // the receiver here is a lambda that is compared by instance.
                    intValue9 |= composer9.changedInstance(innerTextField) ? 4 : 2;
                }
                if ((intValue9 & 19) == 18 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // A top-start box that does not propagate minimum constraints. It holds an
                    // optional placeholder and the real input field, overlapping at the same
                    // origin.
                    MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(LayoutTokens.topStartAlignment, false);
                    int cachedHashCodeSparse2 = Long.hashCode(composer9.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope2 = composer9.getCurrentCompositionLocalMap();
                    Modifier rememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer9, Modifier.Companion);
                    UiNode.Companion.getClass();
                    Function0 compositionLocalDefaults4 = ComposeNodeSetters.constructor;
                    composer9.startReusableNode();
                    if (composer9.getInserting()) {
                        composer9.createNode(compositionLocalDefaults4);
                    } else {
                        composer9.useNode();
                    }
                    NodeUpdater.set(composer9, ComposeNodeSetters.setMeasurePolicy, boxPolicy);
                    NodeUpdater.set(composer9, ComposeNodeSetters.setCompositionLocalMap, currentCompositionLocalScope2);
                    Function2 nodeSetter4 = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer9.getInserting() || !AppUtilsKt2.valuesEqual(composer9.rememberedValue(), Integer.valueOf(cachedHashCodeSparse2))) {
                        ComposerUtils.updateCompositeKey(cachedHashCodeSparse2, composer9, cachedHashCodeSparse2, nodeSetter4);
                    }
                    NodeUpdater.set(composer9, ComposeNodeSetters.setModifier, rememberModifierScoped2);
                    // The conditional placeholder gets its own replace group, so its appearing and
                    // disappearing does not shift the slots of what follows.
                    composer9.startReplaceGroup(243367060);
                    // The placeholder appears only when the query is empty. An empty string shows
                    // the fixed placeholder text together with the field; after one typed
                    // character, only the field remains.
                    if (((String) this.state.getValue()).length() == 0) {
                        TextStyle placeholderStyle = ((Typography) composer9.consume(LocalColorScheme.localTypography)).getLabelSmall();
                        com.priviren.app.compose.UiText.Text("搜索模型 / 服务商", null, ((ColorScheme) composer9.consume(ColorLocal.localColor)).mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, composer9, 6, 0, 65530);
                    }
                    composer9.endReplaceGroup();
                    // The editable field is invoked with only this slot's own change bits (& 14).
                    // Because it is emitted after the placeholder inside the box, it is placed
                    // over it.
                    innerTextField.invoke(composer9, Integer.valueOf(intValue9 & 14));
                    composer9.endNode();
                }
                return Unit.INSTANCE;
            case 10:
                Transformer2 Button4 = (Transformer2) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(Button4, "$this$Button");
                if ((intValue11 & 17) == 16 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else if (ConnectorUi.unboxBoolean(this.state)) {
                    composer11.startReplaceGroup(523847043);
                    ArcDrawer.drawSpinner(UiCalls.size(Modifier.Companion, 16), ((ColorScheme) composer11.consume(ColorLocal.localColor)).buttonContentColor, 2, 0L, 0, composer11, 390, 24);
                    composer11.endReplaceGroup();
                } else {
                    composer11.startReplaceGroup(524103816);
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.connectors_add_confirm, composer11), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                    composer11.endReplaceGroup();
                }
                return Unit.INSTANCE;
            case 12:
                ColumnScope SettingsSection3 = (ColumnScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection3, "$this$SettingsSection");
                if ((intValue13 & 17) == 16 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    // A full-width column padded by 14 that holds a single text button.
                    Modifier sectionModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 14);
                    MeasurePolicy columnPolicy2 = ColumnPolicies.columnMeasurePolicy(ArrangementTokens.top, LayoutTokens.startAlignment, composer13, 0);
                    int cachedHashCodeSparse4 = Long.hashCode(composer13.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope4 = composer13.getCurrentCompositionLocalMap();
                    Modifier rememberModifierScoped4 = ComposeUtils.rememberModifierScoped(composer13, sectionModifier);
                    UiNode.Companion.getClass();
                    Function0 compositionLocalDefaults8 = ComposeNodeSetters.constructor;
                    composer13.startReusableNode();
                    if (composer13.getInserting()) {
                        composer13.createNode(compositionLocalDefaults8);
                    } else {
                        composer13.useNode();
                    }
                    NodeUpdater.set(composer13, ComposeNodeSetters.setMeasurePolicy, columnPolicy2);
                    NodeUpdater.set(composer13, ComposeNodeSetters.setCompositionLocalMap, currentCompositionLocalScope4);
                    Function2 nodeSetter6 = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer13.getInserting() || !AppUtilsKt2.valuesEqual(composer13.rememberedValue(), Integer.valueOf(cachedHashCodeSparse4))) {
                        ComposerUtils.updateCompositeKey(cachedHashCodeSparse4, composer13, cachedHashCodeSparse4, nodeSetter6);
                    }
                    NodeUpdater.set(composer13, ComposeNodeSetters.setModifier, rememberModifierScoped4);
                    composer13.startReplaceGroup(-1855467463);
                    Object rememberedValue3 = composer13.rememberedValue();
                    // Comparing the remembered value with ThemeDefaults2.defaultSpacing is how the
                    // code detects an empty slot. The ClickStateAction over this holder is
                    // therefore created on first composition and reused afterwards.
                    if (rememberedValue3 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue3 = new ClickStateAction(this.state, 22);
                        composer13.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function02 = (Function0) rememberedValue3;
                    composer13.endReplaceGroup();
                    androidx.compose.material3.ButtonDefaults buttonDefaults = androidx.compose.material3.ButtonDefaults.INSTANCE;
                    // The text button takes its content color from the scheme's highlight color
                    // via textButtonColors, fires the remembered action on click, and renders the
                    // shared PresetTable.presetContent as its content.
                    ComposeUtils.actionButton(function02, null, false, null, UiDefaults.textButtonColors(0L, ((ColorScheme) composer13.consume(ColorLocal.localColor)).highlightColor, 13, composer13, 0), null, null, null, null, PresetTable.presetContent, composer13, 805306374, 494);
                    composer13.endNode();
                }
                return Unit.INSTANCE;
            case 22:
                Transformer2 AetherTextButton2 = (Transformer2) obj;
                Composer composer23 = (Composer) obj2;
                int intValue23 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(AetherTextButton2, "$this$AetherTextButton");
                if ((intValue23 & 17) == 16 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    String stringRes3 = AppUiHelpers.getStringRes(R.string.mcp_form_env_clear, composer23);
                    long clearColor;
                    // The clear label uses the highlight color while the state holds non-blank
                    // text and the muted color otherwise. For example, "A=1" is highlighted, while
                    // "" or "   " is muted. Each color read sits in its own keyed replace group.
                    if (!StringUtils.isBlank((String) this.state.getValue())) {
                        composer23.startReplaceGroup(-1733072348);
                        clearColor = ((ColorScheme) composer23.consume(ColorLocal.localColor)).highlightColor;
                        composer23.endReplaceGroup();
                    } else {
                        composer23.startReplaceGroup(-1733070257);
                        clearColor = ((ColorScheme) composer23.consume(ColorLocal.localColor)).mutedTextColor;
                        composer23.endReplaceGroup();
                    }
                    com.priviren.app.compose.UiText.Text(stringRes3, null, clearColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            case 23:
                ColumnScope SettingsSection8 = (ColumnScope) obj;
                Composer composer24 = (Composer) obj2;
                int intValue24 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection8, "$this$SettingsSection");
                if ((intValue24 & 17) == 16 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    String stringRes4 = AppUiHelpers.getStringRes(R.string.model_entry_hidden, composer24);
                    // The checked value is read fresh from the state on every composition, so a
                    // toggle written through the callback recomposes the row with the new value.
                    boolean booleanValue3 = ((Boolean) this.state.getValue()).booleanValue();
                    composer24.startReplaceGroup(1467584640);
                    Object rememberedValue9 = composer24.rememberedValue();
                    // The TextInputCallback of kind 19 is created only on first composition and
                    // then reused as the row's change handler.
                    if (rememberedValue9 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue9 = new TextInputCallback(this.state, 19);
                        composer24.updateRememberedValue(rememberedValue9);
                    }
                    composer24.endReplaceGroup();
                    SettingsWidgets.SwitchRow(stringRes4, null, booleanValue3, (Function1) rememberedValue9, null, null, 0L, false, false, composer24, 100666368, 242);
                }
                return Unit.INSTANCE;
            case 25:
                androidx.compose.foundation.lazy.LazyItemScope item5 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer26 = (Composer) obj2;
                int intValue26 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(item5, "$this$item");
                if ((intValue26 & 17) == 16 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    String str4 = (String) this.state.getValue();
                    RoundedCorners uniform = CornerRadii.uniform(50);
                    Modifier fieldModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 8);
                    composer26.startReplaceGroup(-1849002294);
                    // Unlike the other remembered callbacks in this class, this one is rebuilt
                    // when composer.changed reports a different holder, not only on first
                    // composition. This keeps the field from writing to a holder it no longer
                    // shows.
                    boolean changed3 = composer26.changed(this.state);
                    Object rememberedValue10 = composer26.rememberedValue();
                    if (changed3 || rememberedValue10 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue10 = new TextInputCallback(this.state, 26);
                        composer26.updateRememberedValue(rememberedValue10);
                    }
                    Function1 function1 = (Function1) rememberedValue10;
                    composer26.endReplaceGroup();
                    // The outlined field shows the state string and writes through the callback.
                    // It fills the width with padding of 16 and 8, uses 50-radius corners and the
                    // shared leading icon, and builds its trailing icon slot from a
                    // TrailingIconAction over the same holder.
                    TextFieldHost.outlinedTextField(str4, function1, fieldModifier, false, false, null, null, ActionParser.rememberComposable(-1802709784, new ContentSlot(2), composer26), SearchFieldSlots.leadingIcon, ActionParser.rememberComposable(-2110255894, new TrailingIconAction(this.state, 9), composer26), null, null, null, false, null, null, null, true, 0, 0, null, uniform, null, composer26, 918552960, 12582912, 0, 6159480);
                }
                return Unit.INSTANCE;
            case 26:
                androidx.compose.foundation.lazy.LazyItemScope item6 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer27 = (Composer) obj2;
                int intValue27 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(item6, "$this$item");
                if ((intValue27 & 17) == 16 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    // A 20-high spacer is placed above the header.
                    SettingsWidgets.ColumnBox(composer27, UiCalls.height(Modifier.Companion, 20));
                    List groupDefaults = GroupDetailDefaults.emptyList;
                    // The header is a formatted string resource with a single argument, the size
                    // of the list in the state. A group holding five models, for example, formats
                    // with 5.
                    String headerText = AppUiHelpers.getFormattedString(R.string.model_group_detail_models_header_count, new Object[]{Integer.valueOf(((List) this.state.getValue()).size())}, composer27);
                    TextStyle headerStyle = ((Typography) composer27.consume(LocalColorScheme.localTypography)).getBodySmall();
                    long headerColor = ((ColorScheme) composer27.consume(ColorLocal.localColor)).mutedTextColor;
                    // Padded by 32 and 6, and drawn in bold, body-small style and the muted color,
                    // so the count header sits indented under the spacer.
                    com.priviren.app.compose.UiText.Text(headerText, UiCalls.padding(Modifier.Companion, 32, 6), headerColor, 0L, null, FontWeights.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer27, 196656, 0, 65496);
                }
                return Unit.INSTANCE;
            case 27:
                androidx.compose.foundation.lazy.LazyItemScope item7 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer28 = (Composer) obj2;
                int intValue28 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(item7, "$this$item");
                if ((intValue28 & 17) == 16 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    // Spacers of height 20 go before and after the button, so it sits with equal
                    // gaps inside the lazy item.
                    SettingsWidgets.ColumnBox(composer28, UiCalls.height(Modifier.Companion, 20));
                    composer28.startReplaceGroup(1999542741);
                    Object rememberedValue11 = composer28.rememberedValue();
                    // The StateSetterAction of kind 24 is created on first composition only and
                    // serves as the button's click action from then on.
                    if (rememberedValue11 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue11 = new StateSetterAction(this.state, 24);
                        composer28.updateRememberedValue(rememberedValue11);
                    }
                    Function0 function05 = (Function0) rememberedValue11;
                    composer28.endReplaceGroup();
                    Modifier buttonModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 0.0f, 2);
                    androidx.compose.material3.ButtonDefaults buttonDefaults2 = androidx.compose.material3.ButtonDefaults.INSTANCE;
                    // The button fills the width with horizontal padding of 16, takes its
                    // container color from the scheme's highlight color via buttonColors, and
                    // renders the shared SwitchSlots.thumbContent.
                    SwitchFactory.switchComponent(function05, buttonModifier, false, null, UiDefaults.buttonColors(((ColorScheme) composer28.consume(ColorLocal.localColor)).highlightColor, 0L, 14, composer28, 0), null, null, null, null, SwitchSlots.thumbContent, composer28, 805306422, 492);
                    SettingsWidgets.ColumnBox(composer28, UiCalls.height(Modifier.Companion, 20));
                }
                return Unit.INSTANCE;
            case 28:
                Transformer2 TopAppBar = (Transformer2) obj;
                Composer composer29 = (Composer) obj2;
                int intValue29 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(TopAppBar, "$this$TopAppBar");
                if ((intValue29 & 17) == 16 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                } else {
                    composer29.startReplaceGroup(-504504999);
                    Object rememberedValue12 = composer29.rememberedValue();
                    // The back action is a StateSetterAction of kind 28 over this holder. It is
                    // remembered once, so later recompositions of the app bar reuse the same
                    // callback.
                    if (rememberedValue12 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue12 = new StateSetterAction(this.state, 28);
                        composer29.updateRememberedValue(rememberedValue12);
                    }
                    Function0 backAction = (Function0) rememberedValue12;
                    composer29.endReplaceGroup();
                    // The app bar button calls the remembered action on click and shows the shared
                    // TopBarSlots.backIcon.
                    AppUtils4.appBarButton(backAction, null, false, null, null, TopBarSlots.backIcon, composer29, 196614, 30);
                }
                return Unit.INSTANCE;
            default:
                // Any kind without a branch here, such as 3, throws on its first invoke with the
                // message "ComposeContentLambda6 kind 3". The constructor does no check of its
                // own, so the error only shows up when the slot is drawn.
                throw new IllegalStateException("ComposeContentLambda6 kind " + this.kind);
        }
    }
}
