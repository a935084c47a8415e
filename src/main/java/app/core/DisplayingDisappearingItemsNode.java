/*
 * Modifier node that draws extra layers for the entries in its animator's list i and then calls
 * drawScope.a() once after the loop. onAttach stores the node in animator.j; onDetach calls e()
 * and resets b to null and c to -1, so attach and detach must pair.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import androidx.compose.ui.Modifier;

import app.core.Sw;
import app.core.Te0;
import app.core.U2;

import java.util.ArrayList;

public final class DisplayingDisappearingItemsNode extends Modifier.Node implements EventSink {
    public androidx.compose.foundation.lazy.layout.b animator;

    @Override
    public final void onAttach() {
        this.animator.j = this;
    }

    @Override
    public final void onDetach() {
        androidx.compose.foundation.lazy.layout.b bVar = this.animator;
        bVar.e();
        bVar.b = null;
        bVar.c = -1;
    }

    /**
     * Two nodes are equal exactly when their animators are equal, which matches hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDisappearingItemsNode)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.animator, ((DisplayingDisappearingItemsNode) obj).animator);
    }

    public final int hashCode() {
        return this.animator.hashCode();
    }

    /**
     * Each AnimationController with a non-null layer has that layer drawn after a shift of offset
     * minus layer.t; entries whose layer is null are skipped.
     */
    @Override
    public final void onEvent(ContentDrawScope drawScope) {
        ArrayList arrayList = this.animator.i;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            AnimationController animation = (AnimationController) arrayList.get(i);
            Te0 layer = animation.animator;
            if (layer != null) {
                long j = animation.offset;
                long j2 = layer.t;
                // Each long packs x in the high 32 bits and y in the low 32, so offset (10, 5)
                // with t (3, 1) gives dx 7 and dy 4.
                float dx = (float) (int) (j >> 32) - (int) (j2 >> 32);
                float dy = (float) (int) (j & 4294967295L) - (int) (4294967295L & j2);
                Sw canvasScope = drawScope.a_4;
                ((U2) canvasScope.b.b).D(dx, dy);
                // The finally block calls D with -dx, -dy even when layer.c throws, so the next
                // item starts from the same state as this one.
                try {
                    layer.c(drawScope.R().e(), (Te0) drawScope.R().c);
                } finally {
                    ((U2) canvasScope.b.b).D(-dx, -dy);
                }
            }
        }
        drawScope.a();
    }

    public final String toString() {
        return "DisplayingDisappearingItemsNode(animator=" + this.animator + ")";
    }
}
