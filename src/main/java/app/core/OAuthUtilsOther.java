// Members of OAuthUtils (app/core/OAuthUtils.java, an R8-merged static helper class) that block it and that no file in the
// build calls: rememberPainter/convertItems, a copy of Compose's vector painter (VectorPainterKt.rememberVectorPainter,
// the real library serves its one caller, app/core/PreferenceTextKt.java, still out), moved on unchanged to
// OAuthUtilsLibraryCopies.java; diffStrings/findRange (a segment-widened
// text diff) is called by no file and waits for its diff op classes (DiffOp, EqualItems, InsertItems, ...). Bodies unchanged.
package app.core;

import androidx.compose.ui.graphics.BlendModeColorFilter;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.platform.CompositionLocalsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

/**
 * Holds cachedLayoutKey plus diffStrings and its segment lookup, findRange.
 */
public abstract class OAuthUtilsOther {
    public static TextLayoutKey cachedLayoutKey;

    // convertItems, rememberPainter: moved to OAuthUtilsLibraryCopies.java (compose-ui's VectorPainterKt.createGroupsFromVectorData,
    // rememberVectorPainter)

    public static List diffStrings(String str, String str2, WordSegmentFunction wordSegmentFunction) {
        // Diffs from against to character by character. For each replaced span it returns a
        // FromToPair(fromText, toText), with the span widened on the source side to whole segments
        // of from as reported by wordSegmentFunction. Insertions and deletions on their own add no
        // pair.
        Object segments;
        AppUtilsKt2.checkParameterNotNull(str, "from");
        AppUtilsKt2.checkParameterNotNull(str2, "to");
        List list = EmptyListHolder.INSTANCE;
        // Either string empty, or both equal, returns the shared empty list before any work is
        // done.
        if (str.length() == 0 || str2.length() == 0 || str.equals(str2)) {
            return list;
        }
        // Each character becomes a one-character String, so the diff below compares lists of
        // single characters.
        ArrayList arrayList = new ArrayList(str.length());
        for (int i = 0; i < str.length(); i++) {
            arrayList.add(String.valueOf(str.charAt(i)));
        }
        ArrayList arrayList2 = new ArrayList(str2.length());
        for (int i2 = 0; i2 < str2.length(); i2++) {
            arrayList2.add(String.valueOf(str2.charAt(i2)));
        }
        // A throwing segmenter is caught and wrapped as a failure, and any failure becomes the
        // empty list. The diff still runs, just without widening.
        try {
            segments = (List) wordSegmentFunction.invoke(str);
        } catch (Throwable th) {
            segments = ComposeSupport.createFailure(th);
        }
        if (ResultWrapper.exceptionOrNull(segments) != null) {
            segments = list;
        }
        // Collects the half-open index pairs of each non-empty segment in from. Each search starts
        // at the end of the previous match, so repeated segments map to successive occurrences,
        // and a segment not found from i3 is dropped. For example, "ab ab" with segments "ab",
        // "ab" gives (0,2) and (3,5).
        ArrayList arrayList3 = new ArrayList();
        Iterator it = ((List) segments).iterator();
        int i3 = 0;
        while (it.hasNext()) {
            String str3 = (String) it.next();
            if (str3.length() != 0) {
                int index = StringUtils.indexOf(str, str3, i3, false, 4);
                if (index >= 0) {
                    arrayList3.add(new Pair(Integer.valueOf(index), Integer.valueOf(str3.length() + index)));
                    i3 = str3.length() + index;
                }
            }
        }
        ArrayList arrayList4 = new ArrayList();
        if (!arrayList.isEmpty() || !arrayList2.isEmpty()) {
            if (arrayList.isEmpty()) {
                list = ListFactory2.listOf(new InsertItems(arrayList2));
            } else if (arrayList2.isEmpty()) {
                list = ListFactory2.listOf(new DeleteItems(arrayList));
            } else {
                // longest-common-subsequence table over the characters of both strings
                int[][] iArr = new int[arrayList.size() + 1][];
                // iArr[a][b] ends up as the common-subsequence length of the suffixes starting at
                // a and b. The extra row and column stay 0 as the base case.
                for (int i4 = 0; i4 < arrayList.size() + 1; i4++) {
                    iArr[i4] = new int[arrayList2.size() + 1];
                }
                // The table is filled from the bottom-right corner, so each cell reads neighbours
                // already computed. Time and memory are (n+1)*(m+1), so two 1,000-character
                // strings need about a million ints.
                for (int size = arrayList.size() - 1; -1 < size; size--) {
                    for (int size2 = arrayList2.size() - 1; -1 < size2; size2--) {
                        iArr[size][size2] = AppUtilsKt2.areEqual(arrayList.get(size), arrayList2.get(size2)) ? iArr[size + 1][size2 + 1] + 1 : Math.max(iArr[size + 1][size2], iArr[size][size2 + 1]);
                    }
                }
                // arrayList5 collects the ops, arrayList6 the pending deletions, arrayList7 the
                // pending insertions and arrayList8 the current run of equal characters.
                ArrayList arrayList5 = new ArrayList();
                ArrayList arrayList6 = new ArrayList();
                ArrayList arrayList7 = new ArrayList();
                ArrayList arrayList8 = new ArrayList();
                int i5 = 0;
                int i6 = 0;
                while (i5 < arrayList.size() && i6 < arrayList2.size()) {
                    // On a match, the pending deletions and insertions are handed to
                    // MountUi.addChangeEntry with the op list before the equal character joins the
                    // run.
                    if (AppUtilsKt2.areEqual(arrayList.get(i5), arrayList2.get(i6))) {
                        MountUi.addChangeEntry(arrayList6, arrayList7, arrayList5);
                        arrayList8.add(arrayList.get(i5));
                        i5++;
                        i6++;
                    } else {
                        if (!arrayList8.isEmpty()) {
                            arrayList5.add(new EqualItems(CollectionUtils.toList(arrayList8)));
                            arrayList8.clear();
                        }
                        // Steps forward in from when skipping its character keeps at least as long
                        // a common subsequence as skipping in to. Because ties favour from,
                        // deletions are taken before insertions.
                        int i7 = iArr[i5 + 1][i6];
                        int[] row = iArr[i5];
                        if (i7 >= row[i6 + 1]) {
                            arrayList6.add(arrayList.get(i5));
                            i5++;
                        } else {
                            arrayList7.add(arrayList2.get(i6));
                            i6++;
                        }
                    }
                }
                if (!arrayList8.isEmpty()) {
                    arrayList5.add(new EqualItems(CollectionUtils.toList(arrayList8)));
                    arrayList8.clear();
                }
                // Once either side runs out, the leftovers of the other become deletions or
                // insertions, handed over by the final addChangeEntry.
                while (i5 < arrayList.size()) {
                    arrayList6.add(arrayList.get(i5));
                    i5++;
                }
                while (i6 < arrayList2.size()) {
                    arrayList7.add(arrayList2.get(i6));
                    i6++;
                }
                MountUi.addChangeEntry(arrayList6, arrayList7, arrayList5);
                list = arrayList5;
            }
        }
        // i8 and i9 are the current positions in from and to. Each op advances them by the number
        // of items it covers on each side.
        int i8 = 0;
        int i9 = 0;
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            DiffOp diffOp = (DiffOp) it2.next();
            if (diffOp instanceof EqualItems) {
                int size3 = ((EqualItems) diffOp).items.size() + i8;
                i9 += ((EqualItems) diffOp).items.size();
                i8 = size3;
            } else {
                if (diffOp instanceof InsertItems) {
                    i9 += ((InsertItems) diffOp).items.size();
                } else if (diffOp instanceof DeleteItems) {
                    i8 += ((DeleteItems) diffOp).items.size();
                } else {
                    // Any DiffOp type other than the four handled here throws
                    // NoWhenBranchMatchedException.
                    if (!(diffOp instanceof ReplaceItems)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // size4 and size5 are the ends of the replaced span in from and in to.
                    int size4 = ((ReplaceItems) diffOp).removed.size() + i8;
                    int size5 = ((ReplaceItems) diffOp).added.size() + i9;
                    // widen the replaced span to whole segments on the source side
                    Pair findRange = findRange(arrayList3, i8);
                    // The start is pulled back to the beginning of the segment holding i8, and the
                    // end is pushed out to the end of the segment holding the last replaced
                    // character. For example, segment (3,8) with a replace covering 5..6 gives i8
                    // = 5 and size4 = 7, which widen to 3 and 8.
                    int intValue = findRange != null ? Math.min(i8, ((Number) findRange.getFirst()).intValue()) : i8;
                    Pair findRange2 = size4 > i8 ? findRange(arrayList3, size4 - 1) : null;
                    int intValue2 = findRange2 != null ? Math.max(size4, ((Number) findRange2.getSecond()).intValue()) : size4;
                    // The span in to is widened by the same amounts, then clamped to 0 and to the
                    // length of to. With i9 = 5 and size5 = 7 in the example above, max = 3 and
                    // min = 8, provided to has at least 8 characters.
                    int max = Math.max(0, i9 - (i8 - intValue));
                    int min = Math.min(arrayList2.size(), (intValue2 - size4) + size5);
                    List subList = arrayList.subList(intValue, Math.min(intValue2, arrayList.size()));
                    String fromText = CollectionUtils.joinToString(subList, "", null, null, null, 62);
                    String toText = CollectionUtils.joinToString(arrayList2.subList(Math.min(max, arrayList2.size()), min), "", null, null, null, 62);
                    // A pair is kept only when both texts are non-empty, they differ, and the
                    // longer is at most twice the shorter. "cat" to "cart" passes (4/3), while "a"
                    // to "abc" fails (3/1).
                    if (fromText.length() != 0 && toText.length() != 0 && !fromText.equals(toText) && (double) Math.max(fromText.length(), toText.length()) / Math.max(1, Math.min(fromText.length(), toText.length())) <= 2.0d) {
                        arrayList4.add(new FromToPair(fromText, toText));
                    }
                    // Positions advance by the unwidened span, so the next op is measured from the
                    // real end of this one.
                    i8 = size4;
                    i9 = size5;
                }
            }
        }
        return arrayList4;
    }

    /**
     * Returns the first pair whose half-open range, first inclusive to second exclusive, contains
     * i, or null when none does. The search is a linear scan of the list.
     */
    public static final Pair findRange(ArrayList arrayList, int i) {
        Object obj;
        Iterator it = arrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                Pair authCallbackResult = (Pair) obj;
                boolean z = false;
                if (i >= ((Number) authCallbackResult.getFirst()).intValue() && i < ((Number) authCallbackResult.getSecond()).intValue()) {
                    z = true;
                }
                if (z) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (Pair) obj;
    }
}
