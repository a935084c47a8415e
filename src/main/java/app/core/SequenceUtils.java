// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceUtils {
    private SequenceUtils() {}
    /**
     * Iterates the whole sequence, so a one-shot sequence cannot be read again afterwards.
     */
    public static List toList(Sequence sequence) { return SequencesKt.toList(sequence); }
    public static Object firstOrNull(Sequence sequence) { return SequencesKt.firstOrNull(sequence); }
    /**
     * Java picks the overload by the argument's static type; both overloads return null on an
     * empty input.
     */
    public static Object firstOrNull(List list) { return CollectionsKt.firstOrNull(list); }
    /**
     * Walks the whole sequence to reach its last element.
     */
    public static Object lastOrNull(Sequence sequence) { return SequencesKt.lastOrNull(sequence); }
    public static Object lastOrNull(List list) { return CollectionsKt.lastOrNull(list); }
}
