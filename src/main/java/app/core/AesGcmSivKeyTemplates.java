/*
 * Builds four constant descriptors for the Tink AES-GCM-SIV key type once, at class load. Two wrap
 * the classes q5 and n5, and the key data and the template set share one ByteData built from the
 * type URL.
 */
package app.core;

public abstract class AesGcmSivKeyTemplates {
    public static final TypeHolder KEY_CLASS;
    public static final KeyDataDescriptor KEY_DATA;
    public static final ClassRef KEY_MANAGER;
    public static final TemplateSet KEY_TEMPLATE_SET;

    static {
        ByteData byteData = ByteUtils.fromAscii("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        KEY_CLASS = new TypeHolder(q5.class);
        KEY_DATA = new KeyDataDescriptor(byteData);
        KEY_MANAGER = new ClassRef(n5.class);
        KEY_TEMPLATE_SET = new TemplateSet(byteData, new TaggedHandler(5));
    }
}
