package app.core;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Replays one of four render calls with stored arguments. Kind 3, and any kind not listed, goes to
 * UsageComposablesKt.render.
 */
public final class ComposableCallWrapper implements BiCallable {
    public final int kind;
    public final String text;
    public final long value;
    public final int changed;

    /**
     * The parameter order differs from the fields: changed comes first, then kind, value and text.
     */
    public ComposableCallWrapper(int i, int i2, long j, String str) {
        this.kind = i2;
        this.text = str;
        this.value = j;
        this.changed = i;
    }

    static final Unit invoke$lambda$0(long j, int i, String str, Composer composer) {
        // Each body sets bit 0 of the stored flags before updateChangedFlags, so every replay
        // passes flags with that bit on.
        ActionParser.render(ChangeFlags.updateChangedFlags(i | 1), j, composer, str);
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$1(long j, int i, String str, Composer composer) {
        ModelUiKt.label(ChangeFlags.updateChangedFlags(i | 1), j, composer, str);
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$2(long j, int i, String str, Composer composer) {
        MarkdownRenderer.render(ChangeFlags.updateChangedFlags(i | 1), j, composer, str);
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$3(long j, int i, String str, Composer composer) {
        UsageComposablesKt.render(ChangeFlags.updateChangedFlags(i | 1), j, composer, str);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return invoke$lambda$0(this.value, this.changed, this.text, composer);
            case 1:
                return invoke$lambda$1(this.value, this.changed, this.text, composer);
            case 2:
                return invoke$lambda$2(this.value, this.changed, this.text, composer);
            default:
                return invoke$lambda$3(this.value, this.changed, this.text, composer);
        }
    }

    /**
     * Fixes kind at 3, so an instance built this way always renders through
     * UsageComposablesKt.render.
     */
    public ComposableCallWrapper(long j, int i, String str) {
        this.kind = 3;
        this.value = j;
        this.text = str;
        this.changed = i;
    }
}
