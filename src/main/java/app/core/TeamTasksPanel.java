/*
 * Draws a team's task area in Compose. When its inputs have not changed it skips; otherwise it
 * picks the member for the current bot, opens a full-width column layout node, and fills it with
 * an optional task bottom sheet followed by a content surface. The member list, bot lookup, tasks
 * state, session id and callback fields all come from the constructor and are read only inside
 * invoke. Every callback handed down is kept in the composer's remembered slots and rebuilt only
 * when the values it captures change, so repeated recompositions reuse the same objects.
 */
package app.core;
import androidx.compose.runtime.State;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.TeamMemberEntity;
import com.priviren.app.data.db.TeamTaskEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;

public final class TeamTasksPanel implements Function2 {
    /**
     * Each element is a Pair whose first value is a TeamMemberEntity and whose second is a
     * TeamBotEntity, as the casts in invoke require.
     */
    public final List members;
    /**
     * When this is null, invoke picks the member whose isDefault is 1 instead of matching by bot
     * id.
     */
    public final String botId;
    public final TeamService teamService;
    public final Map botsById;
    public final String sessionId;
    public final int firstSheetValue;
    public final int secondSheetValue;
    public final int thirdSheetValue;
    public final int fourthSheetValue;
    public final UnaryFunction primaryAction;
    public final CoroutineScope scope;
    public final UnaryFunction sheetItemAction;
    public final UnaryFunction firstSurfaceAction;
    public final UnaryFunction secondSurfaceAction;
    public final UnaryFunction thirdSurfaceAction;
    public final UnaryFunction fourthSurfaceAction;
    /**
     * Holds the list of TeamTaskEntity values; whether it is empty decides whether the bottom
     * sheet appears.
     */
    public final MutableState tasksState;
    public final TeamRepository teamRepository;

