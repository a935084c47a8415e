package app.core;

import app.core.Kv;
import app.core.Rd0;
import app.core.U2;
import app.core.W40;
import app.core.y00;

public final class PainterHolder2 implements y00 {
    /**
     * c() and l() read through delegate on every call, so replacing delegate changes both results.
     */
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

    public final U2 createPainter(Rd0 layerBlock) {
        // Each call makes a new painter and replaces the one held before.
        U2 painter = new U2(28, false);
        painter.b = layerBlock;
        this.painter = painter;
        return painter;
    }

}
