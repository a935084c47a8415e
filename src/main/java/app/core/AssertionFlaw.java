package app.core;

/**
 * A weakness the assertion linter finds in a task's acceptance assertions.
 */
public enum AssertionFlaw {
    WEAK_SPEC,
    WEAK_REGEX,
    ROOT_TYPE_REGEX,
    PATH_ONLY_REGEX,
    INVENTED_LITERAL,
    INVENTED_STRUCTURE
}
