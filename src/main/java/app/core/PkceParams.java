/*
 * Holds three strings, verifier, challenge and state. equals compares all three with null-tolerant
 * equality, and hashCode and toString derive from the same fields.
 */
package app.core;

public final class PkceParams {
	public final String verifier;
	public final String challenge;
	public final String state;

	public PkceParams(String verifier, String challenge, String state) {
		this.verifier = verifier;
		this.challenge = challenge;
		this.state = state;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PkceParams)) {
			return false;
		}
		PkceParams otherParams = (PkceParams) other;
		return AppUtilsKt2.objectsEqual(verifier, otherParams.verifier) &&
				AppUtilsKt2.objectsEqual(challenge, otherParams.challenge) &&
				AppUtilsKt2.objectsEqual(state, otherParams.state);
	}

	@Override
	public final int hashCode() {
		// Calls hashCode on state and verifier directly, so both must be non-null here, even
		// though equals accepts nulls.
		return state.hashCode() + BackupUtils.combineStringHash(verifier.hashCode() * 31, 31, challenge);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("PkceParams(verifier=");
		sb.append(verifier);
		sb.append(", challenge=");
		sb.append(challenge);
		sb.append(", state=");
		return StringBuilders.finish(sb, state, ")");
	}
}
