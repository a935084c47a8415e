/*
 * Captures a fixed set of arguments for AnimationFactory.renderContent and replays them whenever
 * it is invoked with a Composer, so the same content can be drawn again with identical inputs. The
 * instance holds no other state. Each call passes ten of the captured fields, in renderContent's
 * order, plus the supplied composer and a flags int derived from the int field onDismiss.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class ContentLambda11 implements Function2 {
    public final List changedFlags;
    public final Map colors;
    public final int config;
    public final boolean content;
    public final UnaryFunction enabled;
    public final boolean key;
    public final Thunk maxLines;
    public final MetadataHolder metadata;
    public final Thunk onClick;
    public final int onDismiss;
    public final boolean selected;

    public ContentLambda11(List changedFlags, Map colors, int config, boolean content, UnaryFunction enabled, Thunk maxLines, boolean key, boolean selected, MetadataHolder metadata, Thunk onClick, int onDismiss) {
        this.changedFlags = changedFlags;
        this.colors = colors;
        this.config = config;
        this.content = content;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.key = key;
        this.selected = selected;
        this.metadata = metadata;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    /**
     * Called with a Composer and an Integer; the Integer's value is never read, and the method
     * always returns VoidResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored int gets its lowest bit set before updateChangedFlags converts it. The result
        // becomes the final changed-flags argument of renderContent.
        int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.onDismiss | 1);
        MetadataHolder metadata = this.metadata;
        Thunk onClick = this.onClick;
        AnimationFactory.renderContent(this.changedFlags, this.colors, this.config, this.content, this.enabled, this.maxLines, this.key, this.selected, metadata, onClick, composer, iSpreadBits);
        return VoidResult.INSTANCE;
    }
}
