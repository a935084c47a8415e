// R8-merged helper class whose members (listOf, createListBuilder, build) are back at their callers as
// CollectionsKt's calls; kept, empty, because first-commit lines import it.
package app.core;

public final class wY {
    private wY() {}
}
