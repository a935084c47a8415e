/*
 * Builds four static registry objects once, when the class is initialized, all tied to the
 * ChaCha20-Poly1305 key type URL converted through ByteUtils.fromAscii.
 */
package app.core;

public abstract class ChaCha20Poly1305Registry {
    public static final TypeHolder primitiveWrapper;
    public static final TemplateParser keyTemplate;
    public static final ClassRef keyFactory;
    public static final TemplateFactoryEntry keyTemplateFactory;

    static {
        ByteData b = ByteUtils.fromAscii("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        primitiveWrapper = new TypeHolder(ChaChaPrimitive.class);
        keyTemplate = new TemplateParser(b);
        keyFactory = new ClassRef(ChaChaKeyFormat.class);
        // The template parser and this factory entry share the same type bytes b.
        TemplateFactoryEntry factoryEntry = new TemplateFactoryEntry(b, new TaggedHandler(7));
        keyTemplateFactory = factoryEntry;
    }
}
