/*
 * Packs the arguments of one composable call so it can be rerun as a Compose restart lambda taking
 * a Composer and an Integer. The kind field picks which composable invoke calls and how the
 * generic slots primary, label, value and callback are cast back. The typed constructors set kinds
 * 4, 5 and 6 themselves, while the general constructor takes the kind from its last argument and
 * is the only way to get kinds 0 to 3. Every branch ignores the Integer and passes changed, with
 * its lowest bit set, through updateChangedFlags before the call.
 */
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeCall implements Function2 {
    /**
     * Selects the invoke branch: 0 ToolCallDetails, 1 MediaElementView, 2 BlockquoteView, 3
     * TableView, 4 StyledText, 5 ShowLabeledItem, anything else IconLabelButton.
     */
    public final int kind;
    public final Object primary;
    public final Object label;
    public final long value;
    public final Object callback;
    public final int changed;

    public ComposeCall(ImageVector imageVector, String str, long j, Thunk thunk, int i) {
        this.kind = 6;
        this.primary = imageVector;
        this.label = str;
        this.value = j;
        this.callback = thunk;
        this.changed = i;
    }

    /**
     * The argument order puts obj2 in callback and obj3 in label, so for kinds 1 to 3 callers pass
     * the TextStyle third and the List fourth, and for kind 0 the Thunk third and the String
     * fourth.
     */
    public ComposeCall(Object obj, long j, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.primary = obj;
        this.value = j;
        this.callback = obj2;
        this.label = obj3;
        this.changed = i;
    }

    public ComposeCall(String str, long j, String str2, MutableTaskList mutableTaskList, int i) {
        this.kind = 5;
        this.label = str;
        this.value = j;
        this.primary = str2;
        this.callback = mutableTaskList;
        this.changed = i;
    }

    public ComposeCall(String str, Modifier layoutModifier, long j, TextStyle textStyle, int i) {
        this.kind = 4;
        this.label = str;
        this.primary = layoutModifier;
        this.value = j;
        this.callback = textStyle;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORs in the lowest bit of changed, then lets updateChangedFlags adjust the bits
                // before they become the callee's changed argument; every other branch repeats
                // this step.
                int i = this.changed | 1;
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(i);
                AssistantBlock assistantBlock = (AssistantBlock) this.primary;
                Thunk thunk = (Thunk) this.callback;
                String str = (String) this.label;
                CompactHostEndpointKt.ToolCallDetails(assistantBlock, this.value, thunk, str, composer, spreadBits);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 1 to 3 share one shape: the element in primary, the TextStyle in callback
                // and the List in label, differing only in the view they call.
                AbstractMediaElement abstractMediaElement = (AbstractMediaElement) this.primary;
                long j = this.value;
                TextStyle textStyle = (TextStyle) this.callback;
                List list = (List) this.label;
                int i2 = 1 | this.changed;
                AnimationFactory.MediaElementView(abstractMediaElement, j, textStyle, list, composer2, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                BlockquoteNode blockquoteNode = (BlockquoteNode) this.primary;
                long j2 = this.value;
                TextStyle textStyle2 = (TextStyle) this.callback;
                List list2 = (List) this.label;
                int i3 = 1 | this.changed;
                AnimationFactory.BlockquoteView(blockquoteNode, j2, textStyle2, list2, composer3, RecomposeScopeImplKt.updateChangedFlags(i3));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                TableBlock tableBlock = (TableBlock) this.primary;
                long j3 = this.value;
                TextStyle textStyle3 = (TextStyle) this.callback;
                List list3 = (List) this.label;
                int i4 = 1 | this.changed;
                AnimationFactory.TableView(tableBlock, j3, textStyle3, list3, composer4, RecomposeScopeImplKt.updateChangedFlags(i4));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i5 = 1 | this.changed;
                int spreadBits2 = RecomposeScopeImplKt.updateChangedFlags(i5);
                String str2 = (String) this.label;
                Modifier layoutModifier = (Modifier) this.primary;
                long j4 = this.value;
                TextStyle textStyle4 = (TextStyle) this.callback;
                AnimationFactory.StyledText(str2, layoutModifier, j4, textStyle4, composer5, spreadBits2);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str3 = (String) this.label;
                long j5 = this.value;
                String str4 = (String) this.primary;
                MutableTaskList mutableTaskList = (MutableTaskList) this.callback;
                int i6 = 1 | this.changed;
                ComposeSupport.ShowLabeledItem(str3, j5, str4, mutableTaskList, composer6, RecomposeScopeImplKt.updateChangedFlags(i6));
                return Unit.INSTANCE;
            // This branch also takes any kind above 6, so an unexpected kind from the general
            // constructor reaches IconLabelButton and throws ClassCastException if the slots hold
            // other types.
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i7 = this.changed | 1;
                int spreadBits3 = RecomposeScopeImplKt.updateChangedFlags(i7);
                ImageVector imageVector = (ImageVector) this.primary;
                String str5 = (String) this.label;
                long j6 = this.value;
                ActionIcons.IconLabelButton(imageVector, str5, j6, (Thunk) this.callback, composer7, spreadBits3);
                return Unit.INSTANCE;
        }
    }
}