    public TeamTasksPanel(List members, String botId, TeamService teamService, Map botsById, String sessionId,
            int firstSheetValue, int secondSheetValue, int thirdSheetValue, int fourthSheetValue,
            UnaryFunction primaryAction, CoroutineScope scope,
            UnaryFunction sheetItemAction, UnaryFunction firstSurfaceAction, UnaryFunction secondSurfaceAction,
            UnaryFunction thirdSurfaceAction, UnaryFunction fourthSurfaceAction, MutableState tasksState,
            TeamRepository teamRepository) {
        this.members = members;
        this.botId = botId;
        this.teamService = teamService;
        this.botsById = botsById;
        this.sessionId = sessionId;
        this.firstSheetValue = firstSheetValue;
        this.secondSheetValue = secondSheetValue;
        this.thirdSheetValue = thirdSheetValue;
        this.fourthSheetValue = fourthSheetValue;
        this.primaryAction = primaryAction;
        this.scope = scope;
        this.sheetItemAction = sheetItemAction;
        this.firstSurfaceAction = firstSurfaceAction;
        this.secondSurfaceAction = secondSurfaceAction;
        this.thirdSurfaceAction = thirdSurfaceAction;
        this.fourthSurfaceAction = fourthSurfaceAction;
        this.tasksState = tasksState;
        this.teamRepository = teamRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the changed flags equal 2 and the composer allows
        // skipping; for example, flags 6 give 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This is a linear search in which the first matching member wins. With no match, next
            // stays null and the fifth surface action is left null.
            Iterator it = this.members.iterator();
            Object next = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next2 = it.next();
                Pair authCallbackResult = (Pair) next2;
                if (this.botId != null ? AppUtilsKt2.objectsEqual(((TeamMemberEntity) authCallbackResult.getFirst()).getBotId(), this.botId) : ((TeamMemberEntity) authCallbackResult.getFirst()).isDefault() == 1) {
                    next = next2;
                    break;
                }
            }
            Pair authCallbackResult2 = (Pair) next;
            // Builds the full-width modifier and the top- and start-aligned column measure policy
            // before the node is opened.
            Modifier fillWidthModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            MeasureResult measurePolicy = LayoutFactory.columnMeasurePolicy(AlignmentValues.top, LayoutTokens.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier scopedModifier = ComposeUtils.materializeModifier(composer, fillWidthModifier);
            ComposeHelpers.instance.getClass();
            Function0 factory = ComposeNodeSetters.nodeConstructor;
            // A reusable node is created on first insertion and reused afterwards. It stays open
            // until endNode at the end of this branch, and all content below becomes its children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeNodeSetters.setResolvedCompositionLocals, localMap);
            Function2 setter2 = ComposeNodeSetters.setCompositeKeyHash;
            // The composite key hash is applied only when inserting or when the remembered value
            // differs, so an unchanged hash costs no update.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.applyCompositeKeyHash(hashCode, composer, hashCode, setter2);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, scopedModifier);
            // Each startReplaceGroup with its fixed key pairs with exactly one endReplaceGroup.
            // This group is closed after the sheet block even when no sheet is drawn, so starts
            // and ends stay balanced on both paths.
            composer.startReplaceGroup(-1730666887);
            // This is the sentinel the composer returns for a slot with nothing remembered yet; it
            // is used below to detect first composition.
            Object emptyValue = ThemeDefaults2.defaultSpacing;
            String str = this.sessionId;
            TeamService teamService = this.teamService;
            UnaryFunction unaryFunction = this.primaryAction;
            CoroutineScope coroutineScope = this.scope;
            // The sheet needs both a non-null team service and a non-empty task list.
            if (teamService != null) {
                State valueHolder2 = this.tasksState;
                if (!((List) valueHolder2.getValue()).isEmpty()) {
                    List list = (List) valueHolder2.getValue();
                    composer.startReplaceGroup(-1730664562);
                    Map botsById = this.botsById;
                    boolean changed = composer.changed(botsById);
                    boolean mapInputsChanged = composer.changed(list) | changed;
                    Object cached = composer.rememberedValue();
                    // The bot-name map is recomputed when botsById or the task list changes, or on
                    // first composition.
                    if (mapInputsChanged || cached == emptyValue) {
                        Iterable iterable = (Iterable) valueHolder2.getValue();
                        // The list is sized from the task collection, or 10 when its size is
                        // unknown.
                        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(iterable, 10));
                        Iterator it2 = iterable.iterator();
                        while (it2.hasNext()) {
                            TeamTaskEntity teamTaskEntity = (TeamTaskEntity) it2.next();
                            String toBotId = teamTaskEntity.getToBotId();
                            TeamBotEntity teamBotEntity = (TeamBotEntity) botsById.get(teamTaskEntity.getToBotId());
                            String name;
                            // Tasks whose target bot is absent or unnamed get an empty name; for
                            // example, a task to b1 that is missing from botsById yields the pair
                            // b1 and "".
                            if (teamBotEntity == null || (name = teamBotEntity.getName()) == null) {
                                name = "";
                            }
                            arrayList.add(new Pair(toBotId, name));
                        }
                        cached = MapUtils.toMap(arrayList);
                        composer.updateRememberedValue(cached);
                    }
                    Map map2 = (Map) cached;
                    composer.endReplaceGroup();
                    List list3 = (List) valueHolder2.getValue();
                    composer.startReplaceGroup(-1730647226);
                    boolean changed2 = composer.changed(unaryFunction);
                    Object cached2 = composer.rememberedValue();
                    if (changed2 || cached2 == emptyValue) {
                        // The wrapper is rebuilt only when primaryAction changes.
                        cached2 = new CallbackAdapter(3, unaryFunction);
                        composer.updateRememberedValue(cached2);
                    }
                    UnaryFunction unaryFunction2 = (UnaryFunction) cached2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1730644238);
                    // changedInstance checks the scope and service and changed checks sessionId;
                    // any change rebuilds the action that captures all three.
                    boolean changed3 = composer.changedInstance(coroutineScope) | composer.changedInstance(teamService) | composer.changed(str);
                    Object cached3 = composer.rememberedValue();
                    if (changed3 || cached3 == emptyValue) {
                        cached3 = new LambdaDispatch2(26, coroutineScope, teamService, str);
                        composer.updateRememberedValue(cached3);
                    }
                    UnaryFunction unaryFunction3 = (UnaryFunction) cached3;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1730639028);
                    UnaryFunction unaryFunction4 = this.sheetItemAction;
                    boolean changed4 = composer.changed(unaryFunction4) | composer.changed(str);
                    Object cached4 = composer.rememberedValue();
                    if (changed4 || cached4 == emptyValue) {
                        // Binds sessionId to the sheet item action so the sheet can call it
                        // without arguments.
                        cached4 = new BoundStringAction(unaryFunction4, str, 4);
                        composer.updateRememberedValue(cached4);
                    }
                    Thunk thunk = (Thunk) cached4;
                    composer.endReplaceGroup();
                    // The four int sheet values pass through untouched, alongside the remembered
                    // map and actions.
                    TeamScreensKt.BottomSheetContent(str, this.firstSheetValue, this.secondSheetValue, this.thirdSheetValue, this.fourthSheetValue, list3, map2, unaryFunction2, unaryFunction3, thunk, composer, 0);
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1730634547);
            UnaryFunction unaryFunction5 = this.firstSurfaceAction;
            // Each of the four surface actions is bound to sessionId the same way and rebuilt only
            // when its own action or the session changes.
            boolean changed5 = composer.changed(unaryFunction5) | composer.changed(str);
            Object cached5 = composer.rememberedValue();
            if (changed5 || cached5 == emptyValue) {
                cached5 = new BoundStringAction(unaryFunction5, str, 5);
                composer.updateRememberedValue(cached5);
            }
            Thunk thunk2 = (Thunk) cached5;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1730632535);
            UnaryFunction unaryFunction6 = this.secondSurfaceAction;
            boolean changed6 = composer.changed(unaryFunction6) | composer.changed(str);
            Object cached6 = composer.rememberedValue();
            if (changed6 || cached6 == emptyValue) {
                cached6 = new BoundStringAction(unaryFunction6, str, 6);
                composer.updateRememberedValue(cached6);
            }
            Thunk thunk3 = (Thunk) cached6;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1730630515);
            UnaryFunction unaryFunction7 = this.thirdSurfaceAction;
            boolean changed7 = composer.changed(unaryFunction7) | composer.changed(str);
            Object cached7 = composer.rememberedValue();
            if (changed7 || cached7 == emptyValue) {
                cached7 = new BoundStringAction(unaryFunction7, str, 7);
                composer.updateRememberedValue(cached7);
            }
            Thunk thunk4 = (Thunk) cached7;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1730628503);
            UnaryFunction unaryFunction8 = this.fourthSurfaceAction;
            boolean changed8 = composer.changed(unaryFunction8) | composer.changed(str);
            Object cached8 = composer.rememberedValue();
            if (changed8 || cached8 == emptyValue) {
                cached8 = new BoundStringAction(unaryFunction8, str, 8);
                composer.updateRememberedValue(cached8);
            }
            Thunk thunk5 = (Thunk) cached8;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1730626023);
            Thunk thunk6;
            // Without a matching member there is no fifth action, and ContentSurface receives
            // null.
            if (authCallbackResult2 == null) {
                thunk6 = null;
            } else {
                TeamBotEntity teamBotEntity2 = (TeamBotEntity) authCallbackResult2.getSecond();
                composer.startReplaceGroup(117540676);
                // Rebuilt when the scope, repository, session, primary action or matched bot
                // changes.
                boolean changed9 = composer.changedInstance(coroutineScope) | composer.changedInstance(this.teamRepository) | composer.changed(str) | composer.changed(unaryFunction) | composer.changed(teamBotEntity2);
                Object cached9 = composer.rememberedValue();
                if (changed9 || cached9 == emptyValue) {
                    cached9 = new StateAction(teamBotEntity2, coroutineScope, this.teamRepository, str, unaryFunction, 13);
                    composer.updateRememberedValue(cached9);
                }
                thunk6 = (Thunk) cached9;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // Receives the four bound surface actions and the optional member action.
            TeamScreensKt.ContentSurface(thunk2, thunk3, thunk4, thunk5, thunk6, composer, 0);
            // Closes the node opened by startReusableNode; it must be reached on every path that
            // does not skip.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
