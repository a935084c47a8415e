/*
 * Value key for a font loaded from a resource id. Keys are compared on resource id, weight, style,
 * provider and loading strategy, with style and strategy being ints that StyleSpec and
 * ResourceSource compare and name.
 */
package app.core;

public final class ResourceFontKey {
    public final int resId;
    public final WeightSpec weight;
    public final int style;
    public final FontProvider provider;
    public final int loadingStrategy;

    public ResourceFontKey(int resId, WeightSpec weight, int style, FontProvider provider, int loadingStrategy) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
        this.provider = provider;
        this.loadingStrategy = loadingStrategy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceFontKey)) {
            return false;
        }
        ResourceFontKey other = (ResourceFontKey) obj;
        if (this.resId != other.resId || !AppUtilsKt2.objectsEqual(this.weight, other.weight)) {
            return false;
        }
        if (!StyleSpec.equalsStyle(this.style, other.style)) {
            return false;
        }
        if (!this.provider.equals(other.provider)) {
            return false;
        }
        return ResourceSource.isSameStrategy(this.loadingStrategy, other.loadingStrategy);
    }

    @Override
    public final int hashCode() {
        // Folds resId and the weight value by 31. For example, resId 5 with weight 400 gives (155
        // + 400) * 31 = 17205, before style and strategy are mixed in.
        int i = (this.resId * 31 + this.weight.value) * 31;
        int combineIntHash = Strings.combineIntHash(this.style, i, 31);
        return this.provider.key.hashCode() + Strings.combineIntHash(this.loadingStrategy, combineIntHash, 31);
    }

    @Override
    public final String toString() {
        String styleName = StyleSpec.styleName(this.style);
        // The provider is left out of the text, so two keys that differ only by provider print the
        // same.
        return "ResourceFont(resId=" + this.resId + ", weight=" + this.weight + ", style=" + styleName + ", loadingStrategy=" + ResourceSource.strategyName(this.loadingStrategy) + ")";
    }
}
