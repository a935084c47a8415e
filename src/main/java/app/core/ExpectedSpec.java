package app.core;

/**
 * What a task's acceptance spec is linted against (AssertionLinter.classifySpec): the task's own text,
 * in which the literals, tags and structure the spec asserts must appear.
 */
public final class ExpectedSpec {
    public final String text;

    public ExpectedSpec(String text) {
        this.text = text;
    }
}
