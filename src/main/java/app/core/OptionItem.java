package app.core;

/** An option offered by its wire key (for example the reasoning effort "high") with the value it selects. */
public final class OptionItem {
    public final String key;
    public final Object value;

    public OptionItem(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final String toString() {
        return "OptionItem(key=" + this.key + ", value=" + this.value + ")";
    }
}
