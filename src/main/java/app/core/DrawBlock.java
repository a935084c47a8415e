package app.core;

import app.core.KR0;
import app.core.uG1;
import app.core.wp0;

/**
 * Places one node using the owner's alignment.
 */
public final class DrawBlock extends LambdaBase implements UnaryFunction {
    public final SizedLayoutNode bounds;
    public final long offset;
    public final BoxLayoutPolicy owner;

    public DrawBlock(BoxLayoutPolicy policy, SizedLayoutNode bounds, long offset) {
        this.owner = policy;
        this.bounds = bounds;
        this.offset = offset;
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        KR0 scope = (KR0)arg;
        AlignmentKey alignment = this.owner.config.alignment;
        SizedLayoutNode node = this.bounds;
        int width = node.width;
        // Packs width and height into one size value
        long size = ((long)node.height) & 0xFFFFFFFFL | ((long)width) << 32;
        // Direction is always Ltr here, whatever the layout direction is.
        wp0 direction = wp0.Ltr;
        KR0.k(scope, node, alignment.align(size, this.offset, direction));
        return uG1.a;
    }
}
