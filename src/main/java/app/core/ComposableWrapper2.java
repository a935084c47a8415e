/*
 * Replays one of eight composable calls, chosen by kind, with two captured arguments and a
 * Composer. Each invoke adjusts the stored changed bits the same way: it forces bit 1 on and
 * applies updateChangedFlags. It then casts first and second to the types the chosen target
 * expects and calls that target. A first or second of the wrong type for its kind fails with a
 * ClassCastException when the cast runs.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposableWrapper2 extends Lambda implements Function2 {
    /**
     * Selects the call target. Values 0 to 6 each pick one target, and any other value uses the
     * text-style branch.
     */
    public final int kind;
    public final int changedBits;
    public final Object first;
    public final Object second;

    /**
     * General constructor: note that changedBits comes before kind, and kind comes before the two
     * values.
     */
    public ComposableWrapper2(int changedBits, int kind, Object first, Object second) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iSpreadBits;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Kinds 0 to 6 map in order to the AndroidComposeView host, CardBody, SchemedSheet,
        // ChangeListPane, SavedStateHost, DropdownPair and SwitchHost. Every other kind, including
        // negative ones, reaches ProvideStyle.
        switch (kind) {
            case 0:
                iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                AndroidCompositionLocals_androidKt.a((AndroidComposeView) this.first, (ComposableLambda) this.second, composer, iSpreadBits);
                break;
            case 1:
                iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CardContent.CardBody((Modifier) this.first, (Function2) this.second, composer, iSpreadBits);
                break;
            case 2:
                iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SheetComponents.SchemedSheet((ColorScheme3) this.first, (Sheet) this.second, composer, iSpreadBits);
                break;
            case 3:
                iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                AppUtils4.ChangeListPane((SnapshotStateList) this.first, (List) this.second, composer, iSpreadBits);
                break;
            case 4:
                iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ComposableLambda content = (ComposableLambda) this.second;
                AppHelpers.SavedStateHost((BundleSavedState) this.first, content, composer, iSpreadBits);
                break;
            case 5:
                iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Dropdown.DropdownPair((Function2) this.first, (Function2) this.second, composer, iSpreadBits);
                break;
            case 6:
                iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // SwitchHost takes second before first, which is the reverse of every other
                // branch.
                Switch.SwitchHost((ComposableLambda) this.second, (Function2) this.first, composer, iSpreadBits);
                break;
            default:
                iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                TextCalls.ProvideStyle((TextStyle) this.first, (Function2) this.second, composer, iSpreadBits);
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposableWrapper2(int changedBits, ComposableLambda lambda, Function2 config) {
        super(2);
        this.kind = 6;
        this.second = lambda;
        this.first = config;
        this.changedBits = changedBits;
    }
}
