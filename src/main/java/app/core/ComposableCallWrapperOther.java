// Kept out of the build: kinds 0, 2 and 3 of ComposableCallWrapper and its constructor that fixes kind 3, moved here
// unchanged. No file builds these kinds; they wait for ActionParser.render, MarkdownRenderer.render and
// UsageComposablesKt.render (composables no file holds) and BiCallable (the compiled Function2).
package app.core;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableCallWrapperOther implements BiCallable {
    public final int kind;
    public final String text;
    public final long value;
    public final int changed;

    static final Unit invoke$lambda$0(long j, int i, String str, Composer composer) {
        // Each body sets bit 0 of the stored flags before updateChangedFlags, so every replay
        // passes flags with that bit on.
        ActionParser.render(ChangeFlags.updateChangedFlags(i | 1), j, composer, str);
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
    public ComposableCallWrapperOther(long j, int i, String str) {
        this.kind = 3;
        this.value = j;
        this.text = str;
        this.changed = i;
    }
}
