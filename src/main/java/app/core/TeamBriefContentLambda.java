/*
 * Composable content for the team brief, built as one of two variants chosen by kind. Kind 0
 * renders an options-menu button whose action is a remembered ProviderSyncAction over the shared
 * team states. Kind 1 renders a scrolling column with a hint, the brief text field, a last-edited
 * line, the memory entries section and an optional error line. Both variants read the same
 * MutableState fields, and the actions they create receive those same states.
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import app.core.MaterialTypographyLocal;
import app.core.MM;
import androidx.compose.runtime.Composer;
import app.core.a1;
import app.core.LambdasAndShapes;
import app.core.ComposerAndNavCalls;
import com.priviren.app.AetherApp;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamRoomEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TeamBriefContentLambda implements Function2 {
    /**
     * Selects the branch in invoke and decides how extraObject, extra and pendingValue are typed;
     * each constructor sets it, so the casts in invoke hold only for objects built by the matching
     * constructor.
     */
    public final int kind;

    public final MutableState briefState;

    public final CoroutineScope scope;

    public final MutableState enabledState;

    /**
     * Kind 0 stores the AetherApp here; kind 1 stores a String that is passed on to
     * TeamBriefSection.
     */
    public final Object extraObject;

    public final String teamId;

    public final MutableState stateE;

    public final MutableState stateH;

    public final MutableState teamState;

    public final MutableState editorUserState;

    public final MutableState botsState;

    public final String sessionKey;

    public final MutableState roleState;

    public final MutableState errorState;

    /**
     * Kind 0 stores a MutableState here; kind 1 stores the MemoryWriter.
     */
    public final Object extra;

    /**
     * Kind 0 stores the TeamRepository here; kind 1 stores a String.
     */
    public final Object pendingValue;

    /**
     * In kind 0 this goes to ButtonLabelContent; in kind 1 it goes to both the text field and
     * TeamBriefSection.
     */
    public final boolean clearState;

    /**
     * Kind 1 constructor, with parameters out of field order: the flag comes second, the
     * MemoryWriter third and the scope sixth, and the last two strings land in extraObject and
     * pendingValue.
     */
    public TeamBriefContentLambda(MutableState mutableState, boolean z,
                                  MemoryWriter memoryWriter, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope2, String value, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, String v1, MutableState mutableState9,
                                  String v2, String v3) {
        this.kind = 1;
        this.briefState = mutableState;
        this.clearState = z;
        this.extra = memoryWriter;
        this.enabledState = mutableState2;
        this.stateE = mutableState3;
        this.scope = coroutineScope2;
        this.teamId = value;
        this.stateH = mutableState4;
        this.teamState = mutableState5;
        this.editorUserState = mutableState6;
        this.botsState = mutableState7;
        this.roleState = mutableState8;
        this.sessionKey = v1;
        this.errorState = mutableState9;
        this.extraObject = v2;
        this.pendingValue = v3;
    }

    /**
     * Kind 0: extraObject is the AetherApp, pendingValue the TeamRepository, extra a
     * MutableState<Any?>.
     */
    public TeamBriefContentLambda(MutableState mutableState, CoroutineScope coroutineScope2, MutableState mutableState2, AetherApp aetherApp, String value, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, String v1, MutableState mutableState8, MutableState v2, MutableState extra, TeamRepository v3, boolean clearState) {
        // The argument order differs from kind 1, with the boolean last instead of second, so a
        // call site must follow this constructor exactly.
        this.kind = 0;
        this.briefState = mutableState;
        this.scope = coroutineScope2;
        this.enabledState = mutableState2;
        this.extraObject = aetherApp;
        this.teamId = value;
        this.stateE = mutableState3;
        this.stateH = mutableState4;
        this.teamState = mutableState5;
        this.editorUserState = mutableState6;
        this.botsState = mutableState7;
        this.sessionKey = v1;
        this.roleState = mutableState8;
        this.errorState = v2;
        this.extra = extra;
        this.pendingValue = v3;
        this.clearState = clearState;
    }

    /**
     * Called by Compose with the composer and changed bits. When the low two bits equal 2 and the
     * composer reports it may skip, both branches go to the group end and emit nothing new.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer sm = (Composer) obj;
                Unit unit = Unit.INSTANCE;
                if ((((Number) obj2).intValue() & 3) == 2 && sm.getSkipping()) {
                    sm.skipToGroupEnd();
                } else {
                    // The replace group keyed -1272152089 wraps the remember block, keeping its
                    // slots apart from the menu call that follows.
                    sm.startReplaceGroup(-1272152089);
                    MutableState mutableState = this.briefState;
                    // Uses | rather than || so every changed and changedInstance call runs on each
                    // pass; each one records its argument in the composer, and skipping some would
                    // misalign later comparisons.
                    boolean z = sm.changed(mutableState) | sm.changedInstance(this.scope) | sm.changed(this.enabledState);
                    AetherApp app = (AetherApp) this.extraObject;
                    boolean z1 = z | sm.changedInstance(app);
                    String str = this.teamId;
                    boolean z2 = z1 | sm.changed(str) | sm.changed(this.stateE) | sm.changed(this.stateH) | sm.changed(this.teamState) | sm.changed(this.editorUserState) | sm.changed(this.botsState) | sm.changed(this.sessionKey) | sm.changed(this.roleState) | sm.changed(this.errorState) | sm.changed((MutableState) this.extra);
                    TeamRepository repository = (TeamRepository) this.pendingValue;
                    boolean f = z2 | sm.changedInstance(repository);
                    Object obj3 = sm.rememberedValue();
                    // The ProviderSyncAction is rebuilt only when an input changed or the
                    // remembered value is MM.a; otherwise the stored instance is reused across
                    // recompositions.
                    if (f || obj3 == MM.a) {
                        obj3 = new ProviderSyncAction(this.scope, mutableState, repository, this.enabledState, app, str, this.stateE, this.sessionKey, this.stateH, this.teamState, this.editorUserState, this.botsState, this.roleState, this.errorState, (MutableState) this.extra);
                        sm.updateRememberedValue(obj3);
                    }
                    Function0 pd = (Function0) obj3;
                    sm.endReplaceGroup();
                    // Because pd comes from the remember block, the menu receives the same
                    // function instance until one of the checked inputs changes.
                    ComposeUtils.showOptionsMenuPlain(pd, null, false, null, null, null, null, null, null, LambdasAndShapes.d0(-387988884, new ButtonLabelContent(this.clearState, 7), sm), sm, 805306368, 510);
                }
                return unit;
            default:
                Composer sm2 = (Composer) obj;
                Unit unit2 = Unit.INSTANCE;
                if ((((Number) obj2).intValue() & 3) == 2 && sm2.getSkipping()) {
                    sm2.skipToGroupEnd();
                } else {
                    Modifier.Companion fillModifierLastArg = Modifier.Companion;
                    int modifierFillWidth = 6;
                    float modifierAlignFillMaxWidth = 16;
                    // The column fills the screen, scrolls with a remembered scroll state, and
                    // then gets padding of 16 and 8 through UiCalls.padding.
                    Modifier scrollModifierWithFling = AppUtils.scrollModifierWithFling(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), AppUtils.rememberDefaultScrollState(sm2));
                    float paddingSpreadBits = 8;
                    Modifier modifierArg = UiCalls.padding(scrollModifierWithFling, modifierAlignFillMaxWidth, paddingSpreadBits);
                    // Children are spaced by 8 through Alignments.spacedBy.
                    MeasurePolicy rowMeasurePolicy = LayoutFactory.rememberBoxMeasurePolicy(Alignments.spacedBy(paddingSpreadBits), a1.y, sm2, modifierFillWidth);
                    // The composite key hash, the current locals and the scoped modifier are read
                    // before the node starts, because they are applied to that node just below.
                    int stateTransformedLongArgHashCode = Long.hashCode(sm2.getCompositeKeyHashCode());
                    CompositionLocalMap slotTableRecord = sm2.getCurrentCompositionLocalMap();
                    Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(sm2, modifierArg);
                    ComposeHelpers.nodeSupport.getClass();
                    Function0 emitterSetter = ComposeNodeSetters.nodeFactory;
                    // Opens a reusable layout node: on first insertion a new node is made from
                    // nodeFactory, and otherwise the existing one is reused. endNode at the bottom
                    // closes it, so the two must stay paired around all of the content.
                    sm2.startReusableNode();
                    if (sm2.getInserting()) {
                        sm2.createNode(emitterSetter);
                    } else {
                        sm2.useNode();
                    }
                    // The setters apply the measure policy and composition locals to the node; the
                    // hash is written only when inserting or when the remembered value differs,
                    // which avoids a write on unchanged passes.
                    ComposerAndNavCalls.O(sm2, ComposeNodeSetters.measurePolicySetter, rowMeasurePolicy);
                    ComposerAndNavCalls.O(sm2, ComposeNodeSetters.nodeSetter, slotTableRecord);
                    Function2 hashSetter = ComposeNodeSetters.hashSetter;
                    if (sm2.getInserting() || !AppUtilsKt2.objectsEqual(sm2.rememberedValue(), stateTransformedLongArgHashCode)) {
                        ComposerUtils.setHash(stateTransformedLongArgHashCode, sm2, stateTransformedLongArgHashCode, hashSetter);
                    }
                    ComposerAndNavCalls.O(sm2, ComposeNodeSetters.modifierSetter, rememberModifierScoped);
                    String hint = AppUiHelpers.getFormattedString(R.string.team_brief_hint, new Object[]{8000}, sm2);
                    ProvidableCompositionLocal typographyLocal = MaterialTypographyLocal.a_4;
                    // The hint and the last-edited line take small body and label styles with the
                    // onSurfaceVariant colour from the current theme locals, while the error line
                    // uses onSurface.
                    TextStyle hintStyle = ((Typography) sm2.consume(typographyLocal)).getBodySmall();
                    ProvidableCompositionLocal colorSchemeLocal = ColorLocal.colorSchemeLocal;
                    long mutedTextColor = ColorRoles.onSurfaceVariant((ColorScheme) sm2.consume(colorSchemeLocal));
                    UiText.Text(hint, null, mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, sm2, 0, 0, 65530);
                    MutableState mutableState2 = this.briefState;
                    // The field shows briefState's current text, and each edit goes through a
                    // StateSetterLambda over briefState that is remembered and rebuilt only when
                    // the briefState object itself changes.
                    String text = (String) mutableState2.getValue();
                    Modifier borderModifier = SizeKt.fillMaxWidth(fillModifierLastArg, 1.0f);
                    sm2.startReplaceGroup(1616129729);
                    boolean z3 = sm2.changed(mutableState2);
                    Object obj4 = sm2.rememberedValue();
                    Object obj5 = MM.a;
                    if (z3 || obj4 == obj5) {
                        obj4 = new StateSetterLambda(mutableState2, 28);
                        sm2.updateRememberedValue(obj4);
                    }
                    Function1 rd = (Function1) obj4;
                    sm2.endReplaceGroup();
                    ComposableLambdaImpl fieldLabel = ColorSpecs.fieldLabel;
                    String str2 = this.teamId;
                    boolean z5 = this.clearState;
                    MemoryWriter memoryWriter = (MemoryWriter) this.extra;
                    // TeamBriefSection receives the scope, every shared state, the MemoryWriter,
                    // the team id and both kind-1 strings, so it works on the same state the field
                    // edits.
                    ComposeTextFields.textField(text, rd, borderModifier, false, false, null, fieldLabel, null, null, null, null, null, LambdasAndShapes.d0(-1391816214, new TeamBriefSection(this.scope, this.enabledState, this.errorState, mutableState2, this.stateH, this.teamState, this.editorUserState, this.botsState, this.roleState, this.stateE, memoryWriter, str2, (String) this.extraObject, (String) this.pendingValue, z5), sm2), z5, null, null, null, false, 0, 8, null, null, null, sm2, 1573248, 805306752, 0, 7851960);
                    TeamRoomEntity teamEntity = (TeamRoomEntity) this.teamState.getValue();
                    // A missing team and a zero or negative briefUpdatedAt both select the
                    // never-edited text.
                    long updatedAt = teamEntity != null ? teamEntity.getBriefUpdatedAt() : 0L;
                    String summaryText;
                    // The edited branch opens and closes its own group keyed -1437566828, while
                    // the never-edited branch goes through BackupUtils.stringInGroup with its own
                    // key, so the two branches never share slot positions.
                    if (updatedAt > 0L) {
                        sm2.startReplaceGroup(-1437566828);
                        String editorUser = (String) this.editorUserState.getValue();
                        // The fallback lookup is composable and runs only when no editor name is
                        // stored, so it gets its own replace group.
                        sm2.startReplaceGroup(1616199090);
                        if (editorUser == null) {
                            editorUser = AppUiHelpers.getStringRes(R.string.team_brief_editor_user, sm2);
                        }
                        sm2.endReplaceGroup();
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = editorUser;
                        Locale locale = Locale.getDefault();
                        // The time prints as month-day and 24-hour hour:minute in the default
                        // locale, with no year, and fills the second placeholder after the editor
                        // name.
                        formatArgs[1] = new SimpleDateFormat("MM-dd HH:mm", locale).format(new Date(updatedAt));
                        summaryText = AppUiHelpers.getFormattedString(R.string.team_brief_last_edited, formatArgs, sm2);
                        sm2.endReplaceGroup();
                    } else {
                        summaryText = BackupUtils.stringInGroup(sm2, -1437163642, R.string.team_brief_never_edited, sm2, false);
                    }
                    TextStyle bodySmallStyle = ((Typography) sm2.consume(typographyLocal)).getLabelSmall();
                    long mutedTextColor2 = ColorRoles.onSurfaceVariant((ColorScheme) sm2.consume(colorSchemeLocal));
                    UiText.Text(summaryText, null, mutedTextColor2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmallStyle, sm2, 0, 0, 65530);
                    // The memory section receives bots, the enabled flag, roleState and stateE as
                    // values read on this pass.
                    List bots = (List) this.botsState.getValue();
                    boolean enabled = SettingsWidgets.isTrue(this.enabledState);
                    String currentRole = (String) this.roleState.getValue();
                    String currentMode = (String) this.stateE.getValue();
                    sm2.startReplaceGroup(1616226308);
                    // Twelve inputs are checked with |, so each one is recorded on every pass, and
                    // TeamBriefSaveLambda is rebuilt only when one of them changed or the
                    // remembered value is MM.a.
                    boolean memoryUpdateOk = sm2.changedInstance(memoryWriter) | sm2.changed(this.enabledState) | sm2.changed(this.stateE) | sm2.changedInstance(this.scope) | sm2.changed(mutableState2) | sm2.changed(str2) | sm2.changed(this.stateH) | sm2.changed(this.teamState) | sm2.changed(this.editorUserState) | sm2.changed(this.botsState) | sm2.changed(this.roleState) | sm2.changed(this.sessionKey);
                    Object obj8 = sm2.rememberedValue();
                    if (memoryUpdateOk || obj8 == obj5) {
                        obj8 = new TeamBriefSaveLambda(memoryWriter, this.scope, this.enabledState, this.stateE, str2, this.sessionKey, mutableState2, this.stateH, this.teamState, this.editorUserState, this.botsState, this.roleState);
                        sm2.updateRememberedValue(obj8);
                    }
                    Function2 members = (Function2) obj8;
                    sm2.endReplaceGroup();
                    MountUi.MemoryEntriesSection(bots, enabled, currentRole, currentMode, members, sm2, 0);
                    String errorText = (String) this.errorState.getValue();
                    // The group wraps the whole if so slot positions match whether or not an error
                    // is present; a non-null errorText is preceded by a box sized through
                    // UiCalls.height with 4.
                    sm2.startReplaceGroup(1616278387);
                    if (errorText != null) {
                        Modifier topAppBarFilledLinkIconWrappedModifier = UiCalls.height(fillModifierLastArg, 4);
                        SettingsWidgets.ColumnBox(sm2, topAppBarFilledLinkIconWrappedModifier);
                        TextStyle bodyStyle = ((Typography) sm2.consume(typographyLocal)).getBodySmall();
                        long primaryTextColor = ColorRoles.onSurface((ColorScheme) sm2.consume(colorSchemeLocal));
                        UiText.Text(errorText, null, primaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, sm2, 0, 0, 65530);
                    }
                    sm2.endReplaceGroup();
                    // Closes the node opened by startReusableNode after every child, the error
                    // line included.
                    sm2.endNode();
                }
                return unit2;
        }
    }

}
