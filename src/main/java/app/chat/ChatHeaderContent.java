/*
 * Builds the Compose UI for a chat header in one of two forms, chosen by the constructor that made
 * the object. Form 0 emits a full-width box holding a column with a pulsing highlight, a clickable
 * title and a clickable model badge row with a status dot and dropdown icon. When there is text
 * for it, the column also gets a caption row with an optional alert mark and a provider chip. Form
 * 1 hands the same fields to a top bar as title, navigation and actions slot lambdas, over a
 * graphics layer and a bottom hairline. Both forms share the fields by position with different
 * types, so invoke casts them by variant.
 */
package app.chat;
import androidx.compose.foundation.layout.Arrangement;
import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Alignment;
import app.core.ChatViewModel;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import app.core.EmptyMarker;
import androidx.compose.material.icons.Icons;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.layout.MeasurePolicy;
import app.core.ModelGroup;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.State;
import kotlin.Unit;
import app.core.Strings;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Compose calls this as a two-argument lambda with the Composer and an Integer of change flags,
 * and each call returns Unit.
 */
public final class ChatHeaderContent implements Function2 {

    /**
     * Set to 0 by the constructor taking a ChatViewModel and to 1 by the one taking a TopBarState;
     * invoke runs case 0 for 0 and the default branch for any other value.
     */
    public final int variant;
    /**
     * Typed Object so the same field can hold a ChatViewModel in variant 0 and a TopBarState in
     * variant 1; the other Object fields are shared the same way.
     */
    public final Object chatModel;
    public final Object session;
    public final Object shape;
    public final MutableState streamingFlag;
    public final MutableState titleText;
    public final MutableState onRename;
    public final MutableState onDismiss;
    public final MutableState subtitle;
    public final MutableState draft;
    public final Object conversation;
    public final Object selectedModelName;
    public final Object modelOptions;
    public final Object titleState;
    public final Object expandedState;

    /**
     * Variant 0 constructor: stores the view model, coroutine scope, interaction source, state
     * holders and model repository that the header box reads when invoked.
     */
    public ChatHeaderContent(ChatViewModel chatModel, CoroutineScope session, InteractionSource shape, MutableState streamingFlag, MutableState titleText, MutableState onRename, MutableState onDismiss, MutableState subtitle, MutableState draft, ModelRepository conversation, MutableState selectedModelName, MutableState modelOptions, MutableState titleState, MutableState expandedState) {
        this.variant = 0;
        this.chatModel = chatModel;
        this.session = session;
        this.shape = shape;
        this.streamingFlag = streamingFlag;
        this.titleText = titleText;
        this.onRename = onRename;
        this.onDismiss = onDismiss;
        this.subtitle = subtitle;
        this.draft = draft;
        this.conversation = conversation;
        this.selectedModelName = selectedModelName;
        this.modelOptions = modelOptions;
        this.titleState = titleState;
        this.expandedState = expandedState;
    }

