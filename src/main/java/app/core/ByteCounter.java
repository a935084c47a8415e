package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Lambda classes that R8 merged behind a kind number. Joined so far: kinds 26 and 27 (below) and 2, 4 and 12, the
 * transform that writes one byte as two lowercase hex digits (PackFiles.sha256Hex,
 * MigrationContainer.verifyPack and the SHA-256 helpers join a digest with it). The other kinds
 * its callers construct (5, 20, 21, 26, 27...) are other roles and join here with their callers.
 */
public final class ByteCounter implements Function1 {
    public final int kind;

    public ByteCounter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 2:
            case 4:
            case 12:
                return String.format("%02x", (Byte) obj);
            // Kinds 26 and 27 are the sort keys of the providers list's voice services (ConnectorsScreenLambda case 2,
            // AppUtils5.combine): services with speech models first, then by name (a choice: the sources hold no keys).
            case 26:
                return ((ProviderGroup) obj).audioModels.isEmpty();
            case 27:
                return ((ProviderGroup) obj).label.toLowerCase(java.util.Locale.ROOT);
            default:
                throw new IllegalStateException("ByteCounter kind " + this.kind + " is not joined");
        }
    }
}
