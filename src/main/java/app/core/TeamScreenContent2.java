/*
 * Draws the body of a team screen as a composable lambda that the Compose runtime calls with a
 * Composer and a changed-flags int. It builds a full-size scrolling column holding team tabs, a
 * room and member count subtitle, the room list (or a spacer while loading, or an empty state),
 * and a members section with counters read from SharedPreferences. The constructor captures every
 * list, callback and state the body needs. Per-room callbacks are cached in composer slots and
 * rebuilt only when their handler or room item changes. Node start and end calls must stay paired,
 * or the layout tree goes out of step.
 */
package app.core;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import com.priviren.app.compose.UiDefaults;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import android.content.Context;
import android.content.SharedPreferences;

import com.priviren.app.AetherApp;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public final class TeamScreenContent2 implements Function2 {
    /**
     * The constructor sets this to 1; invoke has only a default branch, so every value draws the
     * body.
     */
    public final int kind;
    public final Thunk onNavigate;
    /**
     * Captured room list, iterated for the rows and counted in the subtitle; its elements are cast
     * to TeamRoomSummary.
     */
    public final Object rooms;
    /**
     * Captured member list; only its size is used, for the subtitle and the members header.
     */
    public final Object members;
    public final Object onCreateRoom;
    /**
     * A null value means rooms are not yet loaded: the subtitle is hidden and a 24-unit spacer
     * stands in for the list.
     */
    public final MutableState roomsState;
    /**
     * A null value hides both the subtitle and the whole members section.
     */
    public final MutableState membersState;
    /**
     * Passed into each row's select action, built together with the room item.
     */
    public final MutableState selectedRoomState;
    /**
     * Captured once by the members header's dialog action.
     */
    public final MutableState memberDialogState;
    public final Object onAddMember;
    public final Object onOpenRoom;
    public final Object onEditRoom;
    public final Object onRemoveRoom;
    /**
     * Maps a leader bot id to its TeamBotEntity for each room row.
     */
    public final Object botsById;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0, the top bar, waits in TeamScreenContent2Other.java (see there); no file in the build builds it.
            default: {
                Composer composer = (Composer) obj;
                // Low bits equal to 2 mean no input changed; if the composer also allows skipping,
                // the whole body is skipped and the previous output is kept.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    // Fills the available size and makes the column scroll, using a scroll state
                    // remembered across recompositions.
                    Modifier scrollModifier = AppUtils.scrollModifierWithFling(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), AppUtils.rememberDefaultScrollState(composer));
                    Thunk navigate = this.onNavigate;
                    List roomList = (List) this.rooms;
                    List memberList = (List) this.members;
                    Thunk createRoom = (Thunk) this.onCreateRoom;
                    Thunk addMember = (Thunk) this.onAddMember;
                    State roomsValue = this.roomsState;
                    State membersValue = this.membersState;
                    UnaryFunction openRoom = (UnaryFunction) this.onOpenRoom;
                    UnaryFunction editRoom = (UnaryFunction) this.onEditRoom;
                    UnaryFunction removeRoom = (UnaryFunction) this.onRemoveRoom;
                    Map bots = (Map) this.botsById;
                    MutableState selectedRoom = this.selectedRoomState;
                    MutableState memberDialog = this.memberDialogState;
                    Arrangement.HorizontalOrVertical center = AlignmentValues.center;
                    Alignment.Horizontal horizontalAlignment = LayoutTokens.horizontalAlignment;
                    // The outer column uses the center arrangement and the shared horizontal
                    // alignment.
                    MeasurePolicy columnPolicy = LayoutFactory.createLayout(center, horizontalAlignment, composer, 0);
                    // The composite key hash is folded to an int so it can be stored on the node
                    // and compared later.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier scopedModifier = ComposeUtils.rememberModifierScoped(composer, scrollModifier);
                    ComposeHelpers.ROOT.getClass();
                    Function0 nodeFactory = ComposeNodeSetters.factory;
                    // Opens the outer layout node, closed by the endNode at the end of the body;
                    // the first composition creates it and later ones reuse it.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 measurePolicySetter = ComposeNodeSetters.setMeasurePolicy;
                    // Measure policy, composition locals and modifier are pushed into the node
                    // each pass; updateNode decides whether anything actually changes.
                    TeamScreenKt.updateNode(composer, measurePolicySetter, columnPolicy);
                    Function2 localsSetter = ComposeNodeSetters.setLocals;
                    TeamScreenKt.updateNode(composer, localsSetter, locals);
                    Function2 keyHashSetter = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, so unchanged passes skip the write.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        NodeUpdates.setKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Function2 modifierSetter = ComposeNodeSetters.setModifier;
                    TeamScreenKt.updateNode(composer, modifierSetter, scopedModifier);
                    composer.startReplaceableGroup(-372785545);
                    Object tabsSlot = composer.rememberedValue();
                    // This shared object marks an empty slot: a remembered value equal to it means
                    // nothing has been stored yet.
                    Object emptySlot = ThemeDefaults2.defaultSpacing;
                    if (tabsSlot == emptySlot) {
                        // Built once on first composition and then reused, since no input is
                        // checked before reuse.
                        tabsSlot = new ProviderTask(15);
                        composer.updateRememberedValue(tabsSlot);
                    }
                    Thunk tabsAction = (Thunk) tabsSlot;
                    composer.endReplaceableGroup();
                    // The 390 flags tell TeamTabs which of its arguments are known stable or
                    // static.
                    AppUtilsKt.TeamTabs(true, navigate, tabsAction, null, composer, 390);
                    composer.startReplaceableGroup(-372779921);
                    // Shown only when both rooms and members are loaded; with 3 rooms and 5
                    // members the subtitle string is formatted with 3 and 5.
                    if ((List) roomsValue.getValue() != null && (List) membersValue.getValue() != null) {
                        String subtitle = AppUiHelpers.getFormattedString(R.string.team_subtitle_count, new Object[]{roomList.size(), memberList.size()}, composer);
                        TextStyle subtitleStyle = ((Typography) composer.consume(TypographyLocal.local)).getTitleSmall();
                        long onSurfaceVariant = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.local));
                        com.priviren.app.compose.UiText.Text(subtitle, UiCalls.padding(companion, 18, 15, 0.0f, 0.0f, 12), onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65528);
                    }
                    composer.endReplaceableGroup();
                    // Three exclusive cases, each in its own group key so Compose can tell them
                    // apart across recompositions: not loaded, loaded but empty, and loaded with
                    // rooms.
                    if ((List) roomsValue.getValue() == null) {
                        composer.startReplaceableGroup(1329355809);
                        SettingsWidgets.ColumnBox(composer, UiCalls.height(companion, 24));
                        composer.endReplaceableGroup();
                    } else if (roomList.isEmpty()) {
                        composer.startReplaceableGroup(1329522806);
                        // An empty room list shows the empty state, whose action is the
                        // create-room callback.
                        TeamScreenKt.showEmptyState(createRoom, composer, 0);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(1329641691);
                        // The same 16 units serve as horizontal list padding and as the height of
                        // the spacer after the list.
                        float horizontalPadding = 16;
                        Modifier listModifier = UiCalls.padding(companion, horizontalPadding, 0.0f, 2);
                        // Rows are spaced 10 units apart.
                        MeasurePolicy listPolicy = LayoutFactory.createLayout(AlignmentValues.spacedBy(10), horizontalAlignment, composer, 6);
                        int listKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
                        Modifier listScopedModifier = ComposeUtils.rememberModifierScoped(composer, listModifier);
                        // Opens the inner list column node, closed by the endNode after the loop;
                        // it reuses the outer node factory and setters.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        TeamScreenKt.updateNode(composer, measurePolicySetter, listPolicy);
                        TeamScreenKt.updateNode(composer, localsSetter, listLocals);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), listKeyHash)) {
                            NodeUpdates.setKeyHash(listKeyHash, composer, listKeyHash, keyHashSetter);
                        }
                        TeamScreenKt.updateNode(composer, modifierSetter, listScopedModifier);
                        composer.startReplaceableGroup(1595654400);
                        for (TeamRoomSummary roomItem : (List<TeamRoomSummary>) roomList) {
                            String leaderBotId = roomItem.room.getLeaderBotId();
                            // A room without a leader id, or with an id missing from the map, gets
                            // a null leader.
                            TeamBotEntity leaderBot = leaderBotId != null ? (TeamBotEntity) bots.get(leaderBotId) : null;
                            composer.startReplaceableGroup(-751275211);
                            // Uses the non-short-circuit | so both changed checks always run; each
                            // check reads its own composer slot, and skipping one would misalign
                            // the slots that follow.
                            boolean openChanged = composer.changed(openRoom) | composer.changed(roomItem);
                            Object openSlot = composer.rememberedValue();
                            // A new open action is built when the handler or room changed, or when
                            // the slot is still empty.
                            if (openChanged || openSlot == emptySlot) {
                                openSlot = new RoomActionLambda(openRoom, roomItem, 0);
                                composer.updateRememberedValue(openSlot);
                            }
                            Thunk openAction = (Thunk) openSlot;
                            composer.endReplaceableGroup();
                            composer.startReplaceableGroup(-751272622);
                            boolean editChanged = composer.changed(editRoom) | composer.changed(roomItem);
                            Object editSlot = composer.rememberedValue();
                            if (editChanged || editSlot == emptySlot) {
                                editSlot = new RoomActionLambda(editRoom, roomItem, 1);
                                composer.updateRememberedValue(editSlot);
                            }
                            Thunk editAction = (Thunk) editSlot;
                            composer.endReplaceableGroup();
                            composer.startReplaceableGroup(-751270034);
                            // Only the room item is compared here, since the selected-room state
                            // object comes from the constructor.
                            boolean changed = composer.changed(roomItem);
                            Object selectSlot = composer.rememberedValue();
                            if (changed || selectSlot == emptySlot) {
                                selectSlot = new LambdaDispatcher4(roomItem, 27, selectedRoom);
                                composer.updateRememberedValue(selectSlot);
                            }
                            Thunk selectAction = (Thunk) selectSlot;
                            composer.endReplaceableGroup();
                            composer.startReplaceableGroup(-751267603);
                            boolean removeChanged = composer.changed(removeRoom) | composer.changed(roomItem);
                            Object removeSlot = composer.rememberedValue();
                            if (removeChanged || removeSlot == emptySlot) {
                                removeSlot = new RoomActionLambda(removeRoom, roomItem, 2);
                                composer.updateRememberedValue(removeSlot);
                            }
                            Thunk removeAction = (Thunk) removeSlot;
                            composer.endReplaceableGroup();
                            // Each row gets its room, its leader bot and the four cached actions.
                            TeamScreenKt.showTeamMemberItem(roomItem, leaderBot, openAction, editAction, selectAction, removeAction, composer, 0);
                        }
                        composer.endReplaceableGroup();
                        // Closes the list column before the trailing spacer, which then sits in
                        // the outer column.
                        composer.endNode();
                        SettingsWidgets.ColumnBox(composer, UiCalls.height(companion, horizontalPadding));
                        composer.endReplaceableGroup();
                    }
                    composer.startReplaceableGroup(-372714676);
                    // The members section and its counters appear only once members are loaded.
                    if ((List) membersValue.getValue() != null) {
                        TeamScreenKt.showMembersSectionTitle(AppUiHelpers.getStringRes(R.string.team_section_members, composer), composer, 0);
                        int size = memberList.size();
                        composer.startReplaceableGroup(-372708755);
                        // The dialog action is created on first composition and kept, since it
                        // depends only on the captured dialog state.
                        Object dialogSlot = composer.rememberedValue();
                        if (dialogSlot == emptySlot) {
                            dialogSlot = new MembersAddLambda(memberDialog, 15);
                            composer.updateRememberedValue(dialogSlot);
                        }
                        Thunk dialogAction = (Thunk) dialogSlot;
                        composer.endReplaceableGroup();
                        // The header receives the member count, the add callback and the dialog
                        // action.
                        TeamScreenKt.showMembersHeader(size, addMember, dialogAction, composer, 384);
                        Context context = TeamBotMapper.Companion.getAppContext();
                        Snapshot snapshot;
                        // Without an app context every counter is zero, so each line shows 0 and
                        // both percentages come out as 0.
                        if (context == null) {
                            snapshot = new Snapshot(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                        } else {
                            // Counters live in the private "team_kpi" preferences, each under a
                            // key from kpiKey, and default to 0 when absent.
                            SharedPreferences sharedPreferences = context.getSharedPreferences("team_kpi", 0);
                            int dispatched = sharedPreferences.getInt(TeamBotMapper.Companion.kpiKey("dispatched"), 0);
                            int selfExecuted = sharedPreferences.getInt(TeamBotMapper.Companion.kpiKey("self_executed"), 0);
                            int timeouts = sharedPreferences.getInt(TeamBotMapper.Companion.kpiKey("timeouts"), 0);
                            int acceptanceFailed = sharedPreferences.getInt(TeamBotMapper.Companion.kpiKey("acceptance_failed"), 0);
                            int injected = sharedPreferences.getInt(TeamBotMapper.Companion.kpiKey("activity_injected"), 0);
                            int injectedChars = sharedPreferences.getInt(TeamBotMapper.Companion.kpiKey("activity_injected_chars"), 0);
                            int visiblePeers = sharedPreferences.getInt(TeamBotMapper.Companion.kpiKey("activity_visible_peers"), 0);
                            int duplicateActions = sharedPreferences.getInt(TeamBotMapper.Companion.kpiKey("duplicate_actions"), 0);
                            int actionCombos = sharedPreferences.getInt(TeamBotMapper.Companion.kpiKey("action_combos"), 0);
                            int duplicateDispatches = sharedPreferences.getInt(TeamBotMapper.Companion.kpiKey("duplicate_dispatches"), 0);
                            int dispatchPairs = sharedPreferences.getInt(TeamBotMapper.Companion.kpiKey("dispatch_pairs"), 0);
                            int capabilityGaps = sharedPreferences.getInt(TeamBotMapper.Companion.kpiKey("capability_gaps"), 0);
                            snapshot = new Snapshot(dispatched, selfExecuted, timeouts, acceptanceFailed, injected, injectedChars, visiblePeers, duplicateActions, actionCombos, duplicateDispatches, dispatchPairs, capabilityGaps);
                        }
                        // The first counter line shows dispatched, self-executed, timeouts and
                        // acceptance failures in that order.
                        String kpiLine = AppUiHelpers.getFormattedString(R.string.team_kpi_line, new Object[]{snapshot.dispatched, snapshot.selfExecuted, snapshot.timeouts, snapshot.acceptanceFailed}, composer);
                        ProvidableCompositionLocal typographyKey = TypographyLocal.local;
                        TextStyle kpiStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                        ProvidableCompositionLocal colorKey = ColorLocal.local;
                        long kpiColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey));
                        float startPadding;
                        // The start padding is assigned inline to 18 and reused by the two lines
                        // below, which also share a top padding of 2.
                        com.priviren.app.compose.UiText.Text(kpiLine, UiCalls.padding(companion, startPadding = 18, 6, 0.0f, 0.0f, 12), kpiColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, kpiStyle, composer, 48, 0, 65528);
                        String gapsLine = AppUiHelpers.getFormattedString(R.string.team_kpi_capability_gaps, new Object[]{snapshot.capabilityGaps}, composer);
                        TextStyle gapsStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                        long gapsColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey));
                        float topPadding = 2;
                        com.priviren.app.compose.UiText.Text(gapsLine, UiCalls.padding(companion, startPadding, topPadding, 0.0f, 0.0f, 12), gapsColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapsStyle, composer, 48, 0, 65528);
                        int combos = snapshot.actionCombos;
                        double injectedShare = 0.0;
                        // Zero or negative combos give 0 instead of dividing by zero; with 3
                        // duplicate actions over 12 combos the share is 0.25, shown as 25.
                        double duplicateActionShare = combos <= 0 ? 0.0 : (double) snapshot.duplicateActions / combos;
                        double percent = 100;
                        int duplicateActionPercent = Closeables.roundToInt(duplicateActionShare * percent);
                        int pairs = snapshot.dispatchPairs;
                        // Same rule for dispatches: 1 duplicate over 3 pairs gives 0.333, rounded
                        // to 33.
                        int duplicateDispatchPercent = Closeables.roundToInt((pairs <= 0 ? 0.0 : (double) snapshot.duplicateDispatches / pairs) * percent);
                        String activityLine;
                        // With no visible peers the line uses a string that takes only the two
                        // duplicate percentages.
                        if (snapshot.visiblePeers <= 0) {
                            composer.startReplaceableGroup(1332988823);
                            activityLine = AppUiHelpers.getFormattedString(R.string.team_kpi_activity_none, new Object[]{duplicateActionPercent, duplicateDispatchPercent}, composer);
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(1333273186);
                            Integer actionPercent = duplicateActionPercent;
                            Integer dispatchPercent = duplicateDispatchPercent;
                            int peers = snapshot.visiblePeers;
                            if (peers > 0) {
                                // The injected share is injected activity per visible peer.
                                injectedShare = (double) snapshot.injected / peers;
                            }
                            // The share is capped at 1.0 before scaling, so 7 injected over 5
                            // peers gives 1.4, capped to 1.0, shown as 100 with the "%" suffix.
                            activityLine = AppUiHelpers.getFormattedString(R.string.team_kpi_activity_line,
                                    new Object[]{actionPercent, dispatchPercent, Messages.format(Closeables.roundToInt((injectedShare > 1.0 ? 1.0 : injectedShare) * percent), "%")},
                                    composer);
                            composer.endReplaceableGroup();
                        }
                        TextStyle activityStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                        long activityColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey));
                        com.priviren.app.compose.UiText.Text(activityLine, UiCalls.padding(companion, startPadding, topPadding, 0.0f, 0.0f, 12), activityColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, activityStyle, composer, 48, 0, 65528);
                    }
                    composer.endReplaceableGroup();
                    // A 96-unit spacer ends the scrolling column, after both the loaded and
                    // unloaded branches.
                    SettingsWidgets.ColumnBox(composer, UiCalls.height(companion, 96));
                    // Closes the outer column node opened at the start of the body.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always sets kind 1 and stores the lists, callbacks and states that invoke reads on every
     * composition.
     */
    public TeamScreenContent2(Thunk onNavigate, List rooms, List members, Thunk onCreateRoom, Thunk onAddMember, MutableState roomsState, MutableState membersState, UnaryFunction onOpenRoom, UnaryFunction onEditRoom, UnaryFunction onRemoveRoom, Map botsById, MutableState selectedRoomState, MutableState memberDialogState) {
        this.kind = 1;
        this.onNavigate = onNavigate;
        this.rooms = rooms;
        this.members = members;
        this.onCreateRoom = onCreateRoom;
        this.onAddMember = onAddMember;
        this.roomsState = roomsState;
        this.membersState = membersState;
        this.onOpenRoom = onOpenRoom;
        this.onEditRoom = onEditRoom;
        this.onRemoveRoom = onRemoveRoom;
        this.botsById = botsById;
        this.selectedRoomState = selectedRoomState;
        this.memberDialogState = memberDialogState;
    }
}
