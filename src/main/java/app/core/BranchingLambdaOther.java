// Branches of BranchingLambda (app/core/BranchingLambda.java, an R8-merged lambda class behind a branch switch) that no
// file constructs and that wait for classes in no file: 1 (a text field's editor state: EditorBuilder, EditorSnapshot,
// EditorSource, InputState), 2 (a bot's file import: ImportCoroutine), 4 (a chat list's items: ItemTypeLambda,
// ChatViewModel2), 6 (ChannelJob, CacheTask), 9 (Compose's mouse-wheel scroll handling: DragTracker, InputOwner,
// StateHolder3 and the library copy MouseWheelScrollDelta), 13 (FloatValueHolder) and 14 (BottomItemContent). They belong
// to BranchingLambda and move back there, bodies unchanged but for name joins, once these compile (dispatch, session 13).
// Branches 9 and 15 (copies of foundation code) stand in BranchingLambdaLibraryCopies.java. Formerly (dispatch2): branch 15 (a copy of Compose foundation's text field cursor drawing: ProgressIndicator, SelectionRanges,
// TabDefaults, in no file), built only by the excluded SettingsLambda4Other.
package app.core;
import androidx.compose.ui.unit.Density;
import com.priviren.app.compose.DpCalls;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Offset;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.collections.EmptySet;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.lazy.LazyListScope;
import app.chat.ListItemContent;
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

public final class BranchingLambdaOther implements UnaryFunction {
    public final int branch;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object third;

