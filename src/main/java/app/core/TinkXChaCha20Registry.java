/*
 * Builds, once at class load, the key-handling objects for the XChaCha20-Poly1305 key type URL.
 * These are a wrapper and a key template with Index(27) around that URL, plus class holders for
 * AbstractPanelState and XChaChaKey.
 */
package app.core;

public abstract class TinkXChaCha20Registry {
    public static final TypeHolder keyManager;
    public static final KeyWrapper keyWrapper;
    public static final KeyTypeHolder keyTypeHolder;
    public static final KeyTemplateWrapper keyTemplateWrapper;

    static {
        ByteData typeUrl = ProtoTypeUrls.of("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        keyManager = new TypeHolder(AbstractPanelState.class);
        keyWrapper = new KeyWrapper(typeUrl);
        keyTypeHolder = new KeyTypeHolder(XChaChaKey.class);
        Index keyFactory = new Index(27);
        keyTemplateWrapper = new KeyTemplateWrapper(typeUrl, keyFactory);
    }
}
