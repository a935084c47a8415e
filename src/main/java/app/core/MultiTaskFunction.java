/*
 * Callable reference whose invoke behaviour is chosen by caseId. Only case 8 is handled: it casts
 * the argument to a UnaryFunction and appends it to the signalQueue of the CallbackHolder
 * receiver. Any other caseId throws IllegalStateException.
 */
package app.core;
import kotlin.ranges.IntRange;


import androidx.compose.ui.geometry.Offset;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.Pair;

public final class MultiTaskFunction extends NativeCallableRef implements UnaryFunction {
    public final int caseId;

    /**
     * Forwards arity, flags, owner, receiver, name and signature to NativeCallableRef, which keeps
     * the receiver that case 8 reads.
     */
    public MultiTaskFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, flags, owner, receiver, name, signature);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 8: {
                UnaryFunction callback = (UnaryFunction) p0;
                ((CallbackHolder) this.receiver).signalQueue.add(callback);
                return unit;
            }
            default:
                throw new IllegalStateException("MultiTaskFunction kind " + this.caseId);
        }
    }
}
