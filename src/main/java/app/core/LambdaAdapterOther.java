// Kinds 4, 5, 10, 12, 15, 18, 20, 21 and 26 of LambdaAdapter (app/core/LambdaAdapter.java, an R8-merged lambda class
// behind a kind switch). No file constructs them, and each needs classes or members that no file holds: 4 and 5 a
// regex match's groups (MatchGroups); 10 a one-shot resume (CancellationHandlers.noOp); 12 a pending change's toggle
// (ChangeList, ChangeListIterator, PendingChange); 15 the text selection's back key (KeyEventWrapper, ScreenMode,
// SelectionState: Compose selection code); 18 a graphics snapshot id (DrawScope2, GraphicsState, ScopedSnapshot); 20 a
// custom tab waiter's removal (CustomTabBuilder); 21 the OAuth callback server's stop (OAuthCallbackServer.stopServer,
// CallbackServerHolder); 26 an indexed key (IndexedLambda). They belong to LambdaAdapter and move back there, bodies
// unchanged but for name joins, once these exist.
package app.core;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import android.view.KeyEvent;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds a branch number and two captured objects, and on invoke runs the branch for that number on
 * its single argument. Any number without a branch throws IllegalStateException.
 */
public final class LambdaAdapterOther implements UnaryFunction {
    public final int kind;
    /**
     * target and data are the two captured objects, and each branch casts them to its own types.
     */
    public final Object target;
    public final Object data;

    /**
     * The argument order differs from the field order: the first object becomes target, the int
     * becomes kind, and the last object becomes data.
     */
    public LambdaAdapterOther(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Cases 4 and 5 run the same body. The argument is a group index, and the projection
            // in target is applied to that group of the match held in data.
            case 4:
                int intValue5 = ((Number) obj).intValue();
                return ((Projection) this.target).invoke(((MatchGroups) this.data).get(intValue5));
            case 5:
                int intValue6 = ((Number) obj).intValue();
                return ((Projection) this.target).invoke(((MatchGroups) this.data).get(intValue6));
            // The box in target makes resumption one-shot. The first call flips it to true and
            // resumes the continuation with the boolean if the continuation is still active, and
            // later calls change nothing.
            case 10:
                Boolean bool = (Boolean) obj;
                // Dereferences the argument so that a null throws before the box is touched.
                bool.getClass();
                BooleanBox booleanBox = (BooleanBox) this.target;
                if (!booleanBox.value) {
                    booleanBox.value = true;
                    CancellableContinuation cancellableContinuation2 = (CancellableContinuation) this.data;
                    if (cancellableContinuation2.isActive()) {
                        cancellableContinuation2.resume(bool, CancellationHandlers.noOp);
                    }
                }
                return Unit.INSTANCE;
            // Finds the first change whose id equals the id of data and replaces it with a copy
            // whose last flag is the argument. When no id matches, i becomes -1 and the list is
            // left unchanged.
            case 12:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SnapshotStateList changeList = (SnapshotStateList) this.target;
                Iterator it = changeList.iterator();
                int i = 0;
                while (true) {
                    ChangeListIterator changeIterator = (ChangeListIterator) it;
                    if (changeIterator.hasNext()) {
                        if (AppUtilsKt2.objectsEqual(((PendingChange) changeIterator.next()).id, ((PendingChange) this.data).id)) {
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        i = -1;
                        break;
                    }
                }
                if (i >= 0) {
                    PendingChange change = (PendingChange) changeList.get(i);
                    String str = change.id;
                    AppUtilsKt2.checkParameterNotNull(str, "id");
                    String str2 = change.displayName;
                    AppUtilsKt2.checkParameterNotNull(str2, "displayName");
                    String str3 = change.path;
                    AppUtilsKt2.checkParameterNotNull(str3, "path");
                    String str4 = change.oldDisplay;
                    AppUtilsKt2.checkParameterNotNull(str4, "oldDisplay");
                    String str5 = change.newDisplay;
                    AppUtilsKt2.checkParameterNotNull(str5, "newDisplay");
                    String str6 = change.verb;
                    AppUtilsKt2.checkParameterNotNull(str6, "verb");
                    RiskLevel risk = change.risk;
                    AppUtilsKt2.checkParameterNotNull(risk, "risk");
                    // Replacing the element through set records a change in the snapshot state
                    // list, which its readers then observe.
                    changeList.set(i, new PendingChange(str, str2, str3, str4, str5, str6, risk, booleanValue));
                }
                return Unit.INSTANCE;
            case 15:
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
                // Only key code 4 while the screen is in Selection mode gets further handling.
                // Every other key returns false and passes on.
                if (!(((ScreenState) this.target).getMode() == ScreenMode.Selection && keyEvent.getKeyCode() == 4)) {
                    return Boolean.valueOf(false);
                }
                int keyActionType = SkillUiUtils.keyActionType(keyEvent);
                // When the key's action type matches 1, the selection is cleared and the event is
                // reported as handled; otherwise it returns false.
                if (FeatureFlags.matches(keyActionType, 1)) {
                    ((SelectionState) this.data).update(null);
                    return Boolean.valueOf(true);
                }
                return Boolean.valueOf(false);
            case 18:
                SnapshotIdSet drawScope2 = (SnapshotIdSet) obj;
                long j;
                // The id counter is read and incremented under the shared lock, so concurrent
                // calls each get a distinct id. For example, nextId 7 gives this snapshot 7 and
                // leaves 8.
                synchronized (GraphicsState.lock) {
                    j = GraphicsState.nextId;
                    GraphicsState.nextId = j + 1;
                }
                return new ScopedSnapshot(j, drawScope2, (UnaryFunction) this.target, (UnaryFunction) this.data);
            case 20:
                Throwable th2 = (Throwable) obj;
                CustomTabBuilder customTabBuilder = (CustomTabBuilder) this.target;
                Object obj2 = customTabBuilder.lock;
                CancellableContinuation cancellableContinuation22 = (CancellableContinuation) this.data;
                // Removes this continuation from the builder's waiter list while holding the
                // builder's lock.
                synchronized (obj2) {
                    ((ArrayList) customTabBuilder.waiters).remove(cancellableContinuation22);
                }
                return Unit.INSTANCE;
            case 21:
                // Stops the server first, then clears the holder's reference to it.
                Throwable th3 = (Throwable) obj;
                ((OAuthCallbackServer) this.target).stopServer();
                ((CallbackServerHolder) this.data).server = null;
                return Unit.INSTANCE;
            case 26:
                int intValue20 = ((Number) obj).intValue();
                // Passes both the index and the list element at that index. An index outside the
                // list throws from List.get.
                return ((IndexedLambda) this.target).invoke(Integer.valueOf(intValue20), ((List) this.data).get(intValue20));
            default:
                throw new IllegalStateException("LambdaAdapter kind " + this.kind);
        }
    }
}
