package app.core;

import java.security.PublicKey;

/** verifyKeyPurpose found the trusted key named by a signature's key id. */
public final class ResolvedKey implements Marker6 {
    public final PublicKey key;

    public ResolvedKey(PublicKey key) {
        this.key = key;
    }
}