    /**
     * Fixes branch 13: the density object converts units, the width comes from fifth, and the
     * results go to the second, third and fourth states.
     */
    public BranchingLambdaOther(Density first, MutableState second, FloatValueHolder fifth, MutableState third, MutableState fourth) {
        this.branch = 13;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes branch 4; extraState is accepted but never stored.
     */
    public BranchingLambdaOther(MutableState second, ChatViewModel2 first, UnaryFunction fourth, Context fifth, MutableState third, MutableState extraState) {
        this.branch = 4;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (this.branch) {
            case 1:
                EditorBuilder editorBuilder = (EditorBuilder) arg;
                // Branch 1: the snapshot may be null, and then the value, state and layout
                // constraints on the builder are all set to null rather than left unchanged.
                EditorSnapshot editorSnapshot = ((EditorSource) second).value;
                editorBuilder.textValue = (TextFieldValue) first;
                editorBuilder.keyboardOptions = (KeyboardOptions) third;
                editorBuilder.actionLambda = (ActionLambda) fourth;
                editorBuilder.inputState = (InputState) fifth;
                editorBuilder.snapshotValue = editorSnapshot != null ? editorSnapshot.currentValue : null;
                editorBuilder.snapshotState = editorSnapshot != null ? editorSnapshot.currentState : null;
                // Layout constraints are read as a composition local through the snapshot, so they
                // reflect the composition that produced it.
                editorBuilder.layoutConstraints = editorSnapshot != null ? (LayoutConstraints) SkillUiUtils.readCompositionLocal(editorSnapshot, CompositionLocals.layoutConstraints) : null;
                return unit;
            case 2:
                Uri uri = (Uri) arg;
                // Branch 2: the import runs only when the picked uri is non-null and a bot is
                // selected with an id; in every other case this branch does nothing.
                TeamBotEntity teamBotEntity = (TeamBotEntity) ((MutableState) second).getValue();
                String id = teamBotEntity != null ? teamBotEntity.getId() : null;
                if (uri != null && id != null) {
                    CoroutineLauncher.launch((CoroutineScope) first, null, null, new ImportCoroutine(id, (Context) fourth, uri, (FileResolver) fifth, (MutableState) third, null), 3);
                }
                return unit;
            case 4:
                LazyListScope lazyListScope2 = (LazyListScope) arg;
                AppUtilsKt2.checkParameterNotNull(lazyListScope2, "$this$LazyRow");
                float minWidth = ChatScreenKt.sheetMinWidth;
                // Branch 4: the list is read from the state once. The item count, key adapter,
                // type lambda and renderer all share that same list object, so the count and the
                // item lookups agree.
                List list = (List) ((MutableState) second).getValue();
                Projection projection = new Projection(6);
                int size = list.size();
                LambdaAdapter lambdaAdapter = new LambdaAdapter(projection, 9, list);
                ItemTypeLambda itemTypeLambda = new ItemTypeLambda(9, list);
                ComposableLambdaImpl composableLambda4 = new ComposableLambdaImpl(802480018, true, new ListItemRenderer(list, (ChatViewModel2) first, (MutableState) second, (UnaryFunction) fourth, (Context) fifth, (MutableState) third));
                lazyListScope2.items(size, lambdaAdapter, itemTypeLambda, composableLambda4);
                return unit;
            case 6:
                Offset packedOffset = (Offset) arg;
                ((MutableState) second).setValue(Boolean.TRUE);
                Marker9 marker9 = new Marker9();
                CoroutineLauncher.launch((CoroutineScope) fourth, null, null, new ChannelJob((CacheTask) fifth, marker9, null), 3);
                ((MutableState) third).setValue(marker9);
                ((UnaryFunction) first).invoke(packedOffset);
                return unit;
            // Branch 9 (foundation's MouseWheelScrollingLogic.dispatchMouseWheelScroll delta lambda) stands in
            // BranchingLambdaLibraryCopies.java.
            case 9:
                throw new IllegalStateException("BranchingLambda branch " + this.branch + " stands in BranchingLambdaLibraryCopies");
            case 13:
                Offset packedOffset3 = (Offset) arg;
                // Branch 13: the high 32 bits of the packed offset hold the x float and the low 32
                // bits hold y. Both are converted to dp and repacked the same way as a size.
                float offsetX = Float.intBitsToFloat((int) (packedOffset3.getPackedValue() >> 32));
                Density density = (Density) first;
                float widthDp = DpCalls.toDp(density, offsetX);
                long packed = packedOffset3.getPackedValue();
                float heightDp = DpCalls.toDp(density, Float.intBitsToFloat((int) (packed & 4294967295L)));
                // width in the high 32 bits, height in the low 32 bits
                long packedSize = ((long) Float.floatToRawIntBits(widthDp) << 32) | (Float.floatToRawIntBits(heightDp) & 4294967295L);
                PackedSize size5 = new PackedSize(packedSize);
                ((MutableState) second).setValue(size5);
                FloatValueHolder widthHolder = (FloatValueHolder) fifth;
                // The width check uses the unconverted x. Example: a holder width of 400 and an x
                // of 250 give true; a width of 0 always gives false.
                Boolean isWide = widthHolder.floatValue() > 0.0f && Float.intBitsToFloat((int) (packed >> 32)) > widthHolder.floatValue() / 2.0f;
                ((MutableState) third).setValue(isWide);
                SessionListKt.setToggle((MutableState) fourth, true);
                return unit;
            case 14:
                LazyListScope lazyListScope5 = (LazyListScope) arg;
                AppUtilsKt2.checkParameterNotNull(lazyListScope5, "$this$LazyColumn");
                // Branch 14: items are added in display order. The header always comes first, the
                // middle item appears only when the list in first is non-empty, and the fixed
                // empty item always comes last.
                lazyListScope5.item(null, null, (Function3) new ComposableLambdaImpl(571433233, true, new ListItemContent((List) second, (UnaryFunction) third, 4)));
                List list5 = (List) first;
                if (!list5.isEmpty()) {
                    lazyListScope5.item(null, null, (Function3) new ComposableLambdaImpl(-1398793834, true, new BottomItemContent(list5, (UnaryFunction) fourth, (UnaryFunction) fifth, 1)));
                }
                lazyListScope5.item(null, null, (Function3) ComposableSingletons.emptyItem);
                return unit;
            // Branch 15 (foundation's TextFieldCursorKt.cursor drawWithContent lambda) stands in BranchingLambdaLibraryCopies.java.
            case 15:
                throw new IllegalStateException("BranchingLambda branch " + this.branch + " stands in BranchingLambdaLibraryCopies");
            default:
                throw new IllegalStateException("BranchingLambda branch " + this.branch);
        }
    }
}
