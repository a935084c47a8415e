package app.core;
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
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

/**
 * One class serves many composable content slots. An instance is bound to a single state holder
 * and a fixed kind. Every branch returns the shared unit result.
 */
public final class ComposeContentLambda6 implements TriFunction {
    public final int kind;
    public final MutableState state;

    /**
     * The kind is stored unchecked and is not validated. Values not matched by a case render the
     * search-field decoration in the default branch.
     */
    public ComposeContentLambda6(MutableState holder, int i) {
        this.kind = i;
        this.state = holder;
    }

    // Each kind renders a different composable slot bound to the shared state holder.
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The kind chosen at construction picks the branch. Each branch casts the three arguments
        // and the state's value to different types, so a holder whose value type does not match
        // its kind throws ClassCastException. Any kind above 28, or negative, falls into the
        // default branch.
        switch (this.kind) {
            case 0:
                Transformer2 Button = (Transformer2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(Button, "$this$AetherButton");
                // The body is skipped only when bit 0 is clear, bit 4 (16) is set, and the
                // composer allows skipping. For example, flags 16 give 16 & 17 == 16, so the
                // previous output is reused. Flags 17 give 17, so the body always runs.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label is formatted with the size of the state's set. An empty set shows
                    // zero.
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.add_models_to_group_add_count, new Object[]{Integer.valueOf(((Set) this.state.getValue()).size())}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                ColumnScope SettingsSection = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection, "$this$SettingsCardBlock");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementTokens.start, LayoutTokens.centerVerticallyAlignment, composer2, 48);
                    int cachedHashCodeSparse = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope = composer2.getCurrentCompositionLocalMap();
                    Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer2, Modifier.Companion);
                    UiNode.Companion.getClass();
                    Function0 compositionLocalDefaults2 = ComposeNodeSetters.constructor;
                    // The reusable node opened here is closed by the endGroup(true) at the end of
                    // this branch. Every group opened between them must be closed in the same
                    // order, or the composer's group structure no longer matches.
                    composer2.startReusableNode();
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, and only the setters below update it.
                    if (composer2.getInserting()) {
                        composer2.createNode(compositionLocalDefaults2);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer2, ComposeNodeSetters.setCompositionLocalMap, currentCompositionLocalScope);
                    Function2 nodeSetter2 = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is written only on first insert or when it differs from the
                    // remembered one. This avoids resetting an unchanged node on every
                    // recomposition.
                    if (composer2.getInserting() || !AppUtilsKt2.valuesEqual(composer2.rememberedValue(), Integer.valueOf(cachedHashCodeSparse))) {
                        ComposerUtils.updateCompositeKey(cachedHashCodeSparse, composer2, cachedHashCodeSparse, nodeSetter2);
                    }
                    NodeUpdater.set(composer2, ComposeNodeSetters.setModifier, rememberModifierScoped);
                    // The icon is 20 in size and tinted with a fixed color value, followed by an
                    // 8-wide spacer before the bold label.
                    UiIcon.Icon(ListFactory2.getAddIcon(), null, UiCalls.size(Modifier.Companion, 20), AppUtilsKt2.shiftToHighBits(4282425387L), composer2, 3504, 0);
                    SettingsWidgets.ColumnBox(composer2, UiCalls.width(Modifier.Companion, 8));
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.add_provider_authenticated, composer2), null, 0L, 0L, null, FontWeights.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(LocalColorScheme.localTypography)).getBodyLarge(), composer2, 196608, 0, 65502);
                    composer2.endNode();
                    List list = ListDefaults.emptyList;
                    // The token label and value are shown only when the state holds a non-null
                    // string. The value is read again and checked non-null before it is displayed.
                    if ((String) this.state.getValue() != null) {
                        String localizedLabel = StringBuilders.localizedLabel(Modifier.Companion, 8, composer2, R.string.add_provider_token, composer2);
                        TextStyleSpec tokenLabelStyle = ((Typography) composer2.consume(LocalColorScheme.localTypography)).getBodySmall();
                        ProvidableCompositionLocal producerFactory = ColorLocal.localColor;
                        com.priviren.app.compose.UiText.Text(localizedLabel, null, ((ColorScheme) composer2.consume(producerFactory)).mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tokenLabelStyle, composer2, 0, 0, 65530);
                        String value = (String) this.state.getValue();
                        AppUtilsKt2.checkNotNullValue(value);
                        // The token is shown in the small label style with the font family
                        // switched to monospace.
                        TextStyleSpec tokenStyle = TextStyleSpec.copyWith(((Typography) composer2.consume(LocalColorScheme.localTypography)).getLabelSmall(), 0L, 0L, null, FontFamilies.monospace, 0L, 0, 0L, null, null, 16777183);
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
                    // Nests the kind-1 row under a fixed key, bound to the same state holder. That
                    // way the section and its row always read the same value.
                    SettingsWidgets.ContentRow(null, ActionParser.rememberComposable(-972397888, new ComposeContentLambda6(this.state, 1), composer3), composer3, 48);
                }
                return Unit.INSTANCE;
            case 3:
                Transformer2 Button2 = (Transformer2) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(Button2, "$this$AetherButton");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.add_models_to_group_add_count, new Object[]{Integer.valueOf(((Set) this.state.getValue()).size())}, composer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                Transformer2 Button3 = (Transformer2) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(Button3, "$this$AetherButton");
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getFormattedString(R.string.add_models_to_group_add_count, new Object[]{Integer.valueOf(((Set) this.state.getValue()).size())}, composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                SingleChoiceSegmentedButtonRowScope SingleChoiceSegmentedButtonRow = (SingleChoiceSegmentedButtonRowScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SingleChoiceSegmentedButtonRow, "$this$SingleChoiceSegmentedButtonRow");
                // Only when the caller left the scope's change bits (mask 6) unset is the scope
                // compared here: 4 is ORed in if it changed, 2 if not. For example, flags 16 with
                // the scope unchanged become 18, and 18 & 19 == 18 allows skipping. With the scope
                // changed they become 20, and 20 & 19 == 16 forces the body to run.
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer6.changed(SingleChoiceSegmentedButtonRow) ? 4 : 2;
                }
                if ((intValue6 & 19) == 18 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    boolean firstSelected = ((Number) this.state.getValue()).intValue() == 0;
                    composer6.startReplaceGroup(-617055857);
                    boolean changed = composer6.changed(this.state);
                    Object rememberedValue = composer6.rememberedValue();
                    // The sentinel comparison marks an empty slot, meaning nothing has been
                    // remembered yet. The callback is also rebuilt whenever the state holder
                    // itself changes, so the two buttons never write into a stale holder.
                    if (changed || rememberedValue == ThemeDefaults2.defaultSpacing) {
                        rememberedValue = new IndexSetterAction(this.state, 15);
                        composer6.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer6.endReplaceGroup();
                    SegmentedButtonDefaults bubbleStyles = SegmentShapes.INSTANCE;
                    int rowFlags = intValue6 & 14;
                    // Both segments share one two-item shape set: index 0 takes the first corner
                    // shape, index 1 the last. The selected flag comes from comparing the state's
                    // number with 0 and with 1.
                    DropdownContents.segmentedButton(SingleChoiceSegmentedButtonRow, firstSelected, function0, SegmentShapes.itemShape(0, 2, composer6), null, false, null, null, null, null, DropdownIcons.leadingIcon, composer6, rowFlags, 6);
                    boolean secondSelected = ((Number) this.state.getValue()).intValue() == 1;
                    composer6.startReplaceGroup(-617047761);
                    boolean changed2 = composer6.changed(this.state);
                    Object rememberedValue2 = composer6.rememberedValue();
                    if (changed2 || rememberedValue2 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue2 = new IndexSetterAction(this.state, 16);
                        composer6.updateRememberedValue(rememberedValue2);
                    }
                    Function0 secondAction = (Function0) rememberedValue2;
                    composer6.endReplaceGroup();
                    DropdownContents.segmentedButton(SingleChoiceSegmentedButtonRow, secondSelected, secondAction, SegmentShapes.itemShape(1, 2, composer6), null, false, null, null, null, null, DropdownIcons.trailingIcon, composer6, rowFlags, 6);
                }
                return Unit.INSTANCE;
            case 6:
                Transformer2 AetherButton = (Transformer2) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(AetherButton, "$this$AetherButton");
                if ((intValue7 & 6) == 0) {
                    intValue7 |= composer7.changed(AetherButton) ? 4 : 2;
                }
                if ((intValue7 & 19) == 18 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    TextLayoutKey buttonIcon;
                    // When the flag is true the button shows the stop icon and the stop label.
                    // Otherwise it shows the upload icon and the start label.
                    if ((Boolean) this.state.getValue()) {
                        buttonIcon = AppUtilsKt.getStopIcon();
                    } else {
                        // "Outlined.CloudUpload" vector, built once and cached.
                        buttonIcon = CoroutineLauncher.uploadIconCache;
                        // The upload vector is built on the first render that needs it and then
                        // stored in a static field. Later renders, in any instance, reuse it
                        // instead of rebuilding the paths.
                        if (buttonIcon == null) {
                            // The vector uses a 24 by 24 size and viewport, so the path
                            // coordinates below are in that 0 to 24 space.
                            ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.CloudUpload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidColor brush = UiCalls.solidColor(Color2.black);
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
                            // All three subpaths are added as a single black-filled path, so the
                            // outline and the arrow share one fill.
                            UiCalls.addPath(builder, path.getNodes(), 0, "", brush, 1.0F, 1.0F, 1.0F, 2, 1.0F, 14336);
                            buttonIcon = builder.build();
                            CoroutineLauncher.uploadIconCache = buttonIcon;
                        }
                    }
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
                    // Label built from the list size with the "/3" suffix. It is drawn with muted
                    // color at 0.6 alpha, 10 sp, strong weight and monospace.
                    com.priviren.app.compose.UiText.Text(StringBuilders.withSuffix(((List) this.state.getValue()).size(), "/3"), UiCalls.padding(Modifier.Companion, 4, 0.0f, 0.0f, 0.0f, 14), Color2.withAlpha(((ColorScheme) composer8.consume(ColorLocal.localColor)).mutedTextColor, 0.6f), TextUnits.sp(10), null, FontWeights.strong, FontFamilies.monospace, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 199728, 0, 130960);
                }
                return Unit.INSTANCE;
            case 8:
                Function2 innerTextField = (Function2) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(innerTextField, "innerTextField");
                // The inner text field lambda is compared by instance, not equality, to decide the
                // changed bits. A new lambda instance each time therefore always forces the
                // decoration to run.
                if ((intValue9 & 6) == 0) {
                    intValue9 |= composer9.changedInstance(innerTextField) ? 4 : 2;
                }
                if ((intValue9 & 19) == 18 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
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
                    composer9.startReplaceGroup(243367060);
                    // The placeholder is drawn only while the query is an empty string. A query of
                    // only spaces hides it.
                    if (((String) this.state.getValue()).length() == 0) {
                        TextStyleSpec placeholderStyle = ((Typography) composer9.consume(LocalColorScheme.localTypography)).getLabelSmall();
                        com.priviren.app.compose.UiText.Text("搜索模型 / 服务商", null, ((ColorScheme) composer9.consume(ColorLocal.localColor)).mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, composer9, 6, 0, 65530);
                    }
                    composer9.endReplaceGroup();
                    // The inner field is invoked after the placeholder inside a top-start box. It
                    // is drawn over the placeholder at the same origin, with the caller's change
                    // bits passed through.
                    innerTextField.invoke(composer9, Integer.valueOf(intValue9 & 14));
                    composer9.endNode();
                }
                return Unit.INSTANCE;
            case 9:
                androidx.compose.foundation.lazy.LazyItemScope item2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(item2, "$this$item");
                if ((intValue10 & 17) == 16 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    Modifier emptyStateModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 32);
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTokens.top, LayoutTokens.centerHorizontallyAlignment, composer10, 48);
                    int cachedHashCodeSparse3 = Long.hashCode(composer10.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope3 = composer10.getCurrentCompositionLocalMap();
                    Modifier rememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer10, emptyStateModifier);
                    UiNode.Companion.getClass();
                    Function0 compositionLocalDefaults6 = ComposeNodeSetters.constructor;
                    composer10.startReusableNode();
                    if (composer10.getInserting()) {
                        composer10.createNode(compositionLocalDefaults6);
                    } else {
                        composer10.useNode();
                    }
                    NodeUpdater.set(composer10, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer10, ComposeNodeSetters.setCompositionLocalMap, currentCompositionLocalScope3);
                    Function2 nodeSetter5 = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer10.getInserting() || !AppUtilsKt2.valuesEqual(composer10.rememberedValue(), Integer.valueOf(cachedHashCodeSparse3))) {
                        ComposerUtils.updateCompositeKey(cachedHashCodeSparse3, composer10, cachedHashCodeSparse3, nodeSetter5);
                    }
                    NodeUpdater.set(composer10, ComposeNodeSetters.setModifier, rememberModifierScoped3);
                    // A non-empty query switches the empty state to the search icon, the "no
                    // results" title and the "try a different search" hint. An empty query shows
                    // the empty icon, the "no models" title and the configure hint.
                    TextLayoutKey emptyIcon = ((String) this.state.getValue()).length() > 0 ? AppUtils6.getSearchIcon() : AnimationFactory.getEmptyIcon();
                    Modifier iconModifier = UiCalls.size(Modifier.Companion, 28);
                    ProvidableCompositionLocal producerFactory2 = ColorLocal.localColor;
                    PreferenceTextKt.PreferenceText(emptyIcon, null, iconModifier, Color2.withAlpha(((ColorScheme) composer10.consume(producerFactory2)).mutedTextColor, 0.3f), composer10, 432, 0);
                    SettingsWidgets.ColumnBox(composer10, UiCalls.height(Modifier.Companion, 8));
                    String emptyTitle = AppUiHelpers.getStringRes(((String) this.state.getValue()).length() > 0 ? R.string.model_picker_no_results : R.string.model_picker_no_models, composer10);
                    ProvidableCompositionLocal typographyLocal = LocalColorScheme.localTypography;
                    TextStyleSpec titleStyle = ((Typography) composer10.consume(typographyLocal)).getBodyMedium();
                    com.priviren.app.compose.UiText.Text(emptyTitle, null, ((ColorScheme) composer10.consume(producerFactory2)).mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer10, 0, 0, 65530);
                    if (((String) this.state.getValue()).length() == 0) {
                        // The two hint branches use different group keys. Switching between them
                        // replaces the hint slot instead of reusing the other branch's state.
                        composer10.startReplaceGroup(953001838);
                        String localizedLabel2 = StringBuilders.localizedLabel(Modifier.Companion, 4, composer10, R.string.model_picker_configure_hint, composer10);
                        TextStyleSpec hintStyle = ((Typography) composer10.consume(typographyLocal)).getLabelSmall();
                        // Only the configure hint sets a letter spacing and uses 0.6 alpha. The
                        // search hint below uses 0.5 alpha with default spacing.
                        com.priviren.app.compose.UiText.Text(localizedLabel2, null, Color2.withAlpha(((ColorScheme) composer10.consume(producerFactory2)).mutedTextColor, 0.6f), 0L, null, null, null, 0L, null, new LetterSpacingValue(3), 0L, 0, false, 0, 0, null, hintStyle, composer10, 0, 0, 65018);
                        composer10.endReplaceGroup();
                    } else {
                        composer10.startReplaceGroup(953509866);
                        String localizedLabel3 = StringBuilders.localizedLabel(Modifier.Companion, 4, composer10, R.string.model_picker_try_different_search, composer10);
                        TextStyleSpec searchHintStyle = ((Typography) composer10.consume(typographyLocal)).getLabelSmall();
                        com.priviren.app.compose.UiText.Text(localizedLabel3, null, Color2.withAlpha(((ColorScheme) composer10.consume(producerFactory2)).mutedTextColor, 0.5f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, searchHintStyle, composer10, 0, 0, 65530);
                        composer10.endReplaceGroup();
                    }
                    composer10.endNode();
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
            case 11:
                Transformer2 Button5 = (Transformer2) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(Button5, "$this$Button");
                if ((intValue12 & 17) == 16 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else if (((Boolean) this.state.getValue()).booleanValue()) {
                    composer12.startReplaceGroup(1372281055);
                    ArcDrawer.drawSpinner(UiCalls.size(Modifier.Companion, 16), ((ColorScheme) composer12.consume(ColorLocal.localColor)).buttonContentColor, 2, 0L, 0, composer12, 390, 24);
                    SettingsWidgets.ColumnBox(composer12, UiCalls.width(Modifier.Companion, 8));
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.connectors_detail_testing, composer12), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                    composer12.endReplaceGroup();
                } else {
                    composer12.startReplaceGroup(1372694967);
                    UiIcon.Icon(CoroutineLauncher.getPlayIcon(), null, UiCalls.size(Modifier.Companion, 18), 0L, composer12, 432, 8);
                    SettingsWidgets.ColumnBox(composer12, UiCalls.width(Modifier.Companion, 6));
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.connectors_detail_test, composer12), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                    composer12.endReplaceGroup();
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
                    // This callback is remembered once, the first time the slot is empty. It is
                    // not rebuilt if a different state holder is passed later, because no
                    // changed() check guards it.
                    if (rememberedValue3 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue3 = new ClickStateAction(this.state, 22);
                        composer13.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function02 = (Function0) rememberedValue3;
                    composer13.endReplaceGroup();
                    ButtonDefaultsRef buttonDefaults = ThemeDefaults3.defaults;
                    ComposeUtils.actionButton(function02, null, false, null, ThemeDefaults3.colorsForPrimary(0L, ((ColorScheme) composer13.consume(ColorLocal.localColor)).highlightColor, composer13, 13), null, null, null, null, PresetTable.presetContent, composer13, 805306374, 494);
                    composer13.endNode();
                }
                return Unit.INSTANCE;
            case 13:
                ColumnScope SettingsSection4 = (ColumnScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection4, "$this$SettingsSection");
                if ((intValue14 & 17) == 16 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    String stringRes = AppUiHelpers.getStringRes(R.string.env_var_privacy_toggle, composer14);
                    boolean booleanValue2 = ((Boolean) this.state.getValue()).booleanValue();
                    composer14.startReplaceGroup(1893155508);
                    Object rememberedValue4 = composer14.rememberedValue();
                    if (rememberedValue4 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue4 = new ToggleCallback(16);
                        composer14.updateRememberedValue(rememberedValue4);
                    }
                    composer14.endReplaceGroup();
                    // The switch reflects the state's boolean. Its change callback is remembered
                    // once and not rebuilt on later compositions.
                    SettingsWidgets.SwitchRow(stringRes, null, booleanValue2, (Function1) rememberedValue4, null, null, 0L, false, false, composer14, 100666368, 242);
                }
                return Unit.INSTANCE;
            case 14:
                ColumnScope SettingsSection5 = (ColumnScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection5, "$this$SettingsSection");
                if ((intValue15 & 17) == 16 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    String str = "你还没有开通会员";
                    MembershipStatus membershipStatus = ((UiState2) this.state.getValue()).status;
                    // With no membership status the defaults are kept. Otherwise a trial shows the
                    // trial title. Known plan ids are mapped to display names, and any other plan
                    // id is shown as it is after the prefix.
                    if (membershipStatus != null) {
                        if (membershipStatus.trial) {
                            str = "大会员试用中";
                        } else {
                            String planId = membershipStatus.planId;
                            if (planId.equals("skill_monthly")) {
                                planId = "小会员";
                            } else if (planId.equals("workflow_monthly")) {
                                planId = "大会员";
                            }
                            str = "当前会员：".concat(planId);
                        }
                    }
                    String str2 = "选择下面的方案即可开通";
                    if (membershipStatus != null) {
                        if (membershipStatus.trial) {
                            // Days left is (expiresAt - nowSeconds) / 86400, rounded down and
                            // raised to at least 1. So expiresAt is in seconds. For example, 3
                            // days and 5 hours ahead gives 3. Two hours ahead gives 0, shown as 1.
                            // A trial already past its expiry gives a negative value, also shown
                            // as 1.
                            str2 = ComposerUtils.concatParts("剩余 ", (int) Levenshtein.coerceAtLeast((membershipStatus.expiresAt - (System.currentTimeMillis() / 1000)) / 86400, 1L), " 天 · 到期 ", AppUtils4.formatDate(membershipStatus.expiresAt));
                        } else {
                            str2 = "有效期至 ".concat(AppUtils4.formatDate(membershipStatus.expiresAt));
                        }
                    }
                    // The eighth argument is true only when the user is logged out and nothing is
                    // loading. That is the same condition that adds the "not logged in" row below.
                    SettingsWidgets.SettingsItem(str, str2, null, AnimationFactory.getStatusIcon(), 0L, null, false, !((UiState2) this.state.getValue()).loggedIn && !((UiState2) this.state.getValue()).loading, 0L, null, null, 0.0f, composer15, 1769472, 0, 3860);
                    // While loading, the "not logged in" row stays hidden even if the user is
                    // logged out, so it does not flash during the login check.
                    if (!((UiState2) this.state.getValue()).loggedIn && !((UiState2) this.state.getValue()).loading) {
                        SettingsWidgets.SettingsItem("未登录", "请先在「账号」中登录，以开通与查看权益。", null, null, 0L, null, false, false, 0L, null, null, 0.0f, composer15, 14352438, 0, 3868);
                    }
                }
                return Unit.INSTANCE;
            case 15:
                ColumnScope SettingsSection6 = (ColumnScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection6, "$this$SettingsSection");
                if ((intValue16 & 17) == 16 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    // One row is added per upcoming plan, in iteration order. An empty list adds
                    // no rows.
                    Iterator it = ((UiState2) this.state.getValue()).upcoming.iterator();
                    while (it.hasNext()) {
                        SettingsWidgets.SettingsItem(((UpcomingPlan) it.next()).name, "即将上线 · 价格待定", null, null, 0L, null, false, false, 0L, null, null, 0.0f, composer16, 14352432, 0, 3868);
                    }
                }
                return Unit.INSTANCE;
            case 16:
                ColumnScope SettingsSection7 = (ColumnScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection7, "$this$SettingsSection");
                if ((intValue17 & 17) == 16 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    MembershipStatus membershipStatus2 = ((UiState2) this.state.getValue()).status;
                    // expiresAt is in seconds, so it is multiplied by 1000 to get the milliseconds
                    // that Date expects. For example, 1000000 becomes 1000000000 ms. A new
                    // formatter is made on each composition and uses the device's default locale.
                    // Entitlement keys are joined with "、"; an empty set leaves nothing after the
                    // label.
                    SettingsWidgets.SettingsItem(membershipStatus2 != null ? "已订阅 ".concat(membershipStatus2.planId) : "未订阅", membershipStatus2 == null ? "订阅后可访问会员专属扩展" : FormatUtils.formatExpiryLine("到期 ", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(membershipStatus2.expiresAt * 1000)), " · 权益 ", CollectionUtils.joinToString((Iterable) membershipStatus2.entitlementKeys, "、", null, null, null, 62)), null, null, 0L, null, false, true, 0L, null, null, 0.0f, composer17, 14352384, 0, 3868);
                    // The freshness value is wrapped between a fixed prefix and a fixed
                    // explanation of the offline time windows. Only the middle part comes from
                    // state.
                    SettingsWidgets.SettingsItem("离线权益快照", StringBuilders.wrapValue("状态 ", ((UiState2) this.state.getValue()).freshness, "（≤7 天可离线安装；7–10 天只读；超 10 天需联网）"), null, null, 0L, null, false, false, 0L, null, null, 0.0f, composer17, 14352390, 0, 3868);
                }
                return Unit.INSTANCE;
            case 17:
                Transformer2 TextButton = (Transformer2) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(TextButton, "$this$TextButton");
                if ((intValue18 & 17) == 16 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    String stringRes2 = AppUiHelpers.getStringRes(R.string.gui_panel_failed_only, composer18);
                    composer18.startReplaceGroup(530739727);
                    SimpleDateFormat simpleDateFormat = UiHelpers.dateFormat;
                    // The label uses the primary color only while the filter flag is true.
                    // Otherwise the unset color leaves the text at its default.
                    long color = ((Boolean) this.state.getValue()).booleanValue() ? ColorRoles.primary((ColorScheme) composer18.consume(ColorLocal.localColor)) : Color2.unsetColor;
                    composer18.endReplaceGroup();
                    com.priviren.app.compose.UiText.Text(stringRes2, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            case 18:
                androidx.compose.foundation.lazy.LazyItemScope item3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue19 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(item3, "$this$item");
                if ((intValue19 & 17) == 16 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    SimpleDateFormat simpleDateFormat2 = UiHelpers.dateFormat;
                    // The field shows the state's current string. Edits go through the remembered
                    // callback, which is created once per slot.
                    String str3 = (String) this.state.getValue();
                    Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    composer19.startReplaceGroup(1825918802);
                    Object rememberedValue5 = composer19.rememberedValue();
                    if (rememberedValue5 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue5 = new StateUpdateCallback(this.state, 28);
                        composer19.updateRememberedValue(rememberedValue5);
                    }
                    Function1 valueChange = (Function1) rememberedValue5;
                    composer19.endReplaceGroup();
                    TextFieldHost.outlinedTextField(str3, valueChange, fullWidth, false, false, null, MotionTokens.label, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer19, 1573296, 12582912, 0, 8257464);
                }
                return Unit.INSTANCE;
            case 19:
                androidx.compose.foundation.lazy.LazyItemScope item4 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue20 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(item4, "$this$item");
                if ((intValue20 & 17) == 16 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    SimpleDateFormat simpleDateFormat3 = UiHelpers.dateFormat;
                    Set set = (Set) this.state.getValue();
                    composer20.startReplaceGroup(1825929192);
                    Object rememberedValue6 = composer20.rememberedValue();
                    if (rememberedValue6 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue6 = new FunctionDispatcher2(9, this.state);
                        composer20.updateRememberedValue(rememberedValue6);
                    }
                    Function2 function22 = (Function2) rememberedValue6;
                    composer20.endReplaceGroup();
                    // The chip group receives the current set and a remembered callback. The
                    // callback is created once and bound to this state holder.
                    UiHelpers.chipGroup(set, function22, composer20, 48);
                }
                return Unit.INSTANCE;
            case 20:
                SingleChoiceSegmentedButtonRowScope SingleChoiceSegmentedButtonRow2 = (SingleChoiceSegmentedButtonRowScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue21 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SingleChoiceSegmentedButtonRow2, "$this$SingleChoiceSegmentedButtonRow");
                if ((intValue21 & 6) == 0) {
                    intValue21 |= composer21.changed(SingleChoiceSegmentedButtonRow2) ? 4 : 2;
                }
                if ((intValue21 & 19) == 18 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    // Tab selection compares the state string with "logs" and "config-audit". Any
                    // other value leaves both segments unselected.
                    boolean logsSelected = AppUtilsKt2.valuesEqual((String) this.state.getValue(), "logs");
                    composer21.startReplaceGroup(1553177750);
                    Object rememberedValue7 = composer21.rememberedValue();
                    if (rememberedValue7 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue7 = new StateSetterAction(this.state, 2);
                        composer21.updateRememberedValue(rememberedValue7);
                    }
                    Function0 function03 = (Function0) rememberedValue7;
                    composer21.endReplaceGroup();
                    SegmentedButtonDefaults bubbleStyles2 = SegmentShapes.INSTANCE;
                    // The segment flags carry the row scope's change bits (mask 14) together with
                    // a fixed set of bits for the other arguments.
                    int tabFlags = (intValue21 & 14) | 384;
                    DropdownContents.segmentedButton(SingleChoiceSegmentedButtonRow2, logsSelected, function03, SegmentShapes.itemShape(0, 2, composer21), null, false, null, null, null, null, AuditTabLabels.logsLabel, composer21, tabFlags, 6);
                    boolean auditSelected = AppUtilsKt2.valuesEqual((String) this.state.getValue(), "config-audit");
                    composer21.startReplaceGroup(1553186174);
                    Object rememberedValue8 = composer21.rememberedValue();
                    if (rememberedValue8 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue8 = new StateSetterAction(this.state, 3);
                        composer21.updateRememberedValue(rememberedValue8);
                    }
                    Function0 function04 = (Function0) rememberedValue8;
                    composer21.endReplaceGroup();
                    DropdownContents.segmentedButton(SingleChoiceSegmentedButtonRow2, auditSelected, function04, SegmentShapes.itemShape(1, 2, composer21), null, false, null, null, null, null, AuditTabLabels.configAuditLabel, composer21, tabFlags, 6);
                }
                return Unit.INSTANCE;
            case 21:
                Transformer2 AetherTextButton = (Transformer2) obj;
                Composer composer22 = (Composer) obj2;
                int intValue22 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(AetherTextButton, "$this$AetherTextButton");
                if ((intValue22 & 17) == 16 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    // The label switches to "reauthorize" while the flag is true, and shows
                    // "authorize" otherwise.
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(((Boolean) this.state.getValue()).booleanValue() ? R.string.mcp_form_oauth_reauthorize : R.string.mcp_form_oauth_authorize, composer22), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 131070);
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
                    // The clear action uses the highlight color only while the text is not blank.
                    // An empty or all-whitespace value shows it muted.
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
                    boolean booleanValue3 = ((Boolean) this.state.getValue()).booleanValue();
                    composer24.startReplaceGroup(1467584640);
                    Object rememberedValue9 = composer24.rememberedValue();
                    if (rememberedValue9 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue9 = new TextInputCallback(this.state, 19);
                        composer24.updateRememberedValue(rememberedValue9);
                    }
                    composer24.endReplaceGroup();
                    // The switch shows the hidden flag. Its callback is created once and bound to
                    // this state holder.
                    SettingsWidgets.SwitchRow(stringRes4, null, booleanValue3, (Function1) rememberedValue9, null, null, 0L, false, false, composer24, 100666368, 242);
                }
                return Unit.INSTANCE;
            case 24:
                ColumnScope SettingsSection9 = (ColumnScope) obj;
                Composer composer25 = (Composer) obj2;
                int intValue25 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection9, "$this$SettingsSection");
                if ((intValue25 & 17) == 16 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    String quickTestLabel = AppUiHelpers.getStringRes(R.string.quicktest_button, composer25);
                    TextLayoutKey playIcon = CoroutineLauncher.getPlayIcon();
                    composer25.startReplaceGroup(1467660423);
                    Object rememberedValue13 = composer25.rememberedValue();
                    if (rememberedValue13 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue13 = new StateSetterAction(this.state, 19);
                        composer25.updateRememberedValue(rememberedValue13);
                    }
                    Function0 quickTestAction = (Function0) rememberedValue13;
                    composer25.endReplaceGroup();
                    // The row's click action is remembered once for this state holder and shows
                    // the play icon with the quick test label.
                    SettingsWidgets.SettingsItem(quickTestLabel, null, null, playIcon, 0L, quickTestAction, false, false, 0L, null, null, 0.0f, composer25, 14352384, 0, 3862);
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
                    // Unlike several other slots, this callback is rebuilt whenever the state
                    // holder changes, so the field always writes into the holder it reads from.
                    boolean changed3 = composer26.changed(this.state);
                    Object rememberedValue10 = composer26.rememberedValue();
                    if (changed3 || rememberedValue10 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue10 = new TextInputCallback(this.state, 26);
                        composer26.updateRememberedValue(rememberedValue10);
                    }
                    Function1 function1 = (Function1) rememberedValue10;
                    composer26.endReplaceGroup();
                    // Placeholder, leading icon and trailing icon are passed as slots. The
                    // trailing slot is bound to the same state holder, with rounded corners at 50.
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
                    SettingsWidgets.ColumnBox(composer27, UiCalls.height(Modifier.Companion, 20));
                    List groupDefaults = GroupDetailDefaults.emptyList;
                    // The header count is the size of the state's list. An empty list still shows
                    // the header with zero.
                    String headerText = AppUiHelpers.getFormattedString(R.string.model_group_detail_models_header_count, new Object[]{Integer.valueOf(((List) this.state.getValue()).size())}, composer27);
                    TextStyleSpec headerStyle = ((Typography) composer27.consume(LocalColorScheme.localTypography)).getBodySmall();
                    long headerColor = ((ColorScheme) composer27.consume(ColorLocal.localColor)).mutedTextColor;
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
                    SettingsWidgets.ColumnBox(composer28, UiCalls.height(Modifier.Companion, 20));
                    composer28.startReplaceGroup(1999542741);
                    Object rememberedValue11 = composer28.rememberedValue();
                    if (rememberedValue11 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue11 = new StateSetterAction(this.state, 24);
                        composer28.updateRememberedValue(rememberedValue11);
                    }
                    Function0 function05 = (Function0) rememberedValue11;
                    composer28.endReplaceGroup();
                    Modifier buttonModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 0.0f, 2);
                    ButtonDefaultsRef buttonDefaults2 = ThemeDefaults3.defaults;
                    // The full-width control is padded by 16 and placed between two 20-high
                    // spacers. Its callback is remembered once for this state holder.
                    SwitchFactory.switchComponent(function05, buttonModifier, false, null, ThemeDefaults3.buttonColors(((ColorScheme) composer28.consume(ColorLocal.localColor)).highlightColor, 0L, composer28, 14), null, null, null, null, SwitchSlots.thumbContent, composer28, 805306422, 492);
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
                    if (rememberedValue12 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue12 = new StateSetterAction(this.state, 28);
                        composer29.updateRememberedValue(rememberedValue12);
                    }
                    Function0 backAction = (Function0) rememberedValue12;
                    composer29.endReplaceGroup();
                    // The back action is remembered once and writes into this state holder when
                    // the app bar button is pressed.
                    AppUtils4.appBarButton(backAction, null, false, null, null, TopBarSlots.backIcon, composer29, 196614, 30);
                }
                return Unit.INSTANCE;
            default:
                Function2 innerTextField2 = (Function2) obj;
                Composer composer30 = (Composer) obj2;
                int intValue30 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(innerTextField2, "innerTextField");
                if ((intValue30 & 6) == 0) {
                    intValue30 |= composer30.changedInstance(innerTextField2) ? 4 : 2;
                }
                if ((intValue30 & 19) == 18 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                } else {
                    MeasurePolicy boxPolicy2 = BoxPolicies.boxMeasurePolicy(LayoutTokens.topStartAlignment, false);
                    int cachedHashCodeSparse5 = Long.hashCode(composer30.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope5 = composer30.getCurrentCompositionLocalMap();
                    Modifier rememberModifierScoped5 = ComposeUtils.rememberModifierScoped(composer30, Modifier.Companion);
                    UiNode.Companion.getClass();
                    Function0 compositionLocalDefaults10 = ComposeNodeSetters.constructor;
                    composer30.startReusableNode();
                    if (composer30.getInserting()) {
                        composer30.createNode(compositionLocalDefaults10);
                    } else {
                        composer30.useNode();
                    }
                    NodeUpdater.set(composer30, ComposeNodeSetters.setMeasurePolicy, boxPolicy2);
                    NodeUpdater.set(composer30, ComposeNodeSetters.setCompositionLocalMap, currentCompositionLocalScope5);
                    Function2 nodeSetter7 = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer30.getInserting() || !AppUtilsKt2.valuesEqual(composer30.rememberedValue(), Integer.valueOf(cachedHashCodeSparse5))) {
                        ComposerUtils.updateCompositeKey(cachedHashCodeSparse5, composer30, cachedHashCodeSparse5, nodeSetter7);
                    }
                    NodeUpdater.set(composer30, ComposeNodeSetters.setModifier, rememberModifierScoped5);
                    composer30.startReplaceGroup(1035482544);
                    if (((String) this.state.getValue()).length() == 0) {
                        TextStyleSpec placeholderStyle2 = ((Typography) composer30.consume(LocalColorScheme.localTypography)).getLabelSmall();
                        com.priviren.app.compose.UiText.Text("搜索模型 / 服务商", null, ((ColorScheme) composer30.consume(ColorLocal.localColor)).mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle2, composer30, 6, 0, 65530);
                    }
                    composer30.endReplaceGroup();
                    innerTextField2.invoke(composer30, Integer.valueOf(intValue30 & 14));
                    composer30.endNode();
                }
                return Unit.INSTANCE;
        }
    }
}
