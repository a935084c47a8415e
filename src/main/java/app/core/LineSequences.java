// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class LineSequences {
    private LineSequences() {}
    public static Set toSet(Sequence sequence) { return SequencesKt.toSet(sequence); }
    public static List toList(Sequence sequence) { return SequencesKt.toList(sequence); }
    /**
     * Same call as toList: both collect every element, in order, into a list.
     */
    public static List sequenceToList(Sequence sequence) { return SequencesKt.toList(sequence); }
    public static Sequence filter(Sequence sequence, Function1 predicate) { return SequencesKt.filter(sequence, predicate); }
    public static Sequence mapSequence(Sequence sequence, Function1 transform) { return SequencesKt.map(sequence, transform); }
    public static Sequence take(Sequence sequence, int n) { return SequencesKt.take(sequence, n); }
    public static Sequence asSequence(Iterator iterator) { return SequencesKt.asSequence(iterator); }
    /**
     * Returns a lazy Sequence, not a list, exactly as asSequence and iteratorToSequence do; a
     * sequence built on an iterator can be walked only once.
     */
    public static Sequence iteratorToList(Iterator iterator) { return SequencesKt.asSequence(iterator); }
    public static Sequence iteratorToSequence(Iterator iterator) { return SequencesKt.asSequence(iterator); }
    /**
     * Gives null both for an empty sequence and for one whose first element is null, so the two
     * cases cannot be told apart.
     */
    public static Object firstOrNull(Sequence sequence) { return SequencesKt.firstOrNull(sequence); }
    /**
     * Bit 1 of mask replaces the separator with ", " and bit 2 replaces the prefix with "".
     * Postfix is always empty, limit -1 means no truncation, and each element is written by its
     * toString. Example: a and b with mask 3 give "a, b"; with mask 0, separator "|" and prefix
     * "<" they give "<a|b".
     */
    public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, int mask) { return SequencesKt.joinToString(sequence, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, "", -1, "...", null); }
}
