/*
 * Packs the arguments of one of six row composables into a single Function2 that takes a Composer
 * and an int. Each constructor records a kind and stores its values in shared Object-typed fields,
 * and invoke casts them back and calls the matching composable. Parameter order is what tells the
 * overloads apart, so a field such as content holds a Function2, Color, Modifier, Function1,
 * UnaryFunction or ImageVector depending on kind. The changed and flags masks captured at
 * construction are forwarded on every call.
 */
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/** Composable lambda; [kind] selects which row is rendered. */
public final class ComposeRenderer implements Function2 {
    public final Object arg;
    public final AnyFunction lambda;
    public final Object content;
    public final int changed;
    public final String text;
    public final boolean flag;
    public final int flags;
    public final int kind;

    /**
     * Kind 0: arg is the second String and content a Function2, for LabeledActionRow.
     */
    public ComposeRenderer(String text, String arg, Function1 lambda, boolean flag, Function2 content, int changed, int flags) {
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
     * Kind 1: arg is a ImageVector and content a Color2.
     */
    public ComposeRenderer(ImageVector arg, String text, boolean flag, Function1 lambda, Color content, int changed, int flags) {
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
     * Kind 3: both callbacks are Function1s, and content becomes the last callback of ActionRow.
     */
    public ComposeRenderer(String text, String arg, boolean flag, Function1 lambda, Function1 content, int changed, int flags) {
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
     * Kind 2: content is a Modifier.
     */
    public ComposeRenderer(ImageVector arg, String text, Function1 lambda, Modifier content, boolean flag, int changed, int flags) {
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
     * Kind 5: content holds the ImageVector and arg the second String; invoke sends these to
     * LabelRow.render through its default branch.
     */
    public ComposeRenderer(String text, ImageVector content, String arg, boolean flag, Function1 lambda, int changed, int flags) {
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
     * Kind 4: arg is the artifact List and both callbacks are UnaryFunctions, for
     * TeamArtifactList.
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

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the captured changed mask, and the result of NArg.nArg becomes the
        // callee's change mask; flags is passed unchanged as the last argument.
        int iNArg = NArg.nArg(this.changed | 1);
        int i = this.flags;
        switch (this.kind) {
            case 0:
                Checks.LabeledActionRow(this.text, (String) this.arg, (Function1) this.lambda, this.flag, (Function2) this.content, composer, iNArg, i);
                return Unit.INSTANCE;
            case 1:
                ConnectorUi.LabeledIconButton((ImageVector) this.arg, this.text, this.flag, (Function1) this.lambda, (Color) this.content, composer, iNArg, i);
                return Unit.INSTANCE;
            case 2:
                TeamScreensKt.ClickableIconRow((ImageVector) this.arg, this.text, (Function1) this.lambda, (Modifier) this.content, this.flag, composer, iNArg, i);
                return Unit.INSTANCE;
            case 3:
                String str = this.text;
                ActionRowUi.ActionRow(str, (String) this.arg, this.flag, (Function1) this.lambda, (Function1) this.content, composer, iNArg, i);
                return Unit.INSTANCE;
            case 4:
                AppUtilsKt.TeamArtifactList((List) this.arg, this.flag, this.text, (UnaryFunction) this.lambda, (UnaryFunction) this.content, composer, iNArg, i);
                return Unit.INSTANCE;
            // Any kind other than 0 to 4 lands here, and only kind 5's constructor sets up these
            // fields; content must then be an ImageVector or the cast fails.
            default:
                LabelRow.render(this.text, (ImageVector) this.content, (String) this.arg, this.flag, (Function1) this.lambda, composer, iNArg, i);
                return Unit.INSTANCE;
        }
    }
}
