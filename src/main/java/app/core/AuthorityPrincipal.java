/*
 * Models one fixed user principal whose kind and id are constants, so equality, hashing and the
 * string form never vary between instances.
 */
package app.core;

public final class AuthorityPrincipal {

    public AuthorityPrincipal() {
        PrincipalKind kind = PrincipalKind.USER;
        if (StringHelpers.isBlank("user")) {
            throw new IllegalArgumentException("principalId must not be blank");
        }
    }

    // Kind and id are fixed, so every instance is equal.
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthorityPrincipal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built only from constants, so every instance shares one value, which keeps
        // it consistent with equals.
        return PrincipalKind.USER.hashCode() * 31 + 3599307;
    }

    @Override
    public final String toString() {
        return "AuthorityPrincipal(kind=" + PrincipalKind.USER + ", principalId=user)";
    }
}
