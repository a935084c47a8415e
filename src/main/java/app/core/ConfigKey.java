/*
 * Presenter built from a BaseController that adds its own class check to the inherited equality.
 */
package app.core;

/**
 * Value whose equality and hash come from its {@link Presenter} base.
 */
public final class ConfigKey extends Presenter {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ConfigKey) || !super.equals(obj)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        // Scales the inherited hash by 961, which is 31 squared.
        return super.hashCode() * 961;
    }

    public ConfigKey(BaseController configService) {
        super(configService);
    }
}
