/*
 * Single-argument callback that applies a parsed value to one thinking rule and saves the updated
 * copy. Each kind looks up the rule by ruleId and takes it from the second slot of the returned
 * Triple. It then stores a copy under targetKey and targetTag through the repository's store. Kind
 * 0 turns the value into a thinking config, kind 1 turns it into a model scope, and any other kind
 * passes the raw string as the fourth replacement argument of copyRule. Every failure leaves
 * invoke as thrown, with nothing saved.
 */
package app.core;
import kotlin.Triple;

import kotlin.Unit;

public final class RuleUpdater implements UnaryFunction {
    public final int kind;
    public final RuleRepository repository;
    public final String ruleId;
    public final String targetKey;
    public final String targetTag;

    /**
     * Only kinds 0 and 1 have their own branch, and every other value takes the default branch.
     */
    public RuleUpdater(RuleRepository xf, String s, String s1, String s2, int i) {
        this.kind = i;
        this.repository = xf;
        this.ruleId = s;
        this.targetKey = s1;
        this.targetTag = s2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    LookupResult v = (LookupResult) obj;
                    // The value is serialized to JSON and parsed back. A null result means the
                    // value is not a thinking config and it is rejected before any rule lookup.
                    ThinkingConfigDto thinkingConfigDto = AppUtils.parseThinkingConfig(RuleRepository.toJson(v));
                    if (thinkingConfigDto == null) {
                        throw new ValidationException("unrecognized wire format JSON", 0);
                    }
                    // The rule is fetched again at apply time, so a rule that was deleted since
                    // the callback was built fails with "rule no longer exists" even when the
                    // value is valid.
                    Triple outcome = this.repository.findRule(this.ruleId);
                    ThinkingRule rule = outcome != null ? (ThinkingRule) outcome.getSecond() : null;
                    if (rule == null) {
                        throw new ValidationException("rule no longer exists", 0);
                    }
                    this.repository.store.saveRule(this.targetKey, ThinkingRule.copyRule(rule, null, null, thinkingConfigDto, null, 59), this.targetTag);
                    return Unit.INSTANCE;
                case 1:
                    LookupResult v2 = (LookupResult) obj;
                    // Any value that is not a StringValue becomes null and is rejected as
                    // "expected string".
                    StringValue stringValue = v2 instanceof StringValue ? (StringValue) v2 : null;
                    String text = stringValue != null ? stringValue.value : null;
                    if (text == null) {
                        throw new ValidationException("expected string", 0);
                    }
                    Triple outcome2 = this.repository.findRule(this.ruleId);
                    ThinkingRule rule2 = outcome2 != null ? (ThinkingRule) outcome2.getSecond() : null;
                    if (rule2 == null) {
                        throw new ValidationException("rule no longer exists", 0);
                    }
                    // Text equal to "all" in any letter case, or blank text, selects AllModels,
                    // and anything else becomes a SingleModel of the text unchanged. For example,
                    // "ALL" gives AllModels and "model-a" gives SingleModel("model-a").
                    this.repository.store.saveRule(this.targetKey, ThinkingRule.copyRule(rule2, null, (text.equalsIgnoreCase("all") || StringUtils.isBlank(text)) ? AllModels.INSTANCE : new SingleModel(text), null, null, 61), this.targetTag);
                    return Unit.INSTANCE;
                default:
                    LookupResult v3 = (LookupResult) obj;
                    StringValue stringValue3 = v3 instanceof StringValue ? (StringValue) v3 : null;
                    String text3 = stringValue3 != null ? stringValue3.value : null;
                    if (text3 == null) {
                        throw new ValidationException("expected string", 0);
                    }
                    Triple outcome3 = this.repository.findRule(this.ruleId);
                    ThinkingRule rule3 = outcome3 != null ? (ThinkingRule) outcome3.getSecond() : null;
                    if (rule3 == null) {
                        throw new ValidationException("rule no longer exists", 0);
                    }
                    // Unlike kind 1, this branch has no "all" or blank check, so any non-null
                    // string, including an empty one, is stored as given.
                    this.repository.store.saveRule(this.targetKey, ThinkingRule.copyRule(rule3, null, null, null, text3, 47), this.targetTag);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as the same object, so ValidationException and any checked
            // exception reach the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so this throws the original object. The declared
        // RuntimeException return type is there only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
