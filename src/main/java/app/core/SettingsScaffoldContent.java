/*
 * Draws the body of a settings screen inside a column scope, top to bottom: a prompt card chosen
 * by the source type, a card for the model currently in use, a search and enabled-only filter row,
 * one section per provider holder, an empty-state message, and a bottom spacer. The constructor
 * stores all state holders and callbacks, and invoke reads the provider config, search text and
 * filter flag from them on each call. Callbacks handed to child composables are cached in the
 * composer and rebuilt only when the states or objects they capture change. Every layout node
 * opened with startNode is closed with endNode in the same branch, which keeps the composer's node
 * tree balanced.
 */
package app.core;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasureResult;
import app.SnapshotBuilder;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Collection;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.SolidColor;
import com.priviren.app.compose.UiCalls;

public final class SettingsScaffoldContent implements TripleFunction {

    /**
     * Decides which prompt card, if any, is drawn at the top; it must be SourceAccount,
     * SourceApiKey or a ReadyState3, or invoke throws.
     */
    public final SourceType authState;
    public final Thunk onLogin;
    /**
     * Holds a ProviderConfig; its instances list drives the brand lookup, whether the filter row
     * appears and which empty-state message is shown.
     */
    public final MutableState providerState;
    public final SettingsStore viewModel;
    public final CurrentUse selectedModel;
    /**
     * Holds ProviderHolder elements; a non-empty list alone is enough to show the current-use card
     * even when nothing is selected.
     */
    public final List sections;
    public final AccentPalette palette;
    /**
     * Only its emptiness is used, to decide whether the add button in the current-use card is
     * enabled.
     */
    public final List channels;
    public final MutableState openAddDialog;
    public final MutableState enabledOnly;
    public final MutableState search;
    /**
     * Provider ids whose sections are drawn collapsed, as long as the search text is blank.
     */
    public final List collapsedIds;
    /**
     * Passed into each section's toggle action together with collapsedIds and the section.
     */
    public final MutableState onToggleSection;
    public final UnaryFunction onModelClick;
    public final Thunk onManageServices;

