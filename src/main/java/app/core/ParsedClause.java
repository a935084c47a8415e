package app.core;

/**
 * One clause of a task's assertions, as AssertionEvaluator.parseClause splits it: the clause text
 * (key), the verb ("file", "regex", "words>=", "exit", ...), the verb's argument (null when the
 * clause has none) and the target the verb checks, usually a path. The linter and the spec parser
 * read the same parts under other names: kind is the verb, value and argument the argument, path
 * the target.
 */
public final class ParsedClause {
    public final String key;
    public final String verb;
    public final String kind;
    public final String arg;
    public final String value;
    public final String argument;
    public final String target;
    public final String path;

    public ParsedClause(String key, String verb, String arg, String target) {
        this.key = key;
        this.verb = verb;
        this.kind = verb;
        this.arg = arg;
        this.value = arg;
        this.argument = arg;
        this.target = target;
        this.path = target;
    }

    @Override
    public final String toString() {
        return "ParsedClause(key=" + this.key + ", verb=" + this.verb + ", arg=" + this.arg + ", target=" + this.target + ")";
    }
}
