/*
 * Implements Density by forwarding c() and l() through delegate.c(), and keeps in the painter
 * field the last U2 built by createPainter.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import app.core.Kv;
import kotlin.jvm.functions.Function1;
import app.core.U2;
import app.core.W40;

public final class PainterHolder2 implements Density {
    public Kv delegate = W40.a_4;

    @Override
    public final float c() {
        return this.delegate.c().c();
    }

    @Override
    public final float l() {
        return this.delegate.c().l();
    }

    public U2 painter;

    /**
     * Each call builds a new instance and replaces the stored one.
     */
    public final U2 createPainter(Function1 layerBlock) {
        U2 painter = new U2(28, false);
        painter.b = layerBlock;
        this.painter = painter;
        return painter;
    }

}
