/*
 * Builds one of four Compose UI pieces, chosen by kind, and wires each to the same action thunk
 * and state holder. invoke receives the composer and the changed mask. Every branch first skips
 * the whole group when the low two bits of the mask equal 2 and the composer reports skipping;
 * otherwise it emits its piece. The result is always Unit. The two-argument constructor fixes kind
 * to 0.
 */
package app.core;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 按 kind 选择要组合的界面片段，持有一个回调和一个状态。
 */
public final class ComposableFunction implements Function2 {
    /**
     * 0 is a top app bar with a state title, 1 an icon button, 2 a top app bar with a fixed title,
     * and any other value a text button.
     */
    public final int kind;
    public final StateHolder state;
    public final Thunk action;

    public ComposableFunction(Thunk action, StateHolder state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Thunk action = this.action;
        Unit unit = Unit.INSTANCE;
        StateHolder state = this.state;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title and action blocks are remembered under fixed keys, so they persist
                    // across recompositions. The bar's container color comes from the palette
                    // provided through LOCAL_PALETTE.
                    ComposableBlock titleBlock = ComposableBlocks.remember(1494921369, new StateTitleLambda(state, 9), composer);
                    ComposableBlock actionBlock = ComposableBlocks.remember(525030871, new ClickActionLambda(action, 10), composer);
                    float spacing = BarStyles.spacing;
                    AppBars.topAppBar(titleBlock, null, actionBlock, null, 0.0F, null,
                            BarStyles.colors(((ColorPalette) composer.consume(PaletteLocals.LOCAL_PALETTE)).containerColor, 0L, composer, 30),
                            composer, 390, 186);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The button is enabled only while the state's boolean is false.
                    boolean enabled = !StateValues.booleanValue(state);
                    ComposableBlock icon = SharedComposables.iconContent;
                    IconButtons.iconButton(this.action, null, enabled, null, null, null, null, null, null, icon, composer, 805306368, 506);
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Uses the fixed DialogContents.title rather than a state-driven title; action
                    // and state feed only the two remembered blocks.
                    AppBars.topAppBar(DialogContents.title, null,
                            ComposableBlocks.remember(765858449, new ClickIconLambda(action, 1), composer),
                            ComposableBlocks.remember(-1112852742, new StateTextLambda(state, 28), composer),
                            0.0F, null, null, composer, 3462, 242);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1949531626);
                    // The click lambda is cached in a replace group. It is rebuilt only when
                    // action differs from the previous composition or nothing is stored yet (the
                    // EMPTY sentinel). A different state holder with the same action reuses the
                    // cached lambda.
                    boolean actionChanged = composer.changed(action);
                    Object remembered = composer.rememberedValue();
                    if (actionChanged || remembered == ComposerSentinels.EMPTY) {
                        remembered = new ClickStateLambda(action, state, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk onClick = (Thunk) remembered;
                    composer.endReplaceGroup();
                    TextButtons.textButton(onClick, null, false, null, null, null, null, null, null, SharedButtonContent.labelContent, composer, 805306368, 510);
                }
                return unit;
            }
        }
    }

    public ComposableFunction(StateHolder state, Thunk action) {
        this.kind = 0;
        this.state = state;
        this.action = action;
    }
}
