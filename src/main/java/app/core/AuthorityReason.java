/*
 * Immutable pair of an AuthorityCode and an optional detail string, compared, hashed and printed
 * by both fields.
 */
package app.core;

public final class AuthorityReason {
    public final AuthorityCode code;
    public final String detail;

    public AuthorityReason(AuthorityCode code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthorityReason)) {
            return false;
        }
        AuthorityReason other = (AuthorityReason)object;
        // The code matches by reference, while the detail goes through objectsEqual.
        if (this.code != other.code) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.detail, other.detail);
    }

    @Override
    public final int hashCode() {
        // The code is dereferenced without a null check, so hashing needs a non-null code; a null
        // detail adds 0.
        int n = this.code.hashCode() * 31;
        String string2 = this.detail;
        int n2 = string2 == null ? 0 : string2.hashCode();
        return n + n2;
    }

    @Override
    public final String toString() {
        return "AuthorityReason(code=" + this.code + ", detail=" + this.detail + ")";
    }
}
