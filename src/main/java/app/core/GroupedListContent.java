/*
 * Fills a LazyColumn with chat sessions in three passes: category sections, then folders with
 * their member sessions, then the remaining category sections. Every pass emits a keyed header
 * item and hands its sessions to SearchScreenContent.populateItems together with the same
 * callbacks, the set of existing folder IDs and one shared MutableInt, so that counter carries
 * over from section to section. The list is rebuilt on each invoke, reading the folders state at
 * that moment.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.data.db.FolderEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;

public final class GroupedListContent implements UnaryFunction {

    /**
     * Pairs of a SessionCategory and its session list, rendered first with HeaderLambda headers
     * and populated with the flag false.
     */
    public final List groupedItems;
    /**
     * FolderRequest entries; each supplies a folder and the ordered session IDs shown under it.
     */
    public final List groups;
    /**
     * Category pairs rendered last, with ComposeLambda11 headers; their keys share the header_
     * prefix with groupedItems.
     */
    public final List ungroupedSections;
    public final MutableState folders;
    public final AnimationSequence theme;
    public final MutableState onSelect;
    public final MutableState onLongPress;
    public final UnaryFunction onMove;
    public final SessionListViewModel listState;
    public final Context context;
    public final ChatRepository scope;
    public final CoroutineScope dragState;
    public final String searchQuery;
    public final MutableState onOpen;
    public final MutableState onEdit;
    public final MutableState onDelete;
    public final MutableState onRename;
    public final MutableState onPin;
    public final MutableState onArchive;
    public final MutableState onMoveToFolder;
    public final UnaryFunction headerRenderer;
    public final MutableState groupFolderAction;
    public final MutableState folderMenuAction;
    public final MutableState sessionAction;
    public final MutableState sessionMenuAction;
    /**
     * Every session available for folder lookup; folder entries whose ID matches none of these are
     * left out.
     */
    public final List sessions;

    /**
     * Stores its arguments as given, without copying or checking; the lists and states are read
     * again on every invoke.
     */
    public GroupedListContent(List list, List list2, List list3, MutableState mutableState2, AnimationSequence animationSequence, MutableState mutableState22, MutableState mutableState23, UnaryFunction unaryFunction, SessionListViewModel sessionListViewModel, Context context, ChatRepository chatRepository, CoroutineScope coroutineScope, String str, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29, MutableState mutableState210, UnaryFunction unaryFunction2, MutableState mutableState211, MutableState mutableState212, MutableState mutableState213, MutableState mutableState214, List list4) {
        this.groupedItems = list;
        this.groups = list2;
        this.ungroupedSections = list3;
        this.folders = mutableState2;
        this.theme = animationSequence;
        this.onSelect = mutableState22;
        this.onLongPress = mutableState23;
        this.onMove = unaryFunction;
        this.listState = sessionListViewModel;
        this.context = context;
        this.scope = chatRepository;
        this.dragState = coroutineScope;
        this.searchQuery = str;
        this.onOpen = mutableState24;
        this.onEdit = mutableState25;
        this.onDelete = mutableState26;
        this.onRename = mutableState27;
        this.onPin = mutableState28;
        this.onArchive = mutableState29;
        this.onMoveToFolder = mutableState210;
        this.headerRenderer = unaryFunction2;
        this.groupFolderAction = mutableState211;
        this.folderMenuAction = mutableState212;
        this.sessionAction = mutableState213;
        this.sessionMenuAction = mutableState214;
        this.sessions = list4;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        AppUtilsKt2.checkParameterNotNull(lazyListScope, "$this$LazyColumn");
        List defaultItems = ListDefaults.items;
        Iterable iterable = (List) this.folders.getValue();
        // IDs of the folders currently in the state, built fresh on each call and passed to every
        // populateItems call; duplicate IDs collapse into one entry.
        HashSet hashSet = new HashSet();
        for (Object obj2 : iterable) {
            hashSet.add(((FolderEntity) obj2).getId());
        }
        // One counter object shared by all populateItems calls below, so whatever count it keeps
        // runs on across the three passes instead of restarting per section.
        MutableInt mutableInt = new MutableInt(0);
        Iterator it = this.groupedItems.iterator();
        while (it.hasNext()) {
            Pair entry = (Pair) it.next();
            SessionCategory sessionCategory = (SessionCategory) entry.getFirst();
            List list = (List) entry.getSecond();
            // LazyColumn keys must be unique within one list, so a category should not appear in
            // both groupedItems and ungroupedSections, which both build keys from header_ plus the
            // category name.
            String strConcatKey = Strings.concatKey("header_", sessionCategory.name());
            AnimationSequence animationSequence = this.theme;
            HeaderLambda headerLambda = new HeaderLambda(animationSequence, 0);
            lazyListScope.item(strConcatKey, null, (Function3) new ComposableLambdaImpl(-602294686, true, headerLambda));
            // Each category's sessions follow its header directly, in list order.
            SearchScreenContent.populateItems(lazyListScope, mutableInt, animationSequence, this.onSelect, this.onLongPress, this.onMove, this.listState, this.context, this.scope, this.dragState, hashSet, this.searchQuery, this.onOpen, this.onEdit, this.onDelete, this.onRename, this.onPin, this.onArchive, this.onMoveToFolder, list, false);
        }
        // The groups header is emitted only when at least one folder exists; with an empty list no
        // folder items appear at all.
        if (!this.groups.isEmpty()) {
            HeaderLambda headerLambda2 = new HeaderLambda(this.theme, 1);
            lazyListScope.item("header_groups", null, (Function3) new ComposableLambdaImpl(-1844102010, true, headerLambda2));
            for (FolderRequest folderRequest : (List<FolderRequest>) this.groups) {
                // Each folder row is keyed by folder_ plus its ID and rendered by SettingsLambda5
                // with the folder and session action states.
                String strConcatKey2 = Strings.concatKey("folder_", folderRequest.folder.getId());
                MutableState mutableState2 = this.groupFolderAction;
                MutableState mutableState22 = this.sessionAction;
                MutableState mutableState23 = this.sessionMenuAction;
                AnimationSequence animationSequence2 = this.theme;
                SessionListViewModel sessionListViewModel = this.listState;
                UnaryFunction unaryFunction = this.headerRenderer;
                SettingsLambda5 settingsLambda5 = new SettingsLambda5(folderRequest, sessionListViewModel, unaryFunction, mutableState2, this.folderMenuAction, mutableState22, mutableState23);
                lazyListScope.item(strConcatKey2, null, (Function3) new ComposableLambdaImpl(868819455, true, settingsLambda5));
                // Resolves the folder's session IDs in their listed order by a linear scan of
                // sessions, taking the first match; for IDs [a, c] and sessions [a, b] the result
                // is [a].
                ArrayList arrayList = new ArrayList();
                Iterator it2 = ((Iterable) folderRequest.sessionIds).iterator();
                while (it2.hasNext()) {
                    String str = (String) it2.next();
                    Iterator it3 = this.sessions.iterator();
                    Object obj3 = null;
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        Object next = it3.next();
                        if (AppUtilsKt2.objectsEqual(((ChatSessionEntity) next).getId(), str)) {
                            obj3 = next;
                            break;
                        }
                    }
                    ChatSessionEntity chatSessionEntity = (ChatSessionEntity) obj3;
                    // An ID with no matching session is skipped without error.
                    if (chatSessionEntity != null) {
                        arrayList.add(chatSessionEntity);
                    }
                }
                // Folder members are populated with the flag true, unlike the two category passes.
                SearchScreenContent.populateItems(lazyListScope, mutableInt, animationSequence2, this.onSelect, this.onLongPress, this.onMove, this.listState, this.context, this.scope, this.dragState, hashSet, this.searchQuery, this.onOpen, this.onEdit, this.onDelete, this.onRename, this.onPin, this.onArchive, this.onMoveToFolder, arrayList, true);
            }
        }
        // Remaining sections come last and build their header from ComposeLambda11 with the
        // category, rather than from HeaderLambda.
        for (Pair section : (List<Pair>) this.ungroupedSections) {
            SessionCategory sessionCategory2 = (SessionCategory) section.getFirst();
            List list2 = (List) section.getSecond();
            String strConcatKey3 = Strings.concatKey("header_", sessionCategory2.name());
            AnimationSequence animationSequence3 = this.theme;
            ComposeLambda11 composeLambda11 = new ComposeLambda11(sessionCategory2, 20, animationSequence3);
            lazyListScope.item(strConcatKey3, null, (Function3) new ComposableLambdaImpl(1671759577, true, composeLambda11));
            SearchScreenContent.populateItems(lazyListScope, mutableInt, animationSequence3, this.onSelect, this.onLongPress, this.onMove, this.listState, this.context, this.scope, this.dragState, hashSet, this.searchQuery, this.onOpen, this.onEdit, this.onDelete, this.onRename, this.onPin, this.onArchive, this.onMoveToFolder, list2, false);
        }
        return Unit.INSTANCE;
    }
}
