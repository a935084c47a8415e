/*
 * Packages one stored composable call as a two-argument function so it can be run again later with
 * a composer. invoke casts its first argument to Composer and reads the second as an Integer but
 * does not use it. Kinds other than 1 throw IllegalArgumentException naming the kind.
 */
package app.core;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Kind 1 is ModelUiKt.LabelBadge's restart (the kind it passes); kinds 0, 2 and 3 and the constructor that fixes kind
// 3, which no file uses, are in ComposableCallWrapperOther.java.
public final class ComposableCallWrapper implements Function2 {
    public final int kind;
    public final String text;
    public final long value;
    public final int changed;

    /**
     * Argument order differs from field order: the first int is the changed flags and the second
     * is the kind.
     */
    public ComposableCallWrapper(int i, int i2, long j, String str) {
        this.kind = i2;
        this.text = str;
        this.value = j;
        this.changed = i;
    }

    /**
     * Sets the lowest flag bit with i | 1 before updateChangedFlags, then calls LabelBadge with
     * the stored value and text. For example, stored flags 6 become 7.
     */
    private static final Unit invoke$lambda$1(long j, int i, String str, Composer composer) {
        ModelUiKt.LabelBadge(ChangeFlags.updateChangedFlags(i | 1), j, composer, str);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 1:
                return invoke$lambda$1(this.value, this.changed, this.text, composer);
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
