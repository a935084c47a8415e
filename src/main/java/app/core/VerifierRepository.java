package app.core;

/**
 * The verifier generation log as the verifier pipeline sees it; VerifierGenerationDao implements it
 * over the verifier_generation table of the skill database.
 */
public interface VerifierRepository {
}
