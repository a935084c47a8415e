/*
 * Immutable title-and-body message with value equality; the constructor checks that both strings
 * are non-null.
 */
package app.core;

public final class RevertMessage {
    public final String title;
    public final String body;

    public RevertMessage(String title, String body) {
        AppUtilsKt2.checkParameterNotNull(title, "title");
        AppUtilsKt2.checkParameterNotNull(body, "body");
        this.title = title;
        this.body = body;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RevertMessage)) {
            return false;
        }
        RevertMessage revertMessage = (RevertMessage) obj;
        // Two messages are equal only when both title and body match, and hashCode below agrees
        // with this by combining body + 31 * title hash.
        return AppUtilsKt2.objectsEqual(this.title, revertMessage.title) && AppUtilsKt2.objectsEqual(this.body, revertMessage.body);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.body.hashCode() + (this.title.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Renders as RevertMessage(title=..., body=...), with the closing parenthesis appended
        // after the body.
        StringBuilder sb = new StringBuilder("RevertMessage(title=");
        sb.append(this.title);
        sb.append(", body=");
        return StringBuilders.appendWithSuffix(sb, this.body, ")");
    }
}
