/*
 * Draws a team room screen. It turns database queries for the room, its members, its per-bot
 * sessions, the active bots and the room's tasks into composition state. From these it builds
 * cached lookup maps and an ordered list of member and bot pairs, and counts tasks by status. It
 * passes all of this to a scaffold with a top bar, a bottom bar and a member list, and shows a
 * dialog while a bot is selected. Each derived value sits in a remembered slot and is rebuilt only
 * when its keys change, so the start and end group calls must stay balanced and keep their order
 * on every pass.
 */
package app.core;

import android.content.res.Configuration;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.TeamMemberEntity;
import com.priviren.app.data.db.TeamRoomEntity;
import com.priviren.app.data.db.TeamTaskEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.room.RoomSQLiteQuery;
import com.priviren.app.compose.ColorRoles;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Static holder for the room screen function, a boolean state reader and a shared row height
 * constant.
 */
public abstract class TeamScreensKt {
    public static final float rowHeight = 48;

    /**
     * Unboxes the state's value, so a null value throws NullPointerException and a value that is
     * not a Boolean throws ClassCastException.
     */
    public static final boolean readFlag(MutableState s0Var) {
        return ((Boolean) s0Var.getValue()).booleanValue();
    }

    /**
     * str is the room id. It is bound into every SQL query and keys the room, session and task
     * flows and the launched effect. i and i2 are changed-flag masks with one slot per parameter:
     * i covers the first ten, from str to unaryFunction5, and i2 covers the last two. onBack and
     * onOpenMemberSession must be non-null, but chiefTaskHandler may be null.
     */
    public static final void RoomScreen(String str, TeamRepository teamRepository, BotRepository teamBotRepository2, Thunk thunk, UnaryFunction unaryFunction, UnaryFunction unaryFunction2, TeamService chiefTaskHandler, UnaryFunction unaryFunction3, UnaryFunction unaryFunction4, UnaryFunction unaryFunction5, UnaryFunction unaryFunction6, UnaryFunction unaryFunction7, Composer composer, int i, int i2) {
        // These checks run before any group is opened, so a null callback fails without leaving
        // the composer half-inside a group.
        AppUtilsKt2.checkNotNullParameter(thunk, "onBack");
        AppUtilsKt2.checkNotNullParameter(unaryFunction, "onOpenMemberSession");
        composer.startRestartGroup(-1456107020);
        int i3;
        // When the caller left a slot at zero, its state is unknown, so the composer is asked: 4
        // marks the value as changed and 2 marks it as the same. If str is unchanged, the low slot
        // becomes 2.
        if ((i & 6) == 0) {
            i3 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            // Bit 64 of the caller's mask decides whether the repository is compared with
            // changedInstance or with changed.
            i3 |= ((i & 64) == 0 ? composer.changed(teamRepository) : composer.changedInstance(teamRepository)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changedInstance(teamBotRepository2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.changedInstance(thunk) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= composer.changedInstance(unaryFunction) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i3 |= composer.changedInstance(unaryFunction2) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i3 |= composer.changedInstance(chiefTaskHandler) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i3 |= composer.changedInstance(unaryFunction3) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i3 |= composer.changedInstance(unaryFunction4) ? 67108864 : 33554432;
        }
        // The tenth slot, bits 28 and 29, finishes the first mask.
        int i4 = (i & 805306368) == 0 ? i3 | (composer.changedInstance(unaryFunction5) ? 536870912 : 268435456) : i3;
        int i5;
        // The second mask repeats the same pattern for the two remaining callbacks, in its slots
        // at bits 1–2 and 4–5.
        if ((i2 & 6) == 0) {
            i5 = i2 | (composer.changedInstance(unaryFunction6) ? 4 : 2);
        } else {
            i5 = i2;
        }
        int i6 = (i2 & 48) == 0 ? i5 | (composer.changedInstance(unaryFunction7) ? 32 : 16) : i5;
        // 306783378 repeats the slot pattern 010 across all ten slots with bit 0 clear, and
        // 306783379 also tests bit 0. So skipping needs every parameter reported unchanged and no
        // forced recompose. The i6 test (19 against 18) does the same for the two slots of i2.
        if ((i4 & 306783379) == 306783378 && (i6 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remembered slots that were never written hold this sentinel, so each comparison
            // against it means that a value must be created.
            Object empty = ThemeDefaults2.EMPTY;
            composer.startReplaceableGroup(1806470645);
            // The value 4 in str's slot means the room id changed, and that is the key for the
            // room, session and task flows below.
            int roomIdBits = i4 & 14;
            boolean roomIdChanged = roomIdBits == 4;
            Object objRememberedValue = composer.rememberedValue();
            // One source object backs all three SQL queries in this method.
            TeamMemberDao remoteSource = teamRepository.database.source;
            if (roomIdChanged || objRememberedValue == empty) {
                remoteSource.getClass();
                // The query takes a single bound parameter, and at most one room row is read.
                RoomSQLiteQuery roomStatement = SqlQuery.acquire(1, "SELECT * FROM team_rooms WHERE id = ? LIMIT 1");
                roomStatement.bindString(1, str);
                String[] roomTables = {"team_rooms"};
                TeamQueryCallable roomQuery = new TeamQueryCallable(remoteSource, roomStatement, 1);
                objRememberedValue = NodeUtils.createReactiveFlow(remoteSource.source, roomTables, roomQuery);
                composer.updateRememberedValue(objRememberedValue);
            }
            Flow roomFlow = (Flow) objRememberedValue;
            composer.endReplaceGroup();
            // The initial value is null, so the room reads as null until the first emission; the
            // leader id and mode label below handle that null.
            MutableState roomState = ComposeSupport.rememberDerivedValue(roomFlow, null, null, composer, 48, 2);
            remoteSource.getClass();
            // Ordering by joined_at ascending makes each member's list position its join order,
            // which later becomes the joinOrder map.
            RoomSQLiteQuery membersStatement = SqlQuery.acquire(1, "SELECT * FROM team_members WHERE room_id = ? ORDER BY joined_at ASC");
            membersStatement.bindString(1, str);
            String[] memberTables = {"team_members"};
            TeamQueryCallable membersQuery = new TeamQueryCallable(remoteSource, membersStatement, 4);
            Flow membersFlow = NodeUtils.createReactiveFlow(remoteSource.source, memberTables, membersQuery);
            Iterable emptyList = EmptyList.INSTANCE;
            // Because the initial value is an empty list, the member list is never null.
            State membersState = ComposeSupport.rememberDerivedValue(membersFlow, emptyList, null, composer, 48, 2);
            MutableState botsState = ComposeSupport.rememberDerivedValue(teamBotRepository2.listActive(), null, null, composer, 48, 2);
            Iterable activeBots = (List) botsState.getValue();
            // Active bots start out null, so an empty list stands in until they load.
            Iterable bots = activeBots == null ? emptyList : activeBots;
            composer.startReplaceableGroup(1806483848);
            boolean sessionsKeyChanged = roomIdBits == 4;
            Object objRememberedValue2 = composer.rememberedValue();
            if (sessionsKeyChanged || objRememberedValue2 == empty) {
                remoteSource.getClass();
                // Gives one row per session in the room: its bot id, the time of its latest
                // message, and the parts of its last message by sort_order. The time is null when
                // the session has no messages, because MAX over no rows is NULL.
                RoomSQLiteQuery sessionsStatement = SqlQuery.acquire(1, "\n        SELECT s.bot_id AS bot_id,\n               s.id AS session_id,\n               (SELECT MAX(m.created_at) FROM messages m WHERE m.session_id = s.id) AS last_message_at,\n               (SELECT m.parts_json FROM messages m WHERE m.session_id = s.id ORDER BY m.sort_order DESC LIMIT 1) AS last_parts_json\n        FROM sessions s\n        WHERE s.room_id = ?\n        ");
                sessionsStatement.bindString(1, str);
                String[] sessionTables = {"messages", "sessions"};
                TeamQueryCallable sessionsQuery = new TeamQueryCallable(remoteSource, sessionsStatement, 6);
                objRememberedValue2 = NodeUtils.createReactiveFlow(remoteSource.source, sessionTables, sessionsQuery);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Flow sessionsFlow = (Flow) objRememberedValue2;
            composer.endReplaceGroup();
            State sessionsState = ComposeSupport.rememberDerivedValue(sessionsFlow, emptyList, null, composer, 48, 2);
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                // The coroutine scope is created once and kept across recompositions, with no key.
                // The bottom bar, member list and dialog share it.
                objRememberedValue3 = CoroutineLauncher.createCoroutineScope(composer);
                composer.updateRememberedValue(objRememberedValue3);
            }
            CoroutineScope scope = (CoroutineScope) objRememberedValue3;
            composer.startReplaceableGroup(1806489697);
            boolean botsChanged = composer.changed(bots);
            Object objRememberedValue4 = composer.rememberedValue();
            if (botsChanged || objRememberedValue4 == empty) {
                // The capacity comes from the bot count but never drops below 16.
                int iMapCapacity = MapUtils.mapCapacity(CollectionSizes.collectionSizeOrDefault(bots, 10));
                int capacity = iMapCapacity < 16 ? 16 : iMapCapacity;
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity);
                objRememberedValue4 = linkedHashMap;
                for (Object bot : bots) {
                    // If two bots share an id, the later one replaces the earlier value.
                    linkedHashMap.put(((TeamBotEntity) bot).getId(), bot);
                }
                composer.updateRememberedValue(objRememberedValue4);
            }
            Map botsById = (Map) objRememberedValue4;
            composer.endReplaceGroup();
            List sessionRows = (List) sessionsState.getValue();
            composer.startReplaceableGroup(1806491916);
            boolean sessionsChanged = composer.changed(sessionRows);
            Object objRememberedValue5 = composer.rememberedValue();
            if (sessionsChanged || objRememberedValue5 == empty) {
                Iterable rows = (List) sessionsState.getValue();
                int iMapCapacity = MapUtils.mapCapacity(CollectionSizes.collectionSizeOrDefault(rows, 10));
                int capacity = iMapCapacity < 16 ? 16 : iMapCapacity;
                Map rowsByBot = new LinkedHashMap<>(capacity);
                for (Object row : rows) {
                    // If a bot has several sessions in the room, the last row returned for it
                    // wins.
                    rowsByBot.put(((ProjectMemberSessionRow) row).botId, row);
                }
                composer.updateRememberedValue(rowsByBot);
                objRememberedValue5 = rowsByBot;
            }
            Map sessionsByBot = (Map) objRememberedValue5;
            composer.endReplaceGroup();
            // A third cache, keyed on the same session list, collects the last message times.
            List lastMessageRows = (List) sessionsState.getValue();
            composer.startReplaceableGroup(1806494408);
            boolean lastMessageChanged = composer.changed(lastMessageRows);
            Object objRememberedValue6 = composer.rememberedValue();
            if (lastMessageChanged || objRememberedValue6 == empty) {
                Iterable rows = (List) sessionsState.getValue();
                ArrayList pairs = new ArrayList<>();
                for (ProjectMemberSessionRow row : (Iterable<ProjectMemberSessionRow>) rows) {
                    Number lastAt = row.lastMessageAt;
                    Pair pair;
                    // Sessions with no messages are left out, so bots without messages have no
                    // entry in lastMessageAt.
                    if (lastAt != null) {
                        Long l = lastAt.longValue();
                        pair = new Pair(row.botId, l);
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                objRememberedValue6 = MapUtils.toMap(pairs);
                composer.updateRememberedValue(objRememberedValue6);
            }
            Map lastMessageAt = (Map) objRememberedValue6;
            composer.endReplaceGroup();
            List members = (List) membersState.getValue();
            TeamRoomEntity room = (TeamRoomEntity) roomState.getValue();
            composer.startReplaceableGroup(1806498816);
            // The bitwise | makes all four changed calls run on every pass. Each call reads and
            // writes its own remembered slot, so short-circuiting would shift the slots that later
            // calls read.
            boolean orderChanged = composer.changed(members) | composer.changed(lastMessageAt) | composer.changed(botsById) | composer.changed(room);
            Object objRememberedValue7 = composer.rememberedValue();
            if (orderChanged || objRememberedValue7 == empty) {
                TeamRoomEntity currentRoom = (TeamRoomEntity) roomState.getValue();
                // There is no leader id while the room has not loaded yet.
                String leaderBotId = currentRoom != null ? currentRoom.getLeaderBotId() : null;
                List memberList = (List) membersState.getValue();
                AppUtilsKt2.checkNotNullParameter(memberList, "members");
                AppUtilsKt2.checkNotNullParameter(lastMessageAt, "lastMessageAt");
                // Leader (or the default member) first, then the others by last message time and join order
                Iterable orderedMembers;
                if (!memberList.isEmpty()) {
                    Iterator iterator = memberList.iterator();
                    Object found;
                    // This is a linear search for the member whose bot id equals the room's leader
                    // bot id.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!AppUtilsKt2.areEqual(((TeamMemberEntity) found).getBotId(), leaderBotId));
                    TeamMemberEntity leader = (TeamMemberEntity) found;
                    // If no member matches the leader, the first member with isDefault equal to 1
                    // is used instead. If there is none, leader stays null.
                    if (leader == null) {
                        Iterator defaults = memberList.iterator();
                        while (true) {
                            Object candidate;
                            if (defaults.hasNext()) {
                                candidate = defaults.next();
                                if (((TeamMemberEntity) candidate).isDefault() != 1) {
                                    continue;
                                }
                            } else {
                                candidate = null;
                            }
                            leader = (TeamMemberEntity) candidate;
                            break;
                        }
                    }
                    ArrayList others = new ArrayList<>();
                    Iterator rest = memberList.iterator();
                    // This skips every member sharing the leader's bot id, so a duplicate of the
                    // leader's bot does not appear a second time.
                    while (rest.hasNext()) {
                        Object member = rest.next();
                        String botId = ((TeamMemberEntity) member).getBotId();
                        String leaderId;
                        if (leader != null) {
                            leaderId = leader.getBotId();
                        } else {
                            leaderId = null;
                        }
                        if (!AppUtilsKt2.areEqual(botId, leaderId)) {
                            others.add(member);
                        }
                    }
                    // Each bot id is paired with its position in the joined_at order and used as
                    // the tie-break map.
                    ArrayList joinIndexes = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(memberList, 10));
                    Iterator all = memberList.iterator();
                    int index = 0;
                    while (all.hasNext()) {
                        Object member = all.next();
                        int next = index + 1;
                        // The index check guards against int overflow on lists longer than
                        // Integer.MAX_VALUE.
                        if (index < 0) {
                            ListBuilders.throwIndexOverflow();
                            throw null;
                        }
                        String botId = ((TeamMemberEntity) member).getBotId();
                        Integer position = index;
                        joinIndexes.add(new Pair(botId, position));
                        index = next;
                    }
                    Map joinOrder = MapUtils.toMap(joinIndexes);
                    SwitchComparator byLastMessage = new SwitchComparator(13, lastMessageAt);
                    List sorted = CollectionUtils.sortedWith(others, new ChainedComparator(byLastMessage, joinOrder, 1));
                    // listOfNotNull puts the leader first only when one was found. For example,
                    // with members [A, B, C] and C as leader, the result is C followed by A and B
                    // in comparator order.
                    orderedMembers = CollectionUtils.plus(ListBuilders.listOfNotNull(leader), sorted);
                } else {
                    orderedMembers = emptyList;
                }
                ArrayList memberBots = new ArrayList<>();
                objRememberedValue7 = memberBots;
                // Members whose bot is missing from botsById are dropped. That covers bots that
                // are inactive or not loaded yet, so the first pass can show fewer rows.
                for (TeamMemberEntity member : (Iterable<TeamMemberEntity>) orderedMembers) {
                    TeamBotEntity bot = (TeamBotEntity) botsById.get(member.getBotId());
                    Pair pair;
                    if (bot != null) {
                        pair = new Pair(member, bot);
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        memberBots.add(pair);
                    }
                }
                composer.updateRememberedValue(objRememberedValue7);
            }
            List memberRows = (List) objRememberedValue7;
            // This closes the ordering group and opens the one for selection state. The selected
            // bot is remembered once, starts as null, and has no key, so it survives a change of
            // room id.
            Object objRememberedValue8 = GroupSwitch.endAndStartGroup(1806506021, composer, false);
            if (objRememberedValue8 == empty) {
                objRememberedValue8 = ComposeSupport.createMutableState(null);
                composer.updateRememberedValue(objRememberedValue8);
            }
            MutableState selectedBot = (MutableState) objRememberedValue8;
            composer.endReplaceGroup();
            composer.startReplaceableGroup(1806509581);
            boolean tasksKeyChanged = roomIdBits == 4;
            Object objRememberedValue9 = composer.rememberedValue();
            if (tasksKeyChanged || objRememberedValue9 == empty) {
                // Without a task handler, a fixed flow of the empty list is used, so all four
                // counts stay 0.
                if (chiefTaskHandler != null) {
                    objRememberedValue9 = chiefTaskHandler.observeTasksByRoom(str);
                } else {
                    objRememberedValue9 = new SimpleFlow(2, emptyList);
                }
                composer.updateRememberedValue(objRememberedValue9);
            }
            Flow tasksFlow = (Flow) objRememberedValue9;
            composer.endReplaceGroup();
            MutableState tasksState = ComposeSupport.rememberDerivedValue(tasksFlow, emptyList, null, composer, 48, 2);
            // All four counts scan the same task list. The failed count includes both "failed" and
            // "timeout", and any other status counts nowhere. For example, statuses [running,
            // done, timeout, failed] give 1, 0, 1 and 2.
            List runningTasks = (List) tasksState.getValue();
            int running;
            if (runningTasks != null && runningTasks.isEmpty()) {
                running = 0;
            } else {
                Iterator iterator = runningTasks.iterator();
                running = 0;
                while (iterator.hasNext()) {
                    // The count is checked for int overflow before it goes negative.
                    if (AppUtilsKt2.areEqual(((TeamTaskEntity) iterator.next()).getStatus(), "running") && ++running < 0) {
                        ListBuilders.throwCountOverflow();
                        throw null;
                    }
                }
            }
            List pendingTasks = (List) tasksState.getValue();
            int pending;
            if (pendingTasks != null && pendingTasks.isEmpty()) {
                pending = 0;
            } else {
                Iterator iterator = pendingTasks.iterator();
                pending = 0;
                while (iterator.hasNext()) {
                    if (AppUtilsKt2.areEqual(((TeamTaskEntity) iterator.next()).getStatus(), "pending") && ++pending < 0) {
                        ListBuilders.throwCountOverflow();
                        throw null;
                    }
                }
            }
            List doneTasks = (List) tasksState.getValue();
            int done;
            if (doneTasks != null && doneTasks.isEmpty()) {
                done = 0;
            } else {
                Iterator iterator = doneTasks.iterator();
                done = 0;
                while (iterator.hasNext()) {
                    if (AppUtilsKt2.areEqual(((TeamTaskEntity) iterator.next()).getStatus(), "done") && ++done < 0) {
                        ListBuilders.throwCountOverflow();
                        throw null;
                    }
                }
            }
            List failedTasks = (List) tasksState.getValue();
            int failed;
            if (failedTasks != null && failedTasks.isEmpty()) {
                failed = 0;
            } else {
                Iterator iterator = failedTasks.iterator();
                failed = 0;
                while (iterator.hasNext()) {
                    TeamTaskEntity teamTaskEntity = (TeamTaskEntity) iterator.next();
                    if ((AppUtilsKt2.areEqual(teamTaskEntity.getStatus(), "failed") || AppUtilsKt2.areEqual(teamTaskEntity.getStatus(), "timeout")) && ++failed < 0) {
                        ListBuilders.throwCountOverflow();
                        throw null;
                    }
                }
            }
            composer.startReplaceableGroup(1806532781);
            // The effect block is rebuilt when the repository instance or the room id changes. The
            // repository check uses the slot bits when they are known, and asks changedInstance
            // when bit 64 is set.
            boolean effectKeyChanged = ((i4 & 112) == 32 || ((i4 & 64) != 0 && composer.changedInstance(teamRepository))) | roomIdBits == 4;
            Object objRememberedValue10 = composer.rememberedValue();
            if (effectKeyChanged || objRememberedValue10 == empty) {
                objRememberedValue10 = new EntryDeleteTask(teamRepository, str, null);
                composer.updateRememberedValue(objRememberedValue10);
            }
            Function2 effect = (Function2) objRememberedValue10;
            composer.endReplaceGroup();
            // The remembered block runs as a launched effect keyed on the room id.
            CoroutineLauncher.launchedEffect(composer, effect, str);
            TeamRoomEntity leaderRoom = (TeamRoomEntity) roomState.getValue();
            String leaderBotId = leaderRoom != null ? leaderRoom.getLeaderBotId() : null;
            TeamRoomEntity modeRoom = (TeamRoomEntity) roomState.getValue();
            int modeGroupKey;
            int modeRes;
            // Only the mode "auto" selects the auto label. Any other value, including a room that
            // has not loaded, shows manual.
            if (AppUtilsKt2.areEqual(modeRoom != null ? modeRoom.getMemberMode() : null, "auto")) {
                // Each branch uses its own group key, so the two string lookups never share a
                // group.
                modeGroupKey = 168430669;
                modeRes = R.string.project_mode_active_auto;
            } else {
                modeGroupKey = 168501163;
                modeRes = R.string.project_mode_active_manual;
            }
            String modeLabel = ComposeGroups.groupedString(composer, modeGroupKey, modeRes, composer, false);
            // The background color is read from the current color scheme and passed to the
            // scaffold.
            long background = ColorRoles.background((ColorScheme) composer.consume(ColorLocal.LocalColorScheme));
            // The scaffold's top bar gets the member rows, the mode label, the room state, onBack
            // and unaryFunction2. The bottom bar gets the task counts, the callbacks, the
            // repository and the task state. The body gets the member list with its lookup maps
            // and the selection state.
            ScreenScaffold.Scaffold(null, ActionParser.composableLambda(-252265800, new TopBarContent(memberRows, modeLabel, roomState, thunk, unaryFunction2, str), composer),
                    ActionParser.composableLambda(-83014215,
                    new BottomBarContent(memberRows, leaderBotId, chiefTaskHandler, botsById, str, running, pending, done, failed, unaryFunction, scope, unaryFunction3, unaryFunction4, unaryFunction6, unaryFunction5, unaryFunction7, tasksState, teamRepository),
                    composer), null, null, 0, background, 0L, null,
                    ActionParser.composableLambda(-1384066941, new MemberListContent(memberRows, leaderBotId, sessionsByBot, botsById, roomState, scope, teamRepository, str, unaryFunction, botsState, selectedBot), composer), composer, 805306800, 441);
            TeamBotEntity selected = (TeamBotEntity) selectedBot.getValue();
            // The dialog is composed only while a bot is selected, and it is built from that
            // snapshot of the selection.
            if (selected != null) {
                composer.startReplaceableGroup(117835018);
                Object objRememberedValue11 = composer.rememberedValue();
                // The dismiss action is created once and holds the selection state.
                if (objRememberedValue11 == empty) {
                    objRememberedValue11 = new ToggleAction(selectedBot, 0);
                    composer.updateRememberedValue(objRememberedValue11);
                }
                Thunk onDismiss = (Thunk) objRememberedValue11;
                composer.endReplaceGroup();
                AppDialogs.Dialog(onDismiss, ActionParser.composableLambda(933335284, new ScreenContent(scope, teamRepository, str, selected, selectedBot, 9), composer), null,
                        ActionParser.composableLambda(-1255558478, new StateFlagLambda(selectedBot, 26), composer), null, ActionParser.composableLambda(850515056, new BotTitleContent(25, selected), composer), DialogDefaults.properties,
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
            }
        }
        // endRestartGroup returns a scope only when this composition read state. The scope then
        // stores a callback that calls the function again with the same arguments and masks, so
        // the screen can recompose on its own.
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new RoomScreenRecompose(str, teamRepository, teamBotRepository2, thunk, unaryFunction, unaryFunction2, chiefTaskHandler, unaryFunction3, unaryFunction4, unaryFunction5, unaryFunction6, unaryFunction7, i, i2));
        }
    }

}
