// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

public final class ListUtilsKt {
    private ListUtilsKt() {}
}
