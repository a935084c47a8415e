/*
 * Supplies a long on demand: kind 0 resolves a color from its owner's color source with
 * composition-local fallbacks, and any other kind returns a FadeSpec's duration.
 */
package app.core;

public final class LongSource implements ConfigRef {
    public final int kind;
    public final Object source;

    public LongSource(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // app.core.ConfigRef
    public final long value() {
        switch (this.kind) {
            case 0:
                Owner2 owner = (Owner2) this.source;
                long color = owner.colorSource.value();
                if (color != 16) {
                    return color;
                }
                // 16 marks an unspecified value: fall back to the view state, then to the default.
                ViewState viewState = (ViewState) SkillUiUtils.readCompositionLocal(owner, ViewStateLocals.LOCAL_VIEW_STATE);
                // With no view state, or one whose color is also 16, the default state's boxed
                // value is unboxed and returned; otherwise the view state's color is used.
                return (viewState == null || (color = viewState.color) == 16) ? Color2.unbox(SkillUiUtils.readCompositionLocal(owner, Defaults.DEFAULT_STATE)) : color;
            default:
                return ((FadeSpec) this.source).duration;
        }
    }
}
