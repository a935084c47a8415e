/*
 * Holds the functions for one kind of history item: a key function and a type function, which
 * HistoryKey exposes through getKey and getType, plus a two-argument item renderer and a
 * ContentLambda, which callers read directly from the fields.
 */
package app.core;
import kotlin.jvm.functions.Function2;

public final class TypedKeyEntry implements HistoryKey {

    public final UnaryFunction key;

    public final Function2 itemRenderer;

    public final UnaryFunction type;

    public final ContentLambda measurer;

    public TypedKeyEntry(UnaryFunction unaryFunction, Function2 binaryFunction, UnaryFunction unaryFunction2, ContentLambda contentLambda) {
        this.key = unaryFunction;
        this.itemRenderer = binaryFunction;
        this.type = unaryFunction2;
        this.measurer = contentLambda;
    }

    @Override
    public final UnaryFunction getKey() {
        return this.key;
    }

    @Override
    public final UnaryFunction getType() {
        return this.type;
    }
}
