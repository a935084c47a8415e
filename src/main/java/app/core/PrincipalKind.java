package app.core;

/**
 * Who an AuthorityPrincipal is; the user principal is USER.
 */
public enum PrincipalKind {
    USER
}
