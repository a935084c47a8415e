/*
 * The Ready variant of SourceType, carrying a non-null provider label; equality, hash and the
 * Ready(providerLabel=...) string all come from that label alone.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class ReadyState3 implements SourceType {
    public final String providerLabel;

    public ReadyState3(String str) {
        Intrinsics.checkNotNullParameter(str, "providerLabel");
        this.providerLabel = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ReadyState3) && Intrinsics.areEqual(this.providerLabel, ((ReadyState3) obj).providerLabel);
    }

    @Override
    public final int hashCode() {
        return this.providerLabel.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("Ready(providerLabel="), this.providerLabel, ")");
    }
}
