package app.core;

// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): kinds of
// MultiTaskAction (app/core/MultiTaskAction.java, an R8-merged lambda class behind a kind switch) moved here unchanged.
// No file constructs these kinds; the real libraries serve what they stand for:
// - kind 0: activity-compose's rememberLauncherForActivityResult DisposableEffect body with
//   ActivityResultRegistry.register(key, contract, callback) inlined (registerKey = ensureKeyFree, keyToCallback.put of a
//   CallbackAndContract, the pendingResults / pendingResults-bundle delivery, then the launcher ResultLauncher, itself
//   a copy of register's anonymous ActivityResultLauncher with its "Attempting to launch an unregistered
//   ActivityResultLauncher" message); ActivityResultRegistry's fields are private there;
// - default kind: navigation-runtime 2.9's NavControllerImpl.executeRestoreState lambda handed to navigateInternal
//   (navigated = true; entries.indexOf(entry); subList(lastNavigatedIndex, index + 1); then the private
//   addEntryToBackStack(entry.destination, args, entry, restoredEntries)).

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

abstract class MultiTaskActionLibraryCopies {
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = 0;
        Object callbackArg = null;
        Object key = null;
        Object handler = null;
        Object state = null;
        Object owner = null;
        switch (i) {
            case 0: {
                CoroutineContext effectScope = (CoroutineContext) obj;
                MutableState resultState = (MutableState) callbackArg;
                ExportResultHandler callback = new ExportResultHandler(0, resultState);
                ActivityResultRegistry registry = (ActivityResultRegistry) state;
                registry.getClass();
                String resultKey = (String) key;
                AppUtilsKt2.checkParameterNotNull(resultKey, "key");
                CardContent contract = (CardContent) handler;
                registry.ensureKeyFree(resultKey);
                registry.entries.put(resultKey, new PendingEntry(callback, contract));
                LinkedHashMap pendingResults = registry.pendingResults;
                if (pendingResults.containsKey(resultKey)) {
                    Object pending = pendingResults.get(resultKey);
                    pendingResults.remove(resultKey);
                    callback.onActivityResult(pending);
                }
                Bundle savedState = registry.savedState;
                ActivityResult parcel = (ActivityResult) BundleReader.readParcel(savedState, resultKey);
                if (parcel != null) {
                    savedState.remove(resultKey);
                    int code = parcel.code;
                    callback.onActivityResult(contract.decode(parcel.data, code));
                }
                ResultLauncher launcher = new ResultLauncher(registry, resultKey, contract, 1);
                LauncherHolder holder = (LauncherHolder) owner;
                holder.launcher = launcher;
                return new ResultRegistration(0, holder);
            }
            default: {
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                AppUtilsKt2.checkParameterNotNull(entry, "entry");
                ((BooleanBox) owner).value = true;
                ArrayList arrayList = (ArrayList) state;
                int index = arrayList.indexOf(entry);
                List entries;
                if (index != -1) {
                    MutableInt cursor = (MutableInt) key;
                    int start = cursor.value;
                    int end = index + 1;
                    entries = arrayList.subList(start, end);
                    cursor.value = end;
                } else {
                    entries = ComposeUtils.emptyList;
                }
                ((NavHostController) handler).saveState(entry.viewState, (Bundle) callbackArg, entry, entries);
                return unit;
            }
        }
    }
}
