/*
 * Compose lambda that runs a three-argument content function with LayoutWeightModifier.INSTANCE as
 * its scope. In mode 0 it first emits its own layout node, which lays children out from the start
 * and centres them vertically. It fills in the node's measure policy, composition locals, key hash
 * and modifier, then runs content so that everything content emits lands inside that node. Any
 * other mode calls content straight into the caller's layout.
 */
package app.core;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentLambda3 extends Lambda implements Function2 {

    public final int mode;
    public final TripleFunction content;

    public ComposeContentLambda3(TripleFunction tripleFunction, int i10) {
        super(2);
        this.mode = i10;
        this.content = tripleFunction;
    }

    @Override
    public final Object invoke(Object ignored, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer c = (Composer) ignored;
                // When bits 0–1 of the changed flags equal 2 and the composer is skipping, no
                // input changed, so the group is skipped; the other branch uses the same test.
                if ((((Number) obj2).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    Arrangement.Horizontal hor = Arrangement.INSTANCE.getStart();
                    Alignment.Vertical ver = LayoutTokens.centerVertically;
                    Modifier.Companion modi = Modifier.Companion;
                    // The measure policy comes from the start arrangement and the vertical
                    // alignment through RememberHelper, which gives the node its row-like
                    // placement.
                    MeasurePolicy mp = RememberHelper.rememberCachedValue(hor, ver, c, 54);
                    int hashCode = CoroutineLauncher.currentCompositeKeyHash(c);
                    CompositionLocalMap scope = c.getCurrentCompositionLocalMap();
                    Modifier o = ComposeUtils.rememberModifierScoped(c, modi);

                    // Emit the layout node, then hand the content its scope
                    UiNode.setters.getClass();
                    final Function0 updteRoot = ComposeNodeSetters.nodeFactory;
                    // startReusableNode opens the node that the later endNode closes, so every
                    // path must reach endNode. A node is created from nodeFactory only while
                    // inserting; otherwise the existing node is reused.
                    c.startReusableNode();
                    if (c.getInserting()) {
                        c.createNode(updteRoot);
                    } else {
                        c.useNode();
                    }

                    NodeUpdater.set(c, ComposeNodeSetters.setMeasurePolicy, mp);
                    NodeUpdater.set(c, ComposeNodeSetters.setLocalScope, scope);
                    Function2 setHash = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is pushed only on first insertion or when the remembered value
                    // differs from it, so reused nodes are spared a redundant update.
                    if (c.getInserting() || !AppUtilsKt2.objectsEqual(c.rememberedValue(), Integer.valueOf(hashCode))) {
                        ComposerUtils.updateHash(hashCode, c, hashCode, setHash);
                    }

                    NodeUpdater.set(c, ComposeNodeSetters.setModifier, o);
                    LayoutWeightModifier rc = LayoutWeightModifier.INSTANCE;
                    // Content runs between the node's start and end calls, so its output becomes
                    // the node's children.
                    content.invoke(rc, c, 6);
                    c.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) ignored;
                if ((((Number) obj2).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    LayoutWeightModifier rc = LayoutWeightModifier.INSTANCE;
                    // No node is emitted here, so content's output joins whatever layout the
                    // caller is building.
                    content.invoke(rc, c, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
