/*
 * Wraps a java.util.regex Matcher that sits on one match of input. It exposes the match's range,
 * its text, its groups and the match that follows. The group list is created on first request and
 * then cached.
 */
package app.core;

import java.util.List;
import java.util.regex.Matcher;
import kotlin.text.MatchGroupCollection;
import kotlin.ranges.IntRange;

public final class RegexMatchResult {
    public final Matcher matcher;
    public final MatchGroupCollection groupCollection;
    public final CharSequence input;
    public MatchGroups groupList;

    public final IntRange getRange() {
        Matcher matcher = this.matcher;
        // Matcher.end is exclusive, so the range runs up to the end index but does not include it.
        return AetherUiKt.rangeUntil(matcher.start(), matcher.end());
    }

    public final String getValue() {
        String group = this.matcher.group();
        AppUtilsKt2.requireNonNullNamed(group, "group(...)");
        return group;
    }

    public final RegexMatchResult nextMatch() {
        Matcher matcher = this.matcher;
        // An empty match would be found again at the same place, so the search resumes one index
        // past it. An empty match at 3 continues from 4, while a match spanning 3 to 5 continues
        // from 5.
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence charSequence = this.input;
        // A start past the input length cannot match, so null ends the chain. A start equal to the
        // length is still tried.
        if (end <= charSequence.length()) {
            // A new matcher over the same pattern and input is used, so this result's matcher
            // keeps its state.
            Matcher matcher2 = matcher.pattern().matcher(charSequence);
            AppUtilsKt2.requireNonNullNamed(matcher2, "matcher(...)");
            return AppUiHelpers.findMatchResult(matcher2, end, charSequence);
        }
        return null;
    }

    public RegexMatchResult(Matcher matcher, CharSequence input) {
        AppUtilsKt2.checkParameterNotNull(input, "input");
        this.matcher = matcher;
        this.input = input;
        this.groupCollection = new MatchGroupCollection(0, this);
    }

    public final List getGroupList() {
        if (this.groupList == null) {
            this.groupList = new MatchGroups(this);
        }
        MatchGroups matchGroups = this.groupList;
        AppUtilsKt2.checkNotNull(matchGroups);
        return matchGroups;
    }
}
