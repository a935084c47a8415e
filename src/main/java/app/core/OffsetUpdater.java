/*
 * Turns a ChatItem into a copy made by ChatItem.copy that carries this object's offsetX and
 * offsetY. The item is checked for null before the copy is made.
 */
package app.core;

public final class OffsetUpdater implements UnaryFunction {
    public final long offsetX;
    public final long offsetY;

    public OffsetUpdater(long offsetX, long offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        ChatItem chatItem = (ChatItem) obj;
        AppUtilsKt2.checkParameterNotNull(chatItem, "it");
        return ChatItem.copy(chatItem, this.offsetX, this.offsetY, null, null, false, 487);
    }
}
