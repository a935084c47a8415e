// Kinds of SwitchComparator (app/core/SwitchComparator.java, an R8-merged comparator class behind a kind switch) other
// than 13, 17 (the question dialog's answer order) and 14, 15 (the voice services' providers, back with ConnectorsScreenLambda), with the constructor that builds kind 19. No file in the build
// constructs them; their builders (ConnectorsScreenLambda, InstanceUtils, SuspendWorker...) are out, and most kinds wait
// for classes still missing or out (FileOrdering, WriteLeaseManager, CorrectionCandidate, CorrectionRepository...).
// They belong to SwitchComparator and move back there, bodies unchanged but for name joins, once these compile.
package app.core;

import com.priviren.app.data.db.TeamMemberEntity;

import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.Pair;

/**
 * One comparator covering many unrelated orderings, with kind choosing the branch on each call.
 * Most kinds first ask the comparator held in delegate and only break its ties with a field of
 * their own. The rest compare a derived key: a file rank, a provider-kind rank, a mapped long, a
 * language match, a lease's creation time or a candidate's score. In those kinds delegate holds
 * the data the key needs rather than a comparator. Descending orders come from swapping the two
 * arguments instead of negating the result.
 */
public final class SwitchComparatorOther implements Comparator {

   /**
    * Selects the branch in compare. Kinds 13, 14, 15 and 17 have no case, so they fall to the
    * default.
    */
   public final int kind;

   /**
    * Typed only at use: each kind casts it to the type its branch expects.
    */
   public final Object delegate;

   /**
    * kind and delegate must agree. A mismatch surfaces as a ClassCastException at the first
    * compare, not here.
    */
   public SwitchComparatorOther(int selector, Object dispatch) {
      super();
      this.kind = selector;
      this.delegate = dispatch;
   }

