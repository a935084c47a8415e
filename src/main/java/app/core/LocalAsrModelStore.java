/*
 * Tracks which catalog speech models are installed under the app's files directory and publishes
 * their ids as a set through a state flow. init must run first to fix the root directory; before
 * that, lookups return null and refreshInstalled does nothing. refreshInstalled rescans the disk
 * and updates the flow only when the installed set changes, and modelsCache gives readers a
 * read-only view of it.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class LocalAsrModelStore {
    /**
     * Set by init and not reset anywhere here.
     */
    public static File filesRoot;
    public static final MutableStateFlow modelsState = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
    public static final StateFlow modelsCache = FlowKt.asStateFlow(LocalAsrModelStore.modelsState);

    /**
     * Resolves the path speech-models/<modelId> under the files root without checking that it
     * exists.
     */
    public static File modelDir(LocalSpeechModel localSpeechModel) {
        if (filesRoot == null) {
            return null;
        }
        LocalSpeechModel defaultModel = VoskModelCatalog.DEFAULT_MODEL;
        File root = filesRoot;
        if (root == null) {
            AppUtilsKt2.throwUninitialized("filesRoot");
            throw null;
        }
        return new File(new File(root, "speech-models"), localSpeechModel.modelId);
    }

    /**
     * Unlike modelDir, this creates the directory when it is missing and returns null if creation
     * fails.
     */
    public static File modelsRoot() {
        if (filesRoot == null) {
            return null;
        }
        File root = filesRoot;
        if (root == null) {
            AppUtilsKt2.throwUninitialized("filesRoot");
            throw null;
        }
        File file = new File(root, "speech-models");
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        return file;
    }

    public static void init(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        // Later calls are ignored, so the first context's application files directory wins.
        if (filesRoot != null) {
            return;
        }
        filesRoot = context.getApplicationContext().getFilesDir();
        refreshInstalled();
    }

    public static void refreshInstalled() {
        if (filesRoot == null) {
            return;
        }
        Iterable models = VoskModelCatalog.MODELS;
        ArrayList arrayList = new ArrayList<>();
        // Example: for model id en, the path checked is speech-models/en/conf/mfcc.conf under the
        // files root, and a directory with that name does not count. Ids are then gathered into a
        // set, so duplicates collapse.
        for (Object next : models) {
            LocalSpeechModel localSpeechModel = (LocalSpeechModel) next;
            LocalSpeechModel defaultModel = VoskModelCatalog.DEFAULT_MODEL;
            File root = filesRoot;
            if (root == null) {
                AppUtilsKt2.throwUninitialized("filesRoot");
                throw null;
            }
            AppUtilsKt2.checkParameterNotNull(localSpeechModel, "model");
            // A model counts as installed once its MFCC config is present.
            if (new File(new File(new File(root, "speech-models"), localSpeechModel.modelId), "conf/mfcc.conf").isFile()) {
                arrayList.add(next);
            }
        }
        ArrayList modelIds = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(arrayList, 10));
        for (LocalSpeechModel model : (ArrayList<LocalSpeechModel>) arrayList) {
            modelIds.add(model.modelId);
        }
        Set installedIds = CollectionUtils.toSet(modelIds);
        MutableStateFlow state = modelsState;
        // Comparing with the current value avoids emitting and logging when nothing changed. An
        // empty set is logged as none.
        if (!installedIds.equals(state.getValue())) {
            Collection collection = (Collection) installedIds;
            Log.i("LocalASRStore", "[LocalASR] ready models=" + String.valueOf(collection.isEmpty() ? AppUtils3.singleton("none") : collection));
            state.setValue(installedIds);
        }
    }
}
