package app.core;

/** Agent-context hypothesis event: HypothesisSet sets one, HypothesisInvalidated drops it. */
public interface Hypothesis {
}
