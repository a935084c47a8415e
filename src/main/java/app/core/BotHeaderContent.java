/*
 * Composes the chat header as nested layout nodes. A full-width box holds a rounded column whose
 * background flashes when the view model's pulse trigger changes. Inside are a title row with an
 * optional bot avatar and a clickable name, and a clickable subtitle column. That column holds a
 * status row with a colored dot and a role or model badge. When there is headline or subtitle text
 * it also holds an info row with a warning dot, status text and a thinking-level chip. Every node
 * follows one order: start, create or reuse, set policy, locals, key hash and modifier, emit
 * children, end.
 */
package app.core;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.UiCalls;

import com.priviren.app.data.model.ThinkingLevel;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.animation.core.Animatable;

/**
 * The constructor only stores references. invoke reads the MutableState fields through getValue,
 * so composition tracks them. onAction, onTap and onMenu are not read here; they are handed to
 * remembered click actions.
 */
public final class BotHeaderContent implements Function2 {
    public final ChatViewModel2 viewModel;
    public final CacheTask indication;
    public final MutableState teamBot;
    public final MutableState hasCustomTitle;
    public final MutableState chatTitle;
    public final CoroutineScope onSelect;
    public final MutableState onAction;
    public final MutableState onTap;
    public final MutableState subtitle;
    public final MutableState modelLabel;
    public final SettingsStore modelProvider;
    public final MutableState modelId;
    public final MutableState models;
    public final MutableState headline;
    public final MutableState onMenu;

