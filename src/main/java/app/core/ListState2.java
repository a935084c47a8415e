/*
 * Measured layout result that holds a start, a count, an item map and a refresh callback. Its
 * place() runs onSelect inside the placement scope of its owner. kind decides how the owner is
 * read: 0 expects a WrappedMeasureScope and uses its inner scope, and any other value expects a
 * DrawState.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import java.util.Map;

/** 布局测量结果：保存尺寸与对齐数据，place() 以所属作用域的放置上下文调用 onSelect。 */
public final class ListState2 implements MeasuredLayout {

    /** 0：owner 为 WrappedMeasureScope；其他值：owner 为 DrawState。 */
    public final int kind;

    /**
     * Reached only through place(); no getter exposes it.
     */
    public final UnaryFunction onSelect;
    public final LayoutMeasurer2 owner;
    public final int start;
    public final int count;
    public final Map items;
    public final UnaryFunction onRefresh;

    public ListState2(int start, int count, Map items,
                      UnaryFunction onRefresh, UnaryFunction onSelect,
                      LayoutMeasurer2 owner, int kind) {
        this.kind = kind;
        this.start = start;
        this.count = count;
        this.items = items;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.owner = owner;
    }

    @Override
    public void place() {
        switch (kind) {
            case 0: {
                // owner must match kind. Passing a WrappedMeasureScope with a nonzero kind, or a
                // DrawState with kind 0, throws ClassCastException here.
                Placeable.PlacementScope context = ((WrappedMeasureScope) owner).inner.placementScope;
                onSelect.invoke(context);
                return;
            }
            default: {
                Placeable.PlacementScope context = ((DrawState) owner).placementScope;
                onSelect.invoke(context);
                return;
            }
        }
    }

    @Override public int getCount() { return count; }
    @Override public Map getItems() { return items; }
    @Override public int getStart() { return start; }
    @Override public UnaryFunction getOnRefresh() { return onRefresh; }
}
