/*
 * Ranks skill descriptors against a free-text query by token overlap. Query and skill text are
 * each turned into a lowercase token set with stopWords removed. A skill's score is the share of
 * query tokens found among its name, id and description tokens, plus 0.5 each when the lowercased
 * query contains its name or its id. Skills are deduplicated by id, filtered by minScore, sorted
 * with ScoredSkill.RANKING and cut to limit.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;

public abstract class SkillMatcher {
    /**
     * Filler and generic words such as skill, tool or task, removed from both query and skill
     * tokens so they cannot inflate the overlap.
     */
    public static final Set stopWords = SetsKt.setOf(new String[]{"a", "an", "the", "to", "for", "of", "and", "or", "with", "this", "that", "is", "are", "be", "on", "in", "it", "its", "as", "at", "by", "from", "skill", "skills", "use", "uses", "using", "when", "how", "what", "help", "helps", "tool", "tools", "workflow", "task", "tasks", "project"});

    public static List rankSkills(String query, List skills, int limit, double minScore) {
        AppUtilsKt2.checkParameterNotNull(query, "query");
        AppUtilsKt2.checkParameterNotNull((Object)skills, "skills");
        // A blank query, no skills or a non-positive limit give an empty list before any scoring.
        if (StringUtils.isBlank(query) || skills.isEmpty() || limit <= 0) {
            return EmptyList.INSTANCE;
        }
        Set queries = SetsKt.minus(SkillMatcher.tokenize(query), (Iterable)SkillMatcher.stopWords);
        // A query made only of stop words also yields nothing, which keeps queries.size() below
        // from being zero.
        if (queries.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        String string = query.toLowerCase(Locale.ROOT);
        AppUtilsKt2.requireNonNullNamed(string, "toLowerCase(...)");
        ArrayList mutableList = new ArrayList();
        HashSet seen = new HashSet();
        for (Object t : skills) {
            // HashSet.add returns false for a repeated id, so only the first descriptor per id is
            // scored.
            if (!seen.add(((SkillDescriptor)t).id)) continue;
            mutableList.add(t);
        }
        ArrayList arrayList3 = new ArrayList(CollectionSizes.collectionSizeOrDefault(mutableList, 10));
        for (SkillDescriptor skillDescriptor : (List<SkillDescriptor>)mutableList) {
            Set tokens2 = SetsKt.minus(SkillMatcher.tokenize(skillDescriptor.name + ' ' + skillDescriptor.id + ' ' + skillDescriptor.description), (Iterable)SkillMatcher.stopWords);
            // Example: query tokens {deploy, docker, image} and skill tokens including docker and
            // image give 2/3, about 0.67; if the query also contains the skill's name, the score
            // becomes about 1.17.
            double score = (double)CollectionUtils.intersect((Iterable)queries, (Iterable)tokens2).size() / (double)queries.size();
            // a query that mentions the skill's name or id gets a bonus
            if (!StringUtils.isBlank(skillDescriptor.name)) {
                String lowerCase = skillDescriptor.name.toLowerCase(Locale.ROOT);
                AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
                // The name test runs on the whole lowercased query, not its tokens, so stop words
                // and punctuation in the query still count here.
                if (StringUtils.contains((CharSequence)string, lowerCase, false)) {
                    score += 0.5;
                }
            }
            if (!StringUtils.isBlank(skillDescriptor.id)) {
                String lowerCase = skillDescriptor.id.toLowerCase(Locale.ROOT);
                AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
                if (StringUtils.contains((CharSequence)string, lowerCase, false)) {
                    score += 0.5;
                }
            }
            arrayList3.add(new ScoredSkill(skillDescriptor, score));
        }
        ArrayList arrayList4 = new ArrayList();
        for (Object element : (List)arrayList3) {
            // Scores exactly equal to minScore are kept.
            if (!(((ScoredSkill)element).score >= minScore)) continue;
            arrayList4.add(element);
        }
        List sortedWith = CollectionUtils.sortedWith(
                arrayList4,
                ScoredSkill.RANKING
        );
        // take keeps at most limit entries from the front of the sorted list.
        return CollectionUtils.take((List)sortedWith, (int)limit);
    }

    /**
     * Splits lowercased text on runs of characters other than a-z, 0-9, _, +, #, . and CJK
     * ideographs U+4E00 to U+9FFF, then drops pieces shorter than two characters that contain no
     * digit, and blanks. Example: "Use C# for 2d art" gives {use, c#, for, 2d, art}, and
     * rankSkills then removes use and for.
     */
    public static Set tokenize(String text) {
        int n;
        Iterable list;
        String lowerCase = text.toLowerCase(Locale.ROOT);
        AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
        Pattern compile = Pattern.compile("[^a-z0-9_+#.\\u4e00-\\u9fff]+");
        AppUtilsKt2.requireNonNullNamed(compile, "compile(...)");
        StringUtils.checkNonNegative(0);
        Matcher matcher = compile.matcher((CharSequence)lowerCase);
        // With no separator anywhere, the whole lowercased text is one piece.
        if (!matcher.find()) {
            list = ListFactory2.singletonList(lowerCase.toString());
        } else {
            ArrayList list3 = new ArrayList(10);
            n = 0;
            do {
                // Each piece runs from the previous match end to the next match start; text
                // starting with a separator yields an empty first piece, which the length filter
                // drops.
                list3.add(lowerCase.subSequence(n, matcher.start()).toString());
                n = matcher.end();
            } while (matcher.find());
            // The tail after the last separator is added every time, possibly empty.
            list3.add(lowerCase.subSequence(n, lowerCase.length()).toString());
            list = list3;
        }
        ArrayList list4 = new ArrayList();
        Iterator iterator = list.iterator();
        block1: while (iterator.hasNext()) {
            Object e = iterator.next();
            String string = (String)e;
            // tokens shorter than two characters are kept only when they contain a digit
            if (string.length() < 2) {
                n = 0;
                while (n < string.length()) {
                    char c = string.charAt(n);
                    // The test '0' <= c < ':' accepts ASCII digits only, ':' being the character
                    // after '9'.
                    if (!('0' <= c ? c < ':' : false)) {
                        ++n;
                        continue;
                    }
                    break;
                }
                // The scan reached the end without a digit, so the short piece is skipped; "a" is
                // dropped while "7" is kept.
                if (n >= string.length()) {
                    continue block1;
                }
            }
            list4.add(e);
        }
        ArrayList list5 = new ArrayList();
        for (Object e : list4) {
            if (StringUtils.isBlank((String)e)) continue;
            list5.add(e);
        }
        return CollectionUtils.toSet((List)list5);
    }
}
