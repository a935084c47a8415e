/*
 * Draws the footer of a team brief editor as one composable call. It builds a full-width layout
 * node holding a character counter and, when the brief is not empty, a clickable clear label. The
 * counter reads orgBrief on every composition. The clear label's click handler is a
 * DialogActionCall built from the view model, coroutine scope, team id, texts and mutable states,
 * and kept in the composer's remembered slot until one of those inputs changes. The label is
 * disabled while isClearing holds true.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiText;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.Typography;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TeamBriefSection implements Function2 {
    /**
     * Chooses the counter color: primary when true, outline when false. The clear label does not
     * depend on this flag.
     */
    public final boolean canEdit;
    public final MemoryWriter composerViewModel;
    public final MutableState isClearing;
    public final MutableState onBriefChange;
    public final CoroutineScope onClearBrief;
    /**
     * Holds the brief text as a String. Its length drives both the counter and whether the clear
     * label appears.
     */
    public final MutableState orgBrief;
    public final String teamId;
    public final MutableState onCancelTrigger;
    public final MutableState onRetryTrigger;
    public final MutableState onAppendDetails;
    public final MutableState onAppendStatus;
    public final MutableState onAppendAction;
    public final MutableState onAppendSelect;
    public final String title;
    public final String subtitle;

    /**
     * The seventh and eighth MutableState arguments go to onAppendAction and onAppendStatus, in
     * that order.
     */
    public TeamBriefSection(CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29, MemoryWriter memoryWriter, String str, String str2, String str3, boolean z) {
        this.canEdit = z;
        this.composerViewModel = memoryWriter;
        this.isClearing = mutableState2;
        this.onBriefChange = mutableState22;
        this.onClearBrief = coroutineScope;
        this.orgBrief = mutableState23;
        this.teamId = str;
        this.onCancelTrigger = mutableState24;
        this.onRetryTrigger = mutableState25;
        this.onAppendDetails = mutableState26;
        this.onAppendAction = mutableState27;
        this.onAppendStatus = mutableState28;
        this.onAppendSelect = mutableState29;
        this.title = str2;
        this.subtitle = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lower two bits of the second argument are change flags. When they equal 2 and the
        // composer allows skipping, the body is skipped and skipToGroupEnd runs instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
            MeasurePolicy columnMeasure = RememberHelper.rememberCachedValue(AlignmentValues.rowArrangement, LayoutTokens.rowAlignment, composer, 6);
            int key = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, fillWidth);
            ComposeHelpers.Companion.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
            // Everything from here to endNode builds one layout node. Its measure policy,
            // composition locals, key hash and modifier are all set before any child text is
            // emitted.
            composer.startReusableNode();
            // A new node is created only while inserting. On recomposition the existing node is
            // reused and the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasure);
            Updater.set(composer, ComposeNodeSetters.setCompositionLocalMap, localMap);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            // The composite key hash is written on insertion or when the remembered value differs
            // from the current key.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(key))) {
                ComposerUtils.updateCompositeKeyHash(key, composer, key, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, rememberModifierScoped);
            // Example: a brief of 120 characters gives the arguments 120 and 8000 for the
            // team_brief_count string.
            Object[] countArgs = new Object[2];
            countArgs[0] = ((String) this.orgBrief.getValue()).length();
            countArgs[1] = 8000;
            String countText = AppUiHelpers.formatStringRes(R.string.team_brief_count, countArgs, composer);
            long countColor;
            if (this.canEdit) {
                // Distinct replace group keys keep the two color branches apart, so switching
                // canEdit replaces the group instead of reusing its slots.
                composer.startReplaceGroup(-961225407);
                countColor = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.current));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-961109002);
                countColor = ColorRoles.outline((ColorScheme) composer.consume(ColorLocal.current));
                composer.endReplaceGroup();
            }
            UiText.Text(countText, null, countColor, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            // The clear label sits in its own replace group, so it can appear and disappear as the
            // brief moves between empty and non-empty.
            composer.startReplaceGroup(246097719);
            if (((String) this.orgBrief.getValue()).length() > 0) {
                String stringRes = AppUiHelpers.getStringRes(R.string.team_brief_clear, composer);
                TextStyle style = ((Typography) composer.consume(LocalColorScheme.current)).getLabelLarge();
                long clearColor = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.current));
                boolean enabled = !StateUtils.isTrue(this.isClearing);
                composer.startReplaceGroup(246111560);
                // changedInstance checks the view model and scope, and changed checks the strings
                // and states. Any true result forces a new click handler.
                boolean changed = composer.changedInstance(this.composerViewModel) | composer.changed(this.isClearing);
                boolean anyChanged = changed | composer.changed(this.onBriefChange) | composer.changedInstance(this.onClearBrief) | composer.changed(this.orgBrief) | composer.changed(this.teamId) | composer.changed(this.onCancelTrigger) | composer.changed(this.onRetryTrigger) | composer.changed(this.onAppendDetails) | composer.changed(this.onAppendAction) | composer.changed(this.onAppendStatus) | composer.changed(this.onAppendSelect) | composer.changed(this.title) | composer.changed(this.subtitle);
                Object remembered = composer.rememberedValue();
                // The handler is also built when the slot holds ThemeDefaults2.defaultSpacing, the
                // value this code compares against for an unfilled slot.
                if (anyChanged || remembered == ThemeDefaults2.defaultSpacing) {
                    remembered = new DialogActionCall(this.composerViewModel, this.onClearBrief, this.isClearing, this.onBriefChange, this.teamId, this.title, this.subtitle, this.orgBrief, this.onCancelTrigger, this.onRetryTrigger, this.onAppendDetails, this.onAppendAction, this.onAppendStatus, this.onAppendSelect, 1);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceGroup();
                // The remembered handler is cast to Thunk for clickable. Because padding is
                // chained after clickable, the padding of 8 lies inside the click area.
                UiText.Text(stringRes, UiCalls.padding(UiCalls.clickable(modifier, enabled, null, (Thunk) remembered, 14), 8, 0.0f, 0.0f, 0.0f, 14), clearColor, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, style, composer, 0, 0, 65528);
            }
            composer.endReplaceGroup();
            composer.endNode();
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
