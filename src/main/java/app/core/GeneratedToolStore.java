/*
 * Process-wide store of generated tools, held in a StateFlow and persisted as generated_tools.json
 * in the app's files directory. load reads the file once and seeds the state, and the lookups scan
 * the current list. upsert and remove publish a new list, bump version and call save, which
 * replaces any pending background write with a new one. storeFile doubles as the loaded marker:
 * until load sets it, save does nothing and load may run; after that, load returns at once.
 */
package app.core;

import com.priviren.app.AetherApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class GeneratedToolStore {
    public static volatile File storeFile;
    public static final MutableStateFlow toolsState;
    public static final StateFlow toolsFlow;
    public static final CoroutineScope scope;
    public static Job saveJob;
    public static volatile int version;

    /**
     * Returns the first tool whose name equals the argument exactly, or null if none does; ids are
     * not checked.
     */
    public static GeneratedTool findByName(String name) {
        AppUtilsKt2.checkParameterNotNull(name, "name");
        Iterator it = ((Iterable) toolsState.getValue()).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            GeneratedTool generatedTool = (GeneratedTool) next;
            if (generatedTool.name.equals(name)) {
                return (GeneratedTool) next;
            }
        }
        return null;
    }

    /**
     * Matches on id, using a null-tolerant comparison, or on exact name, and returns the first hit
     * in list order. A tool whose id equals another tool's name can therefore be returned in place
     * of that tool.
     */
    public static GeneratedTool findByIdOrName(String str) {
        AppUtilsKt2.checkParameterNotNull(str, "idOrName");
        Iterator it = ((Iterable) toolsState.getValue()).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            GeneratedTool generatedTool = (GeneratedTool) next;
            if (AppUtilsKt2.objectsEqual(generatedTool.id, str) || generatedTool.name.equals(str)) {
                return (GeneratedTool) next;
            }
        }
        return null;
    }

    public static GeneratedTool updateEnabled(String str, boolean z) {
        AppUtilsKt2.checkParameterNotNull(str, "idOrName");
        GeneratedTool findByIdOrName = findByIdOrName(str);
        if (findByIdOrName == null) {
            return null;
        }
        // Builds a copy of the match through the generated copy helper with the new boolean, then
        // upserts it so the list entry is replaced and a save is scheduled. A null return means no
        // tool matched and nothing is written.
        GeneratedTool copy$default = GeneratedTool.copy$default(findByIdOrName, false, z, 0L, 0, null, 8063);
        upsert(copy$default);
        return copy$default;
    }

    public static void load(AetherApp aetherApp) {
        Object emptyList = EmptyList.INSTANCE;
        if (storeFile != null) {
            return;
        }
        storeFile = new File(aetherApp.getFilesDir(), "generated_tools.json");
        MutableStateFlow mutableState = toolsState;
        Object result = emptyList;
        try {
            if (storeFile.exists()) {
                // A missing file leaves the result as the empty list. A read or parse throw
                // becomes a failure result, which below leads to an empty list and a warning
                // rather than an exception.
                result = AetherUtil.parseToolsJson(FileUtils.readText(storeFile, Charsets.UTF_8));
            }
        } catch (Throwable th) {
            result = ComposeSupport.toFailure(th);
        }
        Throwable exceptionOrNull = K31.a(result);
        if (exceptionOrNull == null) {
            emptyList = result;
        } else {
            Logger3.instance.warn("GeneratedToolStore", "load failed: " + exceptionOrNull.getMessage());
        }
        mutableState.setValue(emptyList);
        Logger3.instance.debug("GeneratedToolStore", "loaded " + ((List) toolsState.getValue()).size() + " generated tool(s)");
    }

    /**
     * Replaces the first entry whose id or name matches the argument, and otherwise appends it.
     * For [A(id a), B(id b)], upserting a tool named B with id c replaces index 1, so the list
     * keeps two entries.
     */
    public static void upsert(GeneratedTool generatedTool) {
        List list = (List) toolsState.getValue();
        Iterator it = list.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            GeneratedTool generatedTool2 = (GeneratedTool) it.next();
            if (AppUtilsKt2.objectsEqual(generatedTool2.id, generatedTool.id) || generatedTool2.name.equals(generatedTool.name)) {
                break;
            } else {
                i++;
            }
        }
        if (i >= 0) {
            List mutableList = CollectionUtils.toMutableList(list);
            mutableList.set(i, generatedTool);
            list = mutableList;
        } else {
            list = CollectionUtils.plusItem(list, generatedTool);
        }
        MutableStateFlow mutableState = toolsState;
        mutableState.setValue(list);
        version++;
        save();
    }

    public static void save() {
        File file = storeFile;
        if (file == null) {
            return;
        }
        Job obj = saveJob;
        if (obj != null) {
            // Cancels the pending write so that saveJob holds only the most recently launched
            // ToolStoreSaver job.
            obj.cancel((CancellationException) null);
        }
        saveJob = CoroutineLauncher.launch(scope, null, null, new ToolStoreSaver(file, null), 3);
    }

    public static boolean remove(String str) {
        AppUtilsKt2.checkParameterNotNull(str, "idOrName");
        GeneratedTool findByIdOrName = findByIdOrName(str);
        if (findByIdOrName == null) {
            return false;
        }
        MutableStateFlow mutableState = toolsState;
        Iterable iterable = (Iterable) mutableState.getValue();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            // Filters by the matched tool's id, so every entry sharing that id is dropped, even
            // when the argument matched by name.
            if (!AppUtilsKt2.objectsEqual(((GeneratedTool) obj).id, findByIdOrName.id)) {
                arrayList.add(obj);
            }
        }
        mutableState.setValue(arrayList);
        version++;
        save();
        return true;
    }

    static {
        CompletableJob createEmptyState;
        createEmptyState = AppUtils3.createEmptyState();
        CoroutineDispatcher colorSchemeKey = Dispatchers.getDefault();
        // Background work runs on the IO dispatcher under a fresh job; toolsFlow exposes the same
        // state as read-only.
        scope = AnimationFactory.createScope(createEmptyState.plus(Dispatchers.getIO()));
        MutableStateFlow mutableStateOf = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        toolsState = mutableStateOf;
        toolsFlow = FlowKt.asStateFlow(mutableStateOf);
    }
}