    /**
     * Stores every argument as given, so all states and callbacks are owned by the caller and
     * shared with it.
     */
    public SettingsScaffoldContent(SourceType sourceType, Thunk thunk, MutableState mutableState2, SettingsStore viewModel, CurrentUse currentUse, List list, AccentPalette accentPalette, List list2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, List list3, MutableState mutableState25, UnaryFunction unaryFunction, Thunk thunk2) {
        this.authState = sourceType;
        this.onLogin = thunk;
        this.providerState = mutableState2;
        this.viewModel = viewModel;
        this.selectedModel = currentUse;
        this.sections = list;
        this.palette = accentPalette;
        this.channels = list2;
        this.openAddDialog = mutableState22;
        this.enabledOnly = mutableState23;
        this.search = mutableState24;
        this.collapsedIds = list3;
        this.onToggleSection = mutableState25;
        this.onModelClick = unaryFunction;
        this.onManageServices = thunk2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope ColumnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        AppUtilsKt2.checkParameterNotNull(ColumnScope, "$this$SettingsScaffold");
        // Standard Compose skip check: when the two tested bits of the mask read 16 and the
        // composer may skip, the previous output is kept and none of the states below are read.
        if ((iIntValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState mutableState2 = this.providerState;
            SettingsStore viewModel = this.viewModel;
            // The account and API-key sources are compared with equals, while the ready case is
            // matched by type, so any ReadyState3 instance counts as ready.
            if (this.authState.equals(SourceAccount.INSTANCE)) {
                composer.startReplaceableGroup(2033663243);
                // The account case shows a sign-in card whose button runs onLogin directly, with
                // no cached wrapper.
                AetherUtil.LabeledTextCard("登录账号后即可使用", "内置 DeepSeek 通道 · 无需 API Key", "去账号登录", this.onLogin, composer, 438);
                composer.endReplaceableGroup();
            } else if (this.authState.equals(SourceApiKey.INSTANCE)) {
                composer.startReplaceableGroup(2033672341);
                composer.startReplaceableGroup(2033677720);
                boolean zChanged = composer.changed(mutableState2) | composer.changedInstance(viewModel);
                Object obj4RememberedValue = composer.rememberedValue();
                // The enable action captures both the view model and the provider state, so it is
                // rebuilt when either changes; on first composition the slot still holds the
                // ThemeDefaults2.defaultSpacing marker, which forces creation.
                if (zChanged || obj4RememberedValue == ThemeDefaults2.defaultSpacing) {
                    obj4RememberedValue = new ActionHandler2(viewModel, 22, mutableState2);
                    composer.updateRememberedValue(obj4RememberedValue);
                }
                Thunk thunk = (Thunk) obj4RememberedValue;
                composer.endReplaceableGroup();
                AetherUtil.LabeledTextCard("开启后即可选择模型", "内置 DeepSeek 通道 · 按 token 计费", "启用", thunk, composer, 438);
                composer.endReplaceableGroup();
            } else {
                if (!(this.authState instanceof ReadyState3)) {
                    // Any other source type is unexpected here, and composition stops with the
                    // error this call builds.
                    throw ComposerUtils.invalidStateError(2033661753, composer, false);
                }
                // An empty group keeps the ready branch's slot structure distinct from the two
                // card branches when the source type changes.
                composer.startReplaceableGroup(2033695874);
                composer.endReplaceableGroup();
            }
            composer.startReplaceableGroup(2033699022);
            Alignment.Vertical horizontal = LayoutTokens.verticalArrangement;
            Alignment4 alignment4 = LayoutTokens.horizontalArrangement;
            AccentPalette palette = this.palette;
            RectShapeFactory rectShapeFactory = ActionParser.cardShape;
            Modifier.Companion modifier2 = Modifier.Companion;
            CurrentUse selectedModel = this.selectedModel;
            List list = this.sections;
            // The current-use card is skipped only when both conditions fail: a null selection
            // with an empty section list. A null selection with two sections still draws it, with
            // the fallback brand, label and model text.
            if (selectedModel != null || !list.isEmpty()) {
                Modifier modifier23 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier2, 1.0f);
                float f = (float) 16;
                // The card fills the width, takes 16 outer padding on the left, top and right and
                // none at the bottom, gets 20 rounded corners, fills with the palette's accent
                // colour and adds 16 inner padding on every side.
                Modifier modifierN4 = UiCalls.padding(UiCalls.background(ComposeUtils.withTint(UiCalls.padding(modifier23, f, f, f, 0.0f, 8), CornerRadii.uniform(20)), palette.accent, rectShapeFactory), f);
                MeasureResult measureResultRememberBoxMeasurePolicy = BoxAlignment.rememberBoxMeasurePolicy(AlignmentValues.center, alignment4, composer, 0);
                // The composite key hash is stored on the node below and written again only when
                // the node is new or the stored value differs, so an unchanged hash costs no
                // update.
                int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeCaptureComposition = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierN4);
                ComposeHelpers.nodeKey.getClass();
                Function0 compose_node_factory = ComposeNodeSetters.constructor;
                composer.startNode();
                // On first composition the node is created with the shared factory; on later
                // passes the existing node is reused and only its properties are updated.
                if (composer.getInserting()) {
                    composer.createNode(compose_node_factory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measureResultRememberBoxMeasurePolicy);
                Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCaptureComposition);
                Function2 node_setter = ComposeNodeSetters.setCompositeKeyHash;
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), iHashCode)) {
                    ComposerUtils.updateCompositeKeyHash(iHashCode, composer, iHashCode, node_setter);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
                TextStyle textStyle = ((Typography) composer.consume(LocalColorScheme.local)).label;
                // Caption above the card content, tinted with the palette's base colour at 85
                // percent opacity.
                com.priviren.app.compose.UiText.Text("当前使用", null, Color2.withAlpha(palette.baseColor, 0.85f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530);
                SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier2, 10));
                // Inner layout node that holds the brand badge, the text block and the add button,
                // in that order.
                MeasurePolicy columnMeasureRememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.start, horizontal, composer, 48);
                int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeCaptureComposition2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, modifier2);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(compose_node_factory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasureRememberCachedValue);
                Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCaptureComposition2);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), iHashCode2)) {
                    ComposerUtils.updateCompositeKeyHash(iHashCode2, composer, iHashCode2, node_setter);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped2);
                BrandInfo resolveProviderType;
                String str;
                // The brand falls back to `PRIVIREN` when there is no selection, when the
                // selection has no instance id, or when no configured instance has that id.
                if (selectedModel == null || (str = selectedModel.providerInstanceId) == null) {
                    resolveProviderType = BrandInfo.PRIVIREN;
                } else {
                    // first configured instance whose id matches the selected one
                    ProviderInstance next = null;
                    // Scans the configured instances in order and stops at the first whose id
                    // equals the selected one, so if two instances share an id, the earlier one
                    // decides the brand.
                    for (Object obj5 : ((ProviderConfig) mutableState2.getValue()).instances) {
                        if (AppUtilsKt2.objectsEqual(((ProviderInstance) obj5).id, str)) {
                            next = (ProviderInstance) obj5;
                            break;
                        }
                    }
                    ProviderInstance providerInstance = next;
                    // For example, with the selected instance id "a" and instances with ids "b"
                    // and "a", the second instance is found and its resolved type becomes the
                    // badge brand; with no id matching, the default brand is used.
                    resolveProviderType = providerInstance != null ? AppUtils3.resolveProviderType(providerInstance) : BrandInfo.PRIVIREN;
                }
                // Badge drawn at size 52 for the resolved brand.
                BrandIcons.BrandBadge(resolveProviderType, 52, composer, 48);
                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier2, 14));
                if (!(1.0F > 0.0)) {
                    ArgumentChecks.fail("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill set lets the text block take all width left between the
                // badge and the add button.
                LayoutWeightElement layoutWeightElement = new LayoutWeightElement(FloatRanges.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                MeasureResult measureResultRememberBoxMeasurePolicy2 = BoxAlignment.rememberBoxMeasurePolicy(AlignmentValues.center, alignment4, composer, 0);
                int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeCaptureComposition3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer, layoutWeightElement);
                ComposeHelpers.nodeKey.getClass();
                Function0 compose_node_factory2 = ComposeNodeSetters.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(compose_node_factory2);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measureResultRememberBoxMeasurePolicy2);
                Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCaptureComposition3);
                Function2 node_setter2 = ComposeNodeSetters.setCompositeKeyHash;
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), iHashCode3)) {
                    ComposerUtils.updateCompositeKeyHash(iHashCode3, composer, iHashCode3, node_setter2);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped3);
                // Provider label of the selection, or a fixed default label when there is no
                // selection or the label is null.
                String str5 = selectedModel != null ? selectedModel.providerLabel : null;
                if (str5 == null) {
                    str5 = "PriviRen";
                }
                ProvidableCompositionLocal producer_factory = LocalColorScheme.local;
                TextStyle textStyle2 = ((Typography) composer.consume(producer_factory)).title;
                FontWeight fontWeight = FontWeight2.titleWeight;
                ProvidableCompositionLocal producer_factory2 = ColorLocal.local;
                com.priviren.app.compose.UiText.Text(str5, null, ((ColorScheme) composer.consume(producer_factory2)).textPrimary, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 196608, 0, 65498);
                // Model name of the selection, or fixed placeholder text when there is no
                // selection or the name is null.
                String str6 = selectedModel != null ? selectedModel.modelName : null;
                if (str6 == null) {
                    str6 = "未选择模型";
                }
                TextStyle textStyle3 = ((Typography) composer.consume(producer_factory)).body;
                com.priviren.app.compose.UiText.Text(str6, null, ((ColorScheme) composer.consume(producer_factory2)).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 0, 0, 65530);
                // The group stays in place whether or not the capability list is drawn, so the
                // composer's slots line up across selection changes.
                composer.startReplaceableGroup(-56636537);
                if (selectedModel != null) {
                    SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier2, 6));
                    AetherUtil.StringListContent(selectedModel.capabilities, composer, 0);
                }
                composer.endReplaceableGroup();
                composer.endNode();
                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier2, 8));
                MutableState mutableState22 = this.openAddDialog;
                // The add button is enabled only when at least one channel exists; an empty
                // channel list leaves it shown but disabled.
                boolean zHasChannels = !this.channels.isEmpty();
                composer.startReplaceableGroup(977379921);
                Object obj6RememberedValue = composer.rememberedValue();
                // Created only on first composition and kept afterwards; it is not rebuilt if a
                // different openAddDialog state is passed later.
                if (obj6RememberedValue == ThemeDefaults2.defaultSpacing) {
                    obj6RememberedValue = new StateResetAction2(mutableState22, 1);
                    composer.updateRememberedValue(obj6RememberedValue);
                }
                Thunk actionRunner2 = (Thunk) obj6RememberedValue;
                composer.endReplaceableGroup();
                AetherUtil.ProviderActionButton(48, composer, actionRunner2, zHasChannels);
                // Closes the inner badge-and-text node, then the card node opened for the
                // current-use card.
                composer.endNode();
                composer.endNode();
            }
            // The provider config is read here, after the current-use card, and decides whether
            // the search and filter row is drawn.
            ProviderConfig providerConfig = (ProviderConfig) Strings.readStateValue(composer, false, 2033776323, mutableState2);
            MutableState mutableState23 = this.enabledOnly;
            MutableState mutableState24 = this.search;
            State providerStateRef;
            State searchRef;
            // The search and filter row appears only when at least one provider instance is
            // configured; with none, the empty-state branch further down tells the user to add a
            // provider.
            if (!providerConfig.instances.isEmpty()) {
                Modifier modifierE = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier2, 1.0f);
                float f2 = (float) 16;
                Modifier modifierO = UiCalls.padding(modifierE, f2, f2);
                MeasurePolicy columnMeasureRememberCachedValue3 = RememberHelper.rememberCachedValue(AlignmentValues.start, horizontal, composer, 48);
                int iHashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeCaptureComposition4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberModifierScoped4 = ComposeUtils.rememberModifierScoped(composer, modifierO);
                ComposeHelpers.nodeKey.getClass();
                Function0 compose_node_factory3 = ComposeNodeSetters.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(compose_node_factory3);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasureRememberCachedValue3);
                Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCaptureComposition4);
                Function2 node_setter3 = ComposeNodeSetters.setCompositeKeyHash;
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), iHashCode4)) {
                    ComposerUtils.updateCompositeKeyHash(iHashCode4, composer, iHashCode4, node_setter3);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped4);
                LayoutWeightModifier weightModifier = LayoutWeightModifier.INSTANCE;
                // The search field's pill takes the remaining row width, is 44 tall with fully
                // rounded ends (50 percent corners) and sits on the surface-variant colour with 14
                // horizontal padding.
                Modifier modifier24 = ComposeUtils.withTint(UiCalls.height(weightModifier.transform(modifier2, true), 44), CornerRadii.percent(50));
                long jSurfaceVariant = LocalAppStyleHolder.colorScheme(composer).surfaceVariant;
                // Both branches bind these two aliases to the same states, so the section loop and
                // the empty-state checks below read the same objects whether or not the row was
                // drawn.
                providerStateRef = mutableState2;
                Modifier modifierP = UiCalls.padding(UiCalls.background(modifier24, jSurfaceVariant, rectShapeFactory), 14, 0.0f, 2);
                MeasurePolicy columnMeasureRememberCachedValue4 = RememberHelper.rememberCachedValue(AlignmentValues.start, horizontal, composer, 48);
                int iHashCode5 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeCaptureComposition5 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberModifierScoped5 = ComposeUtils.rememberModifierScoped(composer, modifierP);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(compose_node_factory3);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasureRememberCachedValue4);
                Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCaptureComposition5);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), iHashCode5)) {
                    ComposerUtils.updateCompositeKeyHash(iHashCode5, composer, iHashCode5, node_setter3);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped5);
                ImageVector searchIcon = SnapshotBuilder.getSearchIcon();
                long jSecondaryText = LocalAppStyleHolder.colorScheme(composer).textSecondary;
                PreferenceTextKt.PreferenceText(searchIcon, null, UiCalls.size(modifier2, 20), jSecondaryText, composer, 432, 0);
                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier2, 8));
                String str7 = (String) mutableState24.getValue();
                Modifier modifier25 = weightModifier.transform(modifier2, true);
                TextStyle textStyleMerge = TextStyle.merge(LocalAppStyleHolder.typography(composer).body, LocalAppStyleHolder.colorScheme(composer).textPrimary, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                SolidColor solidColorBrush = UiCalls.solidColor(LocalAppStyleHolder.colorScheme(composer).primary);
                composer.startReplaceableGroup(977421931);
                boolean zChanged3 = composer.changed(mutableState24);
                Object obj7RememberedValue = composer.rememberedValue();
                // The text-change callback is built from the search state and rebuilt only when a
                // different state object is passed in.
                if (zChanged3 || obj7RememberedValue == ThemeDefaults2.defaultSpacing) {
                    obj7RememberedValue = new StateSetter3(mutableState24, 0);
                    composer.updateRememberedValue(obj7RememberedValue);
                }
                UnaryFunction unaryFunction = (UnaryFunction) obj7RememberedValue;
                composer.endReplaceableGroup();
                ComposableLambdaImpl composableLambdaRememberComposableLambda = ActionParser.composableLambda(-74682900, new ComposeContentLambda6(mutableState24, 29), composer);
                searchRef = mutableState24;
                // The field shows the current search text and forwards edits to the cached
                // callback; the composable lambda built just above is passed into it together with
                // the search state.
                OutlinedTextFieldComposable.OutlinedTextField(str7, unaryFunction, modifier25, false, false, textStyleMerge, null, null, true, 0, 0, null, null, null, solidColorBrush, composableLambdaRememberComposableLambda, composer, 100663296, 196608, 16088);
                composer.endNode();
                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier2, 12));
                ImageVector filterIcon = SnapshotBuilder.getFilterIcon();
                long jSecondaryText2 = LocalAppStyleHolder.colorScheme(composer).textSecondary;
                PreferenceTextKt.PreferenceText(filterIcon, null, UiCalls.size(modifier2, 18), jSecondaryText2, composer, 432, 0);
                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier2, 4));
                TextStyle textStyleCaptionStyle = LocalAppStyleHolder.typography(composer).caption;
                com.priviren.app.compose.UiText.Text("仅看已启用", null, LocalAppStyleHolder.colorScheme(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleCaptionStyle, composer, 6, 0, 65530);
                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier2, 6));
                // Current value of the enabled-only filter, shown by the switch-like card that
                // follows.
                boolean zBooleanValue = ((Boolean) mutableState23.getValue()).booleanValue();
                composer.startReplaceableGroup(1428686993);
                boolean zChanged4 = composer.changed(mutableState23);
                Object obj8RememberedValue = composer.rememberedValue();
                // Same caching rule as the search callback, keyed only on the enabled-only state
                // object.
                if (zChanged4 || obj8RememberedValue == ThemeDefaults2.defaultSpacing) {
                    obj8RememberedValue = new StateSetter3(mutableState23, 1);
                    composer.updateRememberedValue(obj8RememberedValue);
                }
                UnaryFunction unaryFunction4 = (UnaryFunction) obj8RememberedValue;
                composer.endReplaceableGroup();
                SettingsWidgets.ContentCard(zBooleanValue, unaryFunction4, null, false, null, composer, 0, 28);
                composer.endNode();
            } else {
                searchRef = mutableState24;
                providerStateRef = mutableState2;
            }
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(2033876719);
            // One section per provider holder, in list order; an empty list draws none and leaves
            // the empty-state branches below to explain why.
            for (ProviderHolder providerHolder : (List<ProviderHolder>) list) {
                InstanceUtils instanceUtils = InstanceUtils.INSTANCE;
                // The search text is read once per section, and it decides whether that section
                // may be drawn collapsed.
                String str8 = (String) searchRef.getValue();
                AppUtilsKt2.checkParameterNotNull(providerHolder, "section");
                Collection collapsedIds = this.collapsedIds;
                AppUtilsKt2.checkParameterNotNull(collapsedIds, "collapsedIds");
                AppUtilsKt2.checkParameterNotNull(str8, "query");
                // collapsed only while no search query is entered
                boolean z = !(!StringUtils.isBlank(str8) || !collapsedIds.contains(providerHolder.provider.id));
                composer.startReplaceableGroup(1428708766);
                MutableState mutableState26 = this.onToggleSection;
                // The toggle action captures the toggle state, the collapsed-id collection and
                // this section, and is rebuilt when any of them changes.
                boolean zChanged5 = composer.changed(mutableState26) | composer.changedInstance(collapsedIds) | composer.changedInstance(providerHolder);
                Object obj9RememberedValue = composer.rememberedValue();
                if (zChanged5 || obj9RememberedValue == ThemeDefaults2.defaultSpacing) {
                    obj9RememberedValue = new ProviderActionTask(collapsedIds, providerHolder, mutableState26, 4);
                    composer.updateRememberedValue(obj9RememberedValue);
                }
                Thunk thunk2 = (Thunk) obj9RememberedValue;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(1428719139);
                // The per-section switch callback captures the view model and the provider state,
                // not the section, so its cache key ignores the section.
                boolean zChanged6 = composer.changedInstance(viewModel) | composer.changed(providerStateRef);
                Object obj10RememberedValue = composer.rememberedValue();
                if (zChanged6 || obj10RememberedValue == ThemeDefaults2.defaultSpacing) {
                    obj10RememberedValue = new SwitchLambda(viewModel, 16, providerStateRef);
                    composer.updateRememberedValue(obj10RememberedValue);
                }
                UnaryFunction unaryFunction2 = (UnaryFunction) obj10RememberedValue;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(1428760964);
                UnaryFunction unaryFunction3 = this.onModelClick;
                // Keyed on the click callback and the section, so reordering sections rebuilds the
                // handlers whose positions now hold a different section.
                boolean zChanged7 = composer.changed(unaryFunction3) | composer.changedInstance(providerHolder);
                Object obj11RememberedValue = composer.rememberedValue();
                if (zChanged7 || obj11RememberedValue == ThemeDefaults2.defaultSpacing) {
                    obj11RememberedValue = new ActionHandler2(unaryFunction3, 23, providerHolder);
                    composer.updateRememberedValue(obj11RememberedValue);
                }
                Thunk thunk3 = (Thunk) obj11RememberedValue;
                composer.endReplaceableGroup();
                // Each section also receives the palette accent colour, the same one used for the
                // current-use card background.
                AetherUtil.ProviderSection(providerHolder, z, palette.accent, thunk2, unaryFunction2, thunk3, composer, 0);
            }
            composer.endReplaceableGroup();
            // Empty state with providers configured but no sections to list. Blank search text
            // with the enabled-only filter off means no models exist yet, and the entry links to
            // onManageServices; otherwise the filters hid everything, and the entry has no action.
            if (!((ProviderConfig) providerStateRef.getValue()).instances.isEmpty() && list.isEmpty()) {
                composer.startReplaceableGroup(-1372098529);
                float f3 = (float) 16;
                SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier2, f3));
                Modifier modifierB = UiCalls.background(ComposeUtils.withTint(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier2, 1.0f), f3, 0.0f, 2), CornerRadii.uniform(20)), ColorRoles.surfaceVariant((ColorScheme) composer.consume(ColorLocal.local)), rectShapeFactory);
                MeasureResult measureResultRememberBoxMeasurePolicy3 = BoxAlignment.rememberBoxMeasurePolicy(AlignmentValues.center, alignment4, composer, 0);
                int iHashCode6 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeCaptureComposition6 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberModifierScoped6 = ComposeUtils.rememberModifierScoped(composer, modifierB);
                ComposeHelpers.nodeKey.getClass();
                Function0 compose_node_factory4 = ComposeNodeSetters.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(compose_node_factory4);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measureResultRememberBoxMeasurePolicy3);
                Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCaptureComposition6);
                Function2 node_setter4 = ComposeNodeSetters.setCompositeKeyHash;
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), iHashCode6)) {
                    ComposerUtils.updateCompositeKeyHash(iHashCode6, composer, iHashCode6, node_setter4);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped6);
                // For example, with two instances, no sections and the search text "abc", this
                // test fails and the no-match message is shown; clearing the text with the filter
                // off shows the add-models entry instead.
                if (StringUtils.isBlank((String) searchRef.getValue()) && !((Boolean) mutableState23.getValue()).booleanValue()) {
                    composer.startReplaceableGroup(1342664832);
                    SettingsWidgets.SettingsItem("还没有可用模型", "去服务管理添加模型", null, null, 0L, this.onManageServices, false, false, 0L, null, null, 0.0f, composer, 12582966, 0, 3932);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(1342440330);
                    SettingsWidgets.SettingsItem("没有符合条件的模型", "换个关键词，或关掉「仅看已启用」", null, null, 0L, null, false, false, 0L, null, null, 0.0f, composer, 12582966, 0, 3964);
                    composer.endReplaceableGroup();
                }
                composer.endNode();
                composer.endReplaceableGroup();
            } else if (((ProviderConfig) providerStateRef.getValue()).instances.isEmpty()) {
                composer.startReplaceableGroup(-1371177085);
                float f4 = (float) 16;
                SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier2, f4));
                Modifier modifierB2 = UiCalls.background(ComposeUtils.withTint(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier2, 1.0f), f4, 0.0f, 2), CornerRadii.uniform(20)), ColorRoles.surfaceVariant((ColorScheme) composer.consume(ColorLocal.local)), rectShapeFactory);
                MeasureResult measureResultRememberBoxMeasurePolicy4 = BoxAlignment.rememberBoxMeasurePolicy(AlignmentValues.center, alignment4, composer, 0);
                int iHashCode7 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeCaptureComposition7 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberModifierScoped7 = ComposeUtils.rememberModifierScoped(composer, modifierB2);
                ComposeHelpers.nodeKey.getClass();
                Function0 compose_node_factory5 = ComposeNodeSetters.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(compose_node_factory5);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measureResultRememberBoxMeasurePolicy4);
                Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCaptureComposition7);
                Function2 node_setter5 = ComposeNodeSetters.setCompositeKeyHash;
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), iHashCode7)) {
                    ComposerUtils.updateCompositeKeyHash(iHashCode7, composer, iHashCode7, node_setter5);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped7);
                SettingsWidgets.SettingsItem("还没有可用模型", "去服务管理添加服务商", null, null, 0L, this.onManageServices, false, false, 0L, null, null, 0.0f, composer, 12582966, 0, 3932);
                composer.endNode();
                composer.endReplaceableGroup();
            } else {
                // An empty group keeps this position's slot layout consistent when neither empty
                // state applies.
                composer.startReplaceableGroup(-1370622588);
                composer.endReplaceableGroup();
            }
            // Fixed 24-unit spacer that ends the body in every non-skipped pass.
            SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier2, 24));
        }
        return Unit.INSTANCE;
    }
}