    /**
     * Variant 1 gives the same fields other types. For example, chatModel holds a TopBarState,
     * session a FolderManager, and several fields hold Function0<Any?> callbacks. A variant-0 cast would
     * fail on them.
     */
    public ChatHeaderContent(TopBarState chatModel, MutableState streamingFlag, MutableState titleText, FolderManager session, Function0 shape, Function0 selectedModelName, List modelOptions, MutableState onRename, MutableState onDismiss, Function0 titleState, Function0 expandedState, ViewportController conversation, MutableState subtitle, MutableState draft) {
        // Marks the object for the default branch of invoke, where the fields are cast to their
        // variant-1 types.
        this.variant = 1;
        this.chatModel = chatModel;
        this.streamingFlag = streamingFlag;
        this.titleText = titleText;
        this.session = session;
        this.shape = shape;
        this.selectedModelName = selectedModelName;
        this.modelOptions = modelOptions;
        this.onRename = onRename;
        this.onDismiss = onDismiss;
        this.titleState = titleState;
        this.expandedState = expandedState;
        this.conversation = conversation;
        this.subtitle = subtitle;
        this.draft = draft;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        Object conversation = this.conversation;
        Object expandedState = this.expandedState;
        Object titleState = this.titleState;
        Object modelOptions = this.modelOptions;
        Object selectedModelName = this.selectedModelName;
        Object shape = this.shape;
        Object session = this.session;
        MutableState titleText = this.titleText;
        Object chatModel = this.chatModel;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Low two bits equal to 2, together with composer.getSkipping() returning true,
                // mean nothing changed, so the previous output is kept. For example, flags 6 give
                // 6 & 3 = 2 and can skip, while flags 1 give 1 and recompose.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The root box spans the full width, and its child is placed by the box
                    // alignment below.
                    androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                    Alignment boxAlignment = Alignments.BOX_ALIGNMENT;
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(boxAlignment, false);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier rootModifier = ModifierHelper.materialize(composer, fillElement);
                    LayoutNodeApi.COMPANION.getClass();
                    Function0 constructor = LayoutNodeOps.CONSTRUCTOR;
                    // Opens the root layout node, which is created on first composition and reused
                    // on recomposition. Each startNode needs a matching endNode before invoke
                    // returns, or the composer's node tree goes out of step.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = LayoutNodeOps.SET_MEASURE_POLICY;
                    Updater.set(composer, setMeasurePolicy, boxPolicy);
                    Function2 setLocals = LayoutNodeOps.SET_LOCALS;
                    Updater.set(composer, setLocals, locals);
                    Function2 setKeyHash = LayoutNodeOps.SET_KEY_HASH;
                    // The composite key hash is written only on insert or when it differs from the
                    // remembered one, so it is not reset on every recomposition.
                    if (composer.getInserting() || !Helpers.areEqual(composer.rememberedValue(), hashCode)) {
                        KeyHashUpdater.apply(hashCode, composer, hashCode, setKeyHash);
                    }
                    Function2 setModifier = LayoutNodeOps.SET_MODIFIER;
                    Updater.set(composer, setModifier, rootModifier);
                    // One text format is shared by the title, badge and caption texts below.
                    TextFormat textFormat = new TextFormat(0L, 0L, null, null, 0L, 0, 0L, new TextExtras(), 16252927);
                    ChatViewModel chatViewModel = (ChatViewModel) chatModel;
                    // Collecting the counter as state makes this body recompose whenever the
                    // counter's value changes.
                    MutableState activityState = StateHelpers.collectAsState(chatViewModel.activityCounter, composer);
                    composer.startReplaceGroup(1786131921);
                    Object pulseHolder = composer.rememberedValue();
                    EmptyMarker empty = ComposerSentinels.EMPTY;
                    // EMPTY means the slot holds nothing yet, so the animated float starting at 0
                    // is created once and kept across recompositions.
                    if (pulseHolder == empty) {
                        pulseHolder = Animatables.create(0.0f);
                        composer.updateRememberedValue(pulseHolder);
                    }
                    AnimatedFloat animatedFloat = (AnimatedFloat) pulseHolder;
                    composer.endReplaceGroup();
                    Integer activityKey = ((Number) activityState.getValue()).intValue();
                    composer.startReplaceGroup(1786135997);
                    // Bitwise | rather than || makes both changed checks run on every composition.
                    // Each check reads a slot, and skipping one would shift later slot reads. The
                    // effect object is rebuilt when either the state or the animation instance
                    // differs.
                    boolean pulseChanged = composer.changed(activityState) | composer.changedInstance(animatedFloat);
                    Object pulseEffect = composer.rememberedValue();
                    if (pulseChanged || pulseEffect == empty) {
                        pulseEffect = new PulseEffect(activityState, animatedFloat, null);
                        composer.updateRememberedValue(pulseEffect);
                    }
                    Function2 effect = (Function2) pulseEffect;
                    composer.endReplaceGroup();
                    // Re-runs the pulse animation whenever the activity counter changes.
                    Effects.launchedEffect(composer, effect, activityKey);
                    Alignment.Horizontal horizontalAlignment = Alignments.HORIZONTAL_ALIGNMENT;
                    Modifier clipped = ModifierHelper.clip(modifierCompanion, Shapes.rounded(10));
                    long highlight = Colors.HIGHLIGHT;
                    // The highlight alpha follows the animation: a current value of 1 gives alpha
                    // 0.35, and 0 gives a fully transparent background, so the pulse fades the
                    // highlight in and out.
                    Modifier background = UiCalls.background(clipped, Colors.withAlpha(((Number) animatedFloat.current()).floatValue() * 0.35f, highlight), ComposeHelpers.RECTANGLE);
                    float verticalPadding = 2;
                    // Padding comes after clip and background in the chain, so the highlight also
                    // covers the padded area.
                    Modifier padded = UiCalls.padding(background, 32, verticalPadding);
                    Arrangement.Vertical top = Arrangements.TOP;
                    // The inner column holds the title and the model badge column, stacked from
                    // the top.
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, horizontalAlignment, composer, 48);
                    State titleValue = titleText;
                    int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ModifierHelper.materialize(composer, padded);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    Updater.set(composer, setLocals, locals2);
                    if (composer.getInserting() || !Helpers.areEqual(composer.rememberedValue(), hashCode2)) {
                        KeyHashUpdater.apply(hashCode2, composer, hashCode2, setKeyHash);
                    }
                    Updater.set(composer, setModifier, columnModifier);
                    // Settings are collected as state, so a changed display name recomposes the
                    // title.
                    State settings = StateHelpers.collectAsState(SettingsStore.SETTINGS, composer);
                    // The chat title is used only while streamingFlag holds true and the title is
                    // neither blank nor the literal "New Chat". For example, a flag of true with
                    // title "New Chat" falls through to the display name, and a blank display name
                    // then falls through to the app name resource.
                    composer.startReplaceGroup(-143192776);
                    float spacing = ChatHeaderParts.HEADER_SPACING;
                    // Chat title when set, else the configured display name, else the app name.
                    String title = ((Boolean) this.streamingFlag.getValue()).booleanValue() && !Strings.isBlank((String) titleValue.getValue())
                            && !Helpers.areEqual((String) titleValue.getValue(), "New Chat") ? (String) titleValue.getValue()
                            : !Strings.isBlank(((AppSettings) settings.getValue()).displayName) ? ((AppSettings) settings.getValue()).displayName
                            : ResourceHelper.stringResource(R.string.app_name, composer);
                    composer.endReplaceGroup();
                    long titleSize = Units.sp(16);
                    long titleLineHeight = Units.sp(19);
                    TextWeight titleWeight = TextWeight.TITLE;
                    long titleColor = AppTheme.colors(composer).titleColor;
                    float cornerSize = 6;
                    Modifier titleClip = ModifierHelper.clip(modifierCompanion, Shapes.rounded(cornerSize));
                    composer.startReplaceGroup(-143159743);
                    CoroutineScope scope = (CoroutineScope) session;
                    // The click action is rebuilt when the scope or view model instance changes,
                    // so a new one reaches it; | keeps both checks running.
                    boolean titleActionChanged = composer.changedInstance(scope) | composer.changedInstance(chatViewModel);
                    Object titleAction = composer.rememberedValue();
                    if (titleActionChanged || titleAction == empty) {
                        MutableState onRename = this.onRename;
                        // The action also captures the onRename state holder read from the field
                        // at build time.
                        titleAction = new ScopedAction(scope, chatViewModel, onRename, 9);
                        composer.updateRememberedValue(titleAction);
                    }
                    Function0 onTitleClick = (Function0) titleAction;
                    composer.endReplaceGroup();
                    // Clip, then clickable, then padding: the padding lies inside the clickable
                    // area, so taps on it count as title clicks.
                    Modifier titleClickable = UiCalls.clickable(titleClip, false, null, onTitleClick, 15);
                    float horizontalPadding = 4;
                    TextViews.text(title, UiCalls.padding(titleClickable, horizontalPadding, verticalPadding), titleColor, titleSize, null, titleWeight, null, 0L,
                            null, null, titleLineHeight, 2, false, 1, 0, null, textFormat, composer, 199680, 3126, 54224);
                    Modifier modelClip = ModifierHelper.clip(modifierCompanion, Shapes.rounded(cornerSize));
                    RippleConfig defaultRipple = Ripples.DEFAULT;
                    RippleIndication ripple = Ripples.ripple(true, Float.NaN, Colors.RIPPLE);
                    composer.startReplaceGroup(-143098353);
                    Object modelAction = composer.rememberedValue();
                    // Remembered with no change keys, so it is built once for this slot and keeps
                    // the onDismiss state holder seen on that first build.
                    if (modelAction == empty) {
                        MutableState onDismiss = this.onDismiss;
                        modelAction = new StateToggle(onDismiss, 22);
                        composer.updateRememberedValue(modelAction);
                    }
                    Function0 onModelClick = (Function0) modelAction;
                    composer.endReplaceGroup();
                    // The InteractionSource held in the shape field is passed to the click
                    // handling along with the ripple; the 4 by 1 padding lies inside the clickable
                    // area.
                    Modifier modelModifier = UiCalls.padding(UiCalls.clickable(modelClip,
                            (InteractionSource) shape, ripple, false, null, onModelClick, 28), horizontalPadding, 1);
                    MeasurePolicy columnPolicy2 = ColumnLayout.measurePolicy(top, horizontalAlignment, composer, 48);
                    int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier2 = ModifierHelper.materialize(composer, modelModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, columnPolicy2);
                    Updater.set(composer, setLocals, locals3);
                    if (composer.getInserting() || !Helpers.areEqual(composer.rememberedValue(), hashCode3)) {
                        KeyHashUpdater.apply(hashCode3, composer, hashCode3, setKeyHash);
                    }
                    Updater.set(composer, setModifier, columnModifier2);
                    Alignment.Vertical verticalAlignment = Alignments.VERTICAL_ALIGNMENT;
                    // A row spaced by 3 holds the status dot, badge text and dropdown icon, all
                    // centered vertically.
                    MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(3), verticalAlignment, composer, 54);
                    int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals4 = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ModifierHelper.materialize(composer, modifierCompanion);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, rowPolicy);
                    Updater.set(composer, setLocals, locals4);
                    if (composer.getInserting() || !Helpers.areEqual(composer.rememberedValue(), hashCode4)) {
                        KeyHashUpdater.apply(hashCode4, composer, hashCode4, setKeyHash);
                    }
                    Updater.set(composer, setModifier, rowModifier);
                    Modifier dotSize = UiCalls.size(modifierCompanion, cornerSize);
                    State subtitleValue = this.subtitle;
                    // The status dot reuses cornerSize 6 as its size and is drawn as a circle. Its
                    // color is one of two fixed values, chosen by whether the subtitle is
                    // non-empty.
                    BoxLayout.box(UiCalls.background(dotSize,
                            ((String) subtitleValue.getValue()).length() > 0 ? Helpers.color(4282425387L) : Helpers.color(4294861835L), Shapes.CIRCLE),
                            composer, 0);
                    composer.startReplaceGroup(1569811470);
                    // Badge: draft text, else the selected model's label.
                    String badge = (String) this.draft.getValue();
                    // An empty draft falls back to the model label. If selectedModelName holds
                    // null, the badge stays empty and nothing is drawn. Otherwise the first option
                    // whose id equals the repository's selected id supplies its label, and no
                    // match or a null label gives the default badge string. For example, options
                    // [a:"Alpha", b:null] with selected id b yield the default string.
                    if (badge.length() == 0) {
                        composer.startReplaceGroup(1569812982);
                        if ((String) ((MutableState) selectedModelName).getValue() != null) {
                            String selectedId = ((ModelRepository) conversation).selectedModelId();
                            // The loop stops at the first matching id, and an empty option list
                            // ends it at once with no match.
                            Iterator iterator = ((List) ((MutableState) modelOptions).getValue()).iterator();
                            Object match;
                            do {
                                if (!iterator.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = iterator.next();
                            } while (!Helpers.areEqual(((ModelGroup) match).id, selectedId));
                            ModelGroup modelGroup = (ModelGroup) match;
                            if (modelGroup != null) {
                                badge = modelGroup.label;
                            } else {
                                badge = null;
                            }
                            if (badge == null) {
                                badge = ResourceHelper.stringResource(R.string.model_picker_default_badge, composer);
                            }
                        } else {
                            badge = "";
                        }
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1569839088);
                    // Badge text and the dropdown icon appear only for a non-empty badge, so an
                    // empty result leaves just the status dot in the row.
                    if (badge.length() > 0) {
                        long badgeSize = Units.sp(12);
                        long badgeLineHeight = Units.sp(14);
                        TextWeight badgeWeight = TextWeight.BADGE;
                        TextViews.text(badge, null, AppTheme.colors(composer).badgeColor, badgeSize, null, badgeWeight, null, 0L, null, null, badgeLineHeight, 0, false, 1, 0, null,
                                textFormat, composer, 199680, 3078, 56274);
                        IconImage dropdown = DropdownIcons.expand();
                        long dropdownTint = AppTheme.colors(composer).secondaryColor;
                        Icons.icon(dropdown, null, UiCalls.size(modifierCompanion, 14), dropdownTint, composer, 432, 0);
                    }
                    ComposeUtils.endGroupsAndStart(1176960910, composer, false, true);
                    State titleStateValue = (MutableState) titleState;
                    // The caption row is emitted only when titleState or the subtitle has text;
                    // otherwise its node, alert mark and chip are all left out.
                    if (((String) titleStateValue.getValue()).length() > 0 || ((String) subtitleValue.getValue()).length() > 0) {
                        // Provider state is collected only inside this branch, because only the
                        // chip below needs it.
                        State provider = StateHelpers.collectAsState(chatViewModel.providerState, composer);
                        MeasurePolicy rowPolicy2 = RowLayout.measurePolicy(Arrangements.spacedBy(horizontalPadding), verticalAlignment, composer, 54);
                        int hashCode5 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals5 = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier2 = ModifierHelper.materialize(composer, modifierCompanion);
                        LayoutNodeApi.COMPANION.getClass();
                        Function0 constructor2 = LayoutNodeOps.CONSTRUCTOR;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor2);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy2 = LayoutNodeOps.SET_MEASURE_POLICY;
                        Updater.set(composer, setMeasurePolicy2, rowPolicy2);
                        Function2 setLocals2 = LayoutNodeOps.SET_LOCALS;
                        Updater.set(composer, setLocals2, locals5);
                        Function2 setKeyHash2 = LayoutNodeOps.SET_KEY_HASH;
                        if (composer.getInserting() || !Helpers.areEqual(composer.rememberedValue(), hashCode5)) {
                            KeyHashUpdater.apply(hashCode5, composer, hashCode5, setKeyHash2);
                        }
                        Function2 setModifier2 = LayoutNodeOps.SET_MODIFIER;
                        Updater.set(composer, setModifier2, rowModifier2);
                        State alertEnabled = StateHelpers.collectAsState(chatViewModel.alertEnabled, composer);
                        State alertActive = StateHelpers.collectAsState(chatViewModel.alertActive, composer);
                        composer.startReplaceGroup(1569965257);
                        // The alert mark needs both flows to be true; enabled but inactive, or
                        // active but disabled, shows nothing.
                        if ((Boolean) alertEnabled.getValue() && (Boolean) alertActive.getValue()) {
                            Modifier alertBackground = UiCalls.background(UiCalls.size(modifierCompanion,
                                    11), Helpers.color(4294861835L), Shapes.CIRCLE);
                            MeasurePolicy alertPolicy = BoxLayout.measurePolicy(boxAlignment, false);
                            int hashCode6 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals6 = composer.getCurrentCompositionLocalMap();
                            Modifier alertModifier = ModifierHelper.materialize(composer, alertBackground);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor2);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, setMeasurePolicy2, alertPolicy);
                            Updater.set(composer, setLocals2, locals6);
                            if (composer.getInserting() || !Helpers.areEqual(composer.rememberedValue(), hashCode6)) {
                                KeyHashUpdater.apply(hashCode6, composer, hashCode6, setKeyHash2);
                            }
                            Updater.set(composer, setModifier2, alertModifier);
                            IconImage warning = AlertIcons.warning();
                            long onAlert = Colors.ON_ALERT;
                            Icons.icon(warning, null, UiCalls.size(modifierCompanion, 9), onAlert, composer, 3504, 0);
                            // Closes the alert box before the caption text joins the row.
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        String caption;
                        // With both texts present the caption is "title · subtitle"; otherwise the
                        // subtitle is used, or titleState when the subtitle is empty. For example,
                        // title "Draft" with subtitle "" gives "Draft".
                        if (((String) titleStateValue.getValue()).length() > 0 && ((String) subtitleValue.getValue()).length() > 0) {
                            caption = ComposeUtils.concat((String) titleStateValue.getValue(), " · ", (String) subtitleValue.getValue());
                        } else {
                            caption = (String) subtitleValue.getValue();
                            if (caption.length() == 0) {
                                caption = (String) titleStateValue.getValue();
                            }
                        }
                        long captionSize = Units.sp(11);
                        long captionLineHeight = Units.sp(13);
                        long captionColor = AppTheme.colors(composer).secondaryColor;
                        if (!(1.0f > 0.0)) {
                            Preconditions.fail("invalid weight; must be greater than zero");
                        }
                        float weight = StateHelpers.coerceAtMost(1.0f, Float.MAX_VALUE);
                        // Weight 1 lets the caption take the row width left after the alert mark
                        // and chip, which pushes the chip to the row end.
                        TextViews.text(caption, new LayoutWeightElement(weight, false), captionColor, captionSize, null, null, null, 0L, null, null, captionLineHeight,
                                2, false, 1, 0, null, textFormat, composer, 3072, 3126, 54256);
                        composer.startReplaceGroup(1570062983);
                        // The chip needs at least one model and a provider that is visible or
                        // overridden, so an empty model list hides it even when the provider is
                        // overridden.
                        if (!chatViewModel.modelList().isEmpty() && (((Provider) provider.getValue()).isVisible() || chatViewModel.isProviderOverridden())) {
                            Provider currentProvider = (Provider) provider.getValue();
                            composer.startReplaceGroup(1570080564);
                            Object expandAction = composer.rememberedValue();
                            // The toggle for the expanded state is remembered once, like the model
                            // click action.
                            if (expandAction == empty) {
                                MutableState expanded = (MutableState) expandedState;
                                expandAction = new StateToggle(expanded, 23);
                                composer.updateRememberedValue(expandAction);
                            }
                            Function0 onExpand = (Function0) expandAction;
                            composer.endReplaceGroup();
                            // The chip receives the current provider and the expand toggle.
                            ChatHeaderParts.providerChip(currentProvider, onExpand, composer, 48);
                        }
                        composer.endReplaceGroup();
                        // Closes the caption row node opened in this branch.
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endNode();
                    composer.endNode();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // In variant 1 the fields hold the top-bar types set by the second constructor
                    // and are cast to them here.
                    TopBarState topBarState = (TopBarState) chatModel;
                    // The graphics layer is configured from the top bar state, and the hairline
                    // drawing goes on top of it.
                    Modifier layered = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifierCompanion, new TopBarLayer(topBarState, 0));
                    // The hairline color is read from the current app colors on each composition,
                    // so a theme change updates it.
                    long hairline = AppColors.current(composer2).hairline;
                    Helpers.checkParameter(layered, "$this$aetherHairlineBottom");
                    // Draws the hairline in that color over the layered modifier; the result
                    // becomes the top bar's modifier.
                    Modifier withHairline = androidx.compose.ui.draw.a_2.c(layered, new HairlineDrawer(hairline, 0));
                    MutableState streaming = this.streamingFlag;
                    // Each slot is a composable lambda with its own fixed key, which keeps its
                    // composition state apart from the other slots. The title slot reads the
                    // streaming flag and the title text.
                    ComposableLambda titleSlot = ComposeHelpers.composableLambda(-1433397686, new TitleSlot(streaming, titleText, 6), composer2);
                    FolderManager folderManager = (FolderManager) session;
                    Function0 navigationAction = (Function0) shape;
                    // The navigation slot gets the folder manager, the navigation callback held in
                    // the shape field and the streaming flag.
                    ComposableLambda navigationSlot = ComposeHelpers.composableLambda(-1916792312, new NavigationSlot(folderManager, navigationAction, streaming, 16), composer2);
                    MutableState subtitleState = this.subtitle;
                    MutableState draftState = this.draft;
                    Function0 selectAction = (Function0) selectedModelName;
                    List list = (List) modelOptions;
                    MutableState titleTextState = this.titleText;
                    MutableState renameState = this.onRename;
                    MutableState dismissState = this.onDismiss;
                    Function0 titleAction2 = (Function0) titleState;
                    Function0 expandAction2 = (Function0) expandedState;
                    ViewportController viewportController = (ViewportController) conversation;
                    // The actions slot receives the remaining fields: the model options list, the
                    // callbacks and the state holders. The trailing top-bar arguments pass 0 and
                    // nulls.
                    TopBars.topBar(titleSlot, withHairline, navigationSlot, ComposeHelpers.composableLambda(-1032253633, new ActionsSlot(folderManager, selectAction, streaming, list, titleTextState, renameState, dismissState, titleAction2, expandAction2, viewportController, subtitleState, draftState), composer2),
                            0.0f, null, null, composer2, 3462, 240);
                }
                return unit;
        }
    }
}
