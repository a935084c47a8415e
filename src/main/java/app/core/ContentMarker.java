package app.core;

/**
 * Kind of a content piece; CodeContent is the code one.
 */
public interface ContentMarker {
}