   @Override
   public final int compare(Object first, Object second) {
      Object delegate = this.delegate;
      switch(this.kind) {
      case 0: {
         List entries = FileOrdering.entries;
         File root = (File)delegate;
         // Orders files by FileOrdering's rank of their path relative to the root held in
         // delegate.
         return ComparisonHelper.compareValues(FileOrdering.rank(FileUtils.relativePath((File)first, root)), FileOrdering.rank(FileUtils.relativePath((File)second, root)));
      }
      case 1: {
         int result = ((KeyComparator)delegate).compare(first, second);
         if(result == 0) {
            // Ties fall back to the hit's toolName, ascending.
            result = ComparisonHelper.compareValues(((ScoredHit)first).hit.toolName, ((ScoredHit)second).hit.toolName);
         }
         return result;
      }
      case 2: {
         int result = ((SwitchComparator)delegate).compare(first, second);
         if(result == 0) {
            result = ComparisonHelper.compareValues(((ScoredHit)first).hit.connectorId, ((ScoredHit)second).hit.connectorId);
         }
         return result;
      }
      case 3: {
         int result = ((KeyComparator)delegate).compare(first, second);
         // Ties put the higher rank first, because second is compared against first.
         return result == 0 ? ComparisonHelper.compareValues((Comparable)((RankedEntry)second).rank, (Comparable)((RankedEntry)first).rank) : result;
      }
      case 4: {
         int result = ((SwitchComparator)delegate).compare(first, second);
         // Ties put the longer label first.
         return result == 0 ? ComparisonHelper.compareValues(Integer.valueOf(((String)((RankedEntry)second).label).length()), Integer.valueOf(((String)((RankedEntry)first).label).length())) : result;
      }
      case 5: {
         int result = ((SortComparator)delegate).compare(first, second);
         return result == 0 ? ComparisonHelper.compareValues(((TaskEpisode)((Pair)first).getFirst()).key(), ((TaskEpisode)((Pair)second).getFirst()).key()) : result;
      }
      case 6: {
         int result = ((SortComparator)delegate).compare(first, second);
         return result == 0 ? ComparisonHelper.compareValues(((CompetenceSignal)first).eventFingerprint, ((CompetenceSignal)second).eventFingerprint) : result;
      }
      case 7: {
         int result = ((SortComparator)delegate).compare(first, second);
         // Ties go by scope priority, lower first.
         return result == 0 ? ComparisonHelper.compareValues(Integer.valueOf(((MountEntry)((Pair)first).getSecond()).scope.priority), Integer.valueOf(((MountEntry)((Pair)second).getSecond()).scope.priority)) : result;
      }
      case 8: {
         int result = ((SwitchComparator)delegate).compare(first, second);
         // Ties put the shorter linuxPath first.
         return result == 0 ? ComparisonHelper.compareValues(Integer.valueOf(((MountEntry)((Pair)first).getSecond()).linuxPath.length()), Integer.valueOf(((MountEntry)((Pair)second).getSecond()).linuxPath.length())) : result;
      }
      case 9: {
         int result = ((SwitchComparator)delegate).compare(first, second);
         // Ties put the newer modifiedAt first.
         return result == 0 ? ComparisonHelper.compareValues(Long.valueOf(((MountEntry)((Pair)second).getSecond()).modifiedAt), Long.valueOf(((MountEntry)((Pair)first).getSecond()).modifiedAt)) : result;
      }
      case 10: {
         int result = ((ChainedComparator)delegate).compare(first, second);
         // Ties compare isDirectory. Under Boolean's natural order, false comes first, so files
         // precede directories.
         return result == 0 ? ComparisonHelper.compareValues(Boolean.valueOf(((MountEntry)first).isDirectory), Boolean.valueOf(((MountEntry)second).isDirectory)) : result;
      }
      case 11: {
         int result = ((SwitchComparator)delegate).compare(first, second);
         // Ties put the newer modifiedAt first.
         return result == 0 ? ComparisonHelper.compareValues(Long.valueOf(((MountEntry)second).modifiedAt), Long.valueOf(((MountEntry)first).modifiedAt)) : result;
      }
      case 12: {
         int result = ((SortComparator)delegate).compare(first, second);
         return result == 0 ? ComparisonHelper.compareValues(((ActionStat)first).action, ((ActionStat)second).action) : result;
      }
      case 16: {
         // Kinds with ordinal 6 sort first, then ordinal 7, then all others.
         UnaryFunction typeOf = (UnaryFunction)delegate;
         ProviderKind firstType = (ProviderKind)typeOf.invoke(first);
         AppUtilsKt2.checkParameterNotNull(firstType, "type");
         int firstOrdinal = firstType.ordinal();
         // Ordinals 3 and 7 give ranks 2 and 1, so the second element sorts first.
         Integer firstRank = firstOrdinal != 6 ? firstOrdinal != 7 ? 2 : 1 : 0;
         ProviderKind secondType = (ProviderKind)typeOf.invoke(second);
         AppUtilsKt2.checkParameterNotNull(secondType, "type");
         int secondOrdinal = secondType.ordinal();
         int secondRank = 1;
         if(secondOrdinal != 6) {
            if(secondOrdinal != 7) {
               secondRank = 2;
            }
         } else {
            secondRank = 0;
         }
         return ComparisonHelper.compareValues(firstRank, secondRank);
      }
      case 18: {
         long firstValue = ((Number)first).longValue();
         ValueMapper mapper = (ValueMapper)delegate;
         // Both values are read through Number, so Integer and Long inputs compare alike by the
         // key the mapper gives.
         return ComparisonHelper.compareValues(mapper.keyFor(firstValue), mapper.keyFor(((Number)second).longValue()));
      }
      case 19: {
         int result = ((Comparator)delegate).compare(first, second);
         if(result == 0) {
            // Ties fall back to DepthNode's own ordering of the two nodes.
            result = DepthNode.COMPARATOR.compare(((NodeRecord)first).node, ((NodeRecord)second).node);
         }
         return result;
      }
      case 20: {
         int result = ((SwitchComparator)delegate).compare(first, second);
         // Ties keep the records' order field ascending.
         return result == 0 ? ComparisonHelper.compareValues(Integer.valueOf(((NodeRecord)first).order), Integer.valueOf(((NodeRecord)second).order)) : result;
      }
      case 21: {
         int result = ((HashComparator)delegate).compare(first, second);
         if(result == 0) {
            result = ComparisonHelper.compareValues(((ItemWrapper)first).item.id, ((ItemWrapper)second).item.id);
         }
         return result;
      }
      case 22: {
         String language = ((Locale)second).getLanguage();
         String preferred = (String)delegate;
         // Arguments are swapped so a match sorts first. With preferred "de", a de_DE first and an
         // fr second give compareValues(false, true) < 0, so de_DE leads.
         return ComparisonHelper.compareValues(AppUtilsKt2.objectsEqual(language, preferred), AppUtilsKt2.objectsEqual(((Locale)first).getLanguage(), preferred));
      }
      case 23: {
         int result = ((SwitchComparator)delegate).compare(first, second);
         // Ties go by the name shown in the current default locale.
         return result == 0 ? ComparisonHelper.compareValues(((Locale)first).getDisplayName(Locale.getDefault()), ((Locale)second).getDisplayName(Locale.getDefault())) : result;
      }
      case 24: {
         int result = ((HashComparator)delegate).compare(first, second);
         if(result == 0) {
            // Each group's highest seq decides the tie, and an empty group throws
            // NoSuchElementException.
            ListCursor secondCursor = (ListCursor)((PeerGroup)second).entries.listIterator(0);
            if(!secondCursor.hasNext()) {
               throw new NoSuchElementException();
            }

            Long secondMax = ((PeerEntry)secondCursor.next()).seq;

            // Keeps the running maximum over the remaining entries.
            while(secondCursor.hasNext()) {
               Long seq = ((PeerEntry)secondCursor.next()).seq;
               if(((Comparable)secondMax).compareTo((Object)seq) < 0) {
                  secondMax = seq;
               }
            }

            ListCursor firstCursor = (ListCursor)((PeerGroup)first).entries.listIterator(0);
            if(!firstCursor.hasNext()) {
               throw new NoSuchElementException();
            }

            Long firstMax = ((PeerEntry)firstCursor.next()).seq;

            while(firstCursor.hasNext()) {
               Long seq = ((PeerEntry)firstCursor.next()).seq;
               if(((Comparable)firstMax).compareTo((Object)seq) < 0) {
                  firstMax = seq;
               }
            }

            // The group with the larger latest seq comes first. First seqs [3, 9] against second
            // [5] give compareValues(5, 9) < 0.
            result = ComparisonHelper.compareValues(secondMax, firstMax);
         }
         return result;
      }
      case 25: {
         int result = ((HashComparator)delegate).compare(first, second);
         // Ties put the higher seq first.
         return result == 0 ? ComparisonHelper.compareValues(Long.valueOf(((PeerEntry)second).seq), Long.valueOf(((PeerEntry)first).seq)) : result;
      }
      case 26: {
         File secondFile = (File)second;
         AppUtilsKt2.checkNotNullValue(secondFile);
         WriteLeaseManager manager = (WriteLeaseManager)delegate;
         Long secondCreated = WriteLeaseManager.readCreatedAt(manager, secondFile);
         File firstFile = (File)first;
         AppUtilsKt2.checkNotNullValue(firstFile);
         // Second's creation time is compared against first's, so the most recently created file
         // sorts first.
         return ComparisonHelper.compareValues(secondCreated, WriteLeaseManager.readCreatedAt(manager, firstFile));
      }
      default: {
         CorrectionCandidate secondCandidate = (CorrectionCandidate)second;
         AppUtilsKt2.checkNotNullValue(secondCandidate);
         LinkedHashMap scores = (LinkedHashMap)delegate;
         Double secondScore = CorrectionRepository.scoreCandidate(scores, secondCandidate);
         CorrectionCandidate firstCandidate = (CorrectionCandidate)first;
         AppUtilsKt2.checkNotNullValue(firstCandidate);
         // The candidate with the higher score from the map sorts first.
         return ComparisonHelper.compareValues(secondScore, CorrectionRepository.scoreCandidate(scores, firstCandidate));
      }
      }
   }

   public SwitchComparatorOther(Comparator dispatch) {
      super();
      // Fixes kind 19: the given comparator decides, and DepthNode's ordering breaks its ties.
      this.kind = 19;
      this.delegate = dispatch;
   }
}
