package app.core;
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
 * One adapter serves many small callbacks. The kind value picks the behaviour and fixes what
 * target and data must hold, so a mismatched pair throws ClassCastException on first use.
 */
public final class LambdaAdapter implements UnaryFunction, Callback {
    public final int kind;
    public final Object target;
    public final Object data;

    public LambdaAdapter(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }

    /**
     * Used as an HTTP callback, data must be the continuation waiting for the call's outcome.
     */
    @Override
    public void onFailure(Call call, IOException iOException) {
        // A failure on a canceled call is dropped, so the waiter is never resumed with that
        // exception.
        if (!call.isCanceled()) {
            ((CancellableContinuation) this.data).resumeWith(RuntimeKt.toFailure(iOException));
        }
    }

    /**
     * Every response resumes the waiter, whether or not the call was canceled.
     */
    @Override
    public void onResponse(Call call, Response httpResponse) {
        ((CancellableContinuation) this.data).resumeWith(httpResponse);
    }

    /**
     * Most kinds treat the argument as an index into the list in data and pass that element,
     * sometimes with its index, to target. An index out of range throws from get.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                return ((LambdaDispatcher6) this.target).invoke(((List) this.data).get(intValue));
            case 1:
                int intValue2 = ((Number) obj).intValue();
                return ((LambdaDispatcher6) this.target).invoke(((List) this.data).get(intValue2));
            case 2:
                int intValue3 = ((Number) obj).intValue();
                return ((LambdaDispatcher6) this.target).invoke(((List) this.data).get(intValue3));
            case 3:
                int intValue4 = ((Number) obj).intValue();
                return ((LambdaDispatcher6) this.target).invoke(((List) this.data).get(intValue4));
            case 4:
                int intValue5 = ((Number) obj).intValue();
                return ((Projection) this.target).invoke(((MatchGroups) this.data).get(intValue5));
            case 5:
                int intValue6 = ((Number) obj).intValue();
                return ((Projection) this.target).invoke(((MatchGroups) this.data).get(intValue6));
            case 6:
                int intValue7 = ((Number) obj).intValue();
                return ((IndexedLambda) this.target).invoke(Integer.valueOf(intValue7), ((List) this.data).get(intValue7));
            case 7:
                int intValue8 = ((Number) obj).intValue();
                return ((IndexedLambda) this.target).invoke(Integer.valueOf(intValue8), ((List) this.data).get(intValue8));
            case 8:
                int intValue9 = ((Number) obj).intValue();
                return ((Projection) this.target).invoke(((List) this.data).get(intValue9));
            case 9:
                int intValue10 = ((Number) obj).intValue();
                return ((Projection) this.target).invoke(((List) this.data).get(intValue10));
            case 10:
                Boolean bool = (Boolean) obj;
                // Throws NullPointerException on a null argument before the one-shot flag is
                // touched.
                bool.getClass();
                BooleanBox booleanBox = (BooleanBox) this.target;
                // The flag makes this one-shot: only the first value resumes the continuation and
                // later ones are ignored. A continuation that is no longer active is skipped.
                if (!booleanBox.value) {
                    booleanBox.value = true;
                    CancellableContinuation cancellableContinuation2 = (CancellableContinuation) this.data;
                    if (cancellableContinuation2.isActive()) {
                        cancellableContinuation2.resume(bool, CancellationHandlers.noOp);
                    }
                }
                return UnitValue.INSTANCE;
            case 11:
                int intValue11 = ((Number) obj).intValue();
                return ((Projection) this.target).invoke(((List) this.data).get(intValue11));
            case 12:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ChangeList changeList = (ChangeList) this.target;
                // Linear search by id; i ends at the first matching position or -1 when none
                // matches.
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
                // With no match the toggle is ignored. Otherwise the entry is replaced by a copy
                // that changes only the last field, and each null check throws if a copied field
                // is null.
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
                    changeList.set(i, new PendingChange(str, str2, str3, str4, str5, str6, risk, booleanValue));
                }
                return UnitValue.INSTANCE;
            case 13:
                int intValue12 = ((Number) obj).intValue();
                return ((Projection) this.target).invoke(((List) this.data).get(intValue12));
            case 14:
                Throwable th = (Throwable) obj;
                // Any exception from cancel is swallowed, so this handler always returns Unit; the
                // Throwable is unused.
                try {
                    ((Call) this.target).cancel();
                } catch (Throwable unused) {
                }
                return UnitValue.INSTANCE;
            case 15:
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
                // Only key code 4 in Selection mode is considered; everything else returns false
                // so the event passes on.
                if (!(((ScreenState) this.target).getMode() == ScreenMode.Selection && keyEvent.getKeyCode() == 4)) {
                    return Boolean.valueOf(false);
                }
                int keyActionType = SkillUiUtils.keyActionType(keyEvent);
                // Only action type 1 clears the selection and consumes the event; other actions of
                // that key are not consumed.
                if (FeatureFlags.matches(keyActionType, 1)) {
                    ((SelectionState) this.data).update(null);
                    return Boolean.valueOf(true);
                }
                return Boolean.valueOf(false);
            case 16:
                int intValue13 = ((Number) obj).intValue();
                return ((MultiLambda) this.target).invoke(((List) this.data).get(intValue13));
            case 17:
                int intValue14 = ((Number) obj).intValue();
                return ((MultiLambda) this.target).invoke(((List) this.data).get(intValue14));
            case 18:
                DrawScope2 drawScope2 = (DrawScope2) obj;
                long j;
                // The id is read and bumped under GraphicsState.lock so concurrent callers never
                // share one. For example, nextId 7 gives this snapshot 7 and leaves 8.
                synchronized (GraphicsState.lock) {
                    j = GraphicsState.nextId;
                    GraphicsState.nextId = j + 1;
                }
                return new ScopedSnapshot(j, drawScope2, (UnaryFunction) this.target, (UnaryFunction) this.data);
            case 19:
                int intValue15 = ((Number) obj).intValue();
                return ((MultiLambda) this.target).invoke(((List) this.data).get(intValue15));
            case 20:
                Throwable th2 = (Throwable) obj;
                CustomTabBuilder customTabBuilder = (CustomTabBuilder) this.target;
                Object obj2 = customTabBuilder.lock;
                CancellableContinuation cancellableContinuation22 = (CancellableContinuation) this.data;
                // Uses the builder's lock, which also guards waiters, to drop this continuation so
                // it is not kept after completion.
                synchronized (obj2) {
                    ((ArrayList) customTabBuilder.waiters).remove(cancellableContinuation22);
                }
                return UnitValue.INSTANCE;
            case 21:
                Throwable th3 = (Throwable) obj;
                ((OAuthCallbackServer) this.target).stopServer();
                ((CallbackServerHolder) this.data).server = null;
                return UnitValue.INSTANCE;
            case 22:
                int intValue16 = ((Number) obj).intValue();
                return ((LambdaDispatch) this.target).invoke(((ArrayList) this.data).get(intValue16));
            case 23:
                int intValue17 = ((Number) obj).intValue();
                return ((LambdaDispatch) this.target).invoke(((ArrayList) this.data).get(intValue17));
            case 24:
                int intValue18 = ((Number) obj).intValue();
                return ((LambdaDispatch) this.target).invoke(((List) this.data).get(intValue18));
            case 25:
                int intValue19 = ((Number) obj).intValue();
                return ((LambdaDispatch) this.target).invoke(((List) this.data).get(intValue19));
            case 26:
                int intValue20 = ((Number) obj).intValue();
                return ((IndexedLambda) this.target).invoke(Integer.valueOf(intValue20), ((List) this.data).get(intValue20));
            case 27:
                int intValue21 = ((Number) obj).intValue();
                return ((IndexedLambda) this.target).invoke(Integer.valueOf(intValue21), ((List) this.data).get(intValue21));
            case 28:
                int intValue22 = ((Number) obj).intValue();
                return ((IndexedLambda) this.target).invoke(Integer.valueOf(intValue22), ((ArrayList) this.data).get(intValue22));
            default:
                int intValue23 = ((Number) obj).intValue();
                return ((IndexedLambda) this.target).invoke(Integer.valueOf(intValue23), ((ArrayList) this.data).get(intValue23));
        }
    }
}
