/*
 * An AuthResult carrying a token string and an AuthUser. Two results are equal only when both the
 * token and the user are equal.
 */
package app.core;

public final class SuccessToken implements AuthResult {
	public final String token;
	public final AuthUser user;

	public SuccessToken(String token, AuthUser user) {
		this.token = token;
		this.user = user;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SuccessToken)) {
			return false;
		}
		SuccessToken successToken = (SuccessToken) obj;
		return AppUtilsKt2.objectsEqual(this.token, successToken.token) && AppUtilsKt2.objectsEqual(this.user, successToken.user);
	}

	@Override
	public final int hashCode() {
		// Computed as the token's hash times 31 plus the user's hash, so both fields must be
		// non-null here.
		return this.user.hashCode() + (this.token.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "Success(token=" + this.token + ", user=" + this.user + ")";
	}
}
