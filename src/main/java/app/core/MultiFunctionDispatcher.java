/*
 * Two-argument function whose behaviour is picked by id. Id 1 maps an index and a
 * ChatSessionEntity to the session id, id 2 logs a failed launch from the share receiver, and id 3
 * builds an "index:id" string. Ids 9 and 10 are fold steps over coroutine context elements that
 * count or find ThreadContextElements. Every other id throws IllegalStateException naming it.
 */
package app.core;

import androidx.compose.runtime.saveable.SaverScope;

import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.share.ShareReceiverActivity;

import java.util.List;

import kotlinx.serialization.SerializersCacheKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;
import kotlin.coroutines.CoroutineContext;

public final class MultiFunctionDispatcher implements Function2 {
    public final int id;

    public MultiFunctionDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 1:
                {
                    ((Integer) obj).intValue();
                    ChatSessionEntity chatSessionEntity = (ChatSessionEntity) obj2;
                    // The entity is checked non-null before its id is read; the first argument is
                    // only unboxed.
                    AppUtilsKt2.requireParamNonNull(chatSessionEntity, "it");
                    return chatSessionEntity.getId();
                }

            case 2:
                {
                    String stage = (String) obj;
                    Throwable error = (Throwable) obj2;
                    int stable = ShareReceiverActivity.stable;
                    AppUtilsKt2.requireParamNonNull(stage, "stage");
                    AppUtilsKt2.requireParamNonNull(error, "t");
                    // Message shape, e.g. stage "resume" with an IllegalStateException whose
                    // message is "no activity" logs "resume startActivity(MainActivity) failed:
                    // IllegalStateException: no activity" under the tag ShareReceiver.
                    AppLog.INSTANCE.error("ShareReceiver",
                            stage + " startActivity(MainActivity) failed: " + error.getClass().getSimpleName() + ": "
                            + error.getMessage());
                    return unit;
                }

            case 3:
                {
                    int i3 = (Integer) obj;
                    IdHolder holder = (IdHolder) obj2;
                    AppUtilsKt2.requireParamNonNull(holder, "b");
                    // Joins the integer and the holder id with a colon, e.g. 3 and id 7 give
                    // "3:7".
                    return i3 + ":" + holder.id;
                }

            case 9:
                {
                    CoroutineContext element = (CoroutineContext) obj2;
                    // Elements that are not ThreadContextElements leave the accumulator unchanged.
                    if (element instanceof ThreadContextElement) {
                        Integer num = obj instanceof Integer ? (Integer) obj : null;
                        // A non-Integer accumulator counts as 1, so from an initial 0 the first
                        // matching element is returned as itself, the second turns that into 2 and
                        // a third gives 3.
                        int iIntValue = num != null ? num : 1;
                        if (iIntValue == 0) return element;
                        return iIntValue + 1;
                    }
                    return obj;
                }

            case 10:
                {
                    ThreadContextElement found = (ThreadContextElement) obj;
                    CoroutineContext element = (CoroutineContext) obj2;
                    // Keeps the first ThreadContextElement found, ignoring later ones once the
                    // accumulator is non-null; a fold that finds none yields null.
                    if (found != null) return found;
                    if (element instanceof ThreadContextElement) {
                        return (ThreadContextElement) element;
                    }
                    return null;
                }


            default:
                // Kinds 0, 4 to 8, 11 to 13 and the former default branch wait in MultiFunctionDispatcherOther.java;
                // no file in the build constructs them.
                throw new IllegalStateException("MultiFunctionDispatcher kind " + this.id);
        }
    }
}
