/*
 * Builds, once at class load, a fixed list of six rules, each pairing an integer matcher with a
 * thinking level. Matchers 7, 8 and 12 map to MAX, 9 maps to XHIGH, and 10 and 11 map to HIGH.
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;

import java.util.List;

public abstract class ThinkingLevelRules {
    static {
        MatchRule rule9 = new MatchRule(new MatcherInt(9), ThinkingLevel.XHIGH);
        MatchRule rule10 = new MatchRule(new MatcherInt(10), ThinkingLevel.HIGH);
        MatchRule rule11 = new MatchRule(new MatcherInt(11), ThinkingLevel.HIGH);
        MatchRule rule8 = new MatchRule(new MatcherInt(8), ThinkingLevel.MAX);
        MatchRule rule12 = new MatchRule(new MatcherInt(12), ThinkingLevel.MAX);
        MatchRule rule7 = new MatchRule(new MatcherInt(7), ThinkingLevel.MAX);

        // The list is ordered 7 through 12, not in the order the rules were constructed.
        rules = ListFactory.asList(rule7, rule8, rule9, rule10, rule11, rule12);
    }

    /**
     * Assigned by the static block above; Java allows this because the block only writes the field
     * and never reads it.
     */
    public static final List rules;
}
