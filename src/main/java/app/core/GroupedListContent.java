package app.core;

import android.content.Context;

import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.data.db.FolderEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

/**
 * Fills the lazy list in a fixed order: the grouped categories first, then the folder groups, then
 * the ungrouped categories.
 */
public final class GroupedListContent implements UnaryFunction {

    public final List groupedItems;
    public final List groups;
    public final List ungroupedSections;
    public final MutableState2 folders;
    public final AnimationSequence theme;
    public final MutableState2 onSelect;
    public final MutableState2 onLongPress;
    public final UnaryFunction onMove;
    public final SessionListViewModel listState;
    public final Context context;
    public final ChatRepository scope;
    public final CoroutineScope dragState;
    public final String searchQuery;
    public final MutableState2 onOpen;
    public final MutableState2 onEdit;
    public final MutableState2 onDelete;
    public final MutableState2 onRename;
    public final MutableState2 onPin;
    public final MutableState2 onArchive;
    public final MutableState2 onMoveToFolder;
    public final UnaryFunction headerRenderer;
    public final MutableState2 groupFolderAction;
    public final MutableState2 folderMenuAction;
    public final MutableState2 sessionAction;
    public final MutableState2 sessionMenuAction;
    public final List sessions;

    public GroupedListContent(List list, List list2, List list3, MutableState2 mutableState2, AnimationSequence animationSequence, MutableState2 mutableState22, MutableState2 mutableState23, UnaryFunction unaryFunction, SessionListViewModel sessionListViewModel, Context context, ChatRepository chatRepository, CoroutineScope coroutineScope, String str, MutableState2 mutableState24, MutableState2 mutableState25, MutableState2 mutableState26, MutableState2 mutableState27, MutableState2 mutableState28, MutableState2 mutableState29, MutableState2 mutableState210, UnaryFunction unaryFunction2, MutableState2 mutableState211, MutableState2 mutableState212, MutableState2 mutableState213, MutableState2 mutableState214, List list4) {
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
        // Fails fast when the list scope is null.
        AppUtilsKt2.checkParameterNotNull(lazyListScope, "$this$LazyColumn");
        List defaultItems = ListDefaults.items;
        // Folder ids are collected once per invocation and handed to every section, so all rows
        // check membership against the same snapshot.
        Iterable iterable = (List) this.folders.getValue();
        HashSet hashSet = new HashSet();
        for (Object obj2 : iterable) {
            hashSet.add(((FolderEntity) obj2).getId());
        }
        // One counter is shared by every populateItems call, so row numbering continues across all
        // sections instead of restarting per header.
        MutableInt mutableInt = new MutableInt(0);
        Iterator it = this.groupedItems.iterator();
        while (it.hasNext()) {
            ValuePair entry = (ValuePair) it.next();
            SessionCategory sessionCategory = (SessionCategory) entry.first;
            List list = (List) entry.second;
            // Both category passes use the "header_" prefix. Lazy list keys must be unique, so a
            // category may appear in only one of groupedItems and ungroupedSections.
            String strConcatKey = Strings.concatKey("header_", sessionCategory.name());
            AnimationSequence animationSequence = this.theme;
            HeaderLambda headerLambda = new HeaderLambda(animationSequence, 0);
            LazyListScope.itemWithDefaults(lazyListScope, strConcatKey, new ComposableLambdaImpl(-602294686, headerLambda, true), 2);
            SearchScreenContent.populateItems(lazyListScope, mutableInt, animationSequence, this.onSelect, this.onLongPress, this.onMove, this.listState, this.context, this.scope, this.dragState, hashSet, this.searchQuery, this.onOpen, this.onEdit, this.onDelete, this.onRename, this.onPin, this.onArchive, this.onMoveToFolder, list, false);
        }
        // The groups header is emitted only when at least one folder group exists.
        if (!this.groups.isEmpty()) {
            HeaderLambda headerLambda2 = new HeaderLambda(this.theme, 1);
            LazyListScope.itemWithDefaults(lazyListScope, "header_groups", new ComposableLambdaImpl(-1844102010, headerLambda2, true), 2);
            for (FolderRequest folderRequest : (List<FolderRequest>) this.groups) {
                // Folder keys use the folder id, so folder ids must be unique across the groups.
                String strConcatKey2 = Strings.concatKey("folder_", folderRequest.folder.getId());
                MutableState2 mutableState2 = this.groupFolderAction;
                MutableState2 mutableState22 = this.sessionAction;
                MutableState2 mutableState23 = this.sessionMenuAction;
                AnimationSequence animationSequence2 = this.theme;
                SessionListViewModel sessionListViewModel = this.listState;
                UnaryFunction unaryFunction = this.headerRenderer;
                SettingsLambda5 settingsLambda5 = new SettingsLambda5(folderRequest, sessionListViewModel, unaryFunction, mutableState2, this.folderMenuAction, mutableState22, mutableState23);
                LazyListScope.itemWithDefaults(lazyListScope, strConcatKey2, new ComposableLambdaImpl(868819455, settingsLambda5, true), 2);
                // Rows follow the order of sessionIds. Ids with no matching session are skipped,
                // and repeated ids give repeated rows. Each id scans the whole session list.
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
                    if (chatSessionEntity != null) {
                        arrayList.add(chatSessionEntity);
                    }
                }
                // The final true marks these rows as belonging to a folder. Every other section
                // passes false.
                SearchScreenContent.populateItems(lazyListScope, mutableInt, animationSequence2, this.onSelect, this.onLongPress, this.onMove, this.listState, this.context, this.scope, this.dragState, hashSet, this.searchQuery, this.onOpen, this.onEdit, this.onDelete, this.onRename, this.onPin, this.onArchive, this.onMoveToFolder, arrayList, true);
            }
        }
        for (ValuePair section : (List<ValuePair>) this.ungroupedSections) {
            SessionCategory sessionCategory2 = (SessionCategory) section.first;
            List list2 = (List) section.second;
            String strConcatKey3 = Strings.concatKey("header_", sessionCategory2.name());
            AnimationSequence animationSequence3 = this.theme;
            ComposeLambda11 composeLambda11 = new ComposeLambda11(sessionCategory2, 20, animationSequence3);
            LazyListScope.itemWithDefaults(lazyListScope, strConcatKey3, new ComposableLambdaImpl(1671759577, composeLambda11, true), 2);
            SearchScreenContent.populateItems(lazyListScope, mutableInt, animationSequence3, this.onSelect, this.onLongPress, this.onMove, this.listState, this.context, this.scope, this.dragState, hashSet, this.searchQuery, this.onOpen, this.onEdit, this.onDelete, this.onRename, this.onPin, this.onArchive, this.onMoveToFolder, list2, false);
        }
        return Unit.INSTANCE;
    }
}
