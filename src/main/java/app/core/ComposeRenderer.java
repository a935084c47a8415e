package app.core;

import java.util.List;

/** Composable lambda; [kind] selects which row is rendered. */
public final class ComposeRenderer implements BinaryFunction {
    public final Object arg;
    public final AnyFunction lambda;
    public final Object content;
    public final int changed;
    public final String text;
    public final boolean flag;
    public final int flags;
    public final int kind;

    /**
     * Kind 0: content must be a BinaryFunction and arg a String.
     */
    public ComposeRenderer(String text, String arg, Callback lambda, boolean flag, BinaryFunction content, int changed, int flags) {
        this.kind = 0;
        this.text = text;
        this.arg = arg;
        this.lambda = lambda;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 1: arg is a TextLayoutKey and content a Color2.
     */
    public ComposeRenderer(TextLayoutKey arg, String text, boolean flag, Callback lambda, Color2 content, int changed, int flags) {
        this.kind = 1;
        this.arg = arg;
        this.text = text;
        this.flag = flag;
        this.lambda = lambda;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 3. This differs from the kind-0 overload in the order of flag and lambda, and here
     * content is a Callback.
     */
    public ComposeRenderer(String text, String arg, boolean flag, Callback lambda, Callback content, int changed, int flags) {
        this.kind = 3;
        this.text = text;
        this.arg = arg;
        this.flag = flag;
        this.lambda = lambda;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 2: content is a Modifier2.
     */
    public ComposeRenderer(TextLayoutKey arg, String text, Callback lambda, Modifier2 content, boolean flag, int changed, int flags) {
        this.kind = 2;
        this.arg = arg;
        this.text = text;
        this.lambda = lambda;
        this.content = content;
        this.flag = flag;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 5 is handled by the default branch, so any kind outside 0 to 4 renders LabelRow.
     */
    public ComposeRenderer(String text, TextLayoutKey content, String arg, boolean flag, Callback lambda, int changed, int flags) {
        this.kind = 5;
        this.text = text;
        this.content = content;
        this.arg = arg;
        this.flag = flag;
        this.lambda = lambda;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Kind 4: arg is a List and both functions are UnaryFunction.
     */
    public ComposeRenderer(List arg, boolean flag, String text, UnaryFunction lambda, UnaryFunction content, int changed, int flags) {
        this.kind = 4;
        this.arg = arg;
        this.flag = flag;
        this.text = text;
        this.lambda = lambda;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * obj2 is ignored. changed, with bit 0 set, goes through NArg.nArg, and flags passes
     * unchanged. The casts throw ClassCastException if a field's type does not match its kind,
     * which only the constructors guarantee.
     */
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        int iNArg = NArg.nArg(this.changed | 1);
        int i = this.flags;
        switch (this.kind) {
            case 0:
                Checks.LabeledActionRow(this.text, (String) this.arg, (Callback) this.lambda, this.flag, (BinaryFunction) this.content, composer, iNArg, i);
                return UnitValue.INSTANCE;
            case 1:
                ConnectorUi.LabeledIconButton((TextLayoutKey) this.arg, this.text, this.flag, (Callback) this.lambda, (Color2) this.content, composer, iNArg, i);
                return UnitValue.INSTANCE;
            case 2:
                TeamScreensKt.ClickableIconRow((TextLayoutKey) this.arg, this.text, (Callback) this.lambda, (Modifier2) this.content, this.flag, composer, iNArg, i);
                return UnitValue.INSTANCE;
            case 3:
                String str = this.text;
                ActionRowUi.ActionRow(str, (String) this.arg, this.flag, (Callback) this.lambda, (Callback) this.content, composer, iNArg, i);
                return UnitValue.INSTANCE;
            case 4:
                AppUtilsKt.TeamArtifactList((List) this.arg, this.flag, this.text, (UnaryFunction) this.lambda, (UnaryFunction) this.content, composer, iNArg, i);
                return UnitValue.INSTANCE;
            default:
                LabelRow.render(this.text, (TextLayoutKey) this.content, (String) this.arg, this.flag, (Callback) this.lambda, composer, iNArg, i);
                return UnitValue.INSTANCE;
        }
    }
}
