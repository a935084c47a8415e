/*
 * Creates holders in one of two ways: variant 0 builds a new instance of the Java class matching
 * kotlinClass, and any other variant ignores its arguments and returns a new PlainHolder.
 */
package app.core;

public final class ProxyFactory implements HolderFactory {
    /**
     * Shared instance using variant 0.
     */
    public static final ProxyFactory DEFAULT_FACTORY = new ProxyFactory(0);
    public final int variant;

    @Override
    public final CloseableHolder create(KotlinClass kotlinClass, CreationParams creationParams) {
        switch (this.variant) {
            case 0:
                return AppUtils4.newInstanceOf(NodeUtils.toJavaClass(kotlinClass));
            default:
                return new PlainHolder();
        }
    }

    public ProxyFactory(int i) {
        this.variant = i;
    }
}