    public BotHeaderContent(ChatViewModel2 viewModel, CacheTask indication, MutableState teamBot, MutableState hasCustomTitle, MutableState chatTitle, CoroutineScope onSelect, MutableState onAction, MutableState onTap, MutableState subtitle, MutableState modelLabel, SettingsStore modelProvider, MutableState modelId, MutableState models, MutableState headline, MutableState onMenu) {
        this.viewModel = viewModel;
        this.indication = indication;
        this.teamBot = teamBot;
        this.hasCustomTitle = hasCustomTitle;
        this.chatTitle = chatTitle;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onTap = onTap;
        this.subtitle = subtitle;
        this.modelLabel = modelLabel;
        this.modelProvider = modelProvider;
        this.modelId = modelId;
        this.models = models;
        this.headline = headline;
        this.onMenu = onMenu;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits of the changed argument are exactly 2 and
        // the composer reports it may skip; the previous output is then kept. Any other value,
        // such as 0 or 3, recomposes everything below.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            BoxAlign boxAlignment = AlignmentDefaults.boxAlignment;
            // Outer box measure policy; the false argument is passed as the
            // propagate-min-constraints flag.
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(boxAlignment, false);
            // Position-based key for this node. It is compared with the remembered value below, so
            // setCompositeKeyHash runs only on first insertion or when the key differs.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierUtils.materialize(composer, fillMaxWidth);
            Function0 composeNodeFactory = NodeSetters.constructor;
            // On first composition (inserting) a node is created from the shared factory; on later
            // passes the node already at this slot is reused. The NodeUpdater.set calls must
            // follow this and come before the matching endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, currentNode);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), hashCode)) {
                CompositionHelpers.updateCompositeKey(hashCode, composer, hashCode, setCompositeKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, boxModifier);
            // One text style instance, passed to all four TextLabel.show calls in this header:
            // title, role, badge and status.
            TextStyleSpec textStyle = new TextStyleSpec(0L, 0L, null, null, 0L, 0, 0L, new PlatformStyleSpec(), 16252927);
            ChatViewModel2 chatViewModel2 = this.viewModel;
            // Collected as State so that each new pulse value recomposes this content and restarts
            // the highlight effect keyed on it below.
            MutableState pulseTrigger = StateUtils.collectAsState(chatViewModel2.pulseTrigger, composer);
            composer.startReplaceableGroup(1786174993);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // The animatable starts at 0 and is created only on the first composition. Later
            // passes read the same remembered instance, so an animation in progress is not reset
            // by recomposition.
            if (rememberedValue == empty) {
                rememberedValue = Animatables.create(0.0F);
                composer.updateRememberedValue(rememberedValue);
            }
            Animatable highlight = (Animatable) rememberedValue;
            composer.endReplaceableGroup();
            // Current pulse value, used as the key of the launched effect. Each new value cancels
            // the running effect and starts it again.
            Integer pulseKey = ((Number) pulseTrigger.getValue()).intValue();
            composer.startReplaceableGroup(1786179069);
            boolean changed = composer.changed(pulseTrigger) | composer.changedInstance(highlight);
            Object rememberedValue2 = composer.rememberedValue();
            // The HighlightEffect body is rebuilt only when the pulseTrigger state object or the
            // highlight instance changes; otherwise the remembered one is reused.
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = new HighlightEffect(pulseTrigger, highlight, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function2 effect = (Function2) rememberedValue2;
            composer.endReplaceableGroup();
            Effects.launched(composer, effect, pulseKey);
            Alignment.Horizontal columnAlignment = AlignmentDefaults.columnAlignment;
            // The highlight value times 0.35 goes to Palette.copyAlpha with the highlight color.
            // With the animatable at its starting 0 the factor is 0; a value of 1 gives 0.35 and
            // 0.5 gives 0.175.
            Modifier highlighted = UiCalls.background(ModifierUtils.clip(emptyModifier, ShapeUtils.rounded(10)),
                    Palette.copyAlpha(Palette.highlightColor, ((Number) highlight.getValue()).floatValue() * 0.35F), BackgroundShapes.rectangle);
            // This value of 2 is reused as the second padding argument of the title text further
            // down.
            float verticalPadding = 2;
            Modifier padded = UiCalls.padding(highlighted, 32, verticalPadding);
            Arrangement.Vertical columnArrangement = Arrangements.columnArrangement;
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode2 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierUtils.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, currentNode2);
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), hashCode2)) {
                CompositionHelpers.updateCompositeKey(hashCode2, composer, hashCode2, setCompositeKeyHash);
            }
            NodeUpdater.set(composer, setModifier, columnModifier);
            // Chat options from settings, read only as a fallback when choosing the title.
            State options = StateUtils.collectAsState(SettingsFlows.options, composer);
            composer.startReplaceableGroup(-143149508);
            float titleSpacing = HeaderMetrics.titleSpacing;
            State teamBot = this.teamBot;
            // Title precedence: team bot name if a bot is set; otherwise the chat title if
            // hasCustomTitle is true, the title is not blank and it is not "New Chat"; otherwise a
            // non-blank options title; otherwise the app_name string. For example, with no bot and
            // a custom title of "New Chat", the options title or app name is shown.
            String name;
            if ((TeamBotEntity) teamBot.getValue() != null) {
                TeamBotEntity teamBotEntity = (TeamBotEntity) teamBot.getValue();
                // The state is read a second time here; the null check above is what makes this
                // call pass.
                CoreUtils.checkNotNull(teamBotEntity);
                name = teamBotEntity.getName();
            } else {
                State title;
                if ((Boolean) this.hasCustomTitle.getValue() && !StringUtils.isBlank((String) (title = this.chatTitle).getValue())
                        && !CoreUtils.areEqual((String) title.getValue(), "New Chat")) {
                    name = (String) title.getValue();
                } else {
                    name = !StringUtils.isBlank(((ChatOptions) options.getValue()).title) ? ((ChatOptions) options.getValue()).title
                            : StringResources.string(R.string.app_name, composer);
                }
            }
            composer.endReplaceableGroup();
            Alignment.Vertical rowAlignment = AlignmentDefaults.rowAlignment;
            MeasurePolicy titleRowPolicy = RowLayout.measurePolicy(Arrangements.rowArrangement, rowAlignment, composer, 48);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode3 = composer.getCurrentCompositionLocalMap();
            Modifier titleRowModifier = ModifierUtils.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, titleRowPolicy);
            NodeUpdater.set(composer, setLocalMap, currentNode3);
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), hashCode3)) {
                CompositionHelpers.updateCompositeKey(hashCode3, composer, hashCode3, setCompositeKeyHash);
            }
            NodeUpdater.set(composer, setModifier, titleRowModifier);
            // The avatar at size 22 and a spacer of 5 are emitted only when a bot is set. The
            // surrounding replaceable group keeps the slot layout consistent whether or not they
            // appear.
            TeamBotEntity bot = (TeamBotEntity) teamBot.getValue();
            composer.startReplaceableGroup(1176709298);
            if (bot != null) {
                BotAvatar.avatar(bot, 22, null, composer, 48);
                Spacers.spacer(composer, UiCalls.size(emptyModifier, 5));
            }
            composer.endReplaceableGroup();
            long titleFontSize = StateUtils.sp(16);
            long titleLineHeight = StateUtils.sp(19);
            TextWeight titleWeight = TextWeight.titleWeight;
            long titleColor = ThemeColors.current(composer).textPrimary;
            float smallSize = 6;
            Modifier titleClip = ModifierUtils.clip(emptyModifier, ShapeUtils.rounded(smallSize));
            composer.startReplaceableGroup(1176745712);
            // The title click action is rebuilt only when the coroutine scope or view model
            // instance changes. It captures onAction, so writes to that state reach the same
            // remembered action.
            CoroutineScope scope = this.onSelect;
            boolean changed2 = composer.changedInstance(scope) | composer.changedInstance(chatViewModel2);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed2 || rememberedValue3 == empty) {
                rememberedValue3 = new ScopedAction(scope, chatViewModel2, this.onAction, 10);
                composer.updateRememberedValue(rememberedValue3);
            }
            Thunk onTitleClick = (Thunk) rememberedValue3;
            composer.endReplaceableGroup();
            // Clipped to a 6-unit rounded shape before clickable, so the press feedback stays
            // inside the rounded corners.
            Modifier titleClickable = UiCalls.clickable(titleClip, false, null, onTitleClick, 15);
            float horizontalPadding = 4;
            TextLabel.show(name, UiCalls.padding(titleClickable, horizontalPadding, verticalPadding), titleColor, titleFontSize, null, titleWeight, null, 0L, null, null, titleLineHeight,
                    2, false, 1, 0, null, textStyle, composer, 199680, 3126, 54224);
            // Closes the title row started above; the subtitle column that follows is a sibling
            // inside the outer column.
            composer.endNode();
            Modifier subtitleClip = ModifierUtils.clip(emptyModifier, ShapeUtils.rounded(smallSize));
            RippleConfig rippleConfig = Ripples.DEFAULT;
            RippleIndication ripple = Ripples.create(true, Float.NaN, Palette.rippleColor);
            composer.startReplaceableGroup(-143023377);
            Object rememberedValue4 = composer.rememberedValue();
            // Remembered with no keys, so the first StateAction built for onTap is kept for as
            // long as this slot stays in the composition.
            if (rememberedValue4 == empty) {
                rememberedValue4 = new StateAction(this.onTap, 9);
                composer.updateRememberedValue(rememberedValue4);
            }
            Thunk onSubtitleClick = (Thunk) rememberedValue4;
            composer.endReplaceableGroup();
            // The whole subtitle column is one click target using the given indication and a
            // ripple in Palette.rippleColor, padded by the same 4 units as the title.
            Modifier subtitleModifier = UiCalls.padding(UiCalls.clickable(subtitleClip, this.indication, ripple, false,
                    null, onSubtitleClick, 28), horizontalPadding, 1);
            MeasurePolicy subtitleColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 48);
            int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode4 = composer.getCurrentCompositionLocalMap();
            Modifier subtitleColumnModifier = ModifierUtils.materialize(composer, subtitleModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, subtitleColumnPolicy);
            NodeUpdater.set(composer, setLocalMap, currentNode4);
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), hashCode4)) {
                CompositionHelpers.updateCompositeKey(hashCode4, composer, hashCode4, setCompositeKeyHash);
            }
            NodeUpdater.set(composer, setModifier, subtitleColumnModifier);
            // Status row: dot and label spaced 3 apart.
            MeasurePolicy statusRowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(3), rowAlignment, composer, 54);
            int hashCode5 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode5 = composer.getCurrentCompositionLocalMap();
            Modifier statusRowModifier = ModifierUtils.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, statusRowPolicy);
            NodeUpdater.set(composer, setLocalMap, currentNode5);
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), hashCode5)) {
                CompositionHelpers.updateCompositeKey(hashCode5, composer, hashCode5, setCompositeKeyHash);
            }
            NodeUpdater.set(composer, setModifier, statusRowModifier);
            Modifier dotSize = UiCalls.size(emptyModifier, smallSize);
            State subtitle = this.subtitle;
            // The 6-unit circle takes the first color when the subtitle state holds any text and
            // the second color when it is empty.
            BoxLayout.emptyBox(UiCalls.background(dotSize,
                    ((String) subtitle.getValue()).length() > 0 ? CoreUtils.color(4282425387L) : CoreUtils.color(4294861835L), ShapeUtils.circle), composer, 0);
            composer.startReplaceableGroup(1569886446);
            // A non-empty modelLabel is used as the badge as is. Only when it is empty is the
            // badge derived from the model list.
            String badge = (String) modelLabel.getValue();
            if (badge.length() == 0) {
                composer.startReplaceableGroup(1569887958);
                // modelId is only checked for null here. The id actually searched for comes from
                // modelProvider.selectedModelId(). A null modelId gives an empty badge.
                if ((String) this.modelId.getValue() != null) {
                    String selectedId = this.modelProvider.selectedModelId();
                    Iterator iterator = ((List) this.models.getValue()).iterator();
                    Object candidate;
                    // Linear search over the models list; the first entry whose id equals the
                    // selected id wins, and candidate ends null if none match.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!CoreUtils.areEqual(((ModelEntry) candidate).id, selectedId));
                    ModelEntry entry = (ModelEntry) candidate;
                    if (entry != null) {
                        badge = entry.label;
                    } else {
                        badge = null;
                    }
                    // Both a missing entry and an entry with a null label fall back to the default
                    // badge string. For example, selected id "x" with no matching entry shows
                    // model_picker_default_badge.
                    if (badge == null) {
                        badge = StringResources.string(R.string.model_picker_default_badge, composer);
                    }
                } else {
                    badge = "";
                }
                composer.endReplaceableGroup();
            }
            composer.endReplaceableGroup();
            TeamBotEntity teamBotEntity2 = (TeamBotEntity) teamBot.getValue();
            String role;
            String firstLine;
            String roleLabel;
            // Role label is the first line of the bot's role, trimmed. For example, a role of "
            // Reviewer \nChecks code" gives "Reviewer". No bot, a null role or no lines give "".
            if (teamBotEntity2 != null && (role = teamBotEntity2.getRole()) != null && (firstLine = (String) ListUtils.firstOrNull(StringUtils.lines(role))) != null) {
                roleLabel = StringUtils.trim(firstLine).toString();
            } else {
                roleLabel = null;
            }
            if (roleLabel == null) {
                roleLabel = "";
            }
            // The role label takes priority over the badge. When both are empty, an empty group is
            // still emitted so the slot structure stays the same across all three cases.
            if (roleLabel.length() > 0) {
                composer.startReplaceableGroup(1423253234);
                long fontSize = StateUtils.sp(12);
                long lineHeight = StateUtils.sp(14);
                TextWeight roleWeight = TextWeight.roleWeight;
                long roleColor = ThemeColors.current(composer).textSecondary;
                // The weight passed below is the constant 1.0, so this check never throws.
                if (!(1.0F > 0.0)) {
                    Errors.illegalArgument("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill false lets the role text take the remaining row width,
                // which keeps the 14-unit chevron at the row's end.
                TextLabel.show(roleLabel, new LayoutWeightElement(MathUtils.coerceAtMost(1.0F, Float.MAX_VALUE), false), roleColor, fontSize, null, roleWeight, null, 0L,
                        null, null, lineHeight, 2, false, 1, 0, null, textStyle, composer, 199680, 3126, 54224);
                ImageVector expandIcon = ExpandIcons.chevron();
                long iconTint = ThemeColors.current(composer).textMuted;
                IconView.icon(expandIcon, null, UiCalls.size(emptyModifier, 14), iconTint, composer, 432, 0);
                composer.endReplaceableGroup();
            } else if (badge.length() > 0) {
                composer.startReplaceableGroup(1424428661);
                long fontSize = StateUtils.sp(12);
                long lineHeight = StateUtils.sp(14);
                TextWeight badgeWeight = TextWeight.badgeWeight;
                // Unlike the role text, the badge has no weight modifier, so it is sized to its
                // content and the chevron follows right after it.
                TextLabel.show(badge, null, ThemeColors.current(composer).textSecondary, fontSize, null, badgeWeight, null, 0L, null, null, lineHeight, 0, false, 1, 0, null, textStyle, composer,
                        199680, 3078, 56274);
                ImageVector expandIcon = ExpandIcons.chevron();
                long iconTint = ThemeColors.current(composer).textMuted;
                IconView.icon(expandIcon, null, UiCalls.size(emptyModifier, 14), iconTint, composer, 432, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1425376207);
                composer.endReplaceableGroup();
            }
            // Closes the status row; the optional info row below is its sibling inside the
            // subtitle column.
            composer.endNode();
            composer.startReplaceableGroup(1177090702);
            State headline = this.headline;
            // The info row exists only when headline or subtitle has text. The thinking-level and
            // warning flows are collected only inside this branch.
            if (((String) headline.getValue()).length() > 0 || ((String) subtitle.getValue()).length() > 0) {
                State thinkingLevel = StateUtils.collectAsState(chatViewModel2.thinkingLevelState, composer);
                MeasurePolicy infoRowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(horizontalPadding), rowAlignment, composer, 54);
                int hashCode6 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentNode6 = composer.getCurrentCompositionLocalMap();
                Modifier infoRowModifier = ModifierUtils.materialize(composer, emptyModifier);
                Function0 composeNodeFactory2 = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory2);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy2 = NodeSetters.setMeasurePolicy;
                NodeUpdater.set(composer, setMeasurePolicy2, infoRowPolicy);
                Function2 setLocalMap2 = NodeSetters.setLocalMap;
                NodeUpdater.set(composer, setLocalMap2, currentNode6);
                Function2 setCompositeKeyHash2 = NodeSetters.setCompositeKeyHash;
                if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), hashCode6)) {
                    CompositionHelpers.updateCompositeKey(hashCode6, composer, hashCode6, setCompositeKeyHash2);
                }
                Function2 setModifier2 = NodeSetters.setModifier;
                NodeUpdater.set(composer, setModifier2, infoRowModifier);
                State warningEnabled = StateUtils.collectAsState(chatViewModel2.warningEnabled, composer);
                State warningActive = StateUtils.collectAsState(chatViewModel2.warningActive, composer);
                composer.startReplaceableGroup(1570095049);
                // The 11-unit warning dot with a 9-unit alert icon is shown only when both
                // warningEnabled and warningActive are true.
                if ((Boolean) warningEnabled.getValue() && (Boolean) warningActive.getValue()) {
                    Modifier dotModifier = UiCalls.background(UiCalls.size(emptyModifier, 11),
                            CoreUtils.color(4294861835L), ShapeUtils.circle);
                    MeasurePolicy dotPolicy = BoxLayout.measurePolicy(boxAlignment, false);
                    int hashCode7 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentNode7 = composer.getCurrentCompositionLocalMap();
                    Modifier dotNodeModifier = ModifierUtils.materialize(composer, dotModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy2, dotPolicy);
                    NodeUpdater.set(composer, setLocalMap2, currentNode7);
                    if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), hashCode7)) {
                        CompositionHelpers.updateCompositeKey(hashCode7, composer, hashCode7, setCompositeKeyHash2);
                    }
                    NodeUpdater.set(composer, setModifier2, dotNodeModifier);
                    ImageVector alertIcon = BadgeIcons.alert();
                    long dotTint = Palette.dotIconColor;
                    IconView.icon(alertIcon, null, UiCalls.size(emptyModifier, 9), dotTint, composer, 3504, 0);
                    composer.endNode();
                }
                composer.endReplaceableGroup();
                String statusText;
                // With both texts present they are joined with a middle dot, for example
                // "Searching" and "2 tools" give "Searching · 2 tools". Otherwise the subtitle is
                // used, falling back to the headline.
                if (((String) headline.getValue()).length() > 0 && ((String) subtitle.getValue()).length() > 0) {
                    statusText = TextJoin.concat((String) headline.getValue(), " \u00b7 ", (String) subtitle.getValue());
                } else {
                    statusText = (String) subtitle.getValue();
                    if (statusText.length() == 0) {
                        statusText = (String) headline.getValue();
                    }
                }
                long statusFontSize = StateUtils.sp(11);
                long statusLineHeight = StateUtils.sp(13);
                long statusColor = ThemeColors.current(composer).textMuted;
                // The weight below is again the constant 1.0, so this check never throws.
                if (!(1.0F > 0.0)) {
                    Errors.illegalArgument("invalid weight; must be greater than zero");
                }
                TextLabel.show(statusText, new LayoutWeightElement(MathUtils.coerceAtMost(1.0F, Float.MAX_VALUE), false), statusColor, statusFontSize, null, null, null, 0L,
                        null, null, statusLineHeight, 2, false, 1, 0, null, textStyle, composer, 3072, 3126, 54256);
                composer.startReplaceableGroup(1570192775);
                // The chip appears only when the view model offers thinking options and either the
                // current level is active or alwaysShowThinking returns true.
                if (!chatViewModel2.thinkingOptions().isEmpty() && (((ThinkingLevel) thinkingLevel.getValue()).isActive() || chatViewModel2.alwaysShowThinking())) {
                    ThinkingLevel level = (ThinkingLevel) thinkingLevel.getValue();
                    composer.startReplaceableGroup(1570210356);
                    Object rememberedValue5 = composer.rememberedValue();
                    // Remembered once with no keys; the chip's click action always refers to the
                    // onMenu state captured on first composition.
                    if (rememberedValue5 == empty) {
                        rememberedValue5 = new StateAction(onMenu, 10);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Thunk onLevelClick = (Thunk) rememberedValue5;
                    composer.endReplaceableGroup();
                    HeaderMetrics.thinkingLevelChip(level, onLevelClick, composer, 48);
                }
                composer.endReplaceableGroup();
                // Closes the info row opened inside the same condition, keeping start and end
                // calls balanced.
                composer.endNode();
            }
            composer.endReplaceableGroup();
            // Closes the subtitle column; the next two calls close the rounded column and then the
            // outer box, in reverse order of opening.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
