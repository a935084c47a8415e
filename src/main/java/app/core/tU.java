// R8-merged helper class whose members (LazyColumn, the file preview's image gallery) are back at their callers
// as LazyDslKt.LazyColumn and ImageGallery.show; kept, empty, because first-commit lines import it.
package app.core;

public final class tU {
    private tU() {
    }
}
