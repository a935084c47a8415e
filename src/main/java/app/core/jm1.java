// R8-merged helper class whose one member (StringsKt.clear) is back at its caller;
// kept, empty, because a first-commit line imports it (FilePreview).
package app.core;

public final class jm1 {
    private jm1() {}
}
