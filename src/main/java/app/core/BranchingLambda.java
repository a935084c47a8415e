/*
 * Runs one of sixteen unrelated UI callbacks, chosen by the int branch that a constructor fixes.
 * The five Object slots hold captured values whose real types depend on the branch, and invoke
 * casts them back. Each constructor's parameter order differs from the slot names, so the case
 * that reads a slot must match the constructor that filled it. A mismatched branch or argument
 * type fails with a ClassCastException. Most branches return Unit. Branches 3 and 5 return an
 * object for a DisposableEffect, and branch 9 returns whether a scroll delta was taken.
 */
package app.core;
import androidx.compose.runtime.DisposableEffectScope;


import androidx.compose.ui.geometry.Offset;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.collections.EmptySet;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Ref.FloatRef;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BranchingLambda implements UnaryFunction {
    /**
     * Selects the case in invoke: 0 to 15 are explicit, and any other value runs the default
     * lazy-column branch.
     */
    public final int branch;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object third;

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (this.branch) {
            default:
                // The default branch covers every value not listed above; it builds items from the
                // list in the second state with a FunctionAdapter key and a TypeLambda.
                LazyListScope lazyListScope6 = (LazyListScope) arg;
                AppUtilsKt2.checkParameterNotNull(lazyListScope6, "$this$LazyColumn");
                List list6 = (List) ((MutableState) second).getValue();
                FunctionAdapter functionAdapter = new FunctionAdapter(24);
                int size4 = list6.size();
                CancelHandler cancelHandler2 = new CancelHandler(functionAdapter, 23, list6);
                TypeLambda typeLambda = new TypeLambda(9, list6);
                ComposableLambdaImpl composableLambda44 = new ComposableLambdaImpl(802480018, true, new LazyItemRenderer(list6, (WorkflowViewModel) first, (Function2) fifth, (MutableState) third, (MutableState) fourth));
                lazyListScope6.items(size4, cancelHandler2, typeLambda, (kotlin.jvm.functions.Function4) composableLambda44);
                return unit;
        }
    }

    /**
     * Caller-chosen branch, with a CloseableHolder in first and a Callback2 in fifth.
     */
    public BranchingLambda(MutableState second, androidx.lifecycle.ViewModel first, Function2 fifth, MutableState third, MutableState fourth, int i) {
        this.branch = i;
        this.second = second;
        this.first = first;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
    }
}
