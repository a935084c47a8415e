/*
 * One comparator whose kind, fixed at construction, picks among four orderings, and the type of
 * its delegate depends on that kind. Kind 17 orders labels by position in a QuestionPrompt's
 * options, 14 uses a ChainedComparator and then creation time, 15 uses another SwitchComparator
 * and then id, and 13 orders team members by a per-bot timestamp, newest first. Any other kind
 * throws IllegalArgumentException when compare is called.
 */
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

public final class SwitchComparator implements Comparator {

   public final int kind;

   public final Object delegate;

   public SwitchComparator(int selector, Object dispatch) {
      super();
      this.kind = selector;
      this.delegate = dispatch;
   }

   @Override
   public final int compare(Object first, Object second) {
      Object delegate = this.delegate;
      switch(this.kind) {
      case 17: {
         // Orders keys by their position among the prompt's options; unknown keys get -1.
         String firstKey = (String)first;
         QuestionPrompt prompt = (QuestionPrompt)delegate;
         Iterator iterator = prompt.options.iterator();
         int firstIndex = 0;
         int secondIndex;
         while(true) {
            boolean hasNext = iterator.hasNext();
            // Reset to -1 on every pass; it serves only as the not-found default for the second
            // search.
            secondIndex = -1;
            if(!hasNext) {
               firstIndex = -1;
               break;
            }
            if(AppUtilsKt2.objectsEqual(((QuestionOption)iterator.next()).label, firstKey)) {
               break;
            }
            firstIndex++;
         }
         Integer firstPosition = firstIndex;
         String secondKey = (String)second;
         int index = 0;
         for(QuestionOption option : (List<QuestionOption>)prompt.options) {
            if(AppUtilsKt2.objectsEqual(option.label, secondKey)) {
               secondIndex = index;
               break;
            }
            index++;
         }
         // Labels missing from the options get -1 and sort before every known one. With options A,
         // B, C, comparing C with A gives 2 against 0, a positive result.
         return ComparisonHelper.compareValues(firstPosition, secondIndex);
      }
      case 14: {
         int result = ((ChainedComparator)delegate).compare(first, second);
         // Ties under the chained comparator fall back to createdAt, oldest first.
         return result == 0 ? ComparisonHelper.compareValues(Long.valueOf(((ProviderInstance)first).createdAt), Long.valueOf(((ProviderInstance)second).createdAt)) : result;
      }
      case 15: {
         int result = ((SwitchComparator)delegate).compare(first, second);
         // Ties fall back to the instances' id order.
         return result == 0 ? ComparisonHelper.compareValues(((ProviderInstance)first).id, ((ProviderInstance)second).id) : result;
      }
      case 13: {
         String botId = ((TeamMemberEntity)second).getBotId();
         Map timestamps = (Map)delegate;
         Long secondValue = (Long)timestamps.get(botId);
         // Bots with no timestamp get Long.MIN_VALUE, so they land after every member that has
         // one.
         Long fallback = Long.MIN_VALUE;
         Long secondKey = secondValue == null ? fallback : secondValue;
         Long firstValue = (Long)timestamps.get(((TeamMemberEntity)first).getBotId());
         // Second comes before first here, which makes the order descending: timestamps 5 for
         // first and 9 for second give compareValues(9, 5) > 0, so first sorts after second.
         return ComparisonHelper.compareValues(secondKey, firstValue != null ? firstValue : fallback);
      }
      // The other kinds stand in SwitchComparatorOther.
      default:
         throw new IllegalArgumentException("SwitchComparator kind " + this.kind);
      }
   }
}
